package com.welvarix.sport.sdk.core.data.bti.transformer

import android.util.ArrayMap

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.bti.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.BettingSlipRequest.SubmitCashOutRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.PurchasesResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.CashOutRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.Record
import com.welvarix.sport.sdk.core.network.entities.uiModels.WagerItem
import com.welvarix.sport.sdk.core.network.utils.formatToTwoDecimalNoRounding
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class FetchBettingSlipTransformer : ResponseTransformer<IBettingSlipRequest, BettingSlipResponse, BettingSlipUiModel> {
    private fun toUiModel(
        bettingSlipResponse: PurchasesResponse?,
        bettingSlipRequest: BettingSlipRequest.BettingSlipRequest
    ): BettingSlipUiModel {
        // A null purchases payload yields a model with only the platform set, so the paging fields
        // assigned below stay unset.
        if (bettingSlipResponse == null) return BettingSlipUiModel(platform = PlatformIdentifier.BTI)
        val groupedBets =
            ArrayMap<String, Record>() // get dynamic key value it will be provide at run time
        val isSettledTab = bettingSlipRequest.status == "settled"
        val bettingSlipWrapper = BettingSlipUiModel(
            platform = PlatformIdentifier.BTI,
            isSettledTab = isSettledTab
        ).apply {
            totalStakes = "0"
            totalProfits = "0"
            totalOrders = bettingSlipResponse.PurchasesCount.toString()
            // A page that came back full is taken to mean more may follow, so a count equal to
            // take still reports hasNext.
            hasNext = bettingSlipResponse.PurchasesCount >= bettingSlipRequest.take
            hasPrevious = false
            // The page number is one-based: skip 40 with take 20 gives "3".
            current = (bettingSlipRequest.skip.div(bettingSlipRequest.take) + 1).toString()
            pages = "0"
            recordList = groupedBets
        }

        val formatter = DateTimeFormatter.ISO_DATE_TIME
        // LocalDateTime.parse throws on a creationDate that is not ISO date-time, which aborts the
        // whole transform.
        val ticketsSortedByDesc =
            bettingSlipResponse.Purchases?.asSequence()?.sortedByDescending {
                LocalDateTime.parse(it.CreationDate, formatter)
            }

        // groupBy keeps encounter order, so both the day groups and the bets inside each day stay
        // newest first. The grouping key is the Shanghai calendar day, not the raw timestamp's
        // day.
        ticketsSortedByDesc?.groupBy {
            TimeZoneHelper.convertDateToShanghaiTime(
                timeStamp = it.CreationDate,
                platformIdentifier = PlatformIdentifier.BTI,
                pattern = "yyyy-MM-dd"
            )
        }?.takeIf {
            // With no purchases nothing is grouped, and items is left unassigned.
            it.isNotEmpty()
        }?.onEachIndexed { groupPosition, (date, purchase) ->
            var itemCount = 0
            var totalStake = 0.0
            var netProfit = 0.0
            // itemPosition restarts at zero for each day and counts bets, not selections.
            var itemPosition = 0
            val sublist = purchase.map { bet ->
                itemCount++
                val wagerItemList = mutableListOf<WagerItem>()
                val wagerItemListWithFooter = mutableListOf<WagerItem>()
                // A missing balance counts as zero, so the whole stake is lost: stake 100 with
                // balance 180 adds 80, and with no balance adds -100.
                netProfit += (bet.currentBetBalance?.toDouble() ?: 0.0) - bet.totalStake
                totalStake += bet.totalStake
                // Only odd style 1 is labelled European; every other id is labelled Hong Kong.
                val betType = if (bet.oddStyleId == 1) "欧洲盘" else "香港盘"

                bet.selections?.forEachIndexed { wagerItemIndex, selection ->
                    val isChampionship = selection.marketName == "获得冠军"

                    val scores: MutableList<String> = if (isChampionship) {
                        mutableListOf("冠军投注")
                    } else {
                        // Status ids 1, 2, 3, 16 and 17 count as finished and show the final
                        // result. Other bets show scores only while the selection is live.
                        if (listOf(1, 2, 3, 16, 17).contains(bet.betStatusId)) {
                            // A result "2:1" becomes ("2", "1"). Without a colon, both parts are
                            // empty.
                            val result = selection.result.split(":").takeIf { it.size > 1 }?.let {
                                Pair(it[0].trim(), it[1].trim())
                            } ?: Pair("", "")

                            mutableListOf(
                                selection.team1name,
                                selection.team2name,
                                result.first,
                                result.second,
                                selection.score1.toString(),
                                selection.score2.toString()
                            )
                        } else {
                            mutableListOf(
                                selection.team1name,
                                selection.team2name,
                                "",
                                "",
                                if (selection.isSelectionLive) selection.score1.toString() else "",
                                if (selection.isSelectionLive) selection.score2.toString() else ""
                            )
                        }
                    }

                    val pair = if (isChampionship) {
                        Pair(
                            selection.eventName.trim(),
                            selection.marketName.trim()
                        )
                    } else {
                        // Only the first two space-separated words are used: "A B C" gives type
                        // "A" and name "B". A name without a space fills both.
                        selection.marketName.split(" ").takeIf {
                            it.size >= 2
                        }?.let {
                            Pair(it[0].trim(), it[1].trim())
                        } ?: Pair(
                            selection.marketName.trim(),
                            selection.marketName.trim()
                        )
                    }

                    val item = WagerItem(
                        betTicketId = bet.betTicketId,
                        eventId = selection.eventId,
                        eventTitle = "${selection.team1name} vs ${selection.team2name}",
                        leagueName = selection.leagueName,
                        "",
                        "",
                        matchStatus = selection.wagerItemSettlementStatus(),
                        betStatusId = bet.orderStatus,
                        "",
                        score = scores,
                        settledStatus = if (listOf(1, 2, 3, 16, 17).contains(bet.betStatusId)) "比赛结束" else "",
                        selection.isSelectionLive,
                        "",
                        startDate = selection.points.toString(),
                        label = selection.selectionName,
                        marketName = pair.second, // extracted marketName
                        selectionId = selection.selectionId,
                        selectionClientOdds = selection.selectionClientOdds,
                        startEventDate = TimeZoneHelper.convertDateToShanghaiTime(
                            timeStamp = selection.startEventDate,
                            platformIdentifier = PlatformIdentifier.BTI
                        ),
                        sportId = selection.sportId.toString(),
                        sportName = selection.sportName,
                        marketType = pair.first, // extracted marketType
                        betType = betType,
                        isCombo = !bet.betName.equals("Single", true),
                        isSettledTab,
                        itemGroupPosition = itemPosition, //itemGroupPosition
                        itemChildPosition = wagerItemIndex, //itemChildPosition
                        numberOfLines = bet.numberOfLines
                    )
                    wagerItemList.add(item)
                    // This list holds at most the first two selections plus one footer added after
                    // the second. After the footer the size is 3, so later selections are skipped.
                    // A single-selection bet gets no footer.
                    if (wagerItemListWithFooter.size <= 2) {
                        wagerItemListWithFooter.add(item)
                        if (wagerItemListWithFooter.size == 2) {
                            wagerItemListWithFooter.add(
                                item.createFooter(itemPosition, bet.selections.size)
                            )
                        }
                    }
                }

                // Id 4 settles as "2", the other listed ids as "1", and unknown ids as an empty
                // string.
                val betSettlementStatus = when (bet.betStatusId) {
                    0, 1, 2, 3 -> "1"

                    4 -> "2"

                    16, 17, 32 -> "1"

                    else -> ""
                }

                // maps the BTI bet status id to the shared status code
                val betStatus = when (bet.betStatusId) {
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
                val amount = bet.currentBetBalance?.toDouble() ?: 0.0
                // The refund shown is the stake when the balance is zero or below. For status 11
                // (id 32) it is the balance minus the stake: 150 minus 100 gives 50. Otherwise it
                // is the potential win.
                val winAmount = when {
                    amount <= 0.0 -> bet.totalStake
                    betStatus == 11 -> amount - bet.totalStake
                    else -> bet.amountToWin
                }
                val cashOutDetail = bet.cashOutData

                // Absent cash-out data also maps to Available, but hasCashOut is then false.
                val cashOutUIState: Record.Item.CashOutState = when(cashOutDetail?.status) {
                    "Declined" -> {
                        Record.Item.CashOutState.Rejected
                    }
                    "Pending" -> {
                        Record.Item.CashOutState.Pending
                    }
                    "CashOutState" -> {
                        Record.Item.CashOutState.NewOffer
                    }
                    else -> {
                        Record.Item.CashOutState.Available
                    }
                }

                val item = Record.Item(
                    cashOutRequest = CashOutRequest(
                        bti = CashOutRequest.BTI(
                            submitCashOutRequest = SubmitCashOutRequest(
                                purchaseTicketId = bet.purchaseTicketId,
                                amount = cashOutDetail?.amount ?: 0.0
                            )
                        )
                    ),
                    betId = bet.betTicketId,
                    comboSelections = bet.getComboSelection(bet.comboSize),
                    betType = betType,
                    totalStake = formatToTwoDecimalNoRounding(bet.totalStake),
                    amountToWin = formatToTwoDecimalNoRounding(bet.amountToWin),
                    currentBetBalance = amount,
                    refundAmount = winAmount,
                    creationDate = TimeZoneHelper.convertDateToShanghaiTime(
                        timeStamp = bet.creationDate,
                        platformIdentifier = PlatformIdentifier.BTI,
                        pattern = "MM-dd HH:mm"
                    ),
                    wagerItemList = wagerItemList,
                    settlementStatus = betSettlementStatus,
                    betStatusId = betStatus,
                    isSettledTabItem = if (isSettledTab) 1 else 0,
                    cashOutValue = cashOutDetail?.amount ?: 0.0,
                    hasCashOut = cashOutDetail != null,
                    itemViewType = if (betStatus != 11) 1 else 5
                ).also {
                    it.itemPosition = itemPosition
                    it.wagerItemListWithFooter = wagerItemListWithFooter
                    it.cashOutUIState.set(cashOutUIState)
                }
                itemPosition++
                item
            }.toMutableList()

            val netProfitTotal = formatToTwoDecimalNoRounding(netProfit)
            // The stake total is passed through the two-decimal formatter and parsed back, so the
            // stored double carries the formatted precision.
            val totalStakeTotal = formatToTwoDecimalNoRounding(totalStake).toDouble()

            // create day record wager
            Record(
                date = date,
                stakes = totalStakeTotal,
                profits = netProfitTotal,
                itemCount = itemCount,
                isSettledTab = isSettledTab,
                sublist = sublist
            ).also {
                it.itemGroupPosition = groupPosition
                it.itemSublist = sublist
                // Day keys are unique after groupBy, so each date is written once.
                groupedBets[date] = it
            }
        }?.also {
            // items is a reversed view over a copy of the map values. Its order follows ArrayMap's
            // iteration order, which sorts by key hash rather than by insertion.
            bettingSlipWrapper.items =
                bettingSlipWrapper.recordList.values.toMutableList().asReversed()
        }

        return bettingSlipWrapper
    }

    override fun transform(
        request: IBettingSlipRequest,
        response: BettingSlipResponse,
        fromNetwork: Boolean
    ): BettingSlipUiModel {
        return when(request) {
            is BettingSlipRequest.BettingSlipRequest -> {
                toUiModel(response.BettingSlipResponse, request)
            }
            is BettingSlipRequest.CashOutStatusListRequest -> {
                BettingSlipUiModel(
                    platform = PlatformIdentifier.BTI,
                    cashOutResponse = BettingSlipUiModel.CashOutResponse(
                        bti = BettingSlipUiModel.CashOutResponse.BTI(
                            fetchCashOutStatusList = response.CashOutStatusListResponse
                        )
                    )
                )
            }
            is BettingSlipRequest.SubmitCashOutRequest -> {
                BettingSlipUiModel(
                    platform = PlatformIdentifier.BTI,
                    cashOutResponse = BettingSlipUiModel.CashOutResponse(
                        bti = BettingSlipUiModel.CashOutResponse.BTI(
                            submitCashOut = response.SubmitCashOutResponse
                        )
                    )
                )
            }
            is BettingSlipRequest.CashOutUpdatesRequest -> {
                BettingSlipUiModel(
                    platform = PlatformIdentifier.BTI,
                    cashOutResponse = BettingSlipUiModel.CashOutResponse(
                        bti = BettingSlipUiModel.CashOutResponse.BTI(
                            cashOutUpdates = response.CashOutUpdatesResponse
                        )
                    )
                )
            }
            is BettingSlipRequest.PlaceNewOfferRequest -> {
                BettingSlipUiModel(
                    platform = PlatformIdentifier.BTI,
                    cashOutResponse = BettingSlipUiModel.CashOutResponse(
                        bti = BettingSlipUiModel.CashOutResponse.BTI(
                            placeCashOutNewOffer = response.PlaceCashOutNewOfferResponse
                        )
                    )
                )
            }
            else -> {
                // Any request type other than the five handled ones fails with a localized message
                // naming the request.
                throw IllegalArgumentException(
                    App.context.getString(
                        R.string.sdk_request_type_could_not_be_matched,
                        "fetchBettingSlip",
                        request.toString()
                    )
                )
            }
        }
    }
}
