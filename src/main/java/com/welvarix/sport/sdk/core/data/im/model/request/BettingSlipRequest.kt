/*
 * Builds the request payloads for querying settled and unsettled betting slips and for fetching or
 * submitting cash-out buy-backs. The nested data classes are the payloads, and the companion
 * factories fill them in, exposed to Java as static methods with default-argument overloads.
 * Fields marked @Transient stay on the object for local use but are left out by Gson and Java
 * serialization. The buy-back factories build their payloads from an earlier cash-out response.
 */
package com.welvarix.sport.sdk.core.data.im.model.request

import com.google.gson.annotations.SerializedName
import com.welvarix.sport.sdk.core.data.im.model.response.SubmitCashOutResponse
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import java.io.Serializable

class BettingSlipRequest {
    data class Settled(
        @Transient
        var timeScope: Int,
        var dateFrom: String? = null,
        var dateTo: String? = null
    ) : Serializable, IBettingSlipRequest

    data class UnSettled(
        // Bet confirmation status codes to query
        @SerializedName("BetConfirmationStatusList") var betConfirmationStatusList: List<Int> = listOf(1, 2, 3, 4),
        var dateFrom: String? = null,
        var dateTo: String? = null
    ) : Serializable, IBettingSlipRequest {
        data class CashOutInfo(
            var wagerIds: List<String>,
            @Transient
            var delta: Long = 0,
            @Transient
            var undefined: Boolean = false
        ) : Serializable, IBettingSlipRequest

        data class SubmitBuyBack(
            // 客队分数
            val awayScore: Int,
            val buyBackPricing: String,
            // 主队分数
            val homeScore: Int,
            val pricingId: String,
            val wagerId: String
        ) : Serializable, IBettingSlipRequest
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun createSettledBettingSlipRequest(
            timeScope: Int,
            dateFrom: String? = null,
            dateTo: String? = null
        ) = Settled(timeScope, dateFrom, dateTo)

        /**
         * The factory's default status list is 1, 2, 3, while the constructor's own default is 1,
         * 2, 3, 4.
         */
        @JvmStatic
        @JvmOverloads
        fun createUnSettledBettingSlipRequest(
            dateFrom: String? = null,
            dateTo: String? = null,
            betConfirmationStatusList: List<Int> = listOf(
                1,
                2,
                3
            )
        ) = UnSettled(betConfirmationStatusList = betConfirmationStatusList, dateFrom = dateFrom, dateTo = dateTo)

        @JvmStatic
        fun createSubmitBuyBackRequest(response: SubmitCashOutResponse): UnSettled.SubmitBuyBack {
            // A null or empty list throws IllegalArgumentException. Only the first entry is used.
            val it = response.lbbil?.firstOrNull() ?: throw IllegalArgumentException("IM确认提前结算参数为空.")

            // The pricing and wager values are turned into strings before they go into the
            // payload.
            return UnSettled.SubmitBuyBack(it.`as`, it.bbp.toString(), it.hs, it.pid, it.wid.toString())
        }

        @JvmStatic
        @JvmOverloads
        fun createLatestBuyBackInfoRequest(
            wagerId: List<String>,
            cashOutResponse: BettingSlipUiModel.CashOutResponse? = null
        ) = cashOutResponse?.im?.submitCashOutResponse.run {
            // The chain is null when either the cash-out response or its im part is missing; then
            // undefined is set and delta stays at 0.
            if (null == this) {
                UnSettled.CashOutInfo(wagerId, undefined = true)
            } else {
                UnSettled.CashOutInfo(wagerId, dl)
            }
        }
    }
}
