/*
 * Carries one selectable tag's position, display name and separate value string.
 */
package com.live.qiusubasdk.ui.model

data class SelectTagViewData(
    val index: Int,
    val name: String,
    val value: String,
)
