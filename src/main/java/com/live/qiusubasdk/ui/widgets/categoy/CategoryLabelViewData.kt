/*
 * Holds one label group, its items and a mutable checked index.
 */
package com.live.qiusubasdk.ui.widgets.categoy

data class CategoryLabelViewData(
    val type: Int,
    val name: String,
    val list: List<CategoryLabelViewDataItem>,
    var checkIndex: Int
)
