/*
 * Lays out video cards in a two-column staggered grid. Even-indexed items fill the left column and
 * odd-indexed items fill the right, so the items read left, right, left across the rows. Column
 * width comes from the screen width, and card height follows from it: 1.35 times the width for
 * videos and a fixed 100dp for ads. Every item is composed at once, with no lazy loading.
 * VideoListCard sizes a single card with the same formula but with different padding.
 */
package com.live.qiusubasdk.ui.widgets.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.live.qiusubasdk.data.Mock
import com.live.qiusubasdk.data.VideoInfo
import com.live.qiusubasdk.ui.widgets.ListVideoCard
import com.live.qiusubasdk.util.defaultPadding
import com.live.qiusubasdk.util.smallPadding

@Composable
fun VideoList(
    list:List<VideoInfo>,
    onClick: ((String) -> Unit)? = null
){
    val padding = 4.dp
    val column = 2
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // For five items, indices 0, 2 and 4 go to the left column and indices 1 and 3 go to the
    // right.
    val evenIndexList = list.filterIndexed { index, _ -> index % 2 == 0 }
    val oddIndexList = list.filterIndexed { index, _ -> index % 2 == 1 }

    // The outer inset is defaultPadding minus 4dp. Adding each column's 4dp start padding and 4dp
    // end padding brings the outer edges back to defaultPadding and leaves an 8dp gap between the
    // columns.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = defaultPadding.minus(padding)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        (0 until column).forEach { index ->
            val width = (screenWidth.minus(defaultPadding*2)).div(column)+padding
            // With a 360dp screen and a defaultPadding of 16dp, width = (360 - 32) / 2 + 4 =
            // 168dp. Two columns plus 12dp of inset on each side fill exactly 360dp.
            Column(
                modifier = Modifier
                    .width(width)
                    .padding(
                        start = padding,
                        end = padding
                    )
                ,verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val otherList = if(index == 0) evenIndexList else oddIndexList
                otherList.forEach {
                    // A non-ad card in a 168dp column gets a height of (168 - 4) × 1.35 = 221.4dp.
                    ListVideoCard(
                        info = it,
                        modifier = Modifier.padding(vertical = smallPadding),
                        height = if (it.isAd)100.dp else width.minus(padding).times(1.35f),
                        cornerMode = 1,
                        onClick
                    )
                }
            }
        }
    }
}

@Composable
fun VideoListCard(data:VideoInfo){
    val padding = 8.dp
    val column = 2
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // With a 360dp screen and a defaultPadding of 16dp, width = (360 - 32 - 8) / 2 = 160dp, so a
    // non-ad card is (160 - 8) × 1.35 = 205.2dp tall.
    val width = (screenWidth.minus(defaultPadding*2).minus(padding)).div(column)
    ListVideoCard(
        info = data,
        modifier = Modifier.padding(top = smallPadding),
        height = if (data.isAd) 100.dp else width.minus(padding).times(1.35f),
        cornerMode = 1
    )
}

/**
 * The preview fills the grid with the mock video list.
 */
@Preview
@Composable
fun VideoListPreview(){
    VideoList(Mock.MainVideoListData)
}
