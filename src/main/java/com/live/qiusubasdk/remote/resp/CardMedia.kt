/*
 * Immutable response record grouping a list of Media under one name.
 */
package com.live.qiusubasdk.remote.resp

data class CardMedia(
    val list: List<Media>,
    val name: String
)
