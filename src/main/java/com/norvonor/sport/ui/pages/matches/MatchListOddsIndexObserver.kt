/*
 * Subscribes the fragment to the shared odds index flow. Each value goes to a
 * MatchListOddsIndexCollector.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.sport.ui.pages.settings.OddsEventbus

/**
 * Matcher 列表页赔率指数观察者
 */
class MatchListOddsIndexObserver(private val fragment: MatchListFragment) {

    suspend fun observe() {
        OddsEventbus.oddsIndex
            .collect(MatchListOddsIndexCollector(fragment))
    }
}
