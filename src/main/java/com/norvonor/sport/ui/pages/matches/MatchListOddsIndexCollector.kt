/*
 * Refetches events and markets each time a new odds index value arrives, but only if this fragment
 * is showing the current platform.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.sport.DataManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * Matcher 列表页赔率指数收集器
 */
class MatchListOddsIndexCollector(private val fragment: MatchListFragment) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        val listCfg = DataManager.getCurrentPlatformIdentifier()
        // Fragments for other platforms ignore the value, so only the active platform triggers a
        // reload.
        if (fragment.model.platformName == listCfg.name) {
            fragment.fetchEventsAndMarketApi(
                isPolling = false, isLoadMore = false,
                autoRefreshAnimation = !fragment.uiHelper.isLive()
            )
        }
    }
}
