package com.norvonor.sport.ui.pages.detail

import com.norvonor.sport.ui.pages.settings.OddsEventbus

/**
 * 观察赔率事件，重新拉取赛事与盘口数据。
 */
internal suspend fun QuickSelectFragment.observeOddsIndex() {
    // Every emission refetches events and markets, neither as a poll nor as load more.
    OddsEventbus.oddsIndex.collect {
        fetchEventsAndMarketApi(
            isPolling = false,
            isLoadMore = false
        )
    }
}
