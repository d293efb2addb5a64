/*
 * Maps any item and position to the single layout given at construction.
 */
package com.mt.jxf.ui.favorite

/**
 * 列表条目类型对应的布局：不论条目和位置，始终返回同一个 [layout]。
 */
class FavoriteListTypeLayoutTwo(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int = layout
}
