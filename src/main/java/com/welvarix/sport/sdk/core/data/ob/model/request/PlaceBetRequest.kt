/*
 * Builds the payloads for placing bets. createWagerItem copies a selected bet's ob platform data
 * into a WagerItem. Callers group WagerItems into BetSelectionItem series, and createSingleBet or
 * createComboBet wraps those series into a PlaceBet with device and user fields filled in.
 * PlaceBet and ConfirmationPendingWagerStatus both implement IPlaceBetRequest and Serializable, so
 * either can be passed where that request type is expected. The two @Transient flags on PlaceBet
 * are kept in memory, but Gson and Java serialization skip them.
 */
package com.welvarix.sport.sdk.core.data.ob.model.request

import com.google.gson.annotations.SerializedName
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import java.io.Serializable
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class PlaceBetRequest {

    /**
     * Pairs the order numbers with the UI bet model and is built only through
     * createConfirmationPendingWagerStatus.
     */
    data class ConfirmationPendingWagerStatus(
        var orderNos: String,
        var betUiModel: BetUiModel
    ) : Serializable, IPlaceBetRequest

    data class PlaceBet(
        /**
         * Currency code, e.g. CNY
         */
        var currencyCode: String = "CNY",

        /**
         * Device IMEI
         */
        var deviceImei: String = "deviceImei",

        /**
         * Device type
         */
        var deviceType: String = "3",

        /**
         * Bet order details in list order
         */
        var seriesOrders: List<BetSelectionItem>,

        var tenantId: Int? = null,

        /**
         * User ID
         */
        var userId: String? = null,

        /**
         * Whether to automatically accept higher odds
         */
        var acceptOdds: Int? = null,

        /**
         * Order type: 0 combo, 1 single
         */
        var openMiltSingle: Int,

        /**
         * 判断是否港盘
         */
        @Transient
        var isHKOddsType: Boolean = false,

        /**
         * 是否有延迟注单状态
         */
        @Transient
        var confirmationWagerStatus: Boolean = false,
    ) : Serializable, IPlaceBetRequest {

        /**
         * Declared in the class body, so it is left out of the generated equals, hashCode,
         * toString and copy. It starts null, and no factory in this file sets it.
         */
        var failedMarketIds: Set<String>? = null

        /**
         * One entry of seriesOrders. Its wager list is serialized under the JSON key
         * orderDetailList instead of the property name.
         */
        data class BetSelectionItem(
            var fullBet: Int,

            /**
             * Order details
             */
            @SerializedName("orderDetailList")
            var wagerItems: List<WagerItem>,

            var seriesSum: Int,

            /**
             * Series type
             */
            var seriesType: Int
        ) : Serializable

        /**
         * createWagerItem fills these properties by position, so adding, removing or reordering
         * properties here must be matched there.
         */
        data class WagerItem(
            var betAmount: String,
            var dataSource: String,
            var marketId: String,
            /**
             * Odds type of the wager
             */
            var marketTypeFinally: String,
            var matchId: String,
            var matchInfo: String,
            var matchName: String,
            var matchProcessId: Long?,
            var matchType: Int,
            var oddFinally: String,
            var odds: Long,

            var placeNum: Int?,

            var playId: String,
            var playName: String,
            var playOptionName: String,
            var playOptions: String,
            var playOptionsId: String,

            var scoreBenchmark: String? = null,

            var sportId: String,
            var sportName: String,
            var tournamentId: String,
            var tournamentLevel: Int
        ) : Serializable
    }

    companion object {
        @JvmStatic
        fun createWagerItem(betAmount: String, oddsType: String, iBet: IBet): PlaceBet.WagerItem {
            // The non-null assertion throws NullPointerException when the bet carries no ob
            // platform data, so only pass bets that have it.
            val ob = iBet.platform.ob!!
            // marketTypeFinally takes the caller's oddsType instead of a value from ob, and
            // placeNum and scoreBenchmark are always null here.
            return PlaceBet.WagerItem(
                betAmount,
                ob.dataSource,
                ob.marketId,
                oddsType,
                ob.matchId,
                ob.matchInfo,
                ob.matchName,
                ob.matchProcessId,
                ob.matchType,
                ob.oddFinally,
                ob.odds,
                null,
                ob.playId,
                ob.playName,
                ob.playOptionName,
                ob.playOptions,
                ob.playOptionsId,
                null,
                ob.sportId,
                ob.sportName,
                ob.tournamentId,
                ob.tournamentLevel
            )
        }

        @JvmStatic
        @JvmOverloads
        fun createSingleBet(
            betSelectionItem: PlaceBet.BetSelectionItem,
            automaticallyAcceptHigherOdds: Int? = null,
            isHKOddsType: Boolean = false,
            deviceImei: String? = null,
            confirmationWagerStatus: Boolean = false
        ): PlaceBet {
            // A single bet is sent as a one-element series list.
            val betSelectionItems = listOf(betSelectionItem)
            // openMiltSingle = 1 marks a single order. A null or blank deviceImei falls back to
            // the literal "deviceImei". userId is read from user storage under "ob_cuid".
            // currencyCode "CNY", deviceType "3" and a null tenantId keep their defaults.
            return PlaceBet(
                seriesOrders = betSelectionItems,
                acceptOdds = automaticallyAcceptHigherOdds,
                openMiltSingle = 1,
                isHKOddsType = isHKOddsType,
                deviceImei = if (deviceImei.isNullOrBlank()) "deviceImei" else deviceImei,
                userId = App.storageManager.userStorage()
                    .getString("ob_cuid"),
                confirmationWagerStatus = confirmationWagerStatus
            )
        }

        @JvmStatic
        @JvmOverloads
        fun createComboBet(
            betSelectionItems: List<PlaceBet.BetSelectionItem>,
            automaticallyAcceptHigherOdds: Int? = null,
            isHKOddsType: Boolean = false,
            deviceImei: String? = null,
            confirmationWagerStatus: Boolean = false
        ): PlaceBet {
            // Works like createSingleBet but passes the list unchanged with openMiltSingle = 0 for
            // a combo. List size or emptiness is not checked.
            return PlaceBet(
                seriesOrders = betSelectionItems,
                acceptOdds = automaticallyAcceptHigherOdds,
                openMiltSingle = 0,
                isHKOddsType = isHKOddsType,
                deviceImei = if (deviceImei.isNullOrBlank()) "deviceImei" else deviceImei,
                userId = App.storageManager.userStorage()
                    .getString("ob_cuid"),
                confirmationWagerStatus = confirmationWagerStatus
            )
        }

        @JvmStatic
        fun createConfirmationPendingWagerStatus(
            orderNos: String,
            betUiModel: BetUiModel
        ): ConfirmationPendingWagerStatus {
            // Plain wrapper that adds no defaults or checks.
            return ConfirmationPendingWagerStatus(
                orderNos = orderNos,
                betUiModel = betUiModel
            )
        }
    }
}
