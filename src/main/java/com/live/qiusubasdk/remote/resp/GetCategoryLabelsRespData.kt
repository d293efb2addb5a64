/*
 * One category label group: its label items, plus a type number and a name.
 */
package com.live.qiusubasdk.remote.resp

data class GetCategoryLabelsRespData(
    val list: List<CategoryLabelData>,
    val type: Int,
    val name: String,
)
