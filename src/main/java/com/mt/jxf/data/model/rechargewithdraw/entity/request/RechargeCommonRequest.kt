package com.mt.jxf.data.model.rechargewithdraw.entity.request

import com.mt.jxf.core.net.base.BaseEntity

/**
orderAmount：存款金額
payWay：存款方式
platformId：平台ID
bankCode：银行编码
payType：支付渠道type
payPlatform：充值類型
 */
data class RechargeCommonRequest(
    var useType: String? = null,
    var orderAmount: String? = null,
    var cache: String? = null,
    var payWay: String? = null,
    var platformId: String? = null,
    var payUrl: String? = null,
    var bankCode: String? = null,
    var payType: String? = null,
    var payPlatform: String? = null,
    var uaccountname: String? = null,
    var force: String? = null,
    var pageIndex: String? = null,
    var size: String? = null,
    var depositId: String? = null,
    var ubankno: String? = null
) : BaseEntity
