/*
 * A timed on-screen comment, where only timeSec and content lack defaults.
 */
package com.live.shuoqiudi.entity

data class DanmakuItem(
    val timeSec: Int,
    val position: Int = 0,
    val color: String = "#ffffff",
    val username: String = "",
    val content: String

)
