/*
 * After a combo change, marks the window focused and refreshes the float view. It saves expand
 * state before refetching events and markets, then refetches the total balance and posts a
 * BalanceUpdateEvent.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.runtime.event.BalanceUpdateEvent
import org.greenrobot.eventbus.EventBus

/**
 * Combo 刷新回调
 * 保存展开状态，重新拉取赛事盘口数据并刷新用户余额
 */
class ComboRefreshAction(
    private val fragment: MatchListFragment
) : () -> Unit {

    override fun invoke() {
        fragment.model.windowHasFocus.set(true)
        fragment.comboFloatViewRefresh()
        fragment.saveExpandState()
        fragment.fetchEventsAndMarketApi(false, false)
        fragment.appSharedVM.fetchUserTotalBalance(1500)
        EventBus.getDefault().post(BalanceUpdateEvent())
    }
}
