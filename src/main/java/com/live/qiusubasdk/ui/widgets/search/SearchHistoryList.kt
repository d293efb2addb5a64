/*
 * Shows a list of search-history strings in a scrollable column capped at 180dp tall, with a
 * full-width toggle row beneath it. Each entry is drawn by historyItem, which receives the item
 * click and delete callbacks. The local expanded flag is the only state here: tapping the toggle
 * row flips it, and recomposition then chooses between the short list and the full list.
 */
package com.live.qiusubasdk.ui.widgets.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.live.qiusubasdk.ui.theme.OnSurface
import com.live.qiusubasdk.util.noRippleClickable
import com.live.qiusubasdk.util.takeFirst

@Composable
fun SearchHistoryList(
    list: List<String>,
    onItemClick: (String) -> Unit,
    onDeleteClick: (String) -> Unit,
) {
    // Starts collapsed. Plain remember keeps the flag across recompositions but not across
    // configuration changes, so it resets to collapsed after one.
    var expanded by remember { mutableStateOf(false) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Once the items exceed 180dp, for example a long expanded list, they scroll inside this
        // column instead of pushing the toggle row down.
        Column(
            modifier = Modifier
                .heightIn(min = 0.dp, max = 180.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            if (!expanded) {
                // Collapsed: only the first two entries are shown
                list.takeFirst(2).map {
                    historyItem(it, onItemClick, onDeleteClick)
                }
            } else {
                list.map {
                    historyItem(it, onItemClick, onDeleteClick)
                }
            }
        }
        Spacer(Modifier.height(10.dp))
        // The Box fills the width, so the whole row is the tap target, not just the label.
        Box(
            Modifier
                .fillMaxWidth()
                .noRippleClickable {
                    expanded = !expanded
                },
            contentAlignment = Alignment.Center
        ) {
            // The label shows one text while expanded and the other while collapsed.
            Text(
                text = if (expanded) "收起" else "全部搜索记录",
                color = OnSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
