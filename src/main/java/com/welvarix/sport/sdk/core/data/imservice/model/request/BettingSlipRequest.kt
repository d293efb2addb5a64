/*
 * Holds the request payloads for betting-slip queries and for buy-back (cash-out) calls, each a
 * Serializable nested data class marked IBettingSlipRequest. Companion factory functions, exposed
 * to Java through @JvmStatic and @JvmOverloads, build these payloads from caller arguments or from
 * cash-out response data. Fields marked @Transient are skipped by Java serialization.
 */
package com.welvarix.sport.sdk.core.data.imservice.model.request

import com.welvarix.sport.sdk.core.data.im.model.response.SubmitCashOutResponse
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import java.io.Serializable

class BettingSlipRequest {

    data class SubmitBuyBack(
        val awayScore: Int,
        val buyBackPricing: String,
        val homeScore: Int,
        val pricingId: String,
        val wagerId: String
    ) : Serializable,
        IBettingSlipRequest

    /**
     * delta and undefined are transient, so serialization keeps only wagerIds.
     */
    data class LatestBuyBackInfo(
        var wagerIds: List<String>,
        @Transient
        var delta: Long = 0L,
        @Transient
        var undefined: Boolean = false
    ) : Serializable,
        IBettingSlipRequest

    /**
     * timeScope is transient and is not serialized, unlike the dates and dateType.
     */
    data class Settled(
        @Transient
        var timeScope: Int,
        var startDate: String? = null,
        var endDate: String? = null,
        var dateType: Int = 2
    ) : Serializable, IBettingSlipRequest

    /**
     * The class defaults betConfirmationStatus to 1 to 4, while createUnSettledBettingSlipRequest
     * defaults it to 1, 2, 3.
     */
    data class UnSettled(
        var betConfirmationStatus: List<Int> = listOf(1, 2, 3, 4),
        var startDate: String? = null,
        var endDate: String? = null
    ) : Serializable,
        IBettingSlipRequest

    companion object {

        @JvmOverloads
        @JvmStatic
        fun createLatestBuyBackInfoRequest(
            wagerId: List<String>,
            buyBackResponse: BettingSlipUiModel.CashOutResponse? = null
        ): LatestBuyBackInfo {
            // A null response, im or submitCashOutResponse gives delta 0 with undefined true;
            // otherwise delta comes from dl, or 0 when absent, with undefined false.
            if (buyBackResponse?.im?.submitCashOutResponse == null) {
                //表示是未定义
                return LatestBuyBackInfo(wagerId, 0L, true)
            }
            return LatestBuyBackInfo(wagerId, buyBackResponse.im?.submitCashOutResponse?.dl ?: 0L, false)
        }

        @JvmOverloads
        @JvmStatic
        fun createSettledBettingSlipRequest(
            timeScope: Int,
            dateType: Int = 2,
            dateFrom: String? = null,
            dateTo: String? = null,
        ): Settled =
            Settled(
                timeScope = timeScope,
                startDate = dateFrom,
                endDate = dateTo,
                dateType = dateType
            )

        @JvmStatic
        fun createSubmitBuyBackRequest(response: SubmitCashOutResponse): SubmitBuyBack {
            // Only the first lbbil entry is used, and a null or empty list throws; bbp and wid are
            // turned into strings.
            val cashOutInfo = response.lbbil?.firstOrNull()
                ?: throw IllegalArgumentException("IM确认提前结算参数为空.")
            return SubmitBuyBack(
                cashOutInfo.`as`,
                cashOutInfo.bbp.toString(),
                cashOutInfo.hs,
                cashOutInfo.pid,
                cashOutInfo.wid.toString()
            )
        }

        /**
         * dataTo becomes endDate and dateFrom becomes startDate.
         */
        @JvmOverloads
        @JvmStatic
        fun createUnSettledBettingSlipRequest(
            dateFrom: String? = null,
            dataTo: String? = null,
            BetConfirmationStatusList: List<Int> = listOf(1, 2, 3)
        ): UnSettled =
            UnSettled(
                betConfirmationStatus = BetConfirmationStatusList,
                startDate = dateFrom,
                endDate = dataTo
            )
    }
}
