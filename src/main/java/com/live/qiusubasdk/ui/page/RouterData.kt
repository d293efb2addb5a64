/*
 * Pairs a display name with a route path and an icon id.
 */
package com.live.qiusubasdk.ui.page

data class RouterData(
    val name: String,
    val path: String,
    val icon: Int
)
