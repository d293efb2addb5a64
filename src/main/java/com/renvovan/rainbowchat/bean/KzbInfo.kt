/*
 * Holds level, openBobble, bobbleId, userUid and username values; every field is nullable with no
 * default.
 */
package com.renvovan.rainbowchat.bean

data class KzbInfo(
    val level: Int?,
    val openBobble: Int?,
    val bobbleId: Int?,
    val userUid: String?,
    val username: String?,
)
