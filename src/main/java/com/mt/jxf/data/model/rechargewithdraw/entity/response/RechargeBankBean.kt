/*
 * Holds two bank-code lists, each empty by default rather than null.
 */
package com.mt.jxf.data.model.rechargewithdraw.entity.response

import com.mt.jxf.core.net.base.BaseEntity

data class RechargeBankBean(
    val dcBankCode: List<BankCodeBean> = emptyList(),
    val ybBankCode: List<BankCodeBean> = emptyList()
): BaseEntity
