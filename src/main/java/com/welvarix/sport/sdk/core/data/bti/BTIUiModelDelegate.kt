/*
 * Converts BTI network responses into the SDK's UI models, mainly betslip models.
 * convertToBetUiModel turns a bet-info response into a BetUiModel holding one IBet per selection,
 * a shared list of stake-option rows, and a ready placeBetRequest. convertToPlaceBetUiModel then
 * takes that BetUiModel with the place-bet response and builds the result model. It also writes
 * the returned odds, stakes and points into objects inside the passed model's placeBetRequest. It
 * matches request bets by position and earlier items by oddId, so it expects the model from
 * convertToBetUiModel. League lists are grouped and counted here, and the remaining conversions
 * hand off to transform extension functions or wrap a single response field.
 */
package com.welvarix.sport.sdk.core.data.bti

import android.text.TextUtils

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.AbsModel
import com.welvarix.sport.sdk.core.data.bti.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.LeaguesResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.data.bti.transform.transformBettingSlipUiModel
import com.welvarix.sport.sdk.core.data.bti.transform.transformEventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.data.bti.transform.transformLeagueUiModel
import com.welvarix.sport.sdk.core.data.bti.transform.transformSportsMenu
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.constraints.impl.BetImpl
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.utils.formatToTwoDecimalNoRounding

import java.util.Locale

/**
 * Holds no state of its own, so each conversion depends only on its arguments, except for the
 * in-place edits that convertToPlaceBetUiModel makes to its betUiModel.
 */
class BTIUiModelDelegate : AbsModel() {

    /**
     * Builds one betslip item from a response selection, which may be null, and the request's
     * match info for the same selection. Values from the response are preferred, and the match
     * info fills the gaps. With no selection, the odds become 0.0 and "0.00", and oddId falls back
     * to the match info's selectionId, which lets the excluded-item check in convertToBetUiModel
     * count the item as present. Every caller in this class passes isPlaceable = true, so
     * _canComboSelection is always true here. Every item receives the same wagerItem list
     * instance.
     */
    private fun createBetItem(
        request: BetInfoRequest.Request,
        wagerItem: List<IBet.BetSelection>,
        selection: PlaceBetResponse.Selection?,
        betInfoSelection: BetInfoRequest.Request.MatchInfo?,
        isMarketSuspended: Boolean,
        isSelectionRemoved: Boolean,
        isPlaceable: Boolean
    ): IBet {
        // with(request) makes the request's OddsStyle the item's odds type.
        return with(request) {
            // marketTypeName is kept only when it equals the fixed label compared below; any other
            // value, or null, becomes "" because let runs even on null.
            BetImpl(_platformIdentifier = PlatformIdentifier.BTI,
                _platform = IBet.Platform(),
                _betSelectionItems = wagerItem,
                _odd = selection?.TrueOdds ?: 0.0,
                _displayOdd = selection?.DisplayOdds ?: "0.00",
                _oddId = selection?.Id ?: betInfoSelection?.selectionId,
                _betTypeId = betInfoSelection?.betTypeId,
                _betTypeName = betInfoSelection?.betTypeName,
                _oddsType = OddsStyle,
                _leagueName = betInfoSelection?.leagueName ?: "",
                _eventId = betInfoSelection?.eventId ?: "",
                _eventGroupId = 0,
                _error = "",
                _homeTeamName = betInfoSelection?.homeTeamName ?: "",
                _awayTeamName = betInfoSelection?.awayTeamName ?: "",
                _betOn = selection?.BetslipLine
                    ?: betInfoSelection?.betOn,
                _betTeam = betInfoSelection?.betTeam ?: "",
                _handicap = selection?.Points.toString(),

                _homeTeamScore = betInfoSelection?.homeTeamScore ?: "",
                _awayTeamScore = betInfoSelection?.awayTeamScore ?: "",
                _marketType = betInfoSelection?.marketTypeName.let { if (it == "冠军") it else "" },
                _marketSuspended = isMarketSuspended,
                _marketClosed = isSelectionRemoved,
                _canComboSelection = isMarketSuspended || isSelectionRemoved || isPlaceable
            )
        }
    }

