/*
 * Singleton holding the shared Gson instance, the media state that setLlMovies mutates, an
 * app-origin flag and category codes.
 */
package com.live.qiusubasdk.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object Global {
    val GSON: Gson = GsonBuilder().create()
    const val LOG_TAG = "ACCCCCCC"
    val sharedMedia: SharedMedia = SharedMedia()
    var fromApp = true

    fun isFromApp() = fromApp

    val categoryCodeDict = hashMapOf<String, String>(
        "电影" to "5738",
        "动漫" to "5767",
        "综艺" to "5758",
        "电视剧" to "5749",
        "伦理" to "5748",
    )
}
