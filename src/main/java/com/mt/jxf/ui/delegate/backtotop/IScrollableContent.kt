package com.mt.jxf.ui.delegate.backtotop

/**
 * 可滚动内容接口，用于查询和控制 Tab 的滚动位置。
 */
interface IScrollableContent {
    /**
     * 返回当前内容是否已滚动到顶部。
     *
     * @return true 表示已到达顶部
     */
    fun isAtScrollTop(): Boolean

    /**
     * 滚动到页面顶部。
     */
    fun scrollToTop()
}
