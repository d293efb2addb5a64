/*
 * Runs when the single-bet dialog asks to add its odd to the combo pool. It stores the odd only
 * when checkBeforePut accepts it, then shows the combo float view and rebinds the tapped row.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.sport.ui.pages.OddModel
import com.drake.brv.BindingAdapter
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest

/**
 *
 * 单个投注页面，将赔率信息放入串关池回调类
 *
 *
 */
internal class SingleBetAddToComboCallback(
    private val fragment: MatchListFragment,
    private val oddModel: OddModel,
    private val request: IBetInfoRequest,
    private val holder: BindingAdapter.BindingViewHolder
) : () -> Unit {

    override fun invoke() {
        // The float view and the row refresh still run when checkBeforePut rejects the odd.
        if (fragment.dataManager.oddsStorage.checkBeforePut(oddModel)) {
            fragment.dataManager.oddsStorage.putInComboPool(oddModel, request)
        }
        fragment.showComboFloatViewWithAnimation()
        holder.adapter.notifyItemChanged(holder.adapter.mutable.indexOf(holder.getModel<Any?>()))
    }
}
