/*
 * Turns FB betting-slip and cash-out responses into BettingSlipUiModel objects, choosing the
 * branch from the concrete request type. Cash-out status, submit and update responses are wrapped
 * unchanged in the model's cash-out field. A slip response goes through toUiModel, which sets
 * paging and totals and groups orders by their creation day in Shanghai time. Each order becomes
 * one Record.Item carrying its wager lines, two status codes and a prepared SubmitCashOutRequest,
 * and stakes and profits are summed per day. The request's isSettled flag is read throughout and
 * decides which totals and amounts are filled.
 */
package com.welvarix.sport.sdk.core.data.fb.transformer

import android.util.ArrayMap
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.CashOutStatusListResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.CashOutUpdatesResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.SubmitCashOutResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.WagerItem
import com.welvarix.sport.sdk.core.network.utils.millisecondsTommssText
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper

/**
 * Holds no state, so one instance can serve every call.
 */
class FetchBettingSlipTransformer :
    ResponseTransformer<IBettingSlipRequest, Any, BettingSlipUiModel> {

    override fun transform(
        request: IBettingSlipRequest,
        response: Any,
        fromNetwork: Boolean,
    ): BettingSlipUiModel {
        // Only the four BettingSlipRequest subtypes below are handled. Any other request throws
        // IllegalArgumentException with a localized message that names fetchBettingSlip and the
        // request.
        return when (request) {

            is BettingSlipRequest.BettingSlipRequest -> {
                // A response of the wrong type returns an empty FB model instead of an error, so
                // toUiModel always receives a non-null response from here.
                val fbBettingSlipResponse = response as? BettingSlipResponse ?: return BettingSlipUiModel(platformIdentifier = PlatformIdentifier.FB)
                toUiModel(fbBettingSlipResponse, request)
            }
            is BettingSlipRequest.CashOutStatusListRequest -> {
                // A failed cast leaves the wrapped field null while the model is still built, so
                // callers must check the field rather than the model.
                val fbResponse = response as? CashOutStatusListResponse
                val uiRes = BettingSlipUiModel.CashOutResponse.FB(
                    cashOutStatusListResponse = fbResponse
                )
                BettingSlipUiModel(
                    platformIdentifier = PlatformIdentifier.FB,
                    cashOut = BettingSlipUiModel.CashOutResponse(
                        fb = uiRes
                    )
                )
            }

            is BettingSlipRequest.SubmitCashOutRequest -> {
                val fbResponse = response as? SubmitCashOutResponse
                val uiRes = BettingSlipUiModel.CashOutResponse.FB(
                    submitCashOutResponse = fbResponse
                )
                BettingSlipUiModel(
                    platformIdentifier = PlatformIdentifier.FB,
                    cashOut = BettingSlipUiModel.CashOutResponse(
                        fb = uiRes
                    )
                )
            }
            is BettingSlipRequest.CashOutUpdatesRequest -> {
                // The cast checks only that the value is a List, because element types are erased
                // at runtime. A list of other objects passes here and fails only when an element
                // is read as CashOutUpdatesResponse. toMutableList builds a new list.
                @Suppress("UNCHECKED_CAST")
                val fbResponse = (response as? List<CashOutUpdatesResponse>)?.toMutableList()
                val uiRes = BettingSlipUiModel.CashOutResponse.FB(
                    cashOutUpdatesResponse = fbResponse
                )
                BettingSlipUiModel(
                    platformIdentifier = PlatformIdentifier.FB,
                    cashOut = BettingSlipUiModel.CashOutResponse(
                        fb = uiRes
                    )
                )
            }
            else -> throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    "fetchBettingSlip",
                    request.toString()
                )
            )
        }
    }

    private fun toUiModel(
        fbBettingSlipResponse: BettingSlipResponse?,
        req: BettingSlipRequest.BettingSlipRequest
    ): BettingSlipUiModel {
        if (fbBettingSlipResponse == null) {
            return BettingSlipUiModel(
                platformIdentifier = PlatformIdentifier.FB
            )
        }

        // Keyed by the yyyy-MM-dd day string. It is assigned to recordList before any entries are
        // added, so the model sees the map once it is filled.
        val recordMap = ArrayMap<String, BettingSlipUiModel.Record>()
        val uiModel = BettingSlipUiModel(
            platformIdentifier = PlatformIdentifier.FB,
            isSettled = req.isSettled
        )

        // 总页数，向上取整
        val totalPages = if (fbBettingSlipResponse.total % fbBettingSlipResponse.size == 0) {
            // For total 45 and size 20, 45 % 20 is 5, so the else branch gives 45 / 20 + 1 = 3.
            // For total 40 this branch gives exactly 2.
            fbBettingSlipResponse.total / fbBettingSlipResponse.size
        } else {
            fbBettingSlipResponse.total / fbBettingSlipResponse.size + 1
        }

        // An unsettled slip's total is summed from its date groups below, so it starts at 0 rather
        // than at tamt, and no stake is counted twice.
        uiModel.totalStakes = if (req.isSettled) fbBettingSlipResponse.tamt.toStringWithTwoDigits() else "0"
        uiModel.totalProfits = fbBettingSlipResponse.tsamt.toStringWithTwoDigits()
        uiModel.totalOrders = fbBettingSlipResponse.total.toString()
        // With 3 pages, current 2 gives hasNext true and current 3 gives false.
        uiModel.hasNext = fbBettingSlipResponse.current < totalPages
        uiModel.hasPrevious = false
        uiModel.current = fbBettingSlipResponse.current.toString()
        uiModel.pages = totalPages.toString()
        uiModel.recordList = recordMap

        // groupBy keeps the days in the order each first appears in records, and that order drives
        // groupPosition below.
        val recordsByDate = fbBettingSlipResponse.records?.groupBy { record ->
            TimeZoneHelper.convertTimestampToShanghaiTime(record.cte, "yyyy-MM-dd")
        }

        // A null or empty records list returns the model with paging and totals set, but with no
        // day groups and items left at its default.
        if (recordsByDate.isNullOrEmpty()) {
            return uiModel
        }

        var groupPosition = 0

        for ((date, records) in recordsByDate) {
            val recordItems = mutableListOf<BettingSlipUiModel.Record.Item>()

            var totalStakeInGroup = 0.0
            var totalProfitAmountInGroup = 0.0
            var itemPosition = 0

            // itemPosition is incremented first, so itemPosition - 1 is the order's zero-based
            // index within its day.
            records.forEach { recordItem ->

                itemPosition++

                val wagerItemListWithFooter = mutableListOf<WagerItem>()
                val wagerItemList = mutableListOf<WagerItem>()

                // With cops present the result is cops - sa - sat, otherwise sa - sat. For
                // example, sa 25 and sat 10 give 15.
                val totalProfitAmount =
                    when {
                        recordItem.cops != null -> recordItem.cops - recordItem.sa
                        else -> recordItem.sa
                    } - recordItem.sat

                totalProfitAmountInGroup += totalProfitAmount
                totalStakeInGroup += recordItem.sat

                // Each wager overwrites marketType, so the order shows the value from its last
                // wager. It stays empty when ops is null.
                var marketType = ""

                // --- 构建 WagerItem ---
                recordItem.ops?.forEachIndexed { opIndex, op ->
                    marketType = if (op.of == 1) "欧洲盘" else "香港盘"

                    val initialScore = op.getTeamBetScores()
                    // scoreInfo has one entry when mtp is 1 and six entries otherwise. The six are
                    // the home name, the away name, two current scores, then two values from
                    // getTeamBetScores. Home and away are the first and last te entries.
                    val scoreInfo =
                        if (op.mtp == 1) {
                            mutableListOf("冠军投注")
                        } else if (op.isLive()) {
                            val home = op.te?.firstOrNull()?.na.orEmpty()
                            val away = op.te?.lastOrNull()?.na.orEmpty()
                            val live = op.liveCurrentScore()
                            mutableListOf(
                                home,
                                away,
                                live.getOrNull(0).orEmpty(),
                                live.getOrNull(1).orEmpty(),
                                initialScore.getOrNull(0).orEmpty(),
                                initialScore.getOrNull(1).orEmpty()
                            )
                        } else {
                            // rs 以 "-" 分隔主客比分
                            val scores = op.rs?.split("-").orEmpty()
                            // An rs of "2-1" gives scores 2 and 1. An rs with no dash, or a null
                            // rs, leaves both scores empty.
                            val home = op.te?.firstOrNull()?.na.orEmpty()
                            val away = op.te?.lastOrNull()?.na.orEmpty()
                            mutableListOf(
                                home,
                                away,
                                if (scores.size > 1) scores[0].trim() else "",
                                if (scores.size > 1) scores[1].trim() else "",
                                initialScore.getOrNull(0).orEmpty(),
                                initialScore.getOrNull(1).orEmpty()
                            )
                        }

                    // An ms of 0 overrides any clock. Otherwise a positive mc.s is read as
                    // milliseconds and shown as mm:ss text.
                    val matchMinute =
                        when {
                            op.ms == 0 -> "比赛结束"
                            op.mc != null && op.mc.s > 0 -> op.mc.s.toLong().millisecondsTommssText()
                            else -> ""
                        }

                    // A wager with mtp 1 shows only onm. Other wagers join the period, mgn and onm
                    // with spaces.
                    val betTypeText =
                        if (op.mtp == 1) op.onm
                        else "${op.getBetTypeTimePeriod()} ${op.mgn} ${op.onm}"

                    val matchPeriod =
                        if (op.ms == 0) "比赛结束"
                        else op.mc?.getMatchTypeTimePeriod().orEmpty()

                    // The named groupPosition here receives the order's index within its day.
                    // itemPosition receives the wager's index within the order, not the day index.
                    val itemModel = WagerItem(
                        recordItem.id,
                        op.mid.toString(),
                        op.mn,
                        op.ln,
                        "",
                        "",
                        op.wagerItemSettlementStatus(),
                        op.wagerItemOrderStatus(recordItem.st, req.isSettled),
                        op.cr.orEmpty(),
                        scoreInfo,
                        matchMinute,
                        op.isLive(),
                        matchPeriod,
                        op.li.orEmpty(),
                        betTypeText,
                        "",
                        op.mrid.toString(),
                        op.bo,
                        TimeZoneHelper.convertTimestampToShanghaiTime(op.bt),
                        op.sid.toString(),
                        SportId.FB.sportName(op.sid),
                        "${op.getMarketType()} ${op.getMatchStatus()}",
                        marketType,
                        recordItem.ic > 1,
                        req.isSettled,
                        groupPosition = itemPosition - 1,
                        itemPosition = opIndex,
                        totalWagerItemCount = recordItem.ic
                    )

                    wagerItemList += itemModel

                    // For each order, the first two wagers are added, then a footer after the
                    // second, which brings the size to 3. Any later wager is skipped here. An
                    // order with one wager gets that wager and no footer.
                    if (wagerItemListWithFooter.size <= 2) {
                        wagerItemListWithFooter += itemModel
                        if (wagerItemListWithFooter.size == 2) {
                            // 第二条之后追加 footer
                            wagerItemListWithFooter += itemModel.createFooter(itemPosition - 1, recordItem.ic)
                        }
                    }
                }

                // --- 结算状态计算 ---
                val resultStatus =
                    when (recordItem.st) {
                        // Maps recordItem.st onto the result status string. Any code outside 0 to
                        // 5 gives "-1".
                        0 -> "0"
                        1 -> "3"
                        2 -> "5"
                        3 -> "2"
                        4 -> "1"
                        5 -> "6"
                        else -> "-1"
                    }
                // Only st 5 looks at the amounts. With sat 10, a profit of -8 gives a ratio of
                // 0.8, which exceeds 0.5, so the code is 3. A profit of -2 gives 6. A positive
                // profit compares sa / mwa with 0.5 instead.
                val settlementStatus =
                    when (recordItem.st) {
                        5 -> {
                            when {
                                recordItem.cops != null && recordItem.cots != null -> 11
                                totalProfitAmount > 0 ->
                                    if (recordItem.sa / recordItem.mwa > 0.5) 4 else 5
                                // 输
                                totalProfitAmount < 0 ->
                                    if (kotlin.math.abs(totalProfitAmount / recordItem.sat) > 0.5) 3 else 6
                                else -> 2 // 和
                            }
                        }
                        2 -> 9
                        3 -> 10
                        else -> -1
                    }

                // 按订单号查找对应的提前结算记录
                val cashOutStatusListResponse = fbBettingSlipResponse.cashOutStatusListResponse

                // Matches the order id against the cash-out list carried on the slip response. A
                // missing list or no match leaves amt and st unset, so the values below fall back
                // to their defaults.
                val cashOutRecordFromSlipResponse =
                    cashOutStatusListResponse?.pr?.find { it.oid == recordItem.id }
                // The dot needs both an order co flag of 1 and canSell on the matched record.
                val hasDot = recordItem.co == 1 && cashOutRecordFromSlipResponse?.canSell() == true

                // amt is multiplied by the stake, so amt 0.85 with sat 100 gives 85.0. Without a
                // match the result is 0.0.
                val costOutAmount =
                    (cashOutRecordFromSlipResponse?.amt ?: 0.0) * recordItem.sat

                // Holds the request this item would submit for cash-out. acceptOddsChange starts
                // false, and status falls back to -1 when no record matches.
                val cashOutOrders =
                    BettingSlipUiModel.CashOutRequest.FB(
                        BettingSlipRequest.SubmitCashOutRequest(
                            orderId = recordItem.id,
                            cashOutStake = recordItem.sat,
                            acceptOddsChange = false,
                            parlay = recordItem.ic > 1,
                            unitCashOutPayoutStake = cashOutRecordFromSlipResponse?.amt ?: 0.0,
                            status = cashOutRecordFromSlipResponse?.st ?: -1,
                        )
                    )

                val cashOutData =
                    BettingSlipUiModel.CashOutRequest(
                        fb = cashOutOrders
                    )

                // The shown amount is cops (or sa when cops is null) for code 11, the stake for an
                // invalid order, and sa otherwise. Profit is shown only for valid orders on a
                // settled request.
                recordItems.add(
                    BettingSlipUiModel.Record.Item(
                        cashOutData,
                        recordItem.id,
                        if (recordItem.ic <= 1) "单注"
                        else "串关 ${recordItem.bt}",
                        marketType,
                        recordItem.sat.toStringWithTwoDigits(),
                        recordItem.mwa.toStringWithTwoDigits(),
                        if (settlementStatus == 11) recordItem.cops ?: recordItem.sa
                        else if (recordItem.inValid()) recordItem.sat
                        else recordItem.sa,
                        if (req.isSettled && !recordItem.inValid()) totalProfitAmount else 0.0,
                        TimeZoneHelper.convertTimestampToShanghaiTime(recordItem.cte, "MM-dd HH:mm"),
                        wagerItemList,
                        resultStatus,
                        settlementStatus,
                        if (req.isSettled) 1 else 0,
                        costOutAmount,
                        hasDot,
                        if (recordItem.crl == null && settlementStatus != 11) 1 else 5,
                    ).apply {
                        // These two fields are set after construction rather than through the
                        // constructor.
                        this.itemPosition = itemPosition - 1
                        this.wagerItemListWithFooter = wagerItemListWithFooter
                    }
                )
            }

            // --- 每日汇总 ---
            if (!req.isSettled) {
                // Each day adds its stake to the parsed string. The result is plain Double text
                // such as 30.0, not two-digit formatting.
                uiModel.totalStakes = (uiModel.totalStakes.toDouble() + totalStakeInGroup).toString()
            }

            val roiFormatting =
                if (req.isSettled) totalProfitAmountInGroup.toStringWithTwoDigits() else "0"

            // The day's stake is rounded through two-digit text and back to a Double. The count
            // passed is the number of orders that day.
            recordMap[date] =
                BettingSlipUiModel.Record(
                    date,
                    totalStakeInGroup.toStringWithTwoDigits().toDouble(),
                    roiFormatting,
                    records.size,
                    req.isSettled,
                    recordItems
                ).apply {
                    // itemGroupPosition follows the order in which days first appear in records,
                    // which can differ from the final order of items.
                    this.itemGroupPosition = groupPosition
                    itemSublist = recordItems
                }
            groupPosition++
        }

        val recordList: MutableList<BettingSlipUiModel.Record> = mutableListOf()
        // yyyy-MM-dd strings sort in date order, so the sorted keys run from oldest to newest
        // before the reversal below.
        recordsByDate.keys.sorted().forEach { date ->
            recordMap[date]?.let { recordList.add(it) }
        }
        // asReversed returns a reversed view of recordList, so items runs from the newest day to
        // the oldest.
        uiModel.items = recordList.asReversed()
        return uiModel
    }
}
