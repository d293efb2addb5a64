/*
 * Wraps up to five optional payloads, each defaulting to null, so a response carries only the
 * parts present.
 */
package com.welvarix.sport.sdk.core.data.bti.model.response

import java.io.Serializable

/**
 * CashOutStatusListResponse entries are keyed by String in a HashMap.
 */
data class BettingSlipResponse(
    val BettingSlipResponse: PurchasesResponse? = null,
    val CashOutStatusListResponse: HashMap<String, CashOutStatusListResponse>? = null,
    val SubmitCashOutResponse: SubmitCashOutResponse? = null,
    val CashOutUpdatesResponse: List<CashOutUpdatesResponse>? = null,
    val PlaceCashOutNewOfferResponse: PlaceCashOutNewOfferResponse? = null
):Serializable
