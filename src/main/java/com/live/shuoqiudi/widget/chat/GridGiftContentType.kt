/*
 * Content type lookup for a lazy grid that returns null for every gift index.
 */
package com.live.shuoqiudi.widget.chat

import com.live.shuoqiudi.entity.ChatGift

class GridGiftContentType(
    private val items: List<ChatGift>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        // An index outside items throws here.
        items[p1]
        return null
    }
}
