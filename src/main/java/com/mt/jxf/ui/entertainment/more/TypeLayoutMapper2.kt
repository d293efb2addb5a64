/*
 * Returns the fixed layout it was built with, ignoring item and position.
 */
package com.mt.jxf.ui.entertainment.more

class TypeLayoutMapper2(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
