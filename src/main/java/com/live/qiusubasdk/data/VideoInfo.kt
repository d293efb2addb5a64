/*
 * Holds one video's display data as a mutable, parcelable record; only title is required, and
 * other fields default to empty strings, false or empty tag lists.
 */
package com.live.qiusubasdk.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so a VideoInfo can
 * travel in a Bundle or Intent.
 */
@Parcelize
data class VideoInfo(
    var title: String,
    var playCount: String = "",
    var duration: String = "",
    var desc: String = "",
    var score: String = "",
    var pubDate: String = "",
    var category: String = "",
    var episode: String = "",
    var isHot: Boolean = false,
    var isNew: Boolean = false,
    var isAd: Boolean = false,
    var url: String = "",
    var id: String = "",
    var imageUrl: String = "",
    var playCountText: String = "",
    var tags1: List<VideoInfoTag> = emptyList(),
    var tags2: List<VideoInfoTag> = emptyList(),
    var tags3: List<VideoInfoTag> = emptyList(),
    var tags4: List<VideoInfoTag> = emptyList(),
    var tags5: List<VideoInfoTag> = emptyList()
) : Parcelable
