/*
 * Game record totals and the item list, with every field defaulting to empty or zero.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.response

data class GameRecordListResponse(
    val profitSum: String = "",
    val betSum: String = "",
    val betOrders: Int = 0,
    val list: List<ListBean> = emptyList()
)
