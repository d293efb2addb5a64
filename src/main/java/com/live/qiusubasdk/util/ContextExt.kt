package com.live.qiusubasdk.util

import android.content.Context
import android.content.Intent

import com.live.qiusubasdk.CategoryActivity
import com.live.qiusubasdk.SearchActivity
import com.live.qiusubasdk.VideoPlayActivity
import com.live.qiusubasdk.data.VideoInfo

fun Context.navToCategoryActivity(header: String, tagType: Int? = null, tagValue: String? = null) {
    val intent = Intent(this, CategoryActivity::class.java)
    // Both tag extras are set together, and only when tagValue is non-empty. Otherwise the
    // activity receives just the header.
    if (tagType != null && tagValue != null && "" != tagValue) {
        intent.putExtra("tag_type", tagType)
        intent.putExtra("tag_value", tagValue)
    }
    intent.putExtra("header", header)
    startActivity(intent)
}

fun Context.navToVideoPlayActivity(videoInfo: VideoInfo) {
    val intent = Intent(this, VideoPlayActivity::class.java)
    // This compiles only because VideoInfo is Parcelable or Serializable.
    intent.putExtra("media", videoInfo)
    startActivity(intent)
}

fun Context.navToSearchActivity() {
    val intent = Intent(this, SearchActivity::class.java)
    startActivity(intent)
}
