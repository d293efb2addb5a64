package com.mt.jxf.data.model.rechargewithdraw.entity.request

import android.os.Parcelable
import com.mt.jxf.core.net.base.BaseEntity
import kotlinx.parcelize.Parcelize

/**
 * 提现三方请求 入参
 */
@Parcelize
data class WithdrawalOtherPayRequest(
    val userWallet: String,
    val orderAmount: String, // 提现金额
    val answer: String,
    val smsCode: String, //验证码
    val withdrawType: Int = 6 // 提现类型
) : Parcelable, BaseEntity
