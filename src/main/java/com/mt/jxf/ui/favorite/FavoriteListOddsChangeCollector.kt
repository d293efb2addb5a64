/*
 * Collects odds-setting changes and reloads favorite events and markets, but only when the page's
 * platform matches the current one; the emitted value is ignored.
 */
package com.mt.jxf.ui.favorite

import com.norvonor.sport.DataManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * 赔率设置变化订阅处理器：本页平台与当前平台一致时，重新拉取收藏赛事及盘口。
 */
internal class FavoriteListOddsChangeCollector(private val fragment: FavoriteListFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // 当前平台标识
        val brandCode = DataManager.getCurrentPlatformIdentifier().name

        // 仅当本页平台与当前平台一致时刷新
        if (fragment.model.platformName == brandCode) {
            fragment.fetchEventsAndMarketApi(false, false, false, true)
        }
    }
}
