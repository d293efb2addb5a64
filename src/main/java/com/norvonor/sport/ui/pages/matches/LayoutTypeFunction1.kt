/*
 * Returns the same layout resource for every model and position.
 */
package com.norvonor.sport.ui.pages.matches

internal class LayoutTypeFunction1(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
