/*
 * Suspends while collecting oddsIndex, passing each value to the odds-change collector.
 */
package com.mt.jxf.ui.favorite

import com.norvonor.sport.ui.pages.settings.OddsEventbus

internal suspend fun FavoriteListFragment.observeOddsIndex() {
    OddsEventbus.oddsIndex.collect(FavoriteListOddsChangeCollector(this))
}
