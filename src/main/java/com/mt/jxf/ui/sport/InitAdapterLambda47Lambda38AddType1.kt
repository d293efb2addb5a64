/*
 * Ignores both arguments and always returns the layout given at construction.
 */
package com.mt.jxf.ui.sport

private class InitAdapterLambda47Lambda38AddType1(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(receiver: Any, model: Int): Int = layout
}
