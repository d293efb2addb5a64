/*
 * Holds a payment method plus an optional amount that defaults to null.
 */
package com.mt.jxf.data.model.rechargewithdraw.entity.request

data class RecommendAmountRequest(
    val payWay: String, // 支付方式
    val amount: String? = null,// 充值金额,可填可不填
)
