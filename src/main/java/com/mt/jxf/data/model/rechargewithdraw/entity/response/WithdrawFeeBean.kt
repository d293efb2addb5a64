/*
 * Holds fee figures for one withdrawal type and is Serializable, so it can be passed whole between
 * components.
 */
package com.mt.jxf.data.model.rechargewithdraw.entity.response

import com.mt.jxf.core.net.base.BaseEntity

import java.io.Serializable

/**
 * Numeric fields default to zero, and minMax is plain text that may be null.
 */
data class WithdrawFeeBean(
    val withdrawType: Int = 0,
    val fee: Double = 0.0,
    val flang: Int = 0,
    val minMax: String? = null,
    val newAmount: Double = 0.0
) : Serializable, BaseEntity
