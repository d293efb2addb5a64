package com.mt.jxf.data.model.rechargewithdraw.entity.request

import com.mt.jxf.core.net.base.BaseEntity

/**
 * 请求 提现手续费信息
 */
data class WithdrawFeeRequest(
    val orderAmount: String? = null,// 提现金额
    val withdrawType: String?=null, // 	提现类型

) : BaseEntity
