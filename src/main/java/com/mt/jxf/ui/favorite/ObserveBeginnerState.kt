/*
 * Suspends while collecting beginner state, passing each value to the beginner-mode collector.
 */
package com.mt.jxf.ui.favorite

import com.norvonor.sport.ui.pages.settings.BeginnerSettings

internal suspend fun FavoriteListFragment.observeBeginnerState() {
    BeginnerSettings.beginnerState.collect(FavoriteListBeginnerModeCollector(this))
}
