/*
 * Returns the same layout id for every model and position.
 */
package com.norvonor.sport.ui.pages.bet

class ComboBetLayoutType1(private val layout : Int): (Any,Int) -> Int{
    override fun invoke(model:Any, position:Int): Int {
        return layout
    }
}
