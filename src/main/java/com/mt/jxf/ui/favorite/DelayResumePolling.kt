/*
 * Waits five seconds, then resumes the tagged polling if it is paused, otherwise restarts the
 * matching favourite events or sport category poll.
 */
package com.mt.jxf.ui.favorite

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import kotlinx.coroutines.delay

internal suspend fun FavoriteListFragment.delayResumePolling(tag: String, platform: PlatformIdentifier) {
    delay(5000)
    if (pollingHandler.isPaused(this@delayResumePolling, tag)) {
        resumePolling(tag)
    } else {
        // Tags that match neither platform-prefixed name start nothing.
        when (tag) {
            "${platform}_polling_events_and_markets_api_favorite" -> {
                pollingFavoriteEventsApi()
            }

            "${platform}_polling_sport_category_api_favorite" -> {
                pollingSportCategoryApi(30, 15)
            }
        }
    }
}
