/*
 * Always returns its constructor layout id, ignoring both arguments.
 */
package com.norvonor.sport.ui.pages.detail

class InlinedAddTypeLayout1(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(T: Any, position: Int): Int {
        return layout
    }
}
