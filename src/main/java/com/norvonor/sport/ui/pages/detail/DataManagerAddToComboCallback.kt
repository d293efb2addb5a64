/*
 * Runs when the single-bet dialog adds its odd to the combo. It stores the odd in the DataManager
 * combo pool if the pre-check passes, then hides the activity's floating combo view and redraws
 * the tapped row.
 */
package com.norvonor.sport.ui.pages.detail

import com.norvonor.sport.DataManager
import com.norvonor.sport.ui.pages.OddModel
import com.drake.brv.BindingAdapter
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest

internal class DataManagerAddToComboCallback(
    private val oddModel: OddModel,
    private val request: IBetInfoRequest,
    private val fragment: QuickSelectFragment,
    private val holder: BindingAdapter.BindingViewHolder
) : () -> Unit {

    override fun invoke() {
        if (DataManager.getOrCreate().oddsStorage.checkBeforePut(oddModel)) {
            DataManager.getOrCreate().oddsStorage.putInComboPool(oddModel, request)
        }
        with(fragment) { activity.asMatchDetailActivity(DataManagerHideComboFloatAction) }
        // Finds the row by its bound model rather than by a saved position.
        holder.adapter.notifyItemChanged(holder.adapter.mutable.indexOf(holder.getModel<Any>()))
    }
}
