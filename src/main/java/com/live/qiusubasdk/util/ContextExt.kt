/*
 * Context helpers here open the category, video-play and search screens through explicit Intents
 * that carry string-keyed extras. They also find the Activity behind a wrapped Context, request a
 * screen orientation, and put plain text on the clipboard.
 */
package com.live.qiusubasdk.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo

import com.live.qiusubasdk.CategoryActivity
import com.live.qiusubasdk.SearchActivity
import com.live.qiusubasdk.VideoPlayActivity
import com.live.qiusubasdk.data.VideoInfo

fun Context.navToCategoryActivity(header: String, tagType: Int? = null, tagValue: String? = null) {
    val intent = Intent(this, CategoryActivity::class.java)
    // The two tag extras are added only as a pair: if either one is null, or tagValue is empty,
    // neither is put. For example, tagType=2 with tagValue="" sends only "header".
    if (tagType != null && tagValue != null && "" != tagValue) {
        intent.putExtra("tag_type", tagType)
        intent.putExtra("tag_value", tagValue)
    }
    intent.putExtra("header", header)
    startActivity(intent)
}

fun Context.navToVideoPlayActivity(videoInfo: VideoInfo) {
    val intent = Intent(this, VideoPlayActivity::class.java)
    // This putExtra overload resolves only because VideoInfo is Parcelable or Serializable.
    intent.putExtra("media", videoInfo)
    startActivity(intent)
}

fun Context.navToSearchActivity() {
    val intent = Intent(this, SearchActivity::class.java)
    startActivity(intent)
}

/**
 * The activity behind this context, unwrapping ContextWrappers; null when there is none.
 */
fun Context.findActivity(): Activity? {
    var ctx: Context? = this
    // The loop unwraps ContextWrapper layers until it reaches an Activity. It returns null once
    // the base context is not a wrapper at all.
    while (ctx is ContextWrapper) {
        if (ctx is Activity) return ctx
        ctx = ctx.baseContext
    }
    return null
}

fun lockLandscape(activity: Activity) {
    // Sensor landscape lets the screen follow the device between both landscape directions, while
    // portrait stays in one fixed orientation.
    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
}

fun lockPortrait(activity: Activity) {
    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
}

fun copyToClipboard(context: Context, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The same text serves as both the clip's label and its content.
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
}
