/*
 * Converts a BTI bet-info response into a BetUiModel for the bet slip, using the originating
 * request to fill in match details and to cover selections that the response no longer returns.
 * transform first collects unavailable selection ids and builds the shared stake rows for combos
 * or singles. It then adds one item per returned selection, followed by passes for dropped,
 * removed and unknown request entries. Each pass skips ids that already have an item, so the order
 * of the passes decides which flags an entry gets. The same response data is also packed into a
 * place-bet request carried inside the model.
 */
package com.welvarix.sport.sdk.core.data.bti.transformer

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.bti.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.constraints.impl.BetImpl
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel

/**
 * Holds no state, so one instance can serve any number of calls.
 */
class  FetchBetInfoTransformer : ResponseTransformer<IBetInfoRequest, BetInfoResponse, BetUiModel> {

    override fun transform(
        request: IBetInfoRequest,
        response: BetInfoResponse,
        fromNetwork: Boolean
    ): BetUiModel {
        // The cast throws ClassCastException for any other IBetInfoRequest implementation, so
        // callers must pass a BetInfoRequest.Request.
        val betInfoRequest = request as BetInfoRequest.Request
        val items = mutableListOf<IBet>()
        // This one list is passed by reference to every item built below, so all items share the
        // same stake rows.
        var comboSelections = mutableListOf<IBet.BetSelection>()
        // MarketSuspended ids fill dropRemoveList and SelectionRemoved ids fill suspendRemoveList.
        // Duplicates are kept, and they count toward the size checks at the end.
        val dropRemoveList :MutableList<String> = mutableListOf()
        val suspendRemoveList :MutableList<String> = mutableListOf()

        //失效投注單字串ID取出方法
        response.NonActiveSelections?.MarketSuspended?.let {
            for(item in it) dropRemoveList.add(item)
        }

        response.NonActiveSelections?.SelectionRemoved?.let {
            for(item in it) suspendRemoveList.add(item)
        }

        // 計算串關或是單注
        response.Bets?.let {

            // With more than one bet, every non-Single bet becomes a stake row. With zero or one
            // bet, only a Single bet is kept, so a lone bet of another type yields no rows.
            if(it.size > 1) {
                // 取出串關
                val combos = it.filter { bet -> bet.Type != "Single" }
                // Only the final combo row is marked last, and only a bet typed "Combo" is shown
                // by default. For example, with types Single, Double and Combo, the rows are
                // Double then Combo, and Combo is both last and shown.
                combos.forEachIndexed { index, bet->

                    val comboInfo = IBet.BetSelection(
                        PlatformIdentifier.BTI,
                        wagerId = "0",
                        wagerConfirmationStatus = "",
                        minBetAmount = bet.MinStake,
                        maxBetAmount = bet.MaxStake,
                        noOfCombination = bet.NumberOfBets,
                        comboSelectionId = bet.Type,
                        comboSelection = bet.getComboSelection(response.Selections?.size),
                        potentialPayout = bet.TrueOdds,
                        isLastItem = index == combos.size - 1,
                        defaultItemShowing = bet.Type == "Combo"
                    ).apply {
                        // Seeds the observable limits with the same stake bounds that were passed
                        // to the constructor.
                        maxBetAmountObservable.set(bet.MaxStake)
                        minBetAmountObservable.set(bet.MinStake)
                    }
                    comboSelections.add(comboInfo)
                }
            } else {
                // 取出單注
                it.filter { bet -> bet.Type == "Single" }.forEach { bet->
                    val comboInfo = IBet.BetSelection(
                        PlatformIdentifier.BTI,
                        wagerId = "0",
                        wagerConfirmationStatus = "",
                        minBetAmount = bet.MinStake,
                        maxBetAmount = bet.MaxStake,
                        noOfCombination = bet.NumberOfBets,
                        comboSelectionId = "0",
                        comboSelection = bet.getComboSelection(0),
                        potentialPayout = bet.TrueOdds,
                        isLastItem = true,
                        defaultItemShowing = true
                    ).apply {
                        maxBetAmountObservable.set(bet.MaxStake)
                        minBetAmountObservable.set(bet.MinStake)
                    }
                    comboSelections.add(comboInfo)
                }
            }
        }

        // 編排有效投注單
        response.Selections?.let { selections->
            selections.forEach { odds->
                val match = betInfoRequest.MatchInfoList.find { matchInfo-> matchInfo.selectionId == odds.Id }
                // Every returned selection gets an item even without a matching request entry, in
                // which case match is null and the request-based fields fall back to empty text.
                // The two flags are set by membership in the drop and removed lists.
                items.add(
                    createBetItem(
                        betInfoRequest, comboSelections, odds,match , dropRemoveList.contains(odds.Id), suspendRemoveList.contains(odds.Id), true
                    )
                )
            }
        }

        // 編排列表刷水的失效投注單
        if (dropRemoveList.isNotEmpty()) {
            // Rows are built from the request, one per matchInfo whose selectionId is in
            // dropRemoveList. An id that already has an item is skipped.
            val dropInfoList = mutableListOf<BetInfoRequest.Request.MatchInfo>()
            // Keeps request order, and the break adds each matchInfo at most once even when its id
            // repeats in dropRemoveList.
            betInfoRequest.MatchInfoList.forEach { matchInfo->
                if (dropRemoveList.isNotEmpty()) {
                    for (idFromPlatform in dropRemoveList) {
                        if (matchInfo.selectionId == idFromPlatform) {
                            dropInfoList.add(matchInfo)
                            break
                        }
                    }
                }
            }
            // Rows from this pass are always flagged as changed, and the removed flag follows
            // suspendRemoveList.
            dropInfoList.filter { match-> items.none { it.oddId == match.selectionId } }.forEach { match->
                items.add(
                    createBetItem(
                        betInfoRequest, comboSelections, null, match, true, suspendRemoveList.contains(match.selectionId), true
                    )
                )
            }
        }

        // 編排選頭移除的失效投注單
        if (suspendRemoveList.isNotEmpty()) {
            // Same as the drop pass. A matchInfo that already has an item, from either earlier
            // pass, is skipped.
            val suspendRemoveInfoList = mutableListOf<BetInfoRequest.Request.MatchInfo>()
            betInfoRequest.MatchInfoList.forEach { matchInfo->
                if (suspendRemoveList.isNotEmpty()) {
                    for (idFromPlatform in suspendRemoveList) {
                        if (matchInfo.selectionId == idFromPlatform) {
                            suspendRemoveInfoList.add(matchInfo)
                            break
                        }
                    }
                }
            }
            // Rows added here are flagged both changed and removed.
            suspendRemoveInfoList.filter { match-> items.none { it.oddId == match.selectionId } }.forEach { match->
                items.add(
                    createBetItem(
                        betInfoRequest, comboSelections, null, match, true, true, true
                    )
                )
            }
        }

        // 編排未知的投注單
        if (betInfoRequest.MatchInfoList.any { matchInfo-> items.none { it.oddId == matchInfo.selectionId } }) {
            // Reached only when some request entry still has no item. Each such entry becomes a
            // row with no response odds, flagged both changed and removed.
            val unknownInfoList = mutableListOf<BetInfoRequest.Request.MatchInfo>()
            betInfoRequest.MatchInfoList.forEach { matchInfo->
                var isNormalStatus = false
                // When items is empty, every request entry counts as unknown. For example, a
                // response with no Selections and no unavailable ids turns all request entries
                // into flagged rows.
                if (items.isNotEmpty()) {
                    for (odds in items) {
                        if (matchInfo.selectionId == odds.oddId) {
                            isNormalStatus = true
                            break
                        }
                    }

                    if (!isNormalStatus) {
                        unknownInfoList.add(matchInfo)
                    }
                } else {
                    unknownInfoList.add(matchInfo)
                }
            }
            unknownInfoList.forEach { matchInfo->
                items.add(
                    createBetItem(
                        betInfoRequest, comboSelections, null, matchInfo, true, true, true
                    )
                )
            }
        }

        // Rebuilds the same Single/non-Single split used for the stake rows. The two conditions
        // must stay in step, or the placed bets will differ from the rows shown.
        val selections = response.Selections?.toMutableList() ?: mutableListOf()
        val combos = if (!response.Bets.isNullOrEmpty() && response.Bets.size >1) {
            response.Bets.filter { it.Type != "Single" }.toMutableList()
        } else {
            response.Bets?.filter { it.Type == "Single" }?.toMutableList() ?: mutableListOf()
        }
        // The odds style comes from the request, and the fourth argument is the fixed value
        // "AcceptHigher".
        val placeBet = PlaceBetRequest.PlaceBet(
            selections, combos, betInfoRequest.OddsStyle, "AcceptHigher"
        )
        // isWagerComboType counts request selections, not response bets. status is "1" and
        // marketsClosed is true when either id list is exactly as long as the request's
        // Selections. For example, with 3 selections and 3 MarketSuspended ids, status is "1",
        // while 2 suspended plus 1 removed leaves it "0".
        return BetUiModel(
            platform = BetUiModel.Platform(
                bti = BetUiModel.Platform.BTI(placeBetRequest = placeBet, oddsType = betInfoRequest.OddsStyle)
            ),
            wagerItemList = items,
            isWagerComboType = betInfoRequest.Selections.size > 1,
            platformIdentifier = PlatformIdentifier.BTI,
            status = if (dropRemoveList.size == betInfoRequest.Selections.size || suspendRemoveList.size == betInfoRequest.Selections.size) {
                "1"
            } else {
                "0"
            },
            message = "",
            marketsClosed = (dropRemoveList.size == betInfoRequest.Selections.size || suspendRemoveList.size == betInfoRequest.Selections.size),
            balance = ""
        )
    }

