/*
 * Returns null as the content type for every index, so all bubble items share one type; the index
 * must still be in range.
 */
package com.live.shuoqiudi.widget.chat

import com.live.shuoqiudi.entity.Bubble

internal class BubbleItemContentType(private val items: List<Bubble>) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
