package com.norvonor.sport.ui.pages.matches

/**
 * 列表滚动监听器。
 * 用于清单页面列表的滚动状态监听。
 */
interface OnMatchListScrollListener {
    /**
     * 列表滚动状态改变时的回调。
     *
     * @param isScrollingUp 是否正在向上滚动
     * @param isAtTop 是否滚动到顶部
     */
    fun onScrollChanged(isScrollingUp: Boolean, isAtTop: Boolean)
}
