/*
 * Waits 300 ms, then fetches sport categories with argument true.
 */
package com.mt.jxf.ui.favorite

import kotlinx.coroutines.delay

/**
 * 300 毫秒后拉一次体育分类。
 */
internal suspend fun FavoriteListFragment.fetchSportCategoryShortDelay() {
    delay(300)
    fetchSportCategoryApi(true)
}