    /**
     * Builds the betslip preview. Stake-option rows come first, then one item for each returned
     * selection, then placeholder items for request selections the response reports as suspended,
     * removed or missing. The model's status and marketsClosed come from how many request
     * selections are non-active.
     */
    fun convertToBetUiModel(request: BetInfoRequest.Request, response: BetInfoResponse): BetUiModel {
        val betsList = mutableListOf<IBet>()
        val betSelectionList = mutableListOf<IBet.BetSelection>()
        // Nullable id lists, so a null id in the response can still be matched against a null
        // selectionId.
        val marketSuspendedSelectionIds = mutableListOf<String?>()
        val selectionRemovedSelectionIds = mutableListOf<String?>()
        response.NonActiveSelections?.MarketSuspended?.forEach {
            marketSuspendedSelectionIds.add(it)
        }
        response.NonActiveSelections?.SelectionRemoved?.forEach {
            selectionRemovedSelectionIds.add(it)
        }

        // With more than one bet entry, the slip is a multiple and only the non-"Single" bet types
        // become rows. For example, with Bets = [Single, Combo], one Combo row is added with
        // isLastItem and defaultItemShowing both true. With one entry, only a "Single" entry
        // produces a row. A lone entry of another type produces no row at all.
        response.Bets?.let {
            if (it.size > 1) {
                // isLastItem filters the list again on each pass to compare the index with the
                // count of non-single entries.
                it.filter { it.Type != "Single" }.forEachIndexed { i: Int, bet: PlaceBetResponse.Bet ->
                    betSelectionList.add(IBet.BetSelection(
                        PlatformIdentifier.BTI,
                        "0",
                        wagerConfirmationStatus = "",
                        maxBetAmount = bet.MaxStake,
                        minBetAmount = bet.MinStake,
                        noOfCombination = bet.NumberOfBets,
                        comboSelectionId = bet.Type,
                        comboSelection = bet.getComboSelection(response.Selections?.size),
                        potentialPayout = bet.TrueOdds,
                        isLastItem = i == it.filter { it.Type != "Single" }.size - 1,
                        defaultItemShowing = bet.Type == "Combo"
                    ).also { betSelection ->
                        betSelection.maxBetAmountObservable.set(bet.MaxStake)
                        // The observable limits start at the same values passed to the
                        // constructor, so a UI bound to them shows the server limits straight
                        // away.
                        betSelection.minBetAmountObservable.set(bet.MinStake)
                    })
                }
            } else {
                // The single-bet row always uses comboSelectionId "0" and a combo count of 0, and
                // it is both the last and the default row.
                it.filter { it.Type == "Single" }.forEach { bet: PlaceBetResponse.Bet ->
                    betSelectionList.add(IBet.BetSelection(
                        PlatformIdentifier.BTI,
                        "0",
                        wagerConfirmationStatus = "",
                        maxBetAmount = bet.MaxStake,
                        minBetAmount = bet.MinStake,
                        noOfCombination = bet.NumberOfBets,
                        comboSelectionId = "0",
                        comboSelection = bet.getComboSelection(0),
                        potentialPayout = bet.TrueOdds,
                        isLastItem = true,
                        defaultItemShowing = true
                    ).also { betSelection ->
                        betSelection.maxBetAmountObservable.set(bet.MaxStake)
                        betSelection.minBetAmountObservable.set(bet.MinStake)
                    })
                }
            }
        }

        // Each returned selection is paired with its request match info by selection id. It is
        // flagged as suspended or removed when its id appears in the matching non-active list.
        response.Selections?.forEach { selection ->
            val betInfoSelection =
                request.MatchInfoList.firstOrNull { it.selectionId == selection.Id }
            betsList.add(
                createBetItem(
                    request,
                    betSelectionList,
                    selection,
                    betInfoSelection,
                    marketSuspendedSelectionIds.contains(selection.Id),
                    selectionRemovedSelectionIds.contains(selection.Id),
                    true
                )
            )
        }

        // Request selections listed as market-suspended get an item built without response data,
        // so they stay visible with zero odds and the suspended flag set.
        if (marketSuspendedSelectionIds.isNotEmpty()) {
            request.MatchInfoList.filter { matchInfo ->
                var result = false
                if (marketSuspendedSelectionIds.isNotEmpty()) {
                    marketSuspendedSelectionIds.forEach { selectionId ->
                        if (matchInfo.selectionId == selectionId) {
                            result = true
                            // return@forEach ends only the current lambda call, so the loop keeps
                            // going, but result stays true once it has been set.
                            return@forEach
                        }
                    }
                }
                result
            }.forEach { betInfoSelection ->
                betsList.add(
                    createBetItem(
                        request,
                        betSelectionList,
                        null,
                        betInfoSelection,
                        true,
                        selectionRemovedSelectionIds.contains(betInfoSelection.selectionId),
                        true
                    )
                )
            }
        }

        // Request selections listed as removed get an item with both the suspended and closed
        // flags set.
        if (selectionRemovedSelectionIds.isNotEmpty()) {
            request.MatchInfoList.filter { matchInfo ->
                var result = false
                if (selectionRemovedSelectionIds.isNotEmpty()) {
                    selectionRemovedSelectionIds.forEach { selectionId ->
                        if (matchInfo.selectionId == selectionId) {
                            result = true
                            // return@filter leaves the filter predicate at once with true for this
                            // match info.
                            return@filter result
                        }
                    }
                }
                result
            }.forEach { betInfoSelection ->
                betsList.add(
                    createBetItem(
                        request,
                        betSelectionList,
                        null,
                        betInfoSelection,
                        true,
                        true,
                        true
                    )
                )
            }
        }

        // Any request selection still without an item, matched on oddId, gets a placeholder marked
        // suspended and closed. For example, 3 match infos, 2 returned selections and empty
        // non-active lists give a size of 2 against 3. The third then gets odds 0.0 and "0.00".
        // The check runs only when the sizes differ.
        if (request.MatchInfoList.size != betsList.size) {
            val excludedMatchInfoList = request.MatchInfoList.filter { betInfo ->
                var flag: Boolean = true
                betsList.forEach {
                    if (betInfo.selectionId == it.oddId) {
                        flag = false
                        return@forEach
                    }
                }
                flag
            }

            excludedMatchInfoList.forEach {
                betsList.add(createBetItem(request, betSelectionList, null, it, true, true, true))
            }
        }

        // placeBetRequest.Bets uses the same more-than-one rule as the rows above, so the rows and
        // request bets line up by position, and convertToPlaceBetUiModel depends on that. status
        // is "1", and marketsClosed is true, only when every request selection is suspended or
        // every one is removed. For example, two selections with both suspended give "1", while
        // one suspended and one removed give "0".
        return BetUiModel(
            BetUiModel.Platform(
                bti = BetUiModel.Platform.BTI(
                    placeBetRequest = PlaceBetRequest.PlaceBet(
                        Selections = response.Selections?.toMutableList() ?: mutableListOf(),
                        Bets = (if (response.Bets.isNullOrEmpty()) {
                            // This branch runs only when Bets is null or empty, so it always
                            // yields an empty list.
                            response.Bets?.filter { it.Type == "Single" }?.toMutableList()
                                ?: mutableListOf()
                        } else {
                            if (response.Bets.size > 1) {
                                response.Bets.filter { it.Type != "Single" }.toMutableList()
                            } else {
                                response.Bets.filter { it.Type == "Single" }.toMutableList()
                            }
                        }),
                        OddsStyle = request.OddsStyle,
                        AutoAcceptMode = "AcceptHigher"
                    ),
                    oddsType = request.OddsStyle
                )
            ),
            wagerItemList = betsList,
            isWagerComboType = request.Selections.size > 1,
            platformIdentifier = PlatformIdentifier.BTI,
            status = if (selectionRemovedSelectionIds.size == request.Selections.size ||
                marketSuspendedSelectionIds.size == request.Selections.size
            ) {
                "1"
            } else {
                "0"
            },
            message = "",
            marketsClosed = selectionRemovedSelectionIds.size == request.Selections.size ||
                    marketSuspendedSelectionIds.size == request.Selections.size,
            balance = ""
        )
    }

