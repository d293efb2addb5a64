/*
 * Nullable subset of bubble fields: id, Android background URL and front color.
 */
package com.renvovan.rainbowchat.bean

data class BubbleInfo(
    val id: Int?,
    val bobble_background_android_url: String?,
    val bobble_front_color: String?
)
