/*
 * Maps any item and position to the one layout id given.
 */
package com.norvonor.sport.ui.pages.detail

class InlinedAddTypeLayout2(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(T: Any, position: Int): Int {
        return layout
    }
}
