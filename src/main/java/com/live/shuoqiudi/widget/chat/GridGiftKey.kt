/*
 * Turns a caller's (index, item) key function into a key lookup by index alone, fetching each gift
 * from the list.
 */
package com.live.shuoqiudi.widget.chat

import com.live.shuoqiudi.entity.ChatGift

class GridGiftKey(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<ChatGift>
) : (Int) -> Any {
    override fun invoke(p1: Int): Any {
        return key.invoke(p1, items[p1])
    }
}