    /**
     * Builds the placement result: per-bet status rows, one item per returned selection, running
     * stake and win totals, and a message. For a declined slip the message is a fixed failure
     * text. For a new offer it lists each odds or points change. It also updates the passed
     * betUiModel's placeBetRequest in place so a retry sends the new values.
     */
    fun convertToPlaceBetUiModel(
        isWagerComboType: Boolean,
        oddsType: String,
        response: PlaceBetResponse,
        betUiModel: BetUiModel,
        isFromGetPurchasesApi: Boolean = false
    ): BetUiModel {
        // Only the exact lowercase "hk" selects HK style, so any other spelling keeps the decimal
        // display odds.
        val isDisplayToHK = oddsType == "hk"
        val displayToHKOdds = { displayOdd: String ->
            if (isDisplayToHK && isWagerComboType) {
                formatToTwoDecimalNoRounding(displayOdd.toDouble() - 1.0)
            } else {
                displayOdd
            }
        }
        // In HK style the item's shown odd is the true odd minus 1 for any wager type, so 1.85
        // becomes 0.85 before formatting. Otherwise the server's display string is used.
        val trueOddToHKOdds = { trueOdd: Double, displayOdd: String ->
            if (isDisplayToHK) {
                formatToTwoDecimalNoRounding(trueOdd.minus(1))
            } else {
                displayOdd
            }
        }
        val betsList = mutableListOf<IBet>()
        val betSelectionList = mutableListOf<IBet.BetSelection>()
        // Overall status codes: Open is "0", Declined is "1", NewOffer is "3", and any other
        // value, including null, is "2". Code "3" later picks the odds-change message.
        var betStatus: String? = null
        var displayStatusMsg: String? = null
        // tmpString holds the declined text, and tmpOddChangeString gathers one line per changed
        // odd or point during a new offer.
        val tmpString = StringBuilder()
        val tmpOddChangeString = StringBuilder()

        if (response.Status.equals("Open", ignoreCase = true)) {
            betStatus = "0"
        } else if (response.Status.equals("Declined", ignoreCase = true)) {
            betStatus = "1"
            displayStatusMsg = "投注失败，\n您所选投注的赔率，盘口及有效性产生变化。"
            tmpString.append(displayStatusMsg)
        } else if (response.Status.equals("NewOffer", ignoreCase = true)) {
            betStatus = "3"
        } else {
            betStatus = "2"
        }
        
        // Totals are summed across all bets and formatted once, after the model is built.
        var totalBetAmount = 0.00
        var totalWinAmount = 0.00
        response.Bets?.let {
            it.forEachIndexed { index: Int, bet: PlaceBetResponse.Bet ->
                var betStatus: String = ""
                var statusDetail: String = ""
                // The request bet is taken by position, and only when both lists are the same
                // size. If the sizes differ, no request bet is updated and the row falls back to
                // the response's own names.
                val request = betUiModel.platform.bti?.placeBetRequest?.Bets?.run {
                    if (this.size == it.size) {
                        this[index]
                    } else {
                        null
                    }
                }
                // Writes the returned odds and limits into the stored request bet. TrueOdds is
                // parsed back from the formatted string, so it always matches DisplayOdds.
                request?.let { betRequest ->
                    val displayOdds = formatToTwoDecimalNoRounding(bet.TrueOdds)
                    betRequest.DisplayOdds = displayOdds
                    betRequest.TrueOdds = displayOdds.toDouble()
                    betRequest.MaxStake = bet.MaxStake
                    betRequest.MinStake = bet.MinStake
                    betRequest.PotentialReturns = bet.PotentialReturns
                }

                // Same codes as the overall status, each paired with a fixed status text for the
                // row.
                if (bet.Status.equals("Open", ignoreCase = true)) {
                    statusDetail = "商家已接单"
                    betStatus = "0"
                } else if (bet.Status.equals("Declined", ignoreCase = true)) {
                    statusDetail = "投注失败，商家已拒单。"
                    betStatus = "1"
                } else if (bet.Status.equals("NewOffer", ignoreCase = true)) {
                    statusDetail = "投注失败，有新的报价。"
                    betStatus = "3"
                } else {
                    statusDetail = "确认中"
                    betStatus = "2"
                }

                // The stake is per bet, so a multiple with stake 10 and 4 bets adds 40.
                totalBetAmount += bet.Stake * bet.NumberOfBets
                totalWinAmount += (bet.PotentialReturns)

                // The row name is the first of a non-empty bet.Name, the request bet's Type, or
                // the response bet's Type.
                val betName = if (!bet.Name.isNullOrEmpty()) {
                    bet.Name!!
                } else {
                    request?.Type ?: bet.Type
                }
                val comboSelection = response.getComboSelection(betName, response.Selections?.size)

                betSelectionList.add(
                    IBet.BetSelection(
                        PlatformIdentifier.BTI,
                        wagerId = response.Id,
                        wagerConfirmationStatus = betStatus,
                        wagerConfirmationStatusText = statusDetail,
                        betAmount = bet.Stake * bet.NumberOfBets,
                        winAmount = bet.PotentialReturns,
                        noOfCombination = bet.NumberOfBets,
                        comboSelectionId = if (comboSelection == "单注") {
                            "0"
                        } else {
                            // In this branch the id becomes the first non-null of bet.Name, the
                            // request Type or bet.Type. Unlike betName, an empty Name is kept
                            // here.
                            if (bet.Name?.let { true } ?: request?.Type?.let { true } ?: false) {
                                bet.Name ?: request?.Type ?: bet.Type
                            } else {
                                bet.Type
                            }
                        },
                        comboSelection = comboSelection,
                        isLastItem = index == it.size - 1,
                        defaultItemShowing = bet.Type.equals("Combo", ignoreCase = true)
                    )
                )
            }
        }

        // Each returned selection becomes a new item. Earlier items whose selection is missing
        // from the response are dropped from the result.
        response.Selections?.forEach { selection ->
            val betInfoSelection =
                betUiModel.wagerItemList.firstOrNull { it.oddId == selection.Id }
            betInfoSelection?.let {
                // Change lines are built only for a new offer, by comparing the odds stored on the
                // earlier item with the offered ones. For example, 1.9 against 2.05 adds an upward
                // line for that betOn, and equal odds add nothing.
                if (response.Status.equals("NewOffer", ignoreCase = true)) {
                    // 检查odds值是否改变了
                    val propertyOddValue = betInfoSelection.odd
                    val trueOddValue = selection.TrueOdds

                    if (propertyOddValue < trueOddValue) {
                        // 赔率上升
                        if (tmpOddChangeString.toString().isNotEmpty()) {
                            tmpOddChangeString.append("\n")
                        }
                        val oddStr = "[${betInfoSelection.betOn}] 赔率由 $propertyOddValue 变更为 $trueOddValue ↑"
                        tmpOddChangeString.append(oddStr)
                    } else if (propertyOddValue > trueOddValue) {
                        // 赔率下降
                        if (tmpOddChangeString.toString().isNotEmpty()) {
                            tmpOddChangeString.append("\n")
                        }
                        val oddStr = "[${betInfoSelection.betOn}] 赔率由 $propertyOddValue 变更为 $trueOddValue ↓"
                        tmpOddChangeString.append(oddStr)
                    }

                    // 检查points 值是否改变了
                    val pointsStr = selection.Points
                    pointsStr?.let { pointsNumber ->
                        val propertyPointsNumber = pointsNumber.toDouble()
                        if (!android.text.TextUtils.isEmpty(betInfoSelection.handicap)) {
                            if (betInfoSelection.handicap.toDouble() < propertyPointsNumber) {
                                // 球头上升
                                if (tmpOddChangeString.toString().isNotEmpty()) {
                                    tmpOddChangeString.append("\n")
                                }
                                val pointsStr =
                                    "[${betInfoSelection.betOn}] 球头由 ${betInfoSelection.handicap} 变更为 ${selection.Points} ↑"
                                tmpOddChangeString.append(pointsStr)
                            } else if (betInfoSelection.handicap.toDouble() > propertyPointsNumber) {
                                // 球头下降
                                if (tmpOddChangeString.toString().isNotEmpty()) {
                                    tmpOddChangeString.append("\n")
                                }
                                val pointsStr =
                                    "[${betInfoSelection.betOn}] 球头由 ${betInfoSelection.handicap} 变更为 ${selection.Points} ↓"
                                tmpOddChangeString.append(pointsStr)
                            }
                        }
                    }
                }
            }
            // 同步下注请求中对应选项的赔率和球头
            val placeBetSelections = betUiModel.platform.bti?.placeBetRequest?.Selections
            // The matching selection in the stored request takes the new values in place. Its
            // DisplayOdds goes through displayToHKOdds, so only combos in HK style are adjusted.
            placeBetSelections?.run {
                this.firstOrNull {
                    it.Id == selection.Id
                }?.run {
                    this.DisplayOdds = selection.DisplayOdds.let {
                        displayToHKOdds(it)
                    }
                    this.TrueOdds = selection.TrueOdds
                    this.Points = selection.Points
                }
            }
            // Every item shares betSelectionList. Missing names fall back from the earlier item to
            // the selection's BetslipLine, and the suspended and closed flags come from substrings
            // of the selection's Status.
            betsList.add(
                BetImpl(
                    _platformIdentifier = PlatformIdentifier.BTI,
                    _platform = IBet.Platform(
                        bti = IBet.Platform.BTI(creationDate = response.CreationDate, oddsStyle = oddsType)
                    ),
                    _betSelectionItems = betSelectionList,
                    _odd = selection.TrueOdds,
                    _displayOdd = trueOddToHKOdds(selection.TrueOdds, selection.DisplayOdds),
                    _oddId = selection.Id,
                    _betTypeId = betInfoSelection?.betTypeId,
                    _betTypeName = betInfoSelection?.betTypeName
                        ?: selection.BetslipLine,
                    _oddsType = oddsType,
                    _leagueName = betInfoSelection?.leagueName ?: "",
                    _eventId = betInfoSelection?.eventId,
                    _eventGroupId = betInfoSelection?.eventGroupId,
                    _error = "",
                    _homeTeamName = betInfoSelection?.homeTeamName,
                    _awayTeamName = betInfoSelection?.awayTeamName,
                    _betOn = betInfoSelection?.betOn
                        ?: selection.BetslipLine,
                    _betTeam = betInfoSelection?.betTeam
                        ?: selection.BetslipLine,
                    _handicap = selection.Points.toString(),
                    _homeTeamScore = betInfoSelection?.homeTeamScore,
                    _awayTeamScore = betInfoSelection?.awayTeamScore,
                    _marketType = "",
                    _marketSuspended = selection.Status?.contains("Suspended") ?: false,
                    _marketClosed = selection.Status?.contains("Closed") ?: false,
                    _canComboSelection = true
                )
            )
        }

        // The same placeBetRequest instance is returned, now carrying the edits above.
        return BetUiModel(
            platform = BetUiModel.Platform(
                bti = BetUiModel.Platform.BTI(
                    placeBetRequest = betUiModel.platform.bti?.placeBetRequest,
                    waitingBetId = if (TextUtils.isEmpty(response.WaitingBetId)) "" else response.WaitingBetId ?: "",
                    status = response.Status,
                    oddsType = oddsType
                )
            ),
            wagerItemList = betsList,
            isWagerComboType = isWagerComboType,
            platformIdentifier = PlatformIdentifier.BTI,
            status = betStatus,
            message = if (betStatus == "3") {
                // For a new offer with no odds or points changes, this message is empty.
                tmpOddChangeString.toString()
            } else {
                // Non-empty only when the overall status was Declined.
                tmpString.toString()
            },
            marketsClosed = false,
            balance = null
        ).also {
            // totalWinAmount is net profit, potential returns minus stakes. For example, stakes of
            // 40 with returns of 100 give 60 before formatting.
            it.totalBetAmount = formatToTwoDecimalNoRounding(totalBetAmount)
            it.totalWinAmount = formatToTwoDecimalNoRounding(totalWinAmount.minus(totalBetAmount))
        }

    }

