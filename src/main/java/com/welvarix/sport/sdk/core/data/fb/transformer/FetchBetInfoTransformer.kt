/*
 * Builds the FB bet-slip model from a BetInfoResponse and the request that fetched it. A single
 * pass over the response's markets (bms) makes one WagerItem and one BetImpl per market. In series
 * mode the response's sos entries are first turned into combo selections. Besides the UI list, it
 * returns ready-made single or combo place-bet requests and the request itself for the next fetch.
 * That request is modified in place: market ids that the response reports as replaced (omid) are
 * rewritten. Markets are matched to request.matchInfoList by position, so both lists must be in
 * the same order.
 */
package com.welvarix.sport.sdk.core.data.fb.transformer

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.PlaceBetRequest.Combo
import com.welvarix.sport.sdk.core.data.fb.model.request.PlaceBetRequest.WagerItem
import com.welvarix.sport.sdk.core.data.fb.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet.BetSelection
import com.welvarix.sport.sdk.core.network.entities.constraints.impl.BetImpl
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel.Platform.FB
import com.welvarix.sport.sdk.core.network.utils.formatToTwoDecimalNoRounding

class FetchBetInfoTransformer :
    ResponseTransformer<IBetInfoRequest, BetInfoResponse, BetUiModel> {
    override fun transform(
        request: IBetInfoRequest,
        response: BetInfoResponse,
        fromNetwork: Boolean
    ): BetUiModel {
        // Any other IBetInfoRequest implementation makes this cast throw ClassCastException.
        val request = request as BetInfoRequest.Request
        val resultSelection = mutableListOf<IBet.BetSelection>()
        val resultBet = mutableListOf<IBet>()
        val wagerItemList = mutableListOf<WagerItem>()
        val betSelectionItemList = mutableListOf<Combo.BetSelectionItem>()
        // Maps each original market id to its replacement omid; it is applied to the request after
        // the loop.
        val swapMarketIdMap = HashMap<Int, Int>()
        // Ids of suspended or closed markets, later counted against the number of markets to
        // decide whether the slip can still be bet on.
        val invalidSelectionMapKeys = mutableListOf<Int>()
        // Reassigned for every market in single mode, so with several markets the last one's wager
        // is kept.
        var bet: PlaceBetRequest.Single? = null

        if (request.isSelectSeries)
            // Each sos entry yields a UI selection and a request BetSelectionItem that share the
            // same selection string, built using the market count (0 when bms is null).
            response.sos?.forEachIndexed { index, it ->
                val selectionString =
                    it.comboSelection(marketCount = response.bms?.size ?: 0)
                // isLastItem marks only the final sos entry, and defaultItemShowing is true only
                // where in equals 1.
                resultSelection += BetSelection(
                    platformIdentifier = PlatformIdentifier.FB,
                    "0",
                    "",
                    maxBetAmount = it.mx,
                    minBetAmount = it.mi,
                    noOfCombination =
                        it.`in`,
                    comboSelectionId = "-1",
                    comboSelection = selectionString,
                    potentialPayout = it.sodd,
                    isLastItem = index == response.sos!!.size - 1,
                    defaultItemShowing = it.`in` == 1
                ).apply {
                    // The observables start at the same limits as the plain fields.
                    this.maxBetAmountObservable.set(it.mx)
                    this.minBetAmountObservable.set(it.mi)
                }
                betSelectionItemList += Combo.BetSelectionItem(
                    seriesValue = it.sn,
                    noOfCombination =
                        it.`in`,
                    comboSelection = selectionString
                )
            }
        response.bms?.forEachIndexed { index, it ->
            val matchInfo = request.matchInfoList[index]
            var betTypeId = it.mid
            // 记录 betTypeId 原来的 betTypeId 与 后来的 betTypeId
            if (it.omid != 0) {
                // For example, mid 101 with omid 205 records 101→205, and the BetImpl and the
                // wager's matchInfo carry 205, while WagerItem.marketId stays 101.
                swapMarketIdMap[betTypeId] = it.omid
                betTypeId = it.omid
            }
            if (it.marketSuspended() || it.marketClosed()) {
                // A market that is both suspended and closed is still added only once here.
                invalidSelectionMapKeys.add(it.mid)
            }
            // A missing option gives type 0 and odds 0, and oddsFormat is 2 for HK odds and 1
            // otherwise; matchInfo.betTypeId starts as mid and is overwritten below.
            val wagerItem = WagerItem(
                marketId = it.mid,
                optionType = it.op?.ty ?: 0,
                odds =
                    it.op?.od ?: 0,
                oddsFormat = if (request.isHKOddsType) 2 else 1,
                matchInfo = WagerItem.MatchInfo(
                    isLive = it.ip == 1,
                    betTypeId= it.mid
                )
            )
            if (!request.isSelectSeries) {
                // In single mode every market adds its own selection, each flagged as last and
                // limited by smax and smin.
                resultSelection += BetSelection(
                    platformIdentifier = PlatformIdentifier.FB,
                    "0",
                    "",
                    maxBetAmount = it.smax,
                    minBetAmount = it.smin,
                    noOfCombination =
                        1,
                    comboSelectionId = "0",
                    comboSelection = "单注",
                    potentialPayout = it.op?.od ?: 0.0,
                    isLastItem = true,
                    defaultItemShowing = true
                ).apply {
                    this.maxBetAmountObservable.set(it.smax)
                    this.minBetAmountObservable.set(it.smin)
                }
                bet = PlaceBetRequest.Single(
                    singleBetList = listOf(
                        PlaceBetRequest.Single.BetSelectionItem(
                            betOptionList = listOf(
                                wagerItem
                            )
                        )
                    )
                )
            } else {
                // In series mode the wagers go only into the combo request.
                wagerItemList += wagerItem
            }
            val bodyOdds = it.re
            var homeTeamScore = ""
            var awayTeamScore = ""
            // A result such as "2-1" gives home "2" and away "1"; with no dash both stay empty,
            // and with extra dashes only the first two parts are used.
            bodyOdds?.let { bo ->
                bo.split("-").also { scores ->
                    if (scores.size > 1) {
                        homeTeamScore = scores[0]
                        awayTeamScore = scores[1]
                    }
                }
            }
            // The pair feeds (odd, displayOdd). With HK odds of 1.85, 胜负/独赢 markets give
            // (1.85, 0.85) and others give (0.85, 0.85). Otherwise the result is (1.85, 1.85).
            // Missing odds give (null, null), which become 0.0 and "0.00".
            var odds = it.op?.od?.let { od ->
                // 統一轉換為 double 來判斷
                odds@ when (val doubleOdds = od.toDouble()) {
                    else -> if (request.isHKOddsType) {
                        val odd = doubleOdds.minus(1)
                        if (matchInfo.betTypeName.contains("胜负") ||
                            matchInfo.betTypeName.contains("独赢")
                        ) doubleOdds to odd else odd to odd
                    } else {
                        doubleOdds to doubleOdds
                    }
                }
            } ?: (null to null)
            // Carries the same HK-or-not choice as oddsFormat, but as the string form used by the
            // match info and BetImpl.
            val modifiedOddsType = if (request.isHKOddsType) "2" else "1"
            // This changes the same wagerItem object that was already added to wagerItemList, so
            // the combo request sees these fields too.
            wagerItem.matchInfo.apply {
                // 取出 賠率顯示
                betOn = it.op?.nm ?: ""
                this.betTypeName = matchInfo.betTypeName
                // This is the replacement id when omid was set, not the original mid.
                this.betTypeId = betTypeId
                this.homeTeamScore = homeTeamScore
                this.awayTeamScore = awayTeamScore
                this.eventId = matchInfo.eventId
                this.homeTeamName = matchInfo.homeTeamName
                this.awayTeamName = matchInfo.awayTeamName
                this.betTeam = it.op?.betTeam ?: ""
                this.handicap = it.op?.li ?: ""
                this.leagueName = matchInfo.leagueName
                this.oddsType = modifiedOddsType
                this.marketTypeName = matchInfo.marketTypeName
                canComboSelection = it.canComboSelection()
            }

            // Odds are cut to two decimals without rounding, so 1.856 gives 1.85 and "1.85". Bet
            // side and team fall back to the request's match info when the option is missing, and
            // closed or suspended markets get canComboSelection set to true.
            resultBet += BetImpl(
                _platformIdentifier = PlatformIdentifier.FB,
                _platform = IBet.Platform(),
                _betSelectionItems = resultSelection,
                _odd = odds.first?.formatToTwoDecimalNoRounding()?.toDouble() ?: 0.0,
                _displayOdd = odds.second?.formatToTwoDecimalNoRounding() ?: "0.00",
                _oddId = betTypeId.toString(),
                _betTypeId = betTypeId,
                _betTypeName = matchInfo.betTypeName,
                _oddsType = modifiedOddsType,
                _leagueName = matchInfo.leagueName,
                _eventId = matchInfo.eventId,
                _eventGroupId = 0,
                _error = "",
                _homeTeamName = matchInfo.homeTeamName,
                _awayTeamName = matchInfo.awayTeamName,
                _betOn = it.op?.nm ?: matchInfo.betOn,
                _betTeam = it.op?.betTeam ?: matchInfo.betTeamName,
                _handicap = it.op?.li,
                _homeTeamScore = homeTeamScore,
                _awayTeamScore = awayTeamScore,
                _marketType = matchInfo.marketTypeName,
                _marketSuspended = it.marketSuspended(),
                _marketClosed = it.marketClosed(),
                _canComboSelection = if (it.marketClosed() || it.marketSuspended()) true else
                    it.canComboSelection()
            )
        }
        // find rewrites only the first entry whose marketId matches each original id. The updated
        // request is returned as nextBetInfoRequestParams.
        swapMarketIdMap.onEach { map ->
            request.betMatchMarketList.find { it.marketId == map.key }?.marketId = map.value
        }
        // In single mode there is no combo request; the single request comes from bet.
        val combo = if (request.isSelectSeries) {
            Combo(
                betMultipleData = betSelectionItemList,
                betOptionList = wagerItemList
            )
        } else null
        // 當盤口都失效時 回傳不能再下注
        val shouldNonClickable =
            invalidSelectionMapKeys.isNotEmpty() &&
                    (response.bms?.size?.let { invalidSelectionMapKeys.size == it }
                        ?: false)
        val platform = BetUiModel.Platform(
            fb = FB(
                placeBetSingleRequest = bet,
                placeBetComboRequest = combo,
                nextBetInfoRequestParams = request
            )
        )
        // The flag is true only when every market was invalid: with 3 markets and 2 suspended it
        // is false, and with no markets it is also false.
        val subMessage = if (shouldNonClickable) {
            if (request.isSelectSeries)
                "所有盘口都已失效，请重新选择投注。"
            else "当前盘口已失效，请重新选择投注。"
        } else ""
        // Status is fixed at "0" and balance is empty, and marketsClosed mirrors the all-invalid
        // flag.
        return BetUiModel(
            platform = platform,
            wagerItemList = resultBet,
            isWagerComboType = request.isSelectSeries,
            platformIdentifier = PlatformIdentifier.FB,
            status = "0",
            message = subMessage,
            marketsClosed = shouldNonClickable,
            balance = ""
        )
    }
}
