/*
 * Converts a possibly null BTI purchases response into a BettingSlipUiModel for the page that the
 * request describes. The paging fields come from the request's skip and take and from the
 * response's PurchasesCount. The purchases are then sorted newest first and grouped by
 * Shanghai-time day. Each day becomes a Record holding one Item per purchase, and each Item holds
 * one WagerItem per selection. Per-day stake and profit totals build up while the items are made,
 * and each Record is stored in recordList under its day key before the model's items list is
 * filled from that map.
 */
package com.welvarix.sport.sdk.core.data.bti.transform

import android.util.ArrayMap
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.bti.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.PurchasesResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.WagerItem
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import com.welvarix.sport.sdk.core.network.utils.formatToTwoDecimalNoRounding
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

fun PurchasesResponse?.transformBettingSlipUiModel(request: BettingSlipRequest.BettingSlipRequest): BettingSlipUiModel {
    // A null response returns a bare BTI model with no paging data or records.
    this ?: return BettingSlipUiModel(platformIdentifier = PlatformIdentifier.BTI)

    // Keyed by the yyyy-MM-dd day string, so each day holds exactly one Record. The model holds
    // this same map instance, so records added later in the loop show up in
    // bettingSlipUiModel.recordList.
    val recordList: MutableMap<String, BettingSlipUiModel.Record> = ArrayMap()
    val isSettled = request.status == "settled"
    val bettingSlipUiModel = BettingSlipUiModel(platformIdentifier = PlatformIdentifier.BTI, isSettled = isSettled)
    bettingSlipUiModel.totalStakes = "0"
    bettingSlipUiModel.totalProfits = "0"
    bettingSlipUiModel.totalOrders = this.PurchasesCount.toString()
    // A response whose count reaches the page size is taken to mean more pages may follow. For
    // example, 10 purchases with take 10 gives hasNext true.
    bettingSlipUiModel.hasNext = this.PurchasesCount >= request.take
    bettingSlipUiModel.hasPrevious = false
    // Integer division turns skip into a one-based page number, so request.take must be non-zero.
    // For example, skip 20 and take 10 gives "3".
    bettingSlipUiModel.current = (request.skip / request.take + 1).toString()
    bettingSlipUiModel.pages = "0"
    bettingSlipUiModel.recordList = recordList
    // LocalDateTime.parse with ISO_DATE_TIME throws if any CreationDate does not match that
    // format, which aborts the whole transform.
    val formatter = DateTimeFormatter.ISO_DATE_TIME
    // Newest bets first, grouped by the day of creation in Shanghai time
    val recordListGroup = this.Purchases?.asSequence()?.sortedByDescending { it1 -> LocalDateTime.parse(it1.CreationDate, formatter) }
        ?.groupBy { TimeZoneHelper.convertDateToShanghaiTime(it.CreationDate, PlatformIdentifier.BTI, "yyyy-MM-dd") }
    // When there are no purchases, items is left at the model's default and recordList stays
    // empty.
    if (!recordListGroup.isNullOrEmpty()) {
        recordListGroup.forEach { (key, value) ->
            val itemList: MutableList<BettingSlipUiModel.Record.Item> = mutableListOf()
            // Per-day accumulators that are reset for each date group.
            var totalMoney = 0.0
            var totalproceeds = 0.0

            value.forEachIndexed { indexPurchases, purchasesResponse ->
                val wagerItemList: MutableList<WagerItem> = mutableListOf()
                val wagerItemListWithFooter: MutableList<WagerItem> = mutableListOf()
                // Profit per purchase is the current balance minus the stake, and a null balance
                // counts as 0. For example, balance 25.0 and stake 10.0 add 15.0, while a null
                // balance and stake 10.0 add -10.0.
                totalproceeds += ((purchasesResponse.CurrentBetBalance?.toDouble() ?: 0.0) - purchasesResponse.TotalStake)
                totalMoney += purchasesResponse.TotalStake
                // OddStyleId 1 picks the first label, and any other id, including null, picks the
                // second.
                val oddStyleName = if (purchasesResponse.OddStyleId == 1) "欧洲盘" else "香港盘"
                val selections = purchasesResponse.Selections
                selections?.forEachIndexed { index, selection ->
                    val isChampion = selection.MarketName == "获得冠军"
                    // Status ids whose events are already finished
                    val isFinished = purchasesResponse.BetStatusId in listOf(1, 2, 3, 16, 17)
                    // The participant list has six slots: two team names, two result scores and
                    // two current scores. The isChampion case uses a single fixed label instead.
                    val listDataSource: MutableList<String> = when {
                        isChampion -> mutableListOf("冠军投注")
                        isFinished -> {
                            // The Result is split on a colon, so "2:1" gives "2" and "1". A Result
                            // without a colon leaves both result slots empty.
                            val scores = selection.Result.split(":")
                            val score1 = if (scores.size > 1) scores[0].trim() else ""
                            val score2 = if (scores.size > 1) scores[1].trim() else ""
                            mutableListOf(
                                selection.Team1name,
                                selection.Team2name,
                                score1,
                                score2,
                                selection.Score1.toString(),
                                selection.Score2.toString()
                            )
                        }
                        else -> mutableListOf(
                            selection.Team1name,
                            selection.Team2name,
                            "",
                            "",
                            if (selection.IsSelectionLive) selection.Score1.toString() else "",
                            if (selection.IsSelectionLive) selection.Score2.toString() else ""
                        )
                    }

                    // The pair's first value becomes marketType and its second becomes betType.
                    val marketNameSplit = if (isChampion) {
                        Pair(selection.EventName.trim(), selection.MarketName.trim())
                    } else {
                        // Only the first two space-separated tokens are kept. For example, "A B C"
                        // gives ("A", "B"), and a single-token name fills both sides of the pair
                        // with itself.
                        val marketNameSplitTemp = selection.MarketName.split(" ")
                        if (marketNameSplitTemp.size >= 2) {
                            Pair(marketNameSplitTemp[0].trim(), marketNameSplitTemp[1].trim())
                        } else {
                            Pair(selection.MarketName.trim(), selection.MarketName.trim())
                        }
                    }
                    // Exactly one WagerItem is added per selection, so wagerItemList[index] below
                    // always refers to the item just added.
                    wagerItemList.add(
                        WagerItem(
                            wagerId = purchasesResponse.BetTicketId,
                            eventId = selection.EventId,
                            eventName = selection.Team1name + " vs " + selection.Team2name,
                            leagueName = selection.LeagueName,
                            leagueId = "",
                            leagueLogo = "",
                            wagerItemSettlementStatus = selection.wagerItemSettlementStatus(),
                            orderStatus = purchasesResponse.getOrderStatus(),
                            wagerItemCancelReason = "",
                            participant = listDataSource,
                            liveTime = if (isFinished) "比赛结束" else "",
                            isLive = selection.IsSelectionLive,
                            timePart = "",
                            handicap = selection.Points.toString(),
                            betOn = selection.SelectionName,
                            betType = marketNameSplit.second,
                            betTypeId = selection.SelectionId,
                            odds = selection.SelectionClientOdds,
                            eventDateTime = TimeZoneHelper.convertDateToShanghaiTime(selection.StartEventDate, PlatformIdentifier.BTI),
                            sportId = selection.SportId.toString(),
                            sportName = selection.SportName,
                            marketType = marketNameSplit.first,
                            oddsType = oddStyleName,
                            isComboSelection = !purchasesResponse.BetName.equals("Single", true),
                            isSettled = isSettled,
                            groupPosition = indexPurchases,
                            itemPosition = index,
                            totalWagerItemCount = purchasesResponse.NumberOfLines
                        )
                    )

                    // Holds at most the first two selections plus a footer. The second selection
                    // brings the size to 2, which appends the footer and makes the size 3, so
                    // every later selection fails the check. A purchase with one selection gets no
                    // footer.
                    if (wagerItemListWithFooter.size <= 2) {
                        wagerItemListWithFooter.add(wagerItemList[index])
                        if (wagerItemListWithFooter.size == 2) {
                            wagerItemListWithFooter.add(wagerItemList[index].createFooter(
                                groupPosition = indexPurchases,
                                totalWagerItemCount = selections.size
                            ))
                        }
                    }

                }
                // The coarse orderStatus is "1" for the listed ids and "2" for id 4. Any other id
                // gives an empty string.
                val bettStatus = when (purchasesResponse.BetStatusId) {
                    0, 1, 2, 3, 16, 17, 32 -> "1"
                    4 -> "2"
                    else -> ""
                }
                // Maps the provider's bet status id to the UI order state
                val bettingStatusName = when (purchasesResponse.BetStatusId) {
                    0 -> 1
                    1 -> 3
                    2 -> 4
                    3 -> 2
                    4 -> 10
                    16 -> 6
                    17 -> 5
                    32 -> 11
                    else -> -1
                }

                // With a balance of 0 or below, the stake is reported. BetStatusId 32, which maps
                // to outcome 11, reports balance minus stake, and the other statuses report
                // AmountToWin. For example, status 32 with balance 30.0 and stake 12.0 gives 18.0.
                val returnAmount =
                    if ((purchasesResponse.CurrentBetBalance?.toDouble() ?: 0.0) <= 0) {
                        purchasesResponse.TotalStake
                    } else {
                        if (bettingStatusName == 11) {
                            (purchasesResponse.CurrentBetBalance?.toDouble() ?: 0.0) - purchasesResponse.TotalStake
                        } else {
                            purchasesResponse.AmountToWin
                        }
                    }
                // A null CashOutData also falls to Available, even though canSell is false in that
                // case.
                val cashOutStatus = when (purchasesResponse.CashOutData?.Status) {
                    "Declined" -> BettingSlipUiModel.Record.Item.CashOutState.Rejected
                    "Pending" -> BettingSlipUiModel.Record.Item.CashOutState.Pending
                    "CashOutState" -> BettingSlipUiModel.Record.Item.CashOutState.NewOffer
                    else -> BettingSlipUiModel.Record.Item.CashOutState.Available
                }
                // A cash-out request is built for every purchase, and its amount is 0.0 when there
                // is no cash-out data.
                val cashOutRequest = BettingSlipUiModel.CashOutRequest(
                    bti = BettingSlipUiModel.CashOutRequest.BTI(
                        request = BettingSlipRequest.SubmitCashOutRequest(
                            PurchaseId = purchasesResponse.PurchaseTicketId,
                            CashOutAmount = purchasesResponse.CashOutData?.Amount ?: 0.0
                        )
                    )
                )
                // settleType is 5 only for outcome 11, which comes from BetStatusId 32, and is 1
                // for every other status.
                val item = BettingSlipUiModel.Record.Item(
                    cashOutRequest = cashOutRequest,
                    wagerId = purchasesResponse.BetTicketId,
                    comboSelection = purchasesResponse.getComboSelection(purchasesResponse.ComboSize),
                    oddsType = oddStyleName,
                    totalStakes = purchasesResponse.TotalStake.formatToTwoDecimalNoRounding(),
                    maximumPotentialPayout = purchasesResponse.AmountToWin.formatToTwoDecimalNoRounding(),
                    refundAmount = purchasesResponse.CurrentBetBalance?.toDouble() ?: 0.0,
                    winLoseAmount = returnAmount,
                    wagerCreationDateTime = TimeZoneHelper.convertDateToShanghaiTime(
                        purchasesResponse.CreationDate,
                        PlatformIdentifier.BTI,
                        "MM-dd HH:mm"
                    ),
                    wagerItemList = wagerItemList,
                    orderStatus = bettStatus,
                    outcome = bettingStatusName,
                    betSettlementStatus = if (isSettled) 1 else 0,
                    cashOutAmount = purchasesResponse.CashOutData?.Amount ?: 0.0,
                    canSell = purchasesResponse.CashOutData != null,
                    settleType = if (bettingStatusName == 11) 5 else 1
                ).apply {
                    // These values are set after construction because the Item constructor does
                    // not take them.
                    this.itemPosition = indexPurchases
                    this.wagerItemListWithFooter = wagerItemListWithFooter
                    this.cashOutUIState.set(cashOutStatus)
                }
                itemList.add(item)
            }

            // totalStakes is formatted by formatToTwoDecimalNoRounding and then parsed back to a
            // Double. totalProfits keeps the formatted string.
            val itemModelList = BettingSlipUiModel.Record(
                date = key,
                totalStakes = totalMoney.formatToTwoDecimalNoRounding().toDouble(),
                totalProfits = totalproceeds.formatToTwoDecimalNoRounding(),
                totalOrders = itemList.size,
                isSettled = isSettled,
                itemList = itemList
            )
            // The size is read before insertion, so groups are numbered 0, 1, 2 in the
            // newest-day-first order of the grouping.
            itemModelList.itemGroupPosition = recordList.size
            itemModelList.itemSublist = itemList
            recordList[key] = itemModelList

        }
        // asReversed returns a reversed view of the copied list. Its order follows recordList's
        // ArrayMap iteration order, not the insertion order.
        bettingSlipUiModel.items = recordList.map { it.value }.toMutableList().asReversed()
    }
    return bettingSlipUiModel
}
