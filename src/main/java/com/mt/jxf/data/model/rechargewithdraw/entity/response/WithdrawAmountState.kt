/*
 * Holds the outcome of checking an entered withdrawal amount; the defaults describe the
 * not-yet-valid state.
 */
package com.mt.jxf.data.model.rechargewithdraw.entity.response

import com.mt.jxf.core.net.base.BaseEntity

/**
 * By default the amount is invalid, submit is disabled, and a prompt message is set.
 */
data class WithdrawAmountState(
    val isValid: Boolean = false,
    val errorMessage: String? = "请输入提款金额",
    val enableSubmit: Boolean = false
) : BaseEntity
