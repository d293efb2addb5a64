/*
 * Serializable data classes for a cash-out update, which may carry an optional new offer amount.
 */
package com.welvarix.sport.sdk.core.data.bti.model.response

import java.io.Serializable

data class CashOutUpdatesResponse(
    val WaitingBetId: String, val Status: String, val PurchaseId: String, val NewOffer: NewOfferModel?
) : Serializable {

    /**
     * NewOffer is nullable, so an update can have no offer and therefore no Amount.
     */
    data class NewOfferModel(
        val Amount: Double
    ) : Serializable

}
