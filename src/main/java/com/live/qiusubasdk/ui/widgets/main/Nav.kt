/*
 * Draws a horizontally scrollable row of text tabs whose selection is held in remembered state
 * inside the composable, starting at index 0. Tapping a tab that is not already selected calls
 * onTabSelect with its index and label and then writes the new index. The write recomposes the
 * row, so the chosen tab is drawn larger and bolder with an indicator image. Previews render the
 * row with sample labels, and two private extensions read and write the selection state.
 */
package com.live.qiusubasdk.ui.widgets.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.live.qiusubasdk.R
import com.live.qiusubasdk.ui.theme.Outline
import com.live.qiusubasdk.ui.theme.Surface
import com.live.qiusubasdk.util.defaultPadding
import com.live.qiusubasdk.util.noRippleClickable

@Composable
fun NavTabRow(
    labels: List<String>,
    padding: Dp = defaultPadding,
    onTabSelect: (Int, String) -> Unit = { _, _ -> }
) {
    // Selection lives only here, so a caller cannot set the starting tab. If labels shrinks below
    // the stored index, no tab matches and none is drawn as selected.
    val selectedIndex = remember { mutableStateOf(0) }
    // The horizontalScroll modifier lets a label set wider than the row scroll rather than be cut
    // off.
    Row(
        modifier = Modifier
            .padding(start = padding, end = padding, bottom = 5.dp)
            .height(45.dp)
            .fillMaxWidth().horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        labels.forEachIndexed { index, item ->
            val selected = selectedIndex.getSelectedIndex() == index
            // A selected tab gets 10dp of top padding and an indicator below it, while an
            // unselected one gets 0dp. Because the Row centers items vertically, the extra padding
            // changes where each tab sits.
            Column(
                modifier = Modifier
                    .padding(
                        end = 8.dp,
                        top = if (selected) 10.dp else 0.dp
                    )
                    .noRippleClickable {
                        // Only notify when a different tab is picked
                        if (selectedIndex.getSelectedIndex() != index) {
                            // The callback runs before the state write, so it receives the index
                            // explicitly. Tapping the current tab again neither calls it nor
                            // recomposes.
                            onTabSelect(index, labels[index])
                            selectedIndex.setSelectedIndex(index)
                        }
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (selected) {
                    Text(
                        text = item, color = Surface,
                        fontSize = 20.sp,
                        fontWeight = FontWeight(600)
                    )
                    Spacer(modifier = Modifier.height(5.dp))
                    // The indicator is stretched to exactly 14 by 4 dp whatever the drawable's own
                    // size.
                    Image(
                        painter = painterResource(R.drawable.tabline),
                        contentDescription = null,
                        modifier = Modifier
                            .width(14.dp)
                            .height(4.dp),
                        contentScale = ContentScale.FillBounds
                    )
                } else {
                    Text(
                        text = item, color = Outline,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400)
                    )
                }
            }
        }
    }
}

@Preview(name = "wide", widthDp = 640)
@Preview(name = "normal")
@Composable
fun NavPreview() {
    // Shows six labels at the default width and at 640dp.
    NavTabRow(listOf("首页","电影","电视剧","综艺","动漫","伦理"))
}
@Preview
@Composable
fun NavPreviewLong() {
    // Twelve labels, with repeats, overflow the width and show the scrolling behavior.
    NavTabRow(listOf("首页","电影","电视剧","综艺","动漫","伦理","伦理","伦理","伦理","伦理","伦理","伦理"))
}
/**
 * These accessors only wrap value.
 */
private fun MutableState<Int>.getSelectedIndex() = value
private fun MutableState<Int>.setSelectedIndex(index: Int) {
    value = index
}
