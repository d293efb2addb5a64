package com.mt.jxf.data.model.accountcenter.account.entity.response

import com.mt.jxf.core.net.base.BaseEntity

/**
 * 用于银行卡管理展示
 */
data class BankInfoResponse(
    /** 银行名字 */
    val issuebankname: String?,

    /** 银行卡图标 */
    val icon: String?,

    /** 储蓄卡/信用卡 */
    val subBankName: String = "储蓄卡"
): BaseEntity
