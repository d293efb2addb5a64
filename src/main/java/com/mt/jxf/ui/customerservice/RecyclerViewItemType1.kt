/*
 * Hands back the same stored layout id for every model and position.
 */
package com.mt.jxf.ui.customerservice

class RecyclerViewItemType1(private val targetLayout: Int) : Function2<Any, Int, Int> {
    override fun invoke(model: Any, position: Int): Int {
        val target = targetLayout
        return target
    }
}
