/*
 * Groups lists of VideoInfo with matching CategoryLabelViewData lists; every property defaults to
 * empty, so an instance can be built without arguments and filled later.
 */
package com.live.qiusubasdk.data

import com.live.qiusubasdk.ui.widgets.categoy.CategoryLabelViewData

data class SharedMedia(
    var poster: List<VideoInfo> = emptyList(),
    var dy: List<VideoInfo> = emptyList(),
    var dsj: List<VideoInfo> = emptyList(),
    var zy: List<VideoInfo> = emptyList(),
    var dm: List<VideoInfo> = emptyList(),
    var ll: List<VideoInfo> = emptyList(),
    var dyLabels: List<CategoryLabelViewData> = emptyList(),
    var dsjLabels: List<CategoryLabelViewData> = emptyList(),
    var zyLabels: List<CategoryLabelViewData> = emptyList(),
    var dmLabels: List<CategoryLabelViewData> = emptyList(),
    var llLabels: List<CategoryLabelViewData> = emptyList(),
    val llMovies: MutableList<List<Int>> = MutableList(5) { emptyList() },
)
