/*
 * Adds a picked odd to the combo pool when the odds storage check allows it. It then shows the
 * combo float view and redraws the row holding this holder's model.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.sport.ui.pages.OddModel
import com.drake.brv.BindingAdapter
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest

/**
 * ComboFloatView 混合选中赔率项添加回调
 * 将赔率项添加到 comboPool，并刷新当前项
 */
class ComboAddAction(
    private val fragment: MatchListFragment,
    private val oddModel: OddModel,
    private val request: IBetInfoRequest,
    private val holder: BindingAdapter.BindingViewHolder
) : () -> Unit {

    override fun invoke() {
        if (fragment.dataManager.oddsStorage.checkBeforePut(oddModel)) {
            fragment.dataManager.oddsStorage.putInComboPool(oddModel, request)
        }
        // The float view is shown even when the check rejects the odd.
        fragment.showComboFloatViewWithAnimation()
        holder.adapter.notifyItemChanged(holder.adapter.mutable.indexOf(holder.getModel<Any?>()))
    }
}
