package com.mt.jxf.data.model.rechargewithdraw.entity.request

import com.mt.jxf.core.net.base.BaseEntity

/**
 * 发布入款订单请求
 */
data class CreateRechargeOrderRequest(
    val payWay: String,/*支付通道*/
    val amount: String,/*入款金额*/
    val useType: Int = 5,
    val topushFlag: Int = 0,
    val openId: Int = 1,
    val realname: String? = null,
    val bankCode: String? = null,
    val currencyType: String? = null,/*币种*/
    val protocol: String? = null/*协议*/
) : BaseEntity
