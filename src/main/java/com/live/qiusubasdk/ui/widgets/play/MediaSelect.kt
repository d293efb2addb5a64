/*
 * Shows a horizontally scrolling row of selectable tags, marks the one at position selectIndex as
 * selected and passes each tapped item to onClick. The caller holds the selection, so a tap
 * changes nothing until the caller passes a new selectIndex. That new index then restarts the
 * scroll effect.
 */
package com.live.qiusubasdk.ui.widgets.play

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.live.qiusubasdk.ui.model.SelectTagViewData
import com.live.qiusubasdk.util.defaultPadding
import com.live.qiusubasdk.util.smallPadding

@Composable
fun MediaSelect(
    list: List<SelectTagViewData>,
    selectIndex: Int,
    modifier: Modifier = Modifier,
    onClick: (item: SelectTagViewData) -> Unit,
) {
    val listState = rememberLazyListState()

    // Scroll the selected tag into view when it is not currently visible.
    LaunchedEffect(selectIndex) {
        // Before the first layout the visible list is empty, so the effect also scrolls on its
        // first run; with the preview's selectIndex of 0 it scrolls to item 0.
        if (listState.layoutInfo.visibleItemsInfo.none { it.index == selectIndex }) {
            listState.animateScrollToItem(selectIndex)
        }
    }

    LazyRow(
        modifier = Modifier
            .padding(horizontal = defaultPadding, vertical = smallPadding),
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Selection compares list position only; the tag's own index field is not consulted here.
        itemsIndexed(list) { index, tag ->
            val selected = selectIndex == index
            // The caller's modifier goes on every tag rather than on the row itself.
            SelectTag(
                data = tag,
                modifier = modifier,
                selected = selected,
                onClick = onClick
            )
        }
    }
}

@Preview
@Composable
fun MediaSelectPreview() {
    Box(
        modifier = Modifier.background(Color.White), contentAlignment = Alignment.TopStart
    ) {
        val list = List(12) {
            SelectTagViewData(
                index = it,
                name = "$it",
                value = "$it"
            )
        }
        // The minimum size passed here applies to each tag, not to the row.
        MediaSelect(
            list = list,
            selectIndex = 0,
            modifier = Modifier.defaultMinSize(60.dp, 60.dp)
        ) { }
    }
}
