/*
 * Builds the request bodies for a sports betting-slip API. Companion factory methods fill in the
 * nested request types, and each of those types implements IBettingSlipRequest. Open and settled
 * slip queries share one data class that differs only by status, paging and date range, while a
 * cash-out submission starts from a request stored on a UI record item and can be refreshed from a
 * cash-out updates response.
 */
package com.welvarix.sport.sdk.core.data.bti.model.request

import com.welvarix.sport.sdk.core.data.bti.model.response.CashOutUpdatesResponse
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import java.io.Serializable
import java.time.ZoneId

class BettingSlipRequest : Serializable {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun createUnSettledBettingSlipRequest(cashOut: Boolean = true): BettingSlipRequest {
            // This builds the nested data class with only status and cashOut set, so open-slip
            // queries keep the defaults of take 50 and skip 0.
            return BettingSlipRequest(
                "open", cashOut.toString()
            )
        }

        @JvmStatic
        @JvmOverloads
        fun createSettledBettingSlipRequest(
            pageNumber: Int,
            pageSize: Int = 100,
            cashOut: Boolean = true,
            timeType: String = "今天"
        ): BettingSlipRequest {
            // An empty time type means no date range filter
            val (fromTime, endTime) = if (timeType.isEmpty()) {
                Pair(null, null)
            } else {
                // Any non-empty time type is turned by the helper into a from/to pair of UTC
                // timestamps in ISO-8601 form with milliseconds.
                TimeZoneHelper.getTimePeriod(
                    timeType,
                    ZoneId.of("UTC"),
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                )
            }
            // pageNumber is 1-based and is turned into an offset, so page 3 with pageSize 100
            // skips (3 - 1) * 100 = 200 records, and page 1 skips none.
            return BettingSlipRequest(
                "settled",
                cashOut.toString(),
                pageSize,
                (pageNumber - 1) * pageSize,
                fromDate = fromTime,
                toDate = endTime
            )
        }

        @JvmStatic
        fun createCashOutStatusListRequest(): CashOutStatusListRequest {
            return CashOutStatusListRequest()
        }

        @JvmStatic
        fun createCashOutUpdatesRequest(): CashOutUpdatesRequest {
            return CashOutUpdatesRequest()
        }


        @JvmStatic
        fun createSubmitCashOutRequest(item: BettingSlipUiModel.Record.Item? = null): SubmitCashOutRequest {
            // Returns the request already stored on the item; if the item or any link down to that
            // request is null, control falls through to the exception.
            item?.cashOutRequest?.bti?.request?.let {
                SubmitCashOutRequest(it.PurchaseId, it.CashOutAmount)
                return it
            }
            throw IllegalArgumentException("[BTI体育]提前结算参数不能为空.")
        }

        @JvmStatic
        fun createPlaceNewOfferRequest(waitingBetId: String, purchaseId: String, accepted: Boolean): PlaceNewOfferRequest {
            // The constructor takes Accepted before PurchaseId, so the factory reorders its
            // arguments.
            return PlaceNewOfferRequest(waitingBetId, accepted, purchaseId)
        }

    }

    /**
     * Boolean flags travel as strings in cashOut, and take and skip page through the results.
     */
    data class BettingSlipRequest(
        var status: String,
        var cashOut: String? = null,
        var take: Int =50,
        var skip: Int =0,
        var fromDate: String? = null,
        var toDate: String? = null,
    ) : Serializable,
        IBettingSlipRequest

    class CashOutStatusListRequest : Serializable,
        IBettingSlipRequest

    class CashOutUpdatesRequest : Serializable,
        IBettingSlipRequest

    data class SubmitCashOutRequest(
        var PurchaseId: String,
        var CashOutAmount: Number,
        @Transient
        var NewOfferWaitingBetId: String? = null
    ) : Serializable,
        IBettingSlipRequest {
        /**
         * The purchase id and waiting bet id are always replaced, but the amount changes only when
         * the response carries a new offer; otherwise the previous amount is kept.
         */
        fun updateSubmitCashOutRequest(cashOutUpdatesResponse: CashOutUpdatesResponse) {
            PurchaseId = cashOutUpdatesResponse.PurchaseId
            cashOutUpdatesResponse.NewOffer?.let {
                CashOutAmount = it.Amount
            }
            NewOfferWaitingBetId = cashOutUpdatesResponse.WaitingBetId
        }
    }

    data class PlaceNewOfferRequest(
        var WaitingBetId: String,
        var Accepted: Boolean,
        @Transient var PurchaseId: String,
    ) : Serializable,
        IBettingSlipRequest

}
