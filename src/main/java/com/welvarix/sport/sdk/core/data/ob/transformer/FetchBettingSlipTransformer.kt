/*
 * Builds the OB-platform BettingSlipUiModel for each betting-slip request type. transform picks a
 * branch by request subtype. Unsettled and settled order lists go through toUiModel, a cash-out
 * submission passes on a model that is already built, and the three cash-out queries wrap their
 * response list in the OB cash-out holder. toUiModel walks each series group of the response's
 * record map and turns every order into a Record.Item and each of its details into a WagerItem.
 * Along the way it sums stakes and profits per group and collects a match-timing request covering
 * every detail, then orders the groups by visit position and exposes them reversed.
 */
package com.welvarix.sport.sdk.core.data.ob.transformer

import com.welvarix.sport.sdk.core.data.ob.model.response.CashOutDetailResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.CashOutUpdatesResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.CashOutStatusListResponse
import android.util.ArrayMap
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.MatchTimingInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.WagerItem
import com.welvarix.sport.sdk.core.network.utils.millisecondsToMMddHHmmText
import com.welvarix.sport.sdk.core.network.utils.millisecondsToMMddHHmmText2
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits

class FetchBettingSlipTransformer : ResponseTransformer<IBettingSlipRequest, Any, BettingSlipUiModel> {

    override fun transform(
        request: IBettingSlipRequest,
        response: Any,
        fromNetwork: Boolean,
    ): BettingSlipUiModel {
        // Each branch casts the response to the type it expects for that request, and a mismatch
        // fails with ClassCastException. The two order-list branches differ only in the isSettled
        // flag, which every record and wager item they produce copies.
        return when (request) {
            is BettingSlipRequest.UnSettled -> {
                (response as BettingSlipResponse).toUiModel(false)
            }

            is BettingSlipRequest.Settled -> {
                (response as BettingSlipResponse).toUiModel(true)
            }

            is BettingSlipRequest.SubmitCashOutRequest -> {
                // The response is returned unchanged here, so it must already be a
                // BettingSlipUiModel.
                response as BettingSlipUiModel
            }

            is BettingSlipRequest.CashOutStatusListRequest -> {
                // The as? cast only checks that the response is a List, because generic element
                // types are erased at runtime. Anything that is not a List becomes an empty
                // mutable list.
                BettingSlipUiModel(
                    platformIdentifier = PlatformIdentifier.OB,
                    cashOut = BettingSlipUiModel.CashOutResponse(
                        ob = BettingSlipUiModel.CashOutResponse.OB(
                            cashOutStatusListResponse = (response as? List<CashOutStatusListResponse>)?.toMutableList() ?: mutableListOf()
                        )
                    )
                )
            }

            is BettingSlipRequest.CashOutUpdatesRequest -> {
                BettingSlipUiModel(
                    platformIdentifier = PlatformIdentifier.OB,
                    cashOut = BettingSlipUiModel.CashOutResponse(
                        ob = BettingSlipUiModel.CashOutResponse.OB(
                            cashOutUpdatesResponse = (response as? List<CashOutUpdatesResponse>)?.toMutableList() ?: mutableListOf()
                        )
                    )
                )
            }

            is BettingSlipRequest.CashOutDetailRequest -> {
                // Unlike the other two cash-out queries, this branch marks the model as settled.
                BettingSlipUiModel(
                    platformIdentifier = PlatformIdentifier.OB,
                    cashOut = BettingSlipUiModel.CashOutResponse(
                        ob = BettingSlipUiModel.CashOutResponse.OB(
                            cashOutDetailResponse = (response as? List<CashOutDetailResponse>)?.toMutableList() ?: mutableListOf()
                        )
                    ),
                    isSettled = true
                )
            }

            else -> {
                // Reached for any request subtype not listed above; the message is formatted from
                // a string resource together with the request's toString.
                throw IllegalArgumentException(
                    App.context.getString(
                        R.string.sdk_request_type_could_not_be_matched,
                        "CompleteBettingSlipTransformer",
                        request.toString()
                    )
                )
            }
        }
    }

