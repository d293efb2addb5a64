/*
 * Callback for the type pool that returns the same layout id whatever the item or index.
 */
package com.norvonor.sport.ui.pages.detail

/**
 * 传统类型的 ItemViewType转换回调
 */
internal class OddItemL1c3UdCopyPoolType(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(receiver: Any, index: Int): Int {
        return layout
    }
}
