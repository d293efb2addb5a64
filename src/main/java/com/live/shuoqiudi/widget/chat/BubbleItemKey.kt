/*
 * Turns a list index into a key by handing the index and its bubble to the supplied key function.
 */
package com.live.shuoqiudi.widget.chat

import com.live.shuoqiudi.entity.Bubble

internal class BubbleItemKey(
    private val key: (index: Int, item: Bubble) -> Any,
    private val items: List<Bubble>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(index, items[index])
}
