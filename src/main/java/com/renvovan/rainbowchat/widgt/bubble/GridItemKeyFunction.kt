/*
 * Adapts a key function over (index, item) into the index-only form that lazy grids take.
 */
package com.renvovan.rainbowchat.widgt.bubble

class GridItemKeyFunction(private val key: (Int, Any) -> Any, private val items:List<Any>): (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
