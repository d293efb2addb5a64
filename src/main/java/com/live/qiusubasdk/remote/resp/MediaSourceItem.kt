/*
 * One media source entry: an index plus nullable name, url and from values.
 */
package com.live.qiusubasdk.remote.resp

data class MediaSourceItem(
    val index: Int,
    val name: String?,
    val url: String?,
    val from: String?
)
