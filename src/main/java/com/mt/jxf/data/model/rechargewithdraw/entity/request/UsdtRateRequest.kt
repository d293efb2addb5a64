/*
 * Carries three required strings: the currency type, the type and the rate type.
 */
package com.mt.jxf.data.model.rechargewithdraw.entity.request

data class UsdtRateRequest(
    val currencyType: String, // 兑换汇率币种
    val type: String,
    val rateType: String,
)
