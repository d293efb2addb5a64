/*
 * Models a bet response whose Selections and Bets lists reuse PlaceBetResponse types and may be
 * null, while the AdditionalInfo map is required.
 */
package com.welvarix.sport.sdk.core.data.bti.model.response

import android.util.ArrayMap
import java.io.Serializable

data class BetInfoResponse(
    val Selections: List<PlaceBetResponse.Selection>?,
    val Bets: List<PlaceBetResponse.Bet>?,
    val AdditionalInfo: ArrayMap<String, AdditionalInfoModel>,
    val NonActiveSelections: NonActiveSelectionsModel?
): Serializable {
    /**
     * Two nullable string lists, one for suspended markets and one for removed selections; either
     * may be absent.
     */
    data class NonActiveSelectionsModel(
        val MarketSuspended: List<String>?,
        val SelectionRemoved: List<String>?
    ): Serializable

    /**
     * Each AdditionalInfo value carries only a MarketTypeId string.
     */
    data class AdditionalInfoModel(
        val MarketTypeId: String
    ): Serializable
}
