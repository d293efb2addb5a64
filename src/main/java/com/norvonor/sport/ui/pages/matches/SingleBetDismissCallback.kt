/*
 * Runs when the single-bet dialog closes and re-enables taps on the match list. It then refreshes
 * the combo float view, saves the expand state, and refetches events and markets as neither
 * polling nor load-more.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.runtime.event.BalanceUpdateEvent
import org.greenrobot.eventbus.EventBus

/**
 *
 * 单个投注弹窗关闭回调类
 *
 *
 */
internal class SingleBetDismissCallback(
    private val fragment: MatchListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.model.windowHasFocus.set(true)
        fragment.comboFloatViewRefresh()
        fragment.saveExpandState()
        fragment.fetchEventsAndMarketApi(isPolling = false, isLoadMore = false)
        // The balance refresh is requested both through the shared view model and through an
        // EventBus event.
        fragment.appSharedVM.fetchUserTotalBalance(1500)
        EventBus.getDefault().post(BalanceUpdateEvent())
    }
}
