package com.mt.jxf.data.model.accountcenter.account.entity.response

import com.mt.jxf.core.net.base.BaseEntity

/**
 * 账变记录：一页记录，以及查询周期内的提款、存款合计
 */
data class TradeRecordResponse(
    var allCashout: String = "0",//提款合计
    var allDeposit: String = "0",//存款合计
    var recordsList: List<RecordQueryResponse>? = null
) : BaseEntity
