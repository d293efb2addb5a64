/*
 * Draws one lazy-grid cell by looking up items[index] and dispatching on its type. A ChatGift
 * becomes a GiftItem whose tap always selects it, and a Bubble becomes a BubbleItem whose tap
 * toggles it. Any other type draws nothing. Both kinds compare against the one shared
 * selectedIndex, so at most one cell reads as selected.
 */
package com.renvovan.rainbowchat.widgt.bubble

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.renvovan.rainbowchat.bean.Bubble
import com.renvovan.rainbowchat.bean.ChatGift

class GridItemContent(private val items:List<Any>, private val onIndexChange: (Int) -> Unit, private val selectedIndex: MutableState<Int> ) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int){
        val item = items[index]
        if(item is ChatGift){
            val isSelectedItem = selectedIndex.value == index
            // The handler is kept across recompositions until index or onIndexChange changes.
            GiftItem(item, isSelectedItem, remember(index, onIndexChange) { GridItemSelect(index, onIndexChange, selectedIndex) })
        }else if(item is Bubble){
            val isSelectedItem = selectedIndex.value == index
            BubbleItem(item, isSelectedItem, remember(index, onIndexChange) { GridItemToggle(index, onIndexChange, selectedIndex) })
        }
    }
}
