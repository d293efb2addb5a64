/*
 * Holds the time range, paging and type filters for a game record detail query, all nullable.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.request

data class GameRecordDetailRequest(
    var startTime: String? = null,
    var endTime: String? = null,
    var pageIndex: Int? = null,
    var pageSize: Int? = null,
    var platformType: String? = null,
    var type: String? = null
)
