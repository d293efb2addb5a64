/*
 * Adapts a span function that also needs the item into the (scope, index) form that a lazy grid's
 * span parameter takes, looking up the item in items by index.
 */
package com.renvovan.rainbowchat.widgt.bubble

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class GridItemSpanFunction(private val span:(LazyGridItemSpanScope, Int, Any)->GridItemSpan, private val items:List<Any>):(LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span(scope, index, items[index])
    }
}
