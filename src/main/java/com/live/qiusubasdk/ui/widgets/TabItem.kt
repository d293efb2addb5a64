/*
 * Holds a tab's label and an optional icon id, null when absent.
 */
package com.live.qiusubasdk.ui.widgets

data class TabItem(
    val text: String,
    val icon: Int? = null
)
