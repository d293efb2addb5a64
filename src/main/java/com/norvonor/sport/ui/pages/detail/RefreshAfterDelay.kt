/*
 * Suspends for 100 ms, then refetches sport categories, followed by events and markets.
 */
package com.norvonor.sport.ui.pages.detail

import kotlinx.coroutines.delay

internal suspend fun refreshAfterDelay(fragment: QuickSelectFragment) {
    delay(100)
    fragment.fetchSportCategoryApi()
    fragment.fetchEventsAndMarketApi(true, false)
}
