/*
 * Returns whatever QuickSelectFragment.create() yields, on every call.
 */
package com.norvonor.sport.ui.pages.detail

/**
 * 快捷选择器 提供器
 */
object QuickSelectFragmentProvider : () -> QuickSelectFragment  {
    override fun invoke(): QuickSelectFragment {
        return QuickSelectFragment.create()
    }
}