    /**
     * Builds one slip item, taking odds and the bet line from the response selection when one is
     * given, and match details from the request entry.
     */
    private fun createBetItem(
        betInfoRequest: BetInfoRequest.Request,
        comboSelections: MutableList<IBet.BetSelection>,
        odds: PlaceBetResponse.Selection?,
        matchInfo: BetInfoRequest.Request.MatchInfo?,
        isShowBetChange: Boolean,
        isShowBetSuspended: Boolean,
        isEnable: Boolean
    ) : IBet {
        // _oddId prefers the response id and then the request selectionId, so rows from the
        // fallback passes still match their request entry. Without a response selection, _odd is
        // 0.0 and _displayOdd is "0.00". _marketType keeps marketTypeName only when it equals that
        // literal and is empty otherwise. Every call in this class passes isEnable as true, so
        // _canComboSelection is true for all items built here.
        return BetImpl(
            _platformIdentifier = PlatformIdentifier.BTI,
            _platform = IBet.Platform(),
            _betSelectionItems = comboSelections,
            _odd = odds?.TrueOdds ?: 0.0,
            _displayOdd = odds?.DisplayOdds ?: "0.00",
            _oddId = odds?.Id ?: matchInfo?.selectionId,
            _betTypeId = matchInfo?.betTypeId,
            _betTypeName = matchInfo?.betTypeName,
            _oddsType = betInfoRequest.OddsStyle,
            _leagueName = matchInfo?.leagueName ?: "",
            _eventId = matchInfo?.eventId ?: "",
            _eventGroupId = 0,
            _error = "",
            _homeTeamName = matchInfo?.homeTeamName ?: "",
            _awayTeamName = matchInfo?.awayTeamName ?: "",
            _betOn = odds?.BetslipLine ?: matchInfo?.betOn,
            _betTeam = matchInfo?.betTeam ?: "",
            _handicap = odds?.Points.toString(),
            _homeTeamScore = matchInfo?.homeTeamScore ?: "",
            _awayTeamScore = matchInfo?.awayTeamScore ?: "",
            _marketType = if (matchInfo?.marketTypeName == "冠军") matchInfo.marketTypeName else "",
            _marketSuspended = isShowBetChange,
            _marketClosed = isShowBetSuspended,
            _canComboSelection = isShowBetChange || isShowBetSuspended || isEnable
        )
    }
}
