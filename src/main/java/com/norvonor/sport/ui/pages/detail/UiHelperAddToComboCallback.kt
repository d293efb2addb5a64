/*
 * Adds the dialog's odd to the combo pool through the fragment's uiHelper when the pre-check
 * allows. Then it hides the activity's floating combo view and redraws the tapped row, found by
 * its bound model.
 */
package com.norvonor.sport.ui.pages.detail

import com.norvonor.sport.ui.pages.OddModel
import com.drake.brv.BindingAdapter
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest

internal class UiHelperAddToComboCallback(
    private val fragment: QuickSelectFragment,
    private val oddModel: OddModel,
    private val request: IBetInfoRequest,
    private val holder: BindingAdapter.BindingViewHolder
) : () -> Unit {

    override fun invoke() {
        if (fragment.uiHelper.checkBeforePut(oddModel)) {
            fragment.uiHelper.putInComboPool(oddModel, request)
        }
        with(fragment) { activity.asMatchDetailActivity(UiHelperHideComboFloatAction) }
        holder.adapter.notifyItemChanged(holder.adapter.mutable.indexOf(holder.getModel<Any>()))
    }
}
