package com.mt.jxf.ui.delegate.backtotop

/**
 * 滚动状态跟踪器：负责累计滚动距离并计算返回顶部动作。
 */
class ScrollStateTracker(private val thresholdDp: Int = DEFAULT_THRESHOLD_DP) {

    /** 累计滚动距离（px） */
    var accumulatedScroll: Int = 0
        private set

    /**
     * 根据滚动偏移量更新累计距离，并返回当前应执行的返回顶部动作。
     *
     * @param scrollY 当前滚动偏移
     * @param oldScrollY 上一滚动偏移
     * @param density 屏幕密度（用于 dp → px 转换）
     * @return 当前应执行的返回顶部动作
     */
    fun onScrolled(scrollY: Int, oldScrollY: Int, density: Float): BackToTopAction {
        val delta = scrollY - oldScrollY
        // A scrollY of 0 counts as the top, whatever the delta.
        return updateScrollState(delta, scrollY == 0, density)
    }

    /**
     * 根据滚动事件更新累计距离，并返回当前应执行的返回顶部动作。
     *
     * @param dy 本次滚动偏移，向下为正
     * @param canScrollUp 当前是否仍可向上滚动
     * @param density 屏幕密度（用于 dp → px 转换）
     * @return 当前应执行的返回顶部动作
     */
    fun onScrollChanged(dy: Int, canScrollUp: Boolean, density: Float): BackToTopAction {
        return updateScrollState(dy, !canScrollUp, density)
    }

    private fun updateScrollState(dy: Int, isAtTop: Boolean, density: Float): BackToTopAction {
        if (isAtTop) {
            // Every call at the top returns RESTORE, not only the first one.
            accumulatedScroll = 0
            return BackToTopAction.RESTORE
        }

        accumulatedScroll = when {
            dy > 0 -> accumulatedScroll + dy
            // Upward scrolling never drives the total below 0.
            dy < 0 -> (accumulatedScroll + dy).coerceAtLeast(0)
            else -> accumulatedScroll
        }

        // The threshold is truncated to whole px, so 200 dp at density 2.75 gives 550 px. From
        // 500, dy 60 reaches 560 and gives SHOW_BACK_TO_TOP. A later dy -100 drops it to 460 and
        // gives NONE, not RESTORE, so only reaching the top restores the tab.
        val thresholdPx = (density * thresholdDp).toInt()
        return if (accumulatedScroll >= thresholdPx) {
            BackToTopAction.SHOW_BACK_TO_TOP
        } else {
            BackToTopAction.NONE
        }
    }

    /**
     * 重置累计滚动距离。
     */
    fun resetScrollState() {
        accumulatedScroll = 0
    }

    companion object {
        /** 默认滚动阈值（dp） */
        const val DEFAULT_THRESHOLD_DP = 200
    }
}
