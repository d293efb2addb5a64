/*
 * Supplies one fixed layout id as the view type for every item and position.
 */
package com.norvonor.sport.ui.pages.detail

/**
 * 接口类型的 ItemViewType转换回调
 */
internal class OddItemL1c2OnlyOddsInterfaceType(private val layout: Int) :
    Function2<Any, Int, Int> {
    override fun invoke(receiver: Any, index: Int): Int {
        return layout
    }
}
