/*
 * Carries one page of game record rows, with profit and bet totals as strings and a last-page
 * flag.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.request

data class GameRecordDetailtResponse(
        var profitSum: String? = null,
        var betSum: String? = null,
        var betOrders: Int = 0,
        var list: List<RecordListBean>? = null,
        var isLastPage: Boolean = false
)
