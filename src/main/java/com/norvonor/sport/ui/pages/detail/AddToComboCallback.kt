/*
 * Runs when the single-bet dialog's add-to-combo action fires: it stores the odd in the combo
 * pool, hides the combo float view and redraws the row that opened the dialog.
 */
package com.norvonor.sport.ui.pages.detail

import com.norvonor.sport.DataManager
import com.norvonor.sport.ui.pages.OddModel
import com.drake.brv.BindingAdapter
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest

internal class AddToComboCallback(
    private val oddModel: OddModel,
    private val request: IBetInfoRequest,
    private val fragment: QuickSelectFragment,
    private val holder: BindingAdapter.BindingViewHolder
) : () -> Unit {
    override fun invoke() {
        // The put is skipped when checkBeforePut returns false, but the two view steps below still
        // run either way.
        if (DataManager.getOrCreate()
                .oddsStorage.checkBeforePut(oddModel)
        ) {
            DataManager.getOrCreate()
                .oddsStorage.putInComboPool(oddModel, request)
        }
        with(fragment) { activity.asMatchDetailActivity(HideComboFloatView) }
        holder.adapter.notifyItemChanged(holder.adapter.mutable.indexOf(holder.getModel<Any>()))
    }
}
