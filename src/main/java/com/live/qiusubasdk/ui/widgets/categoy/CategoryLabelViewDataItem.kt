/*
 * Holds one label with its position, display text, value and type.
 */
package com.live.qiusubasdk.ui.widgets.categoy

data class CategoryLabelViewDataItem(
    val index: Int,
    val label: String,
    val value: String,
    val type: Int
)
