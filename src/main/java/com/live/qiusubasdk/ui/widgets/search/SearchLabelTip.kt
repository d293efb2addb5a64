/*
 * Shows a hot-search block: an icon heading above a wrapping row of label tags, with labels
 * ordered shortest first. Tapping a tag hands its text to onValueChange. The first three tags in
 * that order get the ActiveSurface colour on GradientOne, and the rest get ActiveOutline on
 * GradientTwo.
 */
package com.live.qiusubasdk.ui.widgets.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.live.qiusubasdk.R
import com.live.qiusubasdk.ui.theme.ActiveOutline
import com.live.qiusubasdk.ui.theme.ActiveSurface
import com.live.qiusubasdk.ui.theme.GradientOne
import com.live.qiusubasdk.ui.theme.GradientTwo
import com.live.qiusubasdk.ui.widgets.Tag
import com.live.qiusubasdk.util.noRippleClickable

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SearchLabelTip(searchLabels: List<String>, onValueChange: (String) -> Unit) {
    // sortedBy is stable, so labels of equal length keep their input order; for example, ["abcd",
    // "ab", "xy"] becomes ["ab", "xy", "abcd"]. An empty list leaves only the icon.
    val labels = searchLabels.sortedBy { it.length }
    Column(
        modifier = Modifier.padding(top = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Icon(
            painter = painterResource(id = R.drawable.hot_search_top10),
            null,
            modifier = Modifier.height(15.dp),
            tint = ActiveSurface
        )
        FlowRow(
            modifier = Modifier.padding(top = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The index counts positions after sorting, so the three shortest labels take the
            // highlight colours; with fewer than three labels, every tag is highlighted.
            labels.forEachIndexed { index, label ->
                Tag(
                    Modifier.noRippleClickable {
                        // The callback receives the label text itself, not its index, so a caller
                        // can feed it straight into a search field.
                        onValueChange(label)
                    },
                    label,
                    fontColor = if (index < 3) ActiveSurface else ActiveOutline,
                    bg = if (index < 3) GradientOne else GradientTwo
                )
            }
        }
    }
}
