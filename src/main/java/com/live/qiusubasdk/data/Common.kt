/*
 * Helpers that turn VideoInfo and loosely typed JSON into display values. The two VideoInfo
 * extensions branch on whether playCountText contains 期 or 集. transToVideoInfoTag turns a JSON
 * string or a Gson-parsed list into VideoInfoTag objects, and gives an empty list for null, blank
 * or other input.
 */
package com.live.qiusubasdk.data

import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken

fun VideoInfo.getDisplayText(): String {
    // Example: "30集全" matches, so it is returned; "9.0" does not, so score is returned instead.
    return if (this.playCountText.contains("[期集]".toRegex())) {
        this.playCountText
    } else {
        this.score
    }
}

fun VideoInfo.getPlayListString(): String? {
    return if (this.playCountText.contains("[期集]".toRegex())) {
        this.playCountText
    } else {
        null
    }
}

fun Any?.transToVideoInfoTag(): List<VideoInfoTag> {
    if (this == null) {
        return listOf()
    }
    if (this is String) {
        val tags = object : TypeToken<List<VideoInfoTag>>() {}.type
        return if (this.isBlank()) {
            listOf()
        } else {
            Global.GSON.fromJson(this, tags)
        }
    } else if (this is ArrayList<*>) {
        return this.map {
            // Each element must be a Gson LinkedTreeMap or the cast throws; a missing or
            // non-numeric TagType becomes -1.
            val map = it as LinkedTreeMap<*, *>
            val tagType = map["TagType"].toString().toIntOrNull()
            return@map VideoInfoTag(
                map["TagName"].toString(),
                tagType ?: -1
            )
        }
    } else {
        return listOf()
    }
}
