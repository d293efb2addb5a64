package com.norvonor.sport.ui.pages.matches

import com.norvonor.runtime.event.BalanceUpdateEvent
import org.greenrobot.eventbus.EventBus

/**
 * Refreshes the match list and the user's balance once the window regains focus.
 */
internal class MatchListBalanceRefresh(
    private val fragment: MatchListFragment
) : () -> Unit {
    override fun invoke() {
        // The focus flag is set before any refresh is started.
        fragment.model.windowHasFocus.run { this.set(true) }
        fragment.comboFloatViewRefresh()
        fragment.saveExpandState()
        fragment.fetchEventsAndMarketApi(false, false)
        fragment.appSharedVM.fetchUserTotalBalance(1500L)
        // Posts a balance event so other subscribers can react, alongside the direct balance fetch
        // above.
        EventBus.getDefault().post(BalanceUpdateEvent())
    }
}
