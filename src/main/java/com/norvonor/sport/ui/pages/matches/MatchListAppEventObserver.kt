package com.norvonor.sport.ui.pages.matches

import com.norvonor.runtime.utils.AppEventBus

/**
 * Collects application events for the match list.
 */
internal suspend fun observeAppEvents(
    fragment: MatchListFragment
) {
    // Suspends while collecting, and each event is handed to MatchListAppEventCollector.
    AppEventBus.events.collect(MatchListAppEventCollector(fragment))
}