    /**
     * Passes the request options through to the transform. A null sportIDs becomes "", and a page
     * number of zero or less is treated as page 1.
     */
    fun convertToEventsAndMarketsUiModel(
        request: EventsAndMarketsRequest.Request,
        response: EventsAndMarketsResponse,
        fromNetwork: Boolean
    ): EventsAndMarketsUiModel {
        return response.transformEventsAndMarketsUiModel(
            requestSort = request.orderBy,
            sportId = request.sportIDs ?: "",
            requestMarketType = request.marketType,
            isHKOddsType = request.isHKOddsType,
            currentPage = if (response.currentPageNumber <= 0) 1 else response.currentPageNumber,
            fromNetwork = fromNetwork,
            isLoadMore = request.isLoadMore,
            isPullToRefresh = request.isPullToRefresh,
            isExpandedAll = request.isExpandedAll,
            hasItemSubList = request.hasItemSubList
        )
    }

    /**
     * Converts one event into a league model. The transform may return null.
     */
    fun convertToLeagueUiModel(
        request: MarketsRequest.Request,
        response: EventsAndMarketsResponse.Event,
        fromNetwork: Boolean,
    ): LeagueUiModel? {
        return response.transformLeagueUiModel(request, fromNetwork)
    }

    /**
     * Builds league rows in one of two modes. The normal list groups leagues by id and merges rows
     * that share a name. The hot-league list keeps only top leagues in LeagueOrder order, without
     * merging. A logo URL is the image domain plus the lower-cased region code plus ".svg", for
     * example region "GB" gives "gb.svg" after the domain. The URL is empty when either part is
     * missing.
     */
    fun convertToLeagueUiModel(
        request: LeaguesRequest.Filter,
        response: LeaguesResponse,
        fromNetwork: Boolean,
    ): MutableList<LeagueUiModel> {
        // The image domain may be null, and then every logo is "".
        val imageBaseSvgDomain = App.appDataSource.getImageUrl(PlatformIdentifier.BTI)?.bti?.domain
        var index = 0
        return mutableListOf<LeagueUiModel>().also { leagueUiModelList ->
            if (!request.fetchHotLeagues) {
                response.Leagues?.let { leaguesList ->
                    val leaguesGroupList = leaguesList.groupBy { league ->
                        league.LeagueId
                    }
                    // Counts the rows actually created. Merged entries are not counted, so this
                    // ends up equal to the list size.
                    var totalResult = 0
                    leaguesGroupList.forEach { (_, leaguesList) ->
                        var sortedScheduleOrderNumber = 0

                        leaguesList.forEach { league ->
                            val isImageSvgDomainEmpty =
                                league.RegionCode.isEmpty() || imageBaseSvgDomain.isNullOrEmpty()
                            // With fixtures requested, the count comes from getEventCount, with
                            // date filtering only when both dates are non-empty. Otherwise it is
                            // the league's outright total or event total.
                            val matchesTotalNumber = if (request.hasFixture) {
                                league.getEventCount(
                                    marketType = request.marketType,
                                    dateFilter = if (request.fromDate.isNullOrEmpty() || request.toDate.isNullOrEmpty()) {
                                        false
                                    } else {
                                        true
                                    }
                                )
                            } else {
                                if (request.hasOutright) {
                                    league.EventCounts.Total.OutrightsTotalCount
                                } else {
                                    league.EventCounts.Total.EventsTotalCount
                                }
                            }

                            // A league whose name matches the last row added merges into it, even
                            // across groups. For example, two entries named X with counts 3 and 5
                            // give one row with eventCount 8.
                            val lastElement = leagueUiModelList.lastOrNull()
                            if (lastElement?.leagueName == league.LeagueName) {
                                lastElement.eventCount += matchesTotalNumber
                            } else {
                                leagueUiModelList.add(
                                    LeagueUiModel(
                                        leagueId = league.LeagueId,
                                        platformIdentifier = PlatformIdentifier.BTI,
                                        sportId = league.SportId.toInt(),
                                        leagueName = league.LeagueName,
                                        version = response.TotalCount.toString(),
                                        leagueLogo = if (isImageSvgDomainEmpty) {
                                            ""
                                        } else {
                                            "${imageBaseSvgDomain}${league.RegionCode.lowercase(Locale.ROOT)}.svg"
                                        },
                                        isChecked = request.selectedLeagueIds?.contains(league.LeagueId) ?: false,
                                        eventCount = matchesTotalNumber,
                                        isLiveGroup = league.IsTopLeague,
                                        itemGroupPosition = sortedScheduleOrderNumber,
                                        placeholder = if (league.IsTopLeague) "热" else null,
                                        fromNetwork = fromNetwork,
                                    ).also {
                                        totalResult += 1
                                    }
                                )
                            }
                            // The position counts up within each LeagueId group and starts again
                            // at 0 for the next group, and merged entries still take up a
                            // position.
                            sortedScheduleOrderNumber += 1
                        }
                    }

                    // Every row gets the total row count in currentPageNumber.
                    leagueUiModelList.forEach {
                        it.currentPageNumber = totalResult
                    }
                }
            } else {
                // Hot leagues are filtered to top leagues and sorted by LeagueOrder, which keeps
                // ties in their original order. Their position is a running index across the whole
                // list, and the sport name is used as the placeholder.
                response.Leagues?.filter { league ->
                    league.isTopLeague()
                }?.sortedBy { league ->
                    league.LeagueOrder
                }?.forEach { league ->
                    val isImageSvgDomainEmpty = league.RegionCode.isEmpty() || imageBaseSvgDomain.isNullOrEmpty()
                    leagueUiModelList.add(
                        LeagueUiModel(
                            leagueId = league.LeagueId,
                            platformIdentifier = PlatformIdentifier.BTI,
                            sportId = league.SportId.toInt(),
                            leagueName = league.LeagueName,
                            version = response.TotalCount.toString(),
                            leagueLogo = if (isImageSvgDomainEmpty) {
                                ""
                            } else {
                                "${imageBaseSvgDomain}${league.RegionCode.lowercase(Locale.ROOT)}.svg"
                            },
                            isChecked = request.selectedLeagueIds?.contains(league.LeagueId) ?: false,
                            eventCount = if (request.hasFixture) {
                                league.getEventCount(
                                    marketType = request.marketType,
                                    dateFilter = if (request.fromDate.isNullOrEmpty() || request.toDate.isNullOrEmpty()) {
                                        false
                                    } else {
                                        true
                                    }
                                )
                            } else {
                                if (request.hasOutright) {
                                    league.EventCounts.Total.OutrightsTotalCount
                                } else {
                                    league.EventCounts.Total.EventsTotalCount
                                }
                            },
                            isLiveGroup = league.IsTopLeague,
                            itemGroupPosition = index,
                            placeholder = league.SportName,
                            fromNetwork = fromNetwork,
                        )
                    )

                    index += 1
                }
            }
        }
    }

    /**
     * Dispatches on the request's subtype. A full betting-slip request goes to the transform, and
     * each cash-out request wraps only its own field of the response. Any other request type
     * throws IllegalArgumentException with a localized message naming this method and the request.
     */
    fun convertToBettingSlipUiModel(
        request: IBettingSlipRequest,
        response: BettingSlipResponse
    ): BettingSlipUiModel {
        return when (request) {
            is BettingSlipRequest.BettingSlipRequest -> {
                // Only this branch reads BettingSlipResponse; the others leave it unused.
                response.BettingSlipResponse.transformBettingSlipUiModel(request)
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
                // The updates are copied into a mutable list, and a null field stays null.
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
                throw IllegalArgumentException(
                    App.context.getString(
                        R.string.sdk_request_type_could_not_be_matched,
                        "convertToBettingSlipUiModel",
                        request.toString()
                    )
                )
            }
        }
    }

    /**
     * Builds the sports menu directly through the transform, passing the request and fromNetwork
     * along unchanged.
     */
    fun convertToSportCategoryUiModel(
        request: SportCategoryRequest.Request,
        response: CategoryListResponse,
        fromNetwork: Boolean
    ): SportCategoryUiModel {
        return response.transformSportsMenu(request, fromNetwork)
    }

}
