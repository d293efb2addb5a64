/*
 * Carries the outcome of a bet-info call as UI data: wager items, a status and message, balance
 * strings, and a Platform holder for per-platform data. betSelectionItems reads the selections of
 * the first wager item, but returns none for an empty list. It also returns none when OB, FB or
 * BTI data is present and any item is suspended or closed. getWinAmount likewise delegates to the
 * first item. Each getNextBetInfoRequestParams accessor asserts non-null, so callers may use it
 * only when the params were supplied.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SdkExceptionFactory
import com.welvarix.sport.sdk.core.data.bti.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.constraints.impl.BetImpl
import java.io.Serializable

data class BetUiModel(
    var platform: Platform,
    var wagerItemList: List<IBet>,
    var isWagerComboType: Boolean,
    override var platformIdentifier: PlatformIdentifier,
    var status: String,
    var message: String,
    var marketsClosed: Boolean,
    var balance: String?,
    var shouldBeManualRequest: Boolean = false
) : Serializable, BaseUiModel {

    /**
     * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
     * toString and copy, and a copy resets it to false.
     */
    var isManualRequest = false

    /**
     * Every platform slot defaults to null, and betSelectionItems tests whether the OB, FB or BTI
     * slot is set to pick its rule.
     */
    data class Platform(
        val im: IM? = null,

        val imService: IMService? = null,

        val bti: BTI? = null,

        val ob: OB? = null,

        val fb: FB? = null
    ) : Serializable {
        data class IM(
            val bhk: List<String>? = null,
            val sdt: String? = null,
            val bist: String? = null,
            val bisthc: String? = null,
            val statusCode: Int = -1,
            val canGetBetInfoApiAgain: Boolean = false,
            val pendingWagerStatus: Int = -1,
            private val nextBetInfoRequestParams: com.welvarix.sport.sdk.core.data.im.model.request.BetInfoRequest?
        ) : Serializable {
            // 100 is the success status code
            fun isSuccessful() = statusCode == 100

            // 350 means the market is closed
            fun errors() = if (statusCode == 350)
                "盘口已经关闭[错误：350]"
            else SdkExceptionFactory.IM.getErrorMessage(statusCode)

            /**
             * nextBetInfoRequestParams has no default yet may be null, and this accessor throws
             * NullPointerException in that case.
             */
            fun getNextBetInfoRequestParams() = nextBetInfoRequestParams!!
        }

        /**
         * Uses the same IM error-message lookup as IM, so status codes other than 350 map to
         * messages the same way.
         */
        data class IMService(
            val statusCode: Int = -1,
            val canGetBetInfoApiAgain: Boolean = false,
            val pendingWagerStatus: Int = -1,
            private val nextBetInfoRequestParams: com.welvarix.sport.sdk.core.data.imservice.model.request.BetInfoRequest.BetInfo?
        ) : Serializable {
            // 100 is the success status code
            fun isSuccessful() = statusCode == 100

            // 350 means the market is closed
            fun errors() = if (statusCode == 350)
                "盘口已经关闭[错误：350]"
            else SdkExceptionFactory.IM.getErrorMessage(statusCode)

            fun getNextBetInfoRequestParams() = nextBetInfoRequestParams!!
        }

        data class OB(
            val placeBetRequest: com.welvarix.sport.sdk.core.data.ob.model.request.PlaceBetRequest.PlaceBet? = null,
            private val nextBetInfoRequestParams: com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest.Request? = null
        ) : Serializable {
            /**
             * The params default to null, so this throws unless OB was built with them.
             */
            fun getNextBetInfoRequestParams() = nextBetInfoRequestParams!!
        }

        data class FB(
            val placeBetSingleRequest: com.welvarix.sport.sdk.core.data.fb.model.request.PlaceBetRequest.Single? = null,
            val placeBetComboRequest: com.welvarix.sport.sdk.core.data.fb.model.request.PlaceBetRequest.Combo? = null,
            var confirmationPendingWagerStatusRequest: List<String>? = null,
            private val nextBetInfoRequestParams: BetInfoRequest.Request? = null
        ) : Serializable {
            /**
             * Same contract as OB: it throws NullPointerException when the params were not passed
             * in.
             */
            fun getNextBetInfoRequestParams() = nextBetInfoRequestParams!!
        }

        data class BTI(
            val placeBetRequest: PlaceBetRequest.PlaceBet? = null,
            val waitingBetId: String? = null,
            var status: String? = null,
            val oddsType: String? = null
        ) : Serializable
    }

    val betSelectionItems: List<IBet.BetSelection>
        get() {
            return when {
                wagerItemList.isEmpty() -> emptyList()
                // For OB, FB or BTI, one suspended or closed item empties the whole result. For
                // example, items [open, closed] give an empty list, while with only IM data the
                // first item's selections are returned regardless.
                platform.ob != null || platform.fb != null || platform.bti != null -> {
                    wagerItemList.forEach { order ->
                        if (order.isMarketSuspended || order.isMarketClosed) return emptyList()
                    }
                    wagerItemList[0].betSelectionItems
                }
                else -> wagerItemList[0].betSelectionItems
            }
        }

    fun checkIfNeedConfirmationWagerStatus() = status == "2"

    /**
     * Like isManualRequest, these body properties are excluded from data-class equality, hashing
     * and copy.
     */
    var totalBetAmount: String? = null
    var totalWinAmount: String? = null
    var userBalance: String? = null

    fun getWinAmount(betAmount: Double): String {
        // An empty list gives "0.00"; otherwise the first item must be a BetImpl, or the cast
        // throws ClassCastException.
        return if (wagerItemList.isEmpty()) "0.00" else ((wagerItemList[0]) as BetImpl).getWinAmount(betAmount)
    }
}
