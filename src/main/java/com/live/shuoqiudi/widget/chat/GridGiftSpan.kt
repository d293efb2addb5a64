/*
 * Turns a span function that takes (index, item) into one that takes only the index, looking up
 * the gift in the list.
 */
package com.live.shuoqiudi.widget.chat

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.live.shuoqiudi.entity.ChatGift

class GridGiftSpan(
    private val span: LazyGridItemSpanScope.(index: Int, item: Any) -> GridItemSpan,
    private val items: List<ChatGift>
) {
    fun invoke(p1: LazyGridItemSpanScope, p2: Int): GridItemSpan {
        // The grid scope is passed as the receiver of span, so span can read scope values such as
        // maxLineSpan.
        return span.invoke(p1, p2, items[p2])
    }
}
