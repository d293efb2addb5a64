/*
 * Gives each video an equal-width box centring its card, sized from the screen width, and lets a
 * flow row wrap the boxes into rows.
 */
package com.live.qiusubasdk.ui.widgets.categoy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import com.live.qiusubasdk.data.VideoInfo
import com.live.qiusubasdk.ui.widgets.ListVideoCard

/**
 * Lays out video cards in a flow grid with [cols] cards per row across the screen width.
 */
@Composable
fun videoBox(list: List<VideoInfo>, cols: Int = 3) {
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    FlowRow(modifier = Modifier.padding(start = 10.dp, end = 10.dp)) {
        list.map {
            // Each cell gets an equal share of the screen width less 30dp; on a 390dp screen with
            // 3 columns that is (390 - 30) / 3 = 120dp.
            val width = (screenWidth - 30.dp) / cols
            Box(
                modifier = Modifier.width(width),
                contentAlignment = Alignment.Center
            ) {
                // Card height is 1.35 times the cell width less the 5dp start padding, so a 120dp
                // cell gives 115 × 1.35 = 155.25dp.
                ListVideoCard(
                    modifier = Modifier.padding(start = 5.dp, top = 10.dp),
                    info = it,
                    height = (width - 5.dp) * (1.35f),
                )
            }
        }
    }
}
