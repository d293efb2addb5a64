/*
 * Layout selector returning the given layout for every model and position.
 */
package com.norvonor.sport.ui.pages.bettingslip

class UnSettledLayoutTypeProvider2(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
