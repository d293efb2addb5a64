package com.welvarix.sport.sdk.core.network.entities.uiModels

import androidx.databinding.ObservableBoolean
import com.welvarix.sport.sdk.core.common.OddsChangeStatus
import java.io.Serializable

/**
 * One selectable bet of a market shown in an event's main-market row or in a champions-league
 * (outright) group: its selection text, odds and the platform data needed to ask for bet info.
 * [odds] is what is shown, [originOdds] the odds as the platform sent them; "0" or empty means
 * locked.
 */
data class BetItem(
    var key: String,
    val platform: Platform,
    val eventId: String,
    val betTypeId: Int,
    val betTypeName: String,
    val marketType: Int,
    var selectionName: String,
    val eventName: String,
    var oddId: String,
    val subEventSelection: Boolean,
    val openParlay: Boolean,
    var handicap: String? = null,
    var subHandicap: String? = null,
    var odds: String? = null,
    var originOdds: String? = null,
    val fromNetwork: Boolean = false,
    var oddsStatus: OddsChangeStatus = OddsChangeStatus.NORMAL,
    val isClickable: Boolean = true,
) : Serializable {

    /** Position of the item within its group (a champions-league group's list). */
    var itemPosition: Int = 0

    /** No odds to bet on (missing, not a number, or not above zero). */
    fun locked(): Boolean = odds.isNullOrEmpty() || (odds?.toDoubleOrNull() ?: 0.0) <= 0.0

    /** Shows the lock over the odd in the list's odd view; taken from [locked] when built. */
    val showLockedView = ObservableBoolean(locked())

    /** True while the list's odd view plays its odds-change animation. */
    val showLottieWhenOddChanged = ObservableBoolean(false)

    /** The bet item's data for each platform; only the one it came from is set. */
    data class Platform(
        val im: IM? = null,
        val ob: OB? = null,
        val fb: FB? = null,
        val bti: BTI? = null,
    ) : Serializable {

        data class IM(
            val subEventOrEventId: Int,
            val marketLineId: Long,
            val periodId: Int,
            val betId: Int,
            val extraPara: String,
            val eventDate: Number,
            val eventGroupTypeId: Int,
            val wagerId: Long,
            val wagerSelectionId: Long,
            val displaySelectionId: Int,
            val season: Number,
            val oddsType: Int,
        ) : Serializable

        data class OB(
            val betInfo: com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest.Bet.Info,
            val orderMaxBetMoney: com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest.BetSelection.OrderMaxBetMoney,
        ) : Serializable

        data class FB(
            val matchInfo: com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest.Request.MatchInfo,
            val marketId: Int,
            val matchId: Int,
            val type: Int,
        ) : Serializable {
            /** The bet info of this selection: its match info and the market it is in. */
            fun createBetInfo() = com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest.BetInfo(
                matchInfo,
                com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest.Request.BetMatchMarket(
                    marketId = marketId, matchId = matchId, type = type
                )
            )
        }

        data class BTI(
            val marketType: Int,
            val leagueName: String,
        ) : Serializable
    }
}
