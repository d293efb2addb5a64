/*
 * Renders horizontal scrolling rows of Tag chips. CategoryLabel draws one chip per item of a
 * CategoryLabelViewData and gives the check colors to the chip whose item.index equals checkIndex.
 * It reports taps through onClick and scrolls so the checked chip is on screen. Tapping only calls
 * onClick, so the highlight moves only when the caller passes new data with another checkIndex.
 * VideoLabels draws bordered chips for plain strings.
 */
package com.live.qiusubasdk.ui.widgets.categoy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.live.qiusubasdk.ui.theme.ActiveOutline
import com.live.qiusubasdk.ui.theme.ActiveSurface
import com.live.qiusubasdk.ui.theme.GradientThree
import com.live.qiusubasdk.ui.widgets.Tag
import com.live.qiusubasdk.util.noRippleClickable

@Composable
internal fun CategoryLabel(
    data: CategoryLabelViewData,
    onClick: (CategoryLabelViewDataItem) -> Unit = { /* no op*/ },
    checkFontColor: Color = ActiveSurface,
    uncheckFontColor: Color = ActiveOutline,
    checkBackgroundColor: Brush? = GradientThree,
    unCheckedBackgroundColor: Brush? = null,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        val listState = rememberLazyListState()
        // The effect restarts whenever data changes, so every new selection is checked again; it
        // uses checkIndex as a list position for both the visibility test and the scroll.
        LaunchedEffect(listState, data) {
            // With 8 items, a checkIndex of 8 or more is skipped here rather than scrolled to, and
            // an empty list always returns here.
            if (data.list.size <= data.checkIndex) return@LaunchedEffect
            // Only items currently laid out in the viewport count as visible, so a partly shown
            // chip also stops the scroll.
            val isCheckIndexVisible =
                listState.layoutInfo.visibleItemsInfo.any { it.index == data.checkIndex }
            if (isCheckIndexVisible) return@LaunchedEffect
            // scrollToItem snaps the item to the start edge, which is why it runs only when the
            // chip is off screen, keeping a visible row from jumping.
            listState.scrollToItem(data.checkIndex)
        }
        LazyRow(
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = 2.dp)
                .pointerInput(Unit) {

                },
            state = listState,
            content = remember(
                data,
                onClick,
                checkFontColor,
                uncheckFontColor,
                checkBackgroundColor,
                unCheckedBackgroundColor
            ) {
                {
                    // The content lambda is remembered on data, onClick and all four colors, so
                    // passing a fresh onClick lambda on each recomposition rebuilds it.
                    items(data.list) { item ->
                        val isCheck = item.index == data.checkIndex
                        // Unchecked chips get a null bg by default, and taps give no ripple.
                        Tag(
                            modifier = Modifier
                                .padding(
                                    start = 0.dp,
                                    top = 2.dp,
                                    end = 4.dp,
                                    bottom = 2.dp
                                )
                                .noRippleClickable { onClick(item) },
                            text = item.label,
                            fontColor = if (isCheck) checkFontColor else uncheckFontColor,
                            bg = if (isCheck) checkBackgroundColor else unCheckedBackgroundColor,
                        )
                    }
                }
            }
        )
    }
}


@Composable
@Preview
internal fun CategoryLabelPreView() {
    // With checkIndex 0 and items 0..7 whose index equals their position, the first chip shows the
    // checked colors.
    CategoryLabel(
        data = CategoryLabelViewData(
            checkIndex = 0,
            name = "",
            list = (0..7).map {
                CategoryLabelViewDataItem(
                    index = it,
                    label = "label${it}",
                    value = "label${it}",
                    type  = 0
                )
            },
            type = 0
        )
    )
}


/**
 * Has no selection or click handling; duplicate strings each get their own chip, and content is
 * rebuilt only when labels changes.
 */
@Composable
internal fun VideoLabels(
    labels: List<String>
) {
    Row(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        LazyRow(modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 2.dp),
            content = remember(labels) {
                {
                    items(labels) { label ->
                        Tag(
                            modifier = Modifier.padding(start = 0.dp, top = 2.dp, end = 8.dp, bottom = 2.dp),
                            text = label,
                            border = true,
                        )
                    }
                }
            }
        )
    }
}
