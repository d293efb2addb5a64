/*
 * Follows the shared view model's target market type and selects the matching tab, reloading with
 * a league filter only for the early market label.
 */
package com.norvonor.sport.ui.pages.matches

import kotlinx.coroutines.flow.collectLatest

/**
 * Selects the requested market type tab; for early markets also applies the given filter and reloads.
 */
internal suspend fun observeMarketType(
    fragment: MatchListFragment
) {
    // collectLatest drops unfinished handling when a new pair arrives; labels without a branch are
    // ignored.
    fragment.appSharedVM.targetMarketType.collectLatest { pair ->
        val marketType = pair.first
        when (marketType) {
            "滚球" -> {
                fragment.binding.tabsMarketType.tabsView.getTabAt(0)?.select()
            }
            "早盘" -> {
                fragment.binding.tabsMarketType.tabsView.getTabAt(2)?.select()
                val filter = pair.second
                // An empty filter only selects the tab; otherwise the single league is wrapped in
                // a list.
                if (filter.length > 0) {
                    val arrayList = mutableListOf(filter)
                    fragment.uiHelper.filterByLeagues(arrayList)
                    fragment.fetchEventsAndMarketApi(false, false, false, true, 0)
                }
            }
            "即将" -> {
                fragment.binding.tabsMarketType.tabsView.getTabAt(1)?.select()
            }
        }
    }
}
