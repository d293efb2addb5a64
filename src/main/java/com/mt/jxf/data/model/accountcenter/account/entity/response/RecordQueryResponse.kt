package com.mt.jxf.data.model.accountcenter.account.entity.response

/**
 * 账变记录model
 */
data class RecordQueryResponse(
    var amount: String = "",
    var amountStr: String = "",
    var createTime: String = "",
    var pno: String = "",
    var status: String = "",
    var type: String = "",
    var serviceFee: String = "",
    var recordsImage: String = "",
    var recordDetails: PageBean? = null
)
