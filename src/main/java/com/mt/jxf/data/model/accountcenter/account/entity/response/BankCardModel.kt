package com.mt.jxf.data.model.accountcenter.account.entity.response

import android.os.Parcelable
import com.mt.jxf.core.net.base.BaseEntity
import kotlinx.parcelize.Parcelize

/**
 * 一个提现账户（银行卡、支付宝、数字钱包等），按类型分组放进 WithdrawAccountGroup
 */
@Parcelize
class BankCardModel : BaseEntity, Parcelable
