/*
 * Immutable, serializable cash-out status for one order; preBetAmount is Any?, so readers must
 * check it for null and for its type.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class CashOutStatusListResponse(
    val betAmount: Double,
    val csper: Double,
    val orderNo: String,
    val orderStatus: Int,
    val preBetAmount: Any?,
    val preSettleMaxWin: Double,
): Serializable
