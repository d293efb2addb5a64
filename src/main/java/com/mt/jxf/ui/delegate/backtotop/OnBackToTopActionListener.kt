package com.mt.jxf.ui.delegate.backtotop

/**
 * 返回顶部动作回调接口。
 */
fun interface OnBackToTopActionListener {
    /**
     * View 侧回调动作。
     *
     * @param tabIndex 目标 Tab 索引
     * @param action 滚动状态计算后的返回顶部动作
     */
    fun onBackToTopAction(tabIndex: Int, action: BackToTopAction)
}
