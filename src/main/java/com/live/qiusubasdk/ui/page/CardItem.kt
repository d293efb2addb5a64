/*
 * Bundles one card's data: title, category, a drawable resource icon, videos and labels (both
 * reassignable), plus a count and index.
 */
package com.live.qiusubasdk.ui.page

import androidx.annotation.DrawableRes
import com.live.qiusubasdk.data.VideoInfo
import com.live.qiusubasdk.ui.widgets.categoy.CategoryLabelViewData

data class CardItem(
    val title: String,
    val category: String,
    @DrawableRes val icon: Int,
    var movies: List<VideoInfo>,
    val fakeMovieCount: Int,
    var labels: CategoryLabelViewData,
    val showLabels: Boolean = false,
    val llCardIndex: Int
)
