package com.mt.jxf.ui.favorite

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * 每次进入 RESUMED 时延迟 1000ms 拉一次体育分类；
 * 离开 RESUMED 时协程被取消，再次进入时重新启动。
 */
internal suspend fun FavoriteListFragment.observeWhenResumed() {
    // Suspends until the lifecycle is destroyed, so call it from its own coroutine.
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        fetchSportCategoryLongDelay()
    }
}
