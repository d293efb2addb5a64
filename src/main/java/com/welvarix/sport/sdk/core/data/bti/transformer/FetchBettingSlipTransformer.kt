/*
 * Converts BTI betting-slip responses into BettingSlipUiModel objects. transform picks a branch by
 * the request's subtype. A slip listing goes through toUiModel, which sorts purchases newest
 * first, groups them by calendar day in Shanghai time, and builds one Record per day. Each Record
 * holds one Record.Item per bet, and each item holds the bet's WagerItems. Cash-out requests only
 * wrap the matching field of the response. The groupedBets map is filled while the days are built
 * and is then read back to give the ordered items list.
 */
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

/**
 * Holds no state, so every call builds new model objects from the request and response passed in.
 */
class FetchBettingSlipTransformer : ResponseTransformer<IBettingSlipRequest, BettingSlipResponse, BettingSlipUiModel> {
    private fun toUiModel(
        bettingSlipResponse: PurchasesResponse?,
        bettingSlipRequest: BettingSlipRequest.BettingSlipRequest
    ): BettingSlipUiModel {
        // A null purchases payload gives a bare model with only the platform set, so no records
        // and no paging values.
        if (bettingSlipResponse == null) return BettingSlipUiModel(platformIdentifier = PlatformIdentifier.BTI)
        // Keyed by the formatted day string. The map is assigned to recordList before it is
        // filled, so days added later still show up in the wrapper.
        val groupedBets =
            ArrayMap<String, Record>() // get dynamic key value it will be provide at run time
        // Only the exact status "settled" marks the wrapper, every day Record and every WagerItem
        // as settled.
        val isSettledTab = bettingSlipRequest.status == "settled"
        val bettingSlipWrapper = BettingSlipUiModel(
            platformIdentifier = PlatformIdentifier.BTI,
            isSettled = isSettledTab
        ).apply {
            // The wrapper-level totals and page count stay at "0". Real stake and profit sums are
            // kept per day in each Record.
            totalStakes = "0"
            totalProfits = "0"
            totalOrders = bettingSlipResponse.PurchasesCount.toString()
            // A full page sets hasNext: with take 20, a count of 20 gives true and a count of 19
            // gives false.
            hasNext = bettingSlipResponse.PurchasesCount >= bettingSlipRequest.take
            hasPrevious = false
            // Gives a 1-based page number: skip 40 with take 20 gives 40/20+1 = 3.
            current = (bettingSlipRequest.skip.div(bettingSlipRequest.take) + 1).toString()
            pages = "0"
            recordList = groupedBets
        }

        val formatter = DateTimeFormatter.ISO_DATE_TIME
        val ticketsSortedByDesc =
            bettingSlipResponse.Purchases?.asSequence()?.sortedByDescending {
                // Each CreationDate is parsed as ISO date-time for sorting. A value that fails to
                // parse throws, which stops the whole transform.
                LocalDateTime.parse(it.CreationDate, formatter)
            }

        // groupBy keeps the order in which keys first appear. Because its input is already sorted,
        // days come out newest first and so do the bets within each day. The key is the
        // Shanghai-time date, so the day boundary follows that zone.
        ticketsSortedByDesc?.groupBy {
            TimeZoneHelper.convertDateToShanghaiTime(
                time = it.CreationDate,
                platformIdentifier = PlatformIdentifier.BTI,
                outputPattern = "yyyy-MM-dd"
            )
        }?.takeIf {
            // An empty grouping becomes null, so the steps after it are skipped and items keeps
            // its default.
            it.isNotEmpty()
        }?.onEachIndexed { groupPosition, (date, purchase) ->
            var itemCount = 0
            var totalStake = 0.0
            var netProfit = 0.0
            var itemPosition = 0
            val sublist = purchase.map { bet ->
                itemCount++
                val wagerItemList = mutableListOf<WagerItem>()
                val wagerItemListWithFooter = mutableListOf<WagerItem>()
                // Each bet adds balance minus stake, and a null balance counts as 0. A balance of
                // 150 on a stake of 100 adds +50; a null balance on a stake of 100 adds -100.
                netProfit += (bet.CurrentBetBalance?.toDouble() ?: 0.0) - bet.TotalStake
                totalStake += bet.TotalStake
                // OddStyleId 1 picks the first label, and any other id picks the second.
                val betType = if (bet.OddStyleId == 1) "欧洲盘" else "香港盘"

                bet.Selections?.forEachIndexed { wagerItemIndex, selection ->
                    val isChampionship = selection.MarketName == "获得冠军"

                    // A championship market shows only a fixed label instead of teams and scores.
                    val scores: MutableList<String> = if (isChampionship) {
                        mutableListOf("冠军投注")
                    } else {
                        // The same status set also sets liveTime. For these bets the participant
                        // list is team1, team2, the two result parts and the two scores. A Result
                        // of "2:1" gives "2" and "1"; a result without a colon gives two empty
                        // strings.
                        if (listOf(1, 2, 3, 16, 17).contains(bet.BetStatusId)) {
                            val result = selection.Result.split(":").takeIf { it.size > 1 }?.let {
                                Pair(it[0].trim(), it[1].trim())
                            } ?: Pair("", "")

                            mutableListOf(
                                selection.Team1name,
                                selection.Team2name,
                                result.first,
                                result.second,
                                selection.Score1.toString(),
                                selection.Score2.toString()
                            )
                        } else {
                            // Other bets leave the result parts empty and show scores only while
                            // the selection is live.
                            mutableListOf(
                                selection.Team1name,
                                selection.Team2name,
                                "",
                                "",
                                if (selection.IsSelectionLive) selection.Score1.toString() else "",
                                if (selection.IsSelectionLive) selection.Score2.toString() else ""
                            )
                        }
                    }

                    // Championship bets use (event name, market name). Other bets split the market
                    // name on spaces and keep the first two words: "Handicap Full Time" gives
                    // ("Handicap", "Full"). A one-word name fills both parts.
                    val pair = if (isChampionship) {
                        Pair(
                            selection.EventName.trim(),
                            selection.MarketName.trim()
                        )
                    } else {
                        selection.MarketName.split(" ").takeIf {
                            it.size >= 2
                        }?.let {
                            Pair(it[0].trim(), it[1].trim())
                        } ?: Pair(
                            selection.MarketName.trim(),
                            selection.MarketName.trim()
                        )
                    }

                    // groupPosition takes the bet's index within the day, and itemPosition takes
                    // the selection's index within the bet.
                    val item = WagerItem(
                        wagerId = bet.BetTicketId,
                        eventId = selection.EventId,
                        eventName = "${selection.Team1name} vs ${selection.Team2name}",
                        leagueName = selection.LeagueName,
                        leagueId = "",
                        leagueLogo = "",
                        wagerItemSettlementStatus = selection.wagerItemSettlementStatus(),
                        orderStatus = bet.getOrderStatus(),
                        wagerItemCancelReason = "",
                        participant = scores,
                        liveTime = if (listOf(1, 2, 3, 16, 17).contains(bet.BetStatusId)) "比赛结束" else "",
                        isLive = selection.IsSelectionLive,
                        timePart = "",
                        handicap = selection.Points.toString(),
                        betOn = selection.SelectionName,
                        betType = pair.second, // extracted marketName
                        betTypeId = selection.SelectionId,
                        odds = selection.SelectionClientOdds,
                        eventDateTime = TimeZoneHelper.convertDateToShanghaiTime(
                            time = selection.StartEventDate,
                            platformIdentifier = PlatformIdentifier.BTI
                        ),
                        sportId = selection.SportId.toString(),
                        sportName = selection.SportName,
                        marketType = pair.first, // extracted marketType
                        oddsType = betType,
                        isComboSelection = !bet.BetName.equals("Single", true),
                        isSettled = isSettledTab,
                        groupPosition = itemPosition,
                        itemPosition = wagerItemIndex,
                        totalWagerItemCount = bet.NumberOfLines
                    )
                    // wagerItemList gets every selection, while wagerItemListWithFooter holds at
                    // most the first two plus a footer.
                    wagerItemList.add(item)
                    // Trace: the first selection makes size 1, the second makes size 2 and then a
                    // footer is added, making size 3. Every later selection fails the size check.
                    // A bet with a single selection gets no footer.
                    if (wagerItemListWithFooter.size <= 2) {
                        wagerItemListWithFooter.add(item)
                        if (wagerItemListWithFooter.size == 2) {
                            wagerItemListWithFooter.add(
                                item.createFooter(itemPosition, bet.Selections.size)
                            )
                        }
                    }
                }

                // Status 4 maps to "2", the listed statuses map to "1", and any other id maps to
                // an empty string.
                val betSettlementStatus = when (bet.BetStatusId) {
                    0, 1, 2, 3 -> "1"

                    4 -> "2"

                    16, 17, 32 -> "1"

                    else -> ""
                }

                // maps the BTI bet status id to the shared status code
                val betStatus = when (bet.BetStatusId) {
                    // A status id that is not listed gives -1.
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
                val amount = bet.CurrentBetBalance?.toDouble() ?: 0.0
                // The order of these checks matters. A balance of zero or less reports the stake,
                // even for status 32. Outcome 11 with a positive balance reports the gain: 130 -
                // 100 = 30. Every other case reports AmountToWin.
                val winAmount = when {
                    amount <= 0.0 -> bet.TotalStake
                    betStatus == 11 -> amount - bet.TotalStake
                    else -> bet.AmountToWin
                }
                val cashOutDetail = bet.CashOutData

                // A missing CashOutData or an unlisted status string falls through to Available.
                val cashOutUIState: Record.Item.CashOutState = when(cashOutDetail?.Status) {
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

                // The cash-out request is filled in ahead of time with the purchase ticket id and
                // the offered amount, or 0.0 when there is no cash-out data. canSell is true
                // whenever cash-out data exists, and settleType is 5 only for outcome 11.
                val item = Record.Item(
                    cashOutRequest = CashOutRequest(
                        bti = CashOutRequest.BTI(
                            request = SubmitCashOutRequest(
                                PurchaseId = bet.PurchaseTicketId,
                                CashOutAmount = cashOutDetail?.Amount ?: 0.0
                            )
                        )
                    ),
                    wagerId = bet.BetTicketId,
                    comboSelection = bet.getComboSelection(bet.ComboSize),
                    oddsType = betType,
                    totalStakes = formatToTwoDecimalNoRounding(bet.TotalStake),
                    maximumPotentialPayout = formatToTwoDecimalNoRounding(bet.AmountToWin),
                    refundAmount = amount,
                    winLoseAmount = winAmount,
                    wagerCreationDateTime = TimeZoneHelper.convertDateToShanghaiTime(
                        time = bet.CreationDate,
                        platformIdentifier = PlatformIdentifier.BTI,
                        outputPattern = "MM-dd HH:mm"
                    ),
                    wagerItemList = wagerItemList,
                    orderStatus = betSettlementStatus,
                    outcome = betStatus,
                    betSettlementStatus = if (isSettledTab) 1 else 0,
                    cashOutAmount = cashOutDetail?.Amount ?: 0.0,
                    canSell = cashOutDetail != null,
                    settleType = if (betStatus != 11) 1 else 5
                ).also {
                    // These fields are set after construction; the cash-out state goes through the
                    // item's settable holder.
                    it.itemPosition = itemPosition
                    it.wagerItemListWithFooter = wagerItemListWithFooter
                    it.cashOutUIState.set(cashOutUIState)
                }
                // The counter goes up only after the item is built, so the next bet of the same
                // day gets the next index.
                itemPosition++
                item
            }.toMutableList()

            // The day's profit stays as the formatted string, while the formatted stake is turned
            // back into a Double for the Record.
            val netProfitTotal = formatToTwoDecimalNoRounding(netProfit)
            val totalStakeTotal = formatToTwoDecimalNoRounding(totalStake).toDouble()

            // create day record wager
            Record(
                date = date,
                totalStakes = totalStakeTotal,
                totalProfits = netProfitTotal,
                totalOrders = itemCount,
                isSettled = isSettledTab,
                itemList = sublist
            ).also {
                // groupPosition is the day's index in the newest-first order. Dates are unique
                // keys from groupBy, so no day overwrites another.
                it.itemGroupPosition = groupPosition
                it.itemSublist = sublist
                groupedBets[date] = it
            }
        }?.also {
            // items follows the grouped day order, newest first, looking up each day's record by
            // its key.
            bettingSlipWrapper.items =
                it.keys.mapNotNull { key -> groupedBets[key] }.toMutableList()
        }

        // The wrapper comes back even when there are no purchases; recordList is then empty and
        // items keeps its default.
        return bettingSlipWrapper
    }

    override fun transform(
        request: IBettingSlipRequest,
        response: BettingSlipResponse,
        fromNetwork: Boolean
    ): BettingSlipUiModel {
        // Each branch reads only the response field that belongs to its request type and ignores
        // the other fields.
        return when(request) {
            is BettingSlipRequest.BettingSlipRequest -> {
                // The nested listing payload may be null; toUiModel handles that by returning a
                // bare model.
                toUiModel(response.BettingSlipResponse, request)
            }
            is BettingSlipRequest.CashOutStatusListRequest -> {
                BettingSlipUiModel(
                    platformIdentifier = PlatformIdentifier.BTI,
                    cashOut = BettingSlipUiModel.CashOutResponse(
                        bti = BettingSlipUiModel.CashOutResponse.BTI(
                            cashOutStatusListResponse = response.CashOutStatusListResponse
                        )
                    )
                )
            }
            is BettingSlipRequest.SubmitCashOutRequest -> {
                BettingSlipUiModel(
                    platformIdentifier = PlatformIdentifier.BTI,
                    cashOut = BettingSlipUiModel.CashOutResponse(
                        bti = BettingSlipUiModel.CashOutResponse.BTI(
                            submitCashOutResponse = response.SubmitCashOutResponse
                        )
                    )
                )
            }
            is BettingSlipRequest.CashOutUpdatesRequest -> {
                BettingSlipUiModel(
                    platformIdentifier = PlatformIdentifier.BTI,
                    cashOut = BettingSlipUiModel.CashOutResponse(
                        bti = BettingSlipUiModel.CashOutResponse.BTI(
                            cashOutUpdatesResponse = response.CashOutUpdatesResponse?.toMutableList()
                        )
                    )
                )
            }
            is BettingSlipRequest.PlaceNewOfferRequest -> {
                BettingSlipUiModel(
                    platformIdentifier = PlatformIdentifier.BTI,
                    cashOut = BettingSlipUiModel.CashOutResponse(
                        bti = BettingSlipUiModel.CashOutResponse.BTI(
                            placeCashOutNewOfferResponse = response.PlaceCashOutNewOfferResponse
                        )
                    )
                )
            }
            else -> {
                // An unmatched request type throws with a localized message, which needs
                // App.context to be ready at that point.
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
