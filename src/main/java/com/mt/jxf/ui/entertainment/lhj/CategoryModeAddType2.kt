/*
 * Returns the constructor's layout for any item and position, ignoring both arguments.
 */
package com.mt.jxf.ui.entertainment.lhj

import kotlin.jvm.internal.Lambda

internal class CategoryModeAddType2(private val layout: Int) : Lambda<Int>(2), (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int) = layout
}
