/*
 * Builds a search hot list from two linked horizontal rows: category labels on top and, below
 * them, one wide bordered column per category listing video cards from Global.sharedMedia. Tapping
 * a label animates the lower row to that column, and scrolling the lower row changes which label
 * is highlighted. Both rows share rightListState and navCheckedIndex, so they stay in step only
 * while both lists use the same index for the same category.
 */
package com.live.qiusubasdk.ui.widgets.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.live.qiusubasdk.R
import com.live.qiusubasdk.data.Global
import com.live.qiusubasdk.data.VideoInfo
import com.live.qiusubasdk.ui.theme.Outline
import com.live.qiusubasdk.util.defaultPadding
import com.live.qiusubasdk.util.noRippleClickable
import com.live.qiusubasdk.util.smallPadding
import com.live.qiusubasdk.util.takeFirst
import com.live.qiusubasdk.util.onEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@Composable
fun SearchHotList() {
    val sharedMedia = Global.sharedMedia
    val navList = listOf("推荐榜", "电视剧榜", "电影榜", "综艺榜", "动漫榜")
    // Order must match navList: entry i here fills the column titled navList[i], and tapping the
    // label at index i scrolls to column i.
    val posterList = listOf(sharedMedia.poster,sharedMedia.dsj,sharedMedia.dy,sharedMedia.zy,sharedMedia.dm)

    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp
    // Columns are 100dp narrower than the screen, so the next column peeks in; on a 360dp-wide
    // screen each column is 260dp.
    val posterWidth = screenWidthDp - 100.dp
    val rightListState = rememberLazyListState()
    val navListState = rememberLazyListState()
    // Index of the highlighted label, starting at the first category; the scroll observer below
    // writes it and the label row reads it to pick each label's colour.
    val navCheckedIndex = remember { mutableStateOf(0) }
    val scope = rememberCoroutineScope()
    Column(
        Modifier,
        Arrangement.Top,
        Alignment.Start
    ) {
        LazyRow(Modifier, navListState, verticalAlignment = Alignment.CenterVertically) {
            populateNavRow(navList, scope, rightListState, navCheckedIndex, this)
        }
        // Keyed on Unit, so the collector starts once and lives as long as this composable;
        // snapshotFlow re-reads visibleItemsInfo on layout changes, and distinctUntilChanged skips
        // repeats, so navCheckedIndex is reassigned only when the visible set differs.
        LaunchedEffect(Unit) {
            snapshotFlow { rightListState.layoutInfo.visibleItemsInfo }
                .distinctUntilChanged()
                .collect { visibleItems ->
                    val viewportEndOffset = rightListState.layoutInfo.viewportEndOffset
                    // last visible item that starts within the first half of the viewport; none
                    // before the row is first laid out
                    val lastVisibleItem =
                        visibleItems.lastOrNull { it.offset <= viewportEndOffset / 2 } ?: return@collect
                    // Example: with viewportEndOffset 1000 and visible columns at offsets -300
                    // (index 1) and 420 (index 2), index 2 wins because 420 ≤ 500; at offset 600,
                    // index 1 would stay highlighted.
                    val lastVisibleIndex = lastVisibleItem.index
                    navCheckedIndex.value = lastVisibleIndex
                }
        }
        Spacer(Modifier.height(smallPadding))
        LazyRow(
            Modifier.fillMaxSize(),
            rightListState,
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            populatePosterRow(posterList, posterWidth, navList, this)
        }
    }
}

/**
 * Emits one bordered column per entry of posterList into the given lazy scope; navList needs at
 * least posterList.size entries because titles are looked up by the same index.
 */
private fun populatePosterRow(
    posterList: List<List<VideoInfo>>,
    posterWidth: Dp,
    navList: List<String>,
    scope: LazyListScope,
) {
    scope.items(posterList.size) { itemIndex ->
        val item = posterList[itemIndex]
        Box(
            Modifier
                .width(posterWidth)
                .border(
                    1.dp, Color(0xFFE2E2E2), RoundedCornerShape(5.dp)
                ), Alignment.TopStart
        ) {
            Column(
                Modifier
                    .padding(horizontal = defaultPadding, vertical = smallPadding),
                Arrangement.Top, Alignment.Start
            ) {
                Text(
                    navList[itemIndex],
                    modifier = Modifier.padding(start = 2.dp),
                    color = Outline,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(600)
                )
                Spacer(Modifier.height(12.dp))
                // mapIndexed is used only to emit composables; each card gets a 16dp gap after it,
                // including the last.
                item.takeFirst(10).mapIndexed { index, series ->
                    SearchHotCard(series, index)
                    Spacer(modifier = Modifier.height(16.dp)) // 设置间隔
                }
            }
        }
    }
}

/**
 * Emits one tappable label per category; scope runs the scroll animation, and scope2 is the lazy
 * row receiver the items go into.
 */
private fun populateNavRow(
    navList: List<String>,
    scope: CoroutineScope,
    rightListState: LazyListState,
    navCheckedIndex: MutableState<Int>,
    scope2: LazyListScope
) {
    scope2.items(navList.size) { itemIndex ->
        val item = navList[itemIndex]
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.noRippleClickable {
                onEvent("点击推荐榜", "视频分类")
                // animateScrollToItem suspends, so it runs in the remembered coroutine scope; the
                // highlight is not set here but follows from the scroll observer.
                scope.launch {
                    rightListState.animateScrollToItem(itemIndex)
                }
            }
        ) {
            // The first category shows a drawable in place of its text, so the checked colour
            // never applies to it.
            if (itemIndex == 0) {
                Image(
                    painter = painterResource(id = R.drawable.hot_label),
                    contentDescription = null,
                    modifier = Modifier
                        .height(16.dp)
                        .offset(y = (-1).dp),
                    contentScale = ContentScale.Fit
                )
            } else {
                Text(
                    item,
                    color = if (navCheckedIndex.value == itemIndex) Color.Black else Outline,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(700)
                )
            }
        }
        // Emitted inside each item, so the gap also follows the last label.
        Spacer(Modifier.width(14.dp))
    }
}
