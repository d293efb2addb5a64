/*
 * Holds the data behind a betting-slip list: paging values and totals for a page of wagers,
 * grouped by date into expandable header records that each carry their wager items, plus cash-out
 * requests and responses for each platform. A Record is a list group whose itemExpand setter
 * notifies bound views, and its title and combination count are computed from its own fields on
 * each call. Each Item keeps observable cash-out text and state for data binding. After
 * cashOutAmount changes, updateCashOutAmount must run so that the display text and whichever
 * platform request is present carry the new amount. Paging values and totals are kept as strings,
 * starting at size "50", current "1" and pages "1".
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import com.drake.brv.item.ItemExpand
import com.drake.brv.item.ItemHover
import com.drake.brv.item.ItemPosition
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.im.model.response.SubmitCashOutSuccessResponse
import com.welvarix.sport.sdk.core.data.ob.model.request.MatchTimingInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.CashOutDetailResponse
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigitsScaled
import com.blankj.utilcode.util.SpanUtils
import java.io.Serializable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import timber.log.Timber

/**
 * Parcelize writes only the primary-constructor properties. Platform and CashOutResponse are
 * Serializable but not Parcelable, so they are written as Serializable values.
 */
@Parcelize
data class BettingSlipUiModel(
    var platform: Platform = Platform(),
    override var platformIdentifier: PlatformIdentifier,
    var recordList: Map<String, Record> = emptyMap(),
    var cashOut: CashOutResponse = CashOutResponse(),
    var totalStakes: String = "0",
    var totalProfits: String = "0",
    var totalOrders: String = "0",
    var hasNext: Boolean = false,
    var hasPrevious: Boolean = false,
    var size: String = "50",
    var current: String = "1",
    var pages: String = "1",
    var isSettled: Boolean = false
) : Serializable, Parcelable, BaseUiModel {
    /**
     * Declared outside the constructor, so it is null again after unparceling and plays no part in
     * equals or hashCode.
     */
    @IgnoredOnParcel
    var items: MutableList<Record>? = null

    /**
     * Has only an OB slot, which holds the match-timing request for that platform and is null when
     * not set.
     */
    data class Platform(
        val ob: OB? = null
    ) : Serializable {
        data class OB(
            val matchTimeInfoRequest: MatchTimingInfoRequest.Request
        ) : Serializable
    }

    /**
     * A date group header in the slip list, carrying per-group totals and the wagers placed on
     * that date.
     */
    @Parcelize
    data class Record(
        var date: String,
        var totalStakes: Double = 0.0,
        var totalProfits: String,
        var totalOrders: Int,
        var isSettled: Boolean = false,
        var itemList: MutableList<Item>
    ) : BaseObservable(), Serializable, Parcelable, ItemPosition, ItemExpand, ItemHover {

        override var itemGroupPosition: Int = 0

        override var itemPosition: Int = 0

        override var itemExpand: Boolean = true
            set(value) {
                // notifyChange tells every binding on this observable to re-read its properties,
                // so arrowRotation and the views bound to expansion update when the group toggles.
                field = value
                notifyChange()
            }

        override var itemHover: Boolean = true
        override var isLiveGroup: Boolean = false

        /**
         * Copied from date when the object is built, so later assignments to date leave key
         * unchanged.
         */
        override var key: String = date

        override var itemSublist: List<Any?>? = null

        /**
         * The arrow is at 0 degrees when expanded and turned half a turn when collapsed.
         */
        fun arrowRotation() = if (itemExpand) 0f else 180f

        // betType has the form "<count>串<count>".
        fun getNoOfCombination(betType: String, eventListSize: Int): Int {
            // A single selection counts as zero combinations and two selections as exactly one,
            // without parsing betType.
            return if (eventListSize == 1) 0
            else {
                if (eventListSize == 2) 1
                else {
                    try {
                        // A betType without the separator yields one part, so reading index 1
                        // throws and the catch returns 0.
                        val betDescription = betType.split("串")
                        var totalNumberOfCombination = 0
                        // Spaces are removed before parsing. A non-numeric part throws
                        // NumberFormatException, which also ends in 0.
                        var min = betDescription[0].trim().toString().replace(" ", "").toInt()
                        val max = betDescription[1].trim().toString().replace(" ", "")
                            .toInt()
                        // When min equals the selection count, the second number is the answer
                        // itself, e.g. "3串4" over 3 selections returns 4 and "3串1" returns 1.
                        if (eventListSize == min && max > 1) return max
                        if (eventListSize == min && max == 1) return 1
                        // Uses C(n, k) = C(n, n − k) to shorten the loop, e.g. "2串1" over 3
                        // selections turns min 2 into 1 and the loop gives 3.
                        if (min > eventListSize / 2) min = eventListSize - min

                        // Computes the binomial count of choosing min from eventListSize, e.g.
                        // eventListSize 4, min 2 gives 6. Intermediate products are Long.
                        var combination = 1L
                        // Multiplying before dividing keeps the running value equal to
                        // C(eventListSize − min + i, i), which is always whole, so the integer
                        // division loses nothing.
                        for (i in 1..min) combination = combination * (eventListSize - min + i) / i
                        // The Long result is narrowed to Int here.
                        totalNumberOfCombination = combination.toInt()
                        totalNumberOfCombination
                    } catch (e: java.lang.Exception) {
                        // Any parse or index failure is logged and the count falls back to 0.
                        Timber.e("Failed to . " + e.message)
                        e.printStackTrace()
                        0
                    }
                }
            }
        }

        /**
         * Rebuilt on each read, with a bold order count and a two-decimal stake total. The bold
         * profit is appended only for settled groups, and each setBold styles the segment appended
         * just before it.
         */
        @IgnoredOnParcel
        val title: CharSequence
            get() = SpanUtils()
                .append("笔数 ")
                .append(totalOrders.toString()).setBold()
                .append(" 单 投注 ")
                .append(totalStakes.toStringWithTwoDigits()).setBold().also {
                    if (isSettled) {
                        it.append(" 输/赢 ")
                            .append(totalProfits).setBold()
                    }
                }.create()

        /**
         * One wager inside a date group. Its cash-out fields are kept in step through
         * updateCashOutAmount.
         */
        @Parcelize
        data class Item(
            var cashOutRequest: CashOutRequest = CashOutRequest(),
            var wagerId: String,
            var comboSelection: String,
            var oddsType: String,
            var totalStakes: String,
            var maximumPotentialPayout: String,
            var refundAmount: Double = 0.0,
            var winLoseAmount: Double = 0.0,
            var wagerCreationDateTime: String,
            var wagerItemList: MutableList<WagerItem>,
            var orderStatus: String,
            var outcome: Int = 1,
            var betSettlementStatus: Int,
            var cashOutAmount: Double = 0.0,
            var canSell: Boolean,
            var settleType: Int = 1,
        ) : BaseObservable(), Serializable, Parcelable, ItemPosition {
            enum class CashOutState {
                Available, Pending, Rejected, Accepted, Suspended, NewOffer
            }

            // Filled from cashOutAmount only at construction, so changing cashOutAmount alone does
            // not change this text.
            val cashOutAmountText: ObservableField<CharSequence> =
                ObservableField(cashOutAmount.toStringWithTwoDigitsScaled())
            // Body properties are not parcelled, so after unparceling the state is Available again
            // and the error message is empty.
            val cashOutUIState = ObservableField(CashOutState.Available)
            var cashOutErrorMessage: ObservableField<String> = ObservableField("")

            override var itemPosition: Int = 0
            var wagerItemListWithFooter: MutableList<WagerItem>? = null

            // Pushes the current cashOutAmount to the display text and to every non-null platform
            // request. OB and IM receive the two-decimal string, FB a ratio and BTI the raw
            // Double.
            fun updateCashOutAmount() {
                val formattedCashOutAmount = cashOutAmount.toStringWithTwoDigitsScaled()
                cashOutAmountText.set(formattedCashOutAmount)
                val tempAmount = cashOutAmount.toStringWithTwoDigits()
                // The chained safe calls skip OB silently when its slot is null.
                cashOutRequest.ob?.request?.frontSettleAmount = tempAmount

                cashOutRequest.im?.apply {
                    pricingId = tempAmount
                }
                cashOutRequest.fb?.apply {
                    request.unitCashOutPayoutStake =
                        cashOutAmount / totalStakes.toDouble()
                }

                cashOutRequest.bti?.apply {
                    request.CashOutAmount = cashOutAmount
                }
            }

            // A fixed label prefix followed by the raw creation time string, unformatted.
            @IgnoredOnParcel
            val createdOrderTime
                get() = "投注时间 $wagerCreationDateTime"

            // Gives null for an empty wager list instead of throwing on index 0.
            @IgnoredOnParcel
            val firstWagerItem: WagerItem?
                get() = if (wagerItemList.isNotEmpty()) wagerItemList[0] else null

            // Unsettled orders show the order status; settled ones show the outcome where known.
            @IgnoredOnParcel
            val orderStatusText: String
                get() {
                    // When betSettlementStatus is 0, the label comes from orderStatus alone, and
                    // codes outside "0" to "6" give an empty string.
                    if (betSettlementStatus == 0) return when (orderStatus) {
                        "0" -> {
                            "创建成功"
                        }

                        "1" -> {
                            "商家接单"
                        }

                        "2" -> {
                            "注单取消"
                        }

                        "3" -> {
                            "确认中"
                        }

                        "4" -> {
                            "已拒绝（危险球取消）"
                        }

                        "5" -> {
                            "商家拒单"
                        }

                        "6" -> {
                            "已结算"
                        }

                        else -> {
                            ""
                        }
                    }
                    else {
                        // Any other settlement status reaches this branch. Codes "0", "1" and "6"
                        // fall through to the outcome mapping, codes "2" to "5" return their
                        // status label at once, and unknown codes return an empty string.
                        when (orderStatus) {
                            "0", "1", "6" -> {
                            }

                            "2" -> {
                                return "注单取消"
                            }

                            "3" -> {
                                return "确认中"
                            }

                            "4" -> {
                                return "已拒绝（危险球取消）"
                            }

                            "5" -> {
                                return "商家拒单"
                            }

                            else -> {
                                return ""
                            }
                        }
                    }

                    // Outcome codes 2 to 10 each have their own label, e.g. betSettlementStatus 1,
                    // orderStatus "6" and outcome 4 return the outcome-4 label. Other outcomes,
                    // including the default 1, fall back to a second orderStatus mapping whose
                    // text for "1" differs from the one in the unsettled branch.
                    return when (outcome) {
                        2 -> {
                            "走水"
                        }

                        3 -> {
                            "输"
                        }

                        4 -> {
                            "赢"
                        }

                        5 -> {
                            "赢半"
                        }

                        6 -> {
                            "输半"
                        }

                        7 -> {
                            "赛事取消"
                        }

                        8 -> {
                            "赛事延期"
                        }

                        9 -> {
                            "已拒绝（危险球取消）"
                        }

                        10 -> {
                            "商家拒单"
                        }

                        else -> when (orderStatus) {
                            "0" -> {
                                "创建成功"
                            }

                            "1" -> {
                                "投注成功"
                            }

                            "6" -> {
                                "已结算"
                            }

                            else -> {
                                ""
                            }
                        }

                    }

                }

            @IgnoredOnParcel
            val purchaseId: String
                get() {
                    // Chooses by the app-wide App.platformIdentifier, not by this model's
                    // platformIdentifier field.
                    return when (App.platformIdentifier) {
                        // BTI reads the purchase id from the BTI cash-out request and gives ""
                        // when that request is absent. Every other platform uses wagerId.
                        PlatformIdentifier.BTI -> cashOutRequest.bti?.request?.PurchaseId ?: ""
                        else -> wagerId
                    }
                }
        }
    }

    /**
     * Holds one nullable slot per platform for cash-out responses. These classes are Serializable
     * only, not Parcelable.
     */
    data class CashOutResponse(
        var im: IM? = null,
        var ob: OB? = null,
        var fb: FB? = null,
        var bti: BTI? = null
    ) : Serializable {
        data class OB(
            val cashOutStatusListResponse: MutableList<com.welvarix.sport.sdk.core.data.ob.model.response.CashOutStatusListResponse>? = null,
            val submitCashOutResponse: com.welvarix.sport.sdk.core.data.ob.model.response.SubmitCashOutResponse? = null,
            val cashOutUpdatesResponse: MutableList<com.welvarix.sport.sdk.core.data.ob.model.response.CashOutUpdatesResponse>? = null,
            val cashOutDetailResponse: MutableList<CashOutDetailResponse>? = null
        ) : Serializable

        /**
         * Besides its responses, IM carries betTradeStatus and pricingId, the same fields as
         * CashOutRequest.IM.
         */
        data class IM(
            var submitCashOutResponse: com.welvarix.sport.sdk.core.data.im.model.response.SubmitCashOutResponse? = null,
            var submitCashOutSuccessResponse: SubmitCashOutSuccessResponse? = null,
            var betTradeStatus: Int,
            var pricingId: String?
        ) : Serializable

        data class BTI(
            val submitCashOutResponse: com.welvarix.sport.sdk.core.data.bti.model.response.SubmitCashOutResponse? = null,
            val cashOutStatusListResponse: HashMap<String, com.welvarix.sport.sdk.core.data.bti.model.response.CashOutStatusListResponse>? = null,
            val cashOutUpdatesResponse: MutableList<com.welvarix.sport.sdk.core.data.bti.model.response.CashOutUpdatesResponse>? = null,
            val placeCashOutNewOfferResponse: com.welvarix.sport.sdk.core.data.bti.model.response.PlaceCashOutNewOfferResponse? = null

        ) : Serializable


        data class FB(
            val cashOutStatusListResponse: com.welvarix.sport.sdk.core.data.fb.model.response.CashOutStatusListResponse? = null,
            val submitCashOutResponse: com.welvarix.sport.sdk.core.data.fb.model.response.SubmitCashOutResponse? = null,
            val cashOutUpdatesResponse: MutableList<com.welvarix.sport.sdk.core.data.fb.model.response.CashOutUpdatesResponse>? = null
        ) : Serializable
    }

    /**
     * The request side also has one nullable slot per platform, and updateCashOutAmount writes the
     * new amount only into the slots that are set.
     */
    data class CashOutRequest(
        var im: IM? = null,
        var ob: OB? = null,
        var fb: FB? = null,
        var bti: BTI? = null
    ) : Serializable {

        data class OB(
            val request: com.welvarix.sport.sdk.core.data.ob.model.request.BettingSlipRequest.SubmitCashOutRequest

        ) : Serializable

        /**
         * pricingId receives the two-decimal cash-out amount string from updateCashOutAmount.
         */
        data class IM(
            var betTradeStatus: Int,
            var pricingId: String?
        ) : Serializable

        data class BTI(
            val request: com.welvarix.sport.sdk.core.data.bti.model.request.BettingSlipRequest.SubmitCashOutRequest
        ) : Serializable


        data class FB(
            val request: com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest.SubmitCashOutRequest
        ) : Serializable
    }
}
