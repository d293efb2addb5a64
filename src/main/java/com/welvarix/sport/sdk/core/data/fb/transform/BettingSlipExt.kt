/*
 * Converts one page of a betting-slip response into a BettingSlipUiModel. Paging fields and totals
 * are filled first. Records are then grouped by their creation day in Shanghai time, and each
 * record becomes an Item holding one WagerItem per op plus a shortened list that ends in a footer.
 * Each day group becomes a Record stored in an ArrayMap keyed by date, and `items` is that map's
 * values in reverse iteration order. Cash-out data for each order is looked up in
 * cashOutStatusListResponse by order id.
 */
package com.welvarix.sport.sdk.core.data.fb.transform

import android.util.ArrayMap
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.WagerItem
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import com.welvarix.sport.sdk.core.network.utils.millisecondsTommssText
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import kotlin.math.abs

fun BettingSlipResponse?.transformBettingSlipUiModel(request: BettingSlipRequest.BettingSlipRequest): BettingSlipUiModel {

    // A null response yields an FB model with only the platform set, so no paging, totals or
    // records are filled in.
    if (this == null) {
        return BettingSlipUiModel(platformIdentifier = PlatformIdentifier.FB)
    }

    // ArrayMap iterates in its own internal key order rather than insertion order, so the order of
    // recordList and of the reversed items list follows that map order.
    val recordListMap: MutableMap<String, BettingSlipUiModel.Record> = ArrayMap()
    val uiModel =
        BettingSlipUiModel(platformIdentifier = PlatformIdentifier.FB, isSettled = request.isSettled)
    // Ceiling division: total 25 with size 10 gives 2 plus a remainder of 5, so 3 pages, while
    // total 20 gives exactly 2.
    val totalPages = if (total % size == 0) {
        total / size
    } else {
        total / size + 1
    }
    // An unsettled slip's total is summed from its groups below, so it starts at 0 rather than
    // at tamt, and no stake is counted twice.
    uiModel.totalStakes = if (request.isSettled) toStringWithTwoDigits(tamt) else "0"
    uiModel.totalProfits = toStringWithTwoDigits(tsamt)
    uiModel.totalOrders = total.toString()
    // For example, current 2 of 3 pages gives hasNext true, and current 3 gives false.
    uiModel.hasNext = current < totalPages
    uiModel.hasPrevious = false
    uiModel.current = current.toString()
    uiModel.pages = totalPages.toString()
    uiModel.recordList = recordListMap

    // 对列表进行分组
    val groupedRecords = this.records?.groupBy { record ->
        // 对分组字段进行处理，比如这里将长整型转换为字符串表示的日期
        TimeZoneHelper.convertTimestampToShanghaiTime(record.cte, "yyyy-MM-dd")
    }

    // 处理分组后的数据
    groupedRecords?.takeIf { it.isNotEmpty() }?.let { groups ->
        var itemGroupPosition = 0
        // Each key is a "yyyy-MM-dd" day string and each value holds that day's records; the item
        // count and the stake and profit sums start again for every day.
        for ((key, value) in groups) {

            val itemList = mutableListOf<BettingSlipUiModel.Record.Item>()
            var itemCount = 0
            var modifiedStakesForGroup = 0.0
            var modifiedProfitForGroup = 0.0
            for ((i, v) in value.withIndex()) {
                itemCount++
                // 1 一个op 对应列表的一个child
                val wagerItems = mutableListOf<WagerItem>()
                val wagerItemsShrunk = arrayListOf<WagerItem>()
                // With cops present, profit is cops - sa - sat, otherwise sa - sat; for example sa
                // 150 and sat 100 with no cops gives 50.
                val profit = (v.cops?.let { it - v.sa } ?: v.sa) - v.sat

                modifiedProfitForGroup += profit
                modifiedStakesForGroup += v.sat

                var marketTypeTag = ""
                // marketTypeTag is overwritten for every op, so the Item built after this loop
                // carries the tag of the last op.
                v.ops?.forEachIndexed { index, op ->

                    marketTypeTag = if (op.of == 1) {
                        "欧洲盘"
                    } else {
                        "香港盘"
                    }

                    val bts = op.getTeamBetScores()

                    // mtp 1 gives a one-entry list; every other case gives six entries in the
                    // order team0, team1, score0, score1, bt0, bt1, with "" for any missing value.
                    val scores = if (op.mtp == 1) {
                        mutableListOf("冠军投注")
                    } else {
                        if (op.isLive()) {
                            val team0 = op.te?.firstOrNull()?.na ?: ""
                            val team1 = op.te?.lastOrNull()?.na ?: ""
                            val score0 = op.liveCurrentScore().getOrNull(0) ?: ""
                            val score1 = op.liveCurrentScore().getOrNull(1) ?: ""
                            val bt0 = bts.getOrNull(0) ?: ""
                            val bt1 = bts.getOrNull(1) ?: ""
                            mutableListOf(
                                team0,
                                team1,
                                score0,
                                score1,
                                bt0,
                                bt1
                            )
                        } else {
                            val rs = op.rs
                            // rs is split on "-": "2 - 1" gives "2" and "1", a string with no "-"
                            // gives "" for both sides, and "1-2-3" keeps only "1" and "2".
                            val score0 = rs?.let {
                                val arr = it.split("-")
                                if (arr.size > 1) {
                                    arr[0].trim()
                                } else {
                                    ""
                                }
                            } ?: ""
                            val score1 = rs?.let {
                                val arr = it.split("-")
                                if (arr.size > 1) {
                                    arr[1].trim()
                                } else {
                                    ""
                                }
                            } ?: ""
                            val team0 = op.te?.firstOrNull()?.na ?: ""
                            val team1 = op.te?.lastOrNull()?.na ?: ""
                            val bt0 = bts.getOrNull(0) ?: ""
                            val bt1 = bts.getOrNull(1) ?: ""
                            mutableListOf(
                                team0,
                                team1,
                                score0,
                                score1,
                                bt0,
                                bt1
                            )
                        }
                    }
                    // When ms is 0, cot and matchPeriod both get the fixed end-of-match text;
                    // otherwise cot is mc.s formatted as mm:ss when it is positive, and ""
                    // otherwise.
                    val cot = if (op.ms == 0) {
                        "比赛结束"
                    } else {
                        op.mc?.takeIf { it.s > 0 }?.let { it.s.toLong().millisecondsTommssText() } ?: ""
                    }
                    val matchPeriod = if (op.ms == 0) {
                        "比赛结束"
                    } else {
                        op.mc?.getMatchTypeTimePeriod() ?: ""
                    }
                    // Arguments are positional, so their order has to match the WagerItem
                    // constructor; groupPosition is the record's index within its day and
                    // itemPosition is the op's index within the record.
                    val wagerItem = WagerItem(
                        v.id,
                        op.mid.toString(),
                        op.mn,
                        op.ln,
                        "",
                        "",
                        op.wagerItemSettlementStatus(),
                        op.wagerItemOrderStatus(
                            v.st,
                            request.isSettled
                        ),
                        op.cr ?: "",
                        scores,
                        cot,
                        op.isLive(),
                        matchPeriod,
                        op.li ?: "",
                        if (op.mtp == 1) op.onm else "${op.getBetTypeTimePeriod()} ${op.mgn} ${op.onm}",
                        "",
                        op.mrid.toString(),
                        op.bo,
                        TimeZoneHelper.convertTimestampToShanghaiTime(op.bt),
                        op.sid.toString(),
                        SportId.FB.sportName(op.sid),
                        "${op.getMarketType()} ${op.getMatchStatus()}",
                        marketTypeTag,
                        v.ic > 1,
                        request.isSettled,
                        groupPosition = i,
                        itemPosition = index,
                        totalWagerItemCount = v.ic
                    )
                    wagerItems.add(wagerItem)

                    // 收起状态只保留前两项，并在第二项后追加页脚
                    if (wagerItemsShrunk.size <= 2) {
                        wagerItemsShrunk.add(wagerItem)

                        if (wagerItemsShrunk.size == 2) {
                            val mmm = wagerItem.createFooter(i, v.ic)
                            wagerItemsShrunk.add(mmm)
                        }
                    }

                }

                var stt = "-1"

                // Maps v.st to the status string stt, for example 4 gives "1" and 2 gives "5"; any
                // st value not listed keeps "-1".
                when (v.st) {
                    0 -> {
                        stt = "0"
                    }

                    4 -> {
                        stt = "1"
                    }

                    3 -> {
                        stt = "2"
                    }

                    1 -> {
                        stt = "3"
                    }

                    5 -> {
                        stt = "6"
                    }

                    2 -> {
                        stt = "5"
                    }

                }
                // st 2 gives 9, st 3 gives 10 and st 5 is split further; for all other st values
                // hresult stays -1.
                var hresult = -1

                if (v.st == 2) {
                    hresult = 9
                } else if (v.st == 3) {
                    hresult = 10
                } else if (v.st == 5) {
                    // For example, with no cops or cots, sa 150 and mwa 200 give a profit above 0
                    // and a ratio of 0.75, so 4; sat 100 and sa 30 give profit -70 and a ratio of
                    // 0.7, so 3.
                    hresult = if (v.cops != null && v.cots != null) {
                        11
                    } else {
                        if (profit > 0) {
                            //盈利
                            if (v.sa / v.mwa > 0.5) 4 else 5
                        } else if (profit < 0) {
                            if (abs(profit / v.sat) > 0.5) 3 else 6
                        } else {
                            //走水
                            2
                        }
                    }
                }

                // give is the cash-out entry whose oid equals this order's id; it is null when the
                // list is absent or has no match.
                val give = cashOutStatusListResponse?.pr?.find { it.oid == v.id }

                // d is true only when the order has co 1 and the matched entry reports canSell.
                val d = v.co == 1 && give?.canSell() == true

                // The unit payout is scaled by the stake: amt 0.85 and sat 100 give 85.0; with no
                // matched entry the amount is 0.0.
                val cashOutAmount = (give?.amt ?: 0.0) * v.sat

                // The request is built even when cash-out is not possible, falling back to a unit
                // payout of 0.0 and a status of -1.
                val submitCashOutRequest = BettingSlipUiModel.CashOutRequest.FB(
                    BettingSlipRequest.SubmitCashOutRequest(
                        orderId = v.id,
                        cashOutStake = v.sat,
                        acceptOddsChange = false,
                        parlay = v.ic > 1,
                        unitCashOutPayoutStake = give?.amt ?: 0.0,
                        status = give?.st ?: -1,
                    )
                )

                var cashOutReq = BettingSlipUiModel.CashOutRequest(
                    fb = submitCashOutRequest
                )

                // For hresult 11 the amount argument is cops, or sa when cops is null; otherwise
                // an invalid order shows sat and a valid one shows sa.
                val item = BettingSlipUiModel.Record.Item(
                    cashOutReq,
                    v.id,
                    if (v.ic <= 1) "单注" else "串关 ${v.bt}",
                    marketTypeTag,
                    toStringWithTwoDigits(v.sat),
                    toStringWithTwoDigits(v.mwa),
                    if (hresult == 11) (v.cops ?: v.sa) else {
                        if (v.inValid()) {
                            v.sat
                        } else {
                            v.sa
                        }
                    },
                    if (request.isSettled && v.inValid().not()) profit else 0.0,//已结算并且注单状态为有效时
                    TimeZoneHelper.convertTimestampToShanghaiTime(
                        v.cte,
                        "MM-dd HH:mm"
                    ),
                    wagerItems,
                    stt,
                    hresult,
                    if (request.isSettled) 1 else 0,
                    cashOutAmount,
                    d,//可取现
                    if (v.crl == null && hresult != 11) 1 else 5
                )
                item.itemPosition = i
                // wagerItems keeps every op for the expanded view, while this list holds at most
                // two ops plus the footer.
                item.wagerItemListWithFooter = wagerItemsShrunk
                itemList.add(item)
            }

            // For unsettled slips, each group's raw stake sum is added to the running total. The
            // result is stored through Double.toString, not the two-digit formatter.
            if (!request.isSettled) {
                uiModel.totalStakes = (uiModel.totalStakes.toDouble() + modifiedStakesForGroup).toString()
            }

            // Rounding happens only after the raw sum has gone into uiModel.totalStakes, so the
            // running total adds unrounded group values; parsing back to Double assumes the
            // formatter output is numeric.
            modifiedStakesForGroup = toStringWithTwoDigits(modifiedStakesForGroup).toDouble()
            // Group profit is shown only for settled slips; unsettled groups get "0".
            val modifiedProfit = if (request.isSettled) toStringWithTwoDigits(modifiedProfitForGroup) else "0"
            val onlyRecord = BettingSlipUiModel.Record(
                date = key,
                totalStakes = modifiedStakesForGroup,
                totalProfits = modifiedProfit,
                totalOrders = itemCount,
                isSettled = request.isSettled,
                itemList = itemList
            )

            onlyRecord.itemGroupPosition = itemGroupPosition
            onlyRecord.itemSublist = itemList
            // groupBy keys are unique, so each date is written to the map only once.
            recordListMap[key] = onlyRecord
            itemGroupPosition++

        }

        // items is set only when at least one group exists; otherwise it keeps the value
        // BettingSlipUiModel was constructed with.
        val recordList = mutableListOf<BettingSlipUiModel.Record>()
        uiModel.recordList.forEach {
            recordList.add(it.value)
        }
        uiModel.items = recordList.asReversed()
    }

    return uiModel
}
