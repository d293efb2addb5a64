/*
 * Immutable response record of two tag strings and an integer TagType.
 */
package com.live.qiusubasdk.remote.resp

data class AF2(
    val TagName: String,
    val TagNamePinYin: String,
    val TagType: Int
)