    /**
     * A null record map returns a bare model carrying only the platform and isSettled, with no
     * paging fields or items.
     */
    private fun BettingSlipResponse.toUiModel(isSettled: Boolean): BettingSlipUiModel {
        val record = this.record ?: return BettingSlipUiModel(
            platformIdentifier = PlatformIdentifier.OB,
            isSettled = isSettled
        )
        if (record.isNotEmpty()) {
            // When this is null or empty, tournament picture paths are used as they are in
            // leagueLogo.
            val imageDomain = App.appDataSource.getImageUrl(PlatformIdentifier.OB)?.ob?.domain
            // Keyed by series name; the loop below writes one entry per group into this map.
            val recordMap = ArrayMap<String, BettingSlipUiModel.Record>()
            // Gets one entry per detail across all groups and orders, with no de-duplication. The
            // request wrapping it is attached to response.platform at the end for a later
            // match-timing lookup.
            val timingItems = arrayListOf<MatchTimingInfoRequest.Request.Item>()
            val request = MatchTimingInfoRequest.Request(timingItems)
            val response = BettingSlipUiModel(
                platformIdentifier = PlatformIdentifier.OB,
                isSettled = isSettled,
            )
            response.totalStakes = this.betTotalAmount
            response.totalProfits = this.profit
            response.totalOrders = this.total
            // Paging flags compare page numbers as integers: current 2 of 3 pages makes both
            // hasNext and hasPrevious true, while current 1 of 1 makes both false.
            response.hasNext = this.current.toInt() < this.pages.toInt()
            response.hasPrevious = this.current.toInt() > 1
            response.current = this.current
            response.pages = this.pages
            // The map is attached before it is filled; the loop below adds groups to this same
            // instance.
            response.recordList = recordMap
            // Counts groups in visit order and is stored as itemGroupPosition, so the later sort
            // can restore that order.
            var groupIndex = 0
            record.forEach { (seriesName, record) ->
                var itemIndex = 0
                val items = arrayListOf<BettingSlipUiModel.Record.Item>()
                // Per-group totals: totalBetAmount sums every order's orderAmountTotal, and
                // profitTotal adds only the orders whose profitAmount is non-null.
                var totalBetAmount = 0.0
                var profitTotal = 0.0
                record.data.forEach { item ->
                    val wagerItemList = arrayListOf<WagerItem>()
                    // Recreated for each order; it ends up with at most the first two wager items
                    // plus one footer.
                    val wagerItemListWithFooter = arrayListOf<WagerItem>()
                    item.profitAmount?.let { profit ->
                        profitTotal += profit
                    }
                    totalBetAmount += item.orderAmountTotal
                    val detailList = item.detailList
                    detailList?.forEachIndexed { detailIndex, detail ->
                        val participantList = detail.getParticipantList()
                        // The same index into detailList yields the current detail, so timing text
                        // and live scores are read from it.
                        val mEventId = detailList.getOrNull(detailIndex)
                        val (period, periodText) = if (mEventId != null) {
                            val timePart = mEventId.timePart()
                            // For the 冠军 match type the minutes text stays empty instead of the
                            // time since match start.
                            val minutesText =
                                if (detail.matchType() == "冠军") {
                                    ""
                                } else {
                                    mEventId.getMinutesMatchStart()
                                }
                            //滚球 加时赛 点球大战  实时比分取最后的
                            if (participantList.size >= 6) {
                                // With at least six participant entries, scores are overwritten in
                                // place. Period id "999" splits scoreBenchmark into slots 4 and 5,
                                // so "3:2" gives "3" and "2". A value without a colon leaves the
                                // slots as they were.
                                if (mEventId.matchPeriodId == "999") {
                                    mEventId.scoreBenchmark?.split(":")?.takeIf { it.size > 1 }?.let {
                                        participantList[4] = it[0]
                                        participantList[5] = it[1]
                                    }
                                } else {
                                    // Otherwise slots 2 and 3 take the settle scores, provided a
                                    // numbered period is reported and both scores are non-blank.
                                    // If not, they fall back to matchTestScore, split on ":" the
                                    // same way.
                                    val scoreArray = mEventId.getHomeAndAwaySettleScores()
                                    if (mEventId.containsNumberedPeriod() && scoreArray.size > 1 &&
                                        scoreArray[0].isNotBlank() && scoreArray[1].isNotBlank()
                                    ) {
                                        participantList[2] = scoreArray[0]
                                        participantList[3] = scoreArray[1]
                                    } else {
                                        mEventId.matchTestScore?.split(":")?.takeIf { it.size > 1 }?.let {
                                            participantList[2] = it[0]
                                            participantList[3] = it[1]
                                        }
                                    }
                                }
                            }
                            Pair(timePart, minutesText)
                        } else {
                            Pair("", "")
                        }
                        val mEvent = detail
                        timingItems.add(
                            MatchTimingInfoRequest.Request.Item(
                                detail.matchId,
                                detail.playId.toString()
                            )
                        )
                        // leagueLogo is empty for a blank picture, the bare path when no image
                        // domain is known, and otherwise domain + "/" + path. isComboSelection is
                        // true for any series value other than 单关. groupPosition and itemPosition
                        // are the order index and the detail index.
                        val wagerItem = WagerItem(
                            wagerId = item.orderNo,
                            eventId = mEvent.matchId,
                            eventName = mEvent.matchName,
                            leagueName = mEvent.matchName,
                            leagueId = mEvent.tournamentId,
                            leagueLogo = if (mEvent.tournamentPic.isNullOrBlank()) "" else if (imageDomain.isNullOrEmpty()) mEvent.tournamentPic else imageDomain + "/" + mEvent.tournamentPic,
                            wagerItemSettlementStatus = mEvent.wagerItemSettlementStatus(),
                            orderStatus = item.getOrderStatusText(),
                            wagerItemCancelReason = "",
                            participant = participantList,
                            liveTime = periodText,
                            // 滚球
                            isLive = mEvent.isLive(),
                            timePart = period,
                            handicap = "",
                            betOn = mEvent.marketValue,
                            betType = mEvent.playName,
                            // 玩法id
                            betTypeId = mEvent.playId.toString(),
                            odds = mEvent.oddFinally,
                            eventDateTime = detail.beginTime.toLong().millisecondsToMMddHHmmText2(),
                            sportId = mEvent.sportId.toString(),
                            sportName = mEvent.sportName,
                            marketType = mEvent.matchType(),
                            oddsType = mEvent.getOddsType(),
                            isComboSelection = item.seriesValue != "单关",
                            isSettled = isSettled,
                            groupPosition = itemIndex,
                            itemPosition = detailIndex,
                            totalWagerItemCount = detailList.size,
                        )
                        wagerItemList.add(wagerItem)
                        // 只保留前两条投注项，并在其后追加页脚
                        if (wagerItemListWithFooter.size <= 2) {
                            wagerItemListWithFooter.add(wagerItem)
                            if (wagerItemListWithFooter.size == 2) {
                                wagerItemListWithFooter.add(wagerItem.createFooter(itemIndex, detailList.size))
                            }
                        }
                    }
                    // Maps the raw order status to the UI code: "0"→"1", "1"→"6", "2"→"2",
                    // "3"→"3", "4"→"5". Any other value gives an empty string.
                    val orderStatus = when (item.orderStatus) {
                        "0" -> "1"
                        "1" -> "6"
                        "2" -> "2"
                        "3" -> "3"
                        "4" -> "5"
                        else -> ""
                    }
                    // The embedded SubmitCashOutRequest prefills a cash-out call with the order
                    // number and the stake as settleAmount. It also carries maxCashout with two
                    // decimals, or an empty string when maxCashout is null. Null refund and
                    // win/lose amounts default to 0.0, and null outcome and settleType default to
                    // 1.
                    BettingSlipUiModel.Record.Item(
                        cashOutRequest = BettingSlipUiModel.CashOutRequest(
                            ob = BettingSlipUiModel.CashOutRequest.OB(
                                BettingSlipRequest.SubmitCashOutRequest(
                                    orderNo = item.orderNo,
                                    settleAmount = item.orderAmountTotal,
                                    frontSettleAmount = item.maxCashout?.toStringWithTwoDigits() ?: ""
                                )
                            )
                        ),
                        wagerId = item.orderNo,
                        comboSelection = item.seriesValue,
                        oddsType = item.getOddsType(),
                        totalStakes = item.orderAmountTotal.toStringWithTwoDigits(),
                        // 可盈金额
                        maximumPotentialPayout = item.maxWinAmount.toStringWithTwoDigits(),
                        // 可返金额
                        refundAmount = item.backAmount?.toDouble() ?: 0.0,
                        // 实际盈亏额
                        winLoseAmount = item.profitAmount?.toDouble() ?: 0.0,
                        // 投注时间
                        wagerCreationDateTime = item.betTime.toLong().millisecondsToMMddHHmmText(),
                        wagerItemList = wagerItemList,
                        outcome = item.outcome?.toInt() ?: 1,
                        orderStatus = orderStatus,
                        betSettlementStatus = if (isSettled) 1 else 0,
                        cashOutAmount = item.maxCashout?.toDouble() ?: 0.0,
                        canSell = item.enablePreSettle,
                        settleType = item.settleType?.toInt() ?: 1
                    ).also {
                        it.itemPosition = itemIndex
                        it.wagerItemListWithFooter = wagerItemListWithFooter
                    }.apply {
                        items.add(this)
                    }
                    // Advances once per order, so after the loop it equals the group's order count
                    // used for totalOrders.
                    itemIndex += 1
                }
                // A repeated seriesName would overwrite the earlier group stored under that key.
                recordMap[seriesName] = BettingSlipUiModel.Record(
                    date = seriesName,
                    totalStakes = totalBetAmount,
                    totalProfits = (profitTotal).toStringWithTwoDigits(),
                    totalOrders = itemIndex,
                    isSettled = isSettled,
                    itemList = items,
                ).also {
                    it.itemGroupPosition = groupIndex
                    it.itemSublist = items
                }
                groupIndex += 1
            }
            // ArrayMap iteration follows key hash rather than insertion order, so the list is
            // sorted by itemGroupPosition afterwards.
            val orderList = arrayListOf<BettingSlipUiModel.Record>()
            response.recordList.forEach {
                orderList.add(it.value)
            }
            // Sorting by visit index puts groups visited as A, B, C at positions 0, 1, 2.
            orderList.sortBy { it.itemGroupPosition }
            response.platform = BettingSlipUiModel.Platform(
                ob = BettingSlipUiModel.Platform.OB(
                    matchTimeInfoRequest = request,
                )

            )
            // 倒序展示
            response.items = orderList.asReversed()
            return response
        } else {
            // A non-null but empty record map gives the same bare model as a null one.
            return BettingSlipUiModel(
                platformIdentifier = PlatformIdentifier.OB,
                isSettled = isSettled,
            )
        }
    }
}
