/*
 * Holds a cash-out submission result: an optional waiting bet id and a status.
 */
package com.welvarix.sport.sdk.core.data.bti.model.response

import java.io.Serializable

/**
 * 執行提前兌現
 */
data class SubmitCashOutResponse(
    val WaitingBetId: String?,
    val CashOutStatus: String
) : Serializable{
    /**
     * Body property, so it starts empty and is left out of equals and hashCode.
     */
    var purchaseId = ""
}
