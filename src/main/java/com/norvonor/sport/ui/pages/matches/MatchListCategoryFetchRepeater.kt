/*
 * Repeats the delayed sport-category fetch every time the fragment's lifecycle reaches the RESUMED
 * state.
 */
package com.norvonor.sport.ui.pages.matches

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Matcher 赛事列表分类筛选 repeat 观察者
 */
class MatchListCategoryFetchRepeater(private val fragment: MatchListFragment) {

    suspend fun observe() {
        // A new fetch starts on each resume and is cancelled on pause, so a pause within one
        // second skips that fetch.
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            MatchListCategoryFetchJob(fragment).fetch()
        }
    }
}
