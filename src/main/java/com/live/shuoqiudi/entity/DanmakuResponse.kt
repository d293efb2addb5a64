/*
 * The response envelope wrapping a danmaku list, with code kept as a String.
 */
package com.live.shuoqiudi.entity

data class DanmakuResponse(
    val msg: String,
    val code: String,
    val data: List<DanmakuItem>
)
