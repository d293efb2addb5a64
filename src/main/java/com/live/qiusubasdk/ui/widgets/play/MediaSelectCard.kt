/*
 * Shows a titled card of selectable tags laid out in a grid that scrolls vertically, with a close
 * icon in the header. FlowMediaLayout measures the children, picks a column count from the widest
 * child and gives every child the same width. After placing the children it hands each child's row
 * offset to a FlowMediaState. MediaSelectCard wires the layout to a ScrollState through that state
 * and asks the state to scroll to the selected index whenever that index changes.
 */
package com.live.qiusubasdk.ui.widgets.play

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.live.qiusubasdk.R
import com.live.qiusubasdk.ui.model.SelectTagViewData
import com.live.qiusubasdk.ui.theme.Surface
import com.live.qiusubasdk.util.defaultPadding
import com.live.qiusubasdk.util.noRippleClickable
import com.live.qiusubasdk.util.smallPadding

@Composable
fun FlowMediaLayout(
    modifier: Modifier = Modifier,
    state: FlowMediaState,
    maxItemsPerRow: Int = 3,
    horizontalSpacing: Dp = 0.dp,
    verticalSpacing: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    // Collects one y offset per child during placement; it is cleared and refilled on every
    // placement pass before being passed to the state.
    val positions = mutableListOf<Int>()
    val measurePolicy = remember(
        positions,
        state,
        horizontalSpacing,
        verticalSpacing,
        maxItemsPerRow
    ) {
        object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints
            ): MeasureResult {
                val horizontalSpacingPx = horizontalSpacing.toPx().toInt()
                val verticalSpacingPx = verticalSpacing.toPx().toInt()
                // The column width comes from the widest child's max intrinsic width, so a single
                // long label widens every cell.
                val itemWidth = measurables.map {
                    it.maxIntrinsicWidth(constraints.maxHeight)
                }.maxOrNull() ?: 0
                // Worked example, with maxWidth 1000px and spacing 16px: a widest item of 300
                // gives 1000/300 = 3 columns, capped by maxItemsPerRow, and a cell width of (1000
                // - 2*16)/3 = 322. A widest item of 400 gives 2 columns and a cell width of 492. A
                // widest item of 1200 gives 0 columns, raised to 1.
                val columns = if (itemWidth == 0) {
                    maxItemsPerRow
                } else {
                    // at least one column, even when a single item is wider than the available space
                    (constraints.maxWidth / itemWidth).coerceAtMost(maxItemsPerRow).coerceAtLeast(1)
                }
                // With one column the cell keeps the item's own intrinsic width, which may exceed
                // maxWidth, instead of filling the row.
                val realItemWidth = if (columns == 1) {
                    itemWidth
                } else {
                    (constraints.maxWidth - (columns - 1) * horizontalSpacingPx) / columns
                }
                val realItemConstraints = constraints.copy(
                    minWidth = realItemWidth,
                    maxWidth = realItemWidth
                )
                var realHeight = 0
                val placeables = mutableListOf<Placeable>()
                measurables.forEachIndexed { index, measurable ->
                    val placeable = measurable.measure(realItemConstraints)
                    // Only the first child of each row adds to the height, together with one
                    // spacing, so the total includes a trailing gap. For 10 items in 3 columns
                    // that is 4 rows, and at 80px each the height is 4*(80+16) = 384.
                    if (index % columns == 0) {
                        realHeight += placeable.height + verticalSpacingPx
                    }
                    placeables.add(placeable)
                }
                return layout(
                    width = constraints.maxWidth,
                    height = constraints.maxHeight.coerceAtMost(realHeight),
                ) {
                    var offsetX = 0
                    var offsetY = 0
                    positions.clear()
                    placeables.forEachIndexed { index, placeable ->
                        placeable.placeRelative(offsetX, offsetY)
                        positions.add(offsetY)
                        // Moving to the next row uses the height of the child that closes the row,
                        // while measurement used the first child's height.
                        if ((index + 1) % columns == 0) {
                            offsetX = 0
                            offsetY += placeable.height + verticalSpacingPx
                        } else {
                            offsetX += placeable.width + horizontalSpacingPx
                        }
                    }
                    state.updatePositions(positions)
                }
            }
        }
    }

    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}


@Composable
fun MediaSelectCard(
    title: String,
    list: List<SelectTagViewData>,
    selectIndex: Int,
    onCancel: () -> Unit,
    onConfirm: (SelectTagViewData) -> Unit
) {
    val scrollState = rememberScrollState()
    val flowRowState = rememberFlowMediaState(scrollState)
    // Runs again only when selectIndex changes, and passes that index to the state.
    LaunchedEffect(selectIndex) {
        flowRowState.scrollToPosition(selectIndex)
    }
    // Seeded from selectIndex only on first composition. A later selectIndex changes the scroll
    // target but not this highlight.
    var selectState by remember {
        mutableStateOf(selectIndex)
    }
    Column(
        modifier = Modifier.padding(horizontal = defaultPadding, vertical = smallPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The weight makes the title take all the space the close icon leaves, so the icon
            // sits at the end.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp),
                text = title,
                fontSize = 16.sp,
                color = Surface,
                fontWeight = FontWeight(600),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                softWrap = false
            )

            // A 56dp box with 16dp padding leaves a 24dp glyph. The click modifier comes after the
            // padding, so it covers that inner area.
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .size(56.dp)
                    .padding(16.dp)
                    .noRippleClickable { onCancel() },
                tint = Color.Black
            )
        }
        FlowMediaLayout(
            modifier = Modifier.verticalScroll(scrollState),
            state = flowRowState,
            horizontalSpacing = 8.dp,
            verticalSpacing = 8.dp
        ) {
            list.forEach {
                SelectTag(
                    data = it,
                    modifier = Modifier.defaultMinSize(minWidth = 60.dp, minHeight = 40.dp),
                    selected = selectState == it.index,
                ) { selectData ->
                    selectState = selectData.index
                    onConfirm(selectData)
                }
            }

        }
    }
}


@Composable
@Preview
fun MediaSelectCardPreview() {
    // Ten sample entries, with the first selected.
    val list = List(10) {
        SelectTagViewData(it, "20230505(第0${7 + it}集上)", "$it")
    }
    MediaSelectCard(
        title = "选集",
        list = list,
        selectIndex = 0,
        onCancel = {},
        onConfirm = {}
    )
}

@Composable
fun rememberFlowMediaState(state: ScrollState): FlowMediaState {
    // remember has no key, so the state keeps the first ScrollState it was given even if a
    // different one is passed later.
    return remember {
        FlowMediaState(state)
    }
}
