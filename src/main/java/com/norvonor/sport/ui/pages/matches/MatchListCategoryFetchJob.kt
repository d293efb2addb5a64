/*
 * Fetches the fragment's sport categories for its current market type request after a one-second
 * delay.
 */
package com.norvonor.sport.ui.pages.matches

import kotlinx.coroutines.delay

/**
 * Matcher 赛事列表分类筛选 fetch 任务
 */
class MatchListCategoryFetchJob(private val fragment: MatchListFragment) {

    suspend fun fetch() {
        // Waits one second before calling the API.
        delay(1000)
        fragment.fetchSportCategoryApi(fragment.model.marketTypeRequest)
    }
}
