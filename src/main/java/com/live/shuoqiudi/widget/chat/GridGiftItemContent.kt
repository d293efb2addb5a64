/*
 * Draws one cell of a gift grid, choosing the composable by the runtime type of the item at the
 * given index. A ChatGift goes to GiftItem with a GridItemSelect callback, a Bubble goes to
 * BubbleItem with a GridItemToggle callback, and any other type draws nothing. The shared
 * selectedIndex state decides which cell shows as selected.
 */
package com.live.shuoqiudi.widget.chat

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.live.shuoqiudi.entity.Bubble
import com.live.shuoqiudi.entity.ChatGift

internal class GridGiftItemContent(
    private val items: List<Any>,
    private val onIndexChange: (Int) -> Unit,
    private val selectedIndex: MutableState<Int>
) {
    @Composable
    operator fun invoke(
        gridItemScope: LazyGridItemScope,
        index: Int
    ) {
        // The index must lie within items, or the lookup throws.
        val gift = items[index]
        if (gift is ChatGift) {
            val selected = selectedIndex.value == index
            val select: () -> Unit = remember(index, onIndexChange) {
                GridItemSelect(index, onIndexChange, selectedIndex)
            }
            GiftItem(gift, selected, select)
        } else if (gift is Bubble) {
            val selected = selectedIndex.value == index
            val select: () -> Unit = remember(index, onIndexChange) {
                GridItemToggle(index, onIndexChange, selectedIndex)
            }
            BubbleItem(gift, selected, select)
        }
    }
}
