/*
 * Carries immutable cash-out details for one order and its earlier order number; Serializable lets
 * Java serialization write and restore instances.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class CashOutDetailResponse(
    val createTime: String,
    val orderNo: String,
    val orderStatus: Int,
    val preBetAmount: Double,
    val preOrderNo: String,
    val profit: Double,
    val remainingBetAmount: Double,
    val settleAmount: Double,
    val settleType: Int,
    val type: Int
): Serializable
