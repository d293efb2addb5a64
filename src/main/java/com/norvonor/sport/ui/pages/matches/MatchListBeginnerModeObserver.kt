/*
 * Subscribes the fragment to the shared beginner-state flow. Each emitted value goes to a
 * MatchListBeginnerModeCollector.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.sport.ui.pages.settings.BeginnerSettings

/**
 * Matcher 列表页新手模式观察者
 */
class MatchListBeginnerModeObserver(private val fragment: MatchListFragment) {

    /**
     * Suspends the calling coroutine for as long as the collection runs.
     */
    suspend fun observe() {
        BeginnerSettings.beginnerState
            .collect(MatchListBeginnerModeCollector(fragment))
    }
}
