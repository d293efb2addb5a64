/*
 * Builds the request bodies sent to BTI to place bets and to settle a pending wager.
 * createPlaceBetRequest reads the pre-bet request cached on the BetUiModel's platform, writes
 * odds, stake and returns into its bets, and wraps the bets that have a positive stake in a
 * PlaceBet. The other two factories read waitingBetId from the same platform data, either to query
 * a pending wager or to accept or decline it. Fields marked @Transient carry UI state next to the
 * request but are left out of Java serialization.
 */
package com.welvarix.sport.sdk.core.data.bti.model.request

import android.text.TextUtils

import com.welvarix.sport.sdk.core.data.bti.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.utils.formatToTwoDecimalNoRounding

import java.io.Serializable

class PlaceBetRequest {

    /**
     * 申请投注数据
     */
    data class PlaceBet(
        var Selections: List<PlaceBetResponse.Selection>,
        var Bets: List<PlaceBetResponse.Bet>,
        var OddsStyle: String,
        var AutoAcceptMode: String,
        var Locale: String = "zh",

        @Transient var confirmationWagerStatus: Boolean = false,
        @Transient var betUiModel: BetUiModel? = null,
    ) : Serializable, IPlaceBetRequest

    /** 更新投注请求数据 */
    data class UpdatePurchases(
        val PurchasesAccepted: List<String>,
        val PurchasesDeclined: List<String>,
        @Transient val uiModel: BetUiModel,
    ) : Serializable, IPlaceBetRequest

    /** 像Bti服务器检查投注数据请求 */
    data class ConfirmationPendingWagerStatus(
        val Ids: String,
        @Transient val uiModel: BetUiModel,
    ) : Serializable, IPlaceBetRequest

    companion object {

        /**
         * 申请投注数据
         * [isHKOddsType] 投注赔率类型, true:香港盘赔率 | false:欧盘赔率
         */
        @JvmStatic
        @JvmOverloads
        fun createPlaceBetRequest(
            uiModel: BetUiModel,
            betSelectionList: List<IBet.BetSelection>,
            isHKOddsType: Boolean = false,
            automaticallyAcceptHigherOdds: Int = 1,
            confirmationWagerStatus: Boolean = false,
        ): PlaceBet {
            // The pre-bet call must have filled this first, or an IllegalStateException is thrown.
            // The Bet objects below are changed in place, so the cached pre-bet request is changed
            // too.
            val placeBetRequest = uiModel.platform.bti?.placeBetRequest
                ?: throw IllegalStateException("请先请求预投注接口.")

            placeBetRequest.Bets.forEach { bet ->
                val betSelection = when {
                    // A combo bet is matched to the selection whose comboSelectionId equals its
                    // Type. "Single", compared ignoring case, takes the first selection.
                    !bet.Type.equals("Single", true) ->
                        betSelectionList.find { it.comboSelectionId == bet.Type }
                    else -> betSelectionList.firstOrNull()
                }

                // 赔率截断到小数点后两位
                bet.DisplayOdds = bet.DisplayOdds.toDouble().formatToTwoDecimalNoRounding()
                // TrueOdds is cut to two decimals in the same way, then turned back into a Double.
                bet.TrueOdds = bet.TrueOdds.formatToTwoDecimalNoRounding().toDouble()

                bet.Stake = when {
                    // Text the user typed wins over betAmount, so input "10" gives a stake of
                    // 10.0. With no matching selection the stake is 0.0.
                    betSelection != null && !betSelection.inputBetAmount.get().isNullOrEmpty() ->
                        betSelection.inputBetAmount.get()?.toDouble() ?: betSelection.betAmount

                    else -> betSelection?.betAmount ?: 0.0
                }
                // A missing selection gives 0.0 returns.
                bet.PotentialReturns = betSelection?.winAmount ?: 0.0
            }
            // Selections pass through unchanged. Bets left with a zero stake, such as unmatched
            // combos, are dropped.
            return PlaceBet(
                Selections = placeBetRequest.Selections,
                Bets = placeBetRequest.Bets.filter { it.Stake > 0 }.toMutableList(),
                OddsStyle = if (isHKOddsType) "hk" else "decimal",
                AutoAcceptMode = when (automaticallyAcceptHigherOdds) {
                    1 -> "AcceptHigher"
                    2 -> "AcceptAny"
                    else -> "None"
                },
                confirmationWagerStatus = confirmationWagerStatus,
                betUiModel = uiModel
            )
        }

        @JvmStatic
        fun createConfirmationPendingWagerStatus(betUiModel: BetUiModel): ConfirmationPendingWagerStatus {
            // A missing waiting id becomes an empty string here, with no check.
            return ConfirmationPendingWagerStatus(
                Ids = betUiModel.platform.bti?.waitingBetId.orEmpty(),
                uiModel = betUiModel
            )
        }

        @JvmStatic
        fun createUpdatePurchasesStatus(
            isAcceptedNewOffer: Boolean,
            betUiModel: BetUiModel
        ): UpdatePurchases {
            val waitingBetId = betUiModel.platform.bti?.waitingBetId
            // Throws IllegalStateException when the id is null or empty, so the !! below never
            // sees null.
            check(!TextUtils.isEmpty(waitingBetId)) {
                "请求参数错误, WaitingBetId 不能为空!"
            }

            // The waiting id goes into exactly one list, picked by isAcceptedNewOffer. The other
            // list is empty.
            return UpdatePurchases(
                PurchasesAccepted = if (isAcceptedNewOffer) listOf(waitingBetId!!) else listOf(),
                PurchasesDeclined = if (isAcceptedNewOffer) listOf() else listOf(waitingBetId!!),
                uiModel = betUiModel,
            )
        }
    }
}
