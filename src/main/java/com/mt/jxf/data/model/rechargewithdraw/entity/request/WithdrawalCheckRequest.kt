package com.mt.jxf.data.model.rechargewithdraw.entity.request

import com.mt.jxf.core.net.base.BaseEntity

/**
 * 提现校验请求
 */
data class WithdrawalCheckRequest(
    val payPassword: String?,
    val type: String = "1", // 校验类型
    val key: String? = "",
    val keyCode: String = ""
) : BaseEntity
