/*
 * Converts category label groups into view data, one entry per group, keeping each group's type,
 * name and item order.
 */
@file:JvmName("GetCategoryLabelsRespKt")

package com.live.qiusubasdk.remote.resp

import com.live.qiusubasdk.ui.widgets.categoy.CategoryLabelViewData
import com.live.qiusubasdk.ui.widgets.categoy.CategoryLabelViewDataItem

fun List<GetCategoryLabelsRespData>.transform(): List<CategoryLabelViewData> {
    return map { data ->
        CategoryLabelViewData(data.type, data.name, data.list.mapIndexed { idx, item ->
            CategoryLabelViewDataItem(idx, item.l, item.v, data.type)
        }, 0)
    }
}
