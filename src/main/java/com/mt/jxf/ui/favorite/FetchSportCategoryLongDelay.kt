/*
 * Waits one second, then fetches sport categories with argument true.
 */
package com.mt.jxf.ui.favorite

import kotlinx.coroutines.delay

/**
 * 1000 毫秒后拉一次体育分类。
 */
internal suspend fun FavoriteListFragment.fetchSportCategoryLongDelay() {
    delay(1000)
    fetchSportCategoryApi(true)
}
