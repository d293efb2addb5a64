/*
 * Returns the stored layout Int for any item and position, ignoring both arguments.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge

internal class InitAdapterLambda11Lambda3AddType2(
    private val layout: Int,
) : (Any, Int) -> Int {
    override fun invoke(
        p1: Any,
        p2: Int,
    ): Int = layout
}
