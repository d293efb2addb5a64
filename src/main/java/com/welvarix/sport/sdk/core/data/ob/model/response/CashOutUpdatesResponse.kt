/*
 * Immutable, serializable cash-out update for one order; frontSettleAmount is held as text, not a
 * number.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class CashOutUpdatesResponse(
    val frontSettleAmount: String,
    val orderNo: String,
    val preSettleOrderStatus: Int,
): Serializable
