/*
 * Turns an OB bet-slip response, plus the request that produced it, into a BetUiModel. transform
 * first builds one bet selection per combo type, taking the expected payout from seriesOdds or
 * summing odds products over leg combinations. It then pairs each betInfo entry with the request's
 * legs, counting from the end of each list, and finds the matching market and odd. It writes the
 * result back into the request objects, including odds, market id, betOn and handicap. Each
 * BetImpl is built only after that write-back, and the changed request is returned as the
 * parameters for the next bet-info call.
 */
package com.welvarix.sport.sdk.core.data.ob.transformer

import com.welvarix.sport.sdk.core.common.BetType
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.constraints.impl.BetImpl
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.utils.formatToTwoDecimalRounding
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits

/**
 * 该类仅作为适配器类，用于把OB的服务器发来的投注单数据解析成模块间使用的通用数据模型
 */
class FetchBetInfoTransformer :
    ResponseTransformer<IBetInfoRequest, BetInfoResponse.CombinedResponse, BetUiModel> {

    // 对每个串关数量，把所有组合的赔率乘积相加
    private fun calcPotentialPayout(oddsArr: DoubleArray, groupCounts: List<Int>): Double {
        // For each combo size r, every r-leg combination adds the product of its odds. For
        // example, odds 2.0, 1.5, 3.0 with sizes [2, 3] give 3.0+6.0+4.5 plus 9.0, which is 22.5.
        // A size larger than the number of odds yields no combinations and adds 0.
        return groupCounts.sumOf { r ->
            combinations(oddsArr.toList(), r).sumOf { combo -> combo.reduce { acc, d -> acc * d } }
        }
    }

    /**
     * 计算投注赔率item显示在投注单上的赔率
     *
     * 计算当前选择的盘口的赔率,如果当前盘口不存在,用请求中的oddsFinally
     *
     *
     * 赔率处理,原赔率除以100000,比如oddsValue是120000 则 oddsFinally是1.2(真正用于显示的赔率)
     *
     * 香港盘在此基础上减1
     *
     */
    private fun calculateBetOdd(
        currentMarketOddsInfo: BetInfoResponse.BetInfo.Market.MarketOdds?,
        requestOrderMaxBetMoney: BetInfoRequest.BetSelection.OrderMaxBetMoney,
        isHKOddsType: Boolean
    ): String {
        // The market's odds are divided by 100000. When there is no market odd, the request's
        // oddsFinally is used instead. The Hong Kong subtraction applies only to the market's odds,
        // since oddsFinally already holds the displayed value.
        return (currentMarketOddsInfo?.let {
            (currentMarketOddsInfo.oddsValue / 100000.0).let { if (isHKOddsType) it - 1 else it }
        } ?: run {
            requestOrderMaxBetMoney.oddsFinally.toDouble()
        }).toStringWithTwoDigits()
    }

    // 从列表中取k个元素的所有组合
    fun <T> combinations(list: List<T>, k: Int): Sequence<List<T>> = sequence {
        // k == 0 yields exactly one empty list, which ends the recursion, so k == 1 yields each
        // element on its own.
        if (k == 0) {
            yield(emptyList())
            return@sequence
        }
        // Each element is joined only with combinations drawn from the elements after it, so list
        // order is kept and no set repeats. For [a, b, c] and k = 2 this gives [a,b], [a,c],
        // [b,c], which is C(n, k) lists.
        for (i in list.indices) {
            for (rest in combinations(list.drop(i + 1), k - 1)) {
                yield(listOf(list[i]) + rest)
            }
        }
    }

    /**
     * Copies the request leg's fields into the OB platform block. matchProcessId is converted to
     * Long, and the sport name is looked up from sportId read as an Int.
     */
    private fun createPlatform(
        requestOrderMaxBetMoney: BetInfoRequest.BetSelection.OrderMaxBetMoney,
        requestBetInfo: BetInfoRequest.Bet.Info,
        homeTeamVSAwayTeamTitle: String
    ) = IBet.Platform(
        ob = IBet.Platform.OB(
            requestOrderMaxBetMoney.dataSource,
            requestOrderMaxBetMoney.marketId,
            requestOrderMaxBetMoney.matchId,
            homeTeamVSAwayTeamTitle,
            requestOrderMaxBetMoney.tourname,
            requestOrderMaxBetMoney.matchProcessId.toLong(),
            requestOrderMaxBetMoney.matchType,
            requestOrderMaxBetMoney.oddsFinally,
            requestOrderMaxBetMoney.oddsValue,
            null,
            requestOrderMaxBetMoney.playId,
            requestOrderMaxBetMoney.betTypeName,
            requestOrderMaxBetMoney.betOn,
            requestOrderMaxBetMoney.playOptions,
            requestOrderMaxBetMoney.playOptionId,
            null,
            requestOrderMaxBetMoney.sportId,
            SportId.OB.sportName(requestOrderMaxBetMoney.sportId.toInt()),
            requestOrderMaxBetMoney.tournamentId,
            requestOrderMaxBetMoney.tournamentLevel
        )
    )

    private fun findCurrentMarketAndOdd(
        item: BetInfoResponse.BetInfo,
        requestBetSelection: BetInfoRequest.BetSelection.OrderMaxBetMoney
    ): Pair<BetInfoResponse.BetInfo.Market?, BetInfoResponse.BetInfo.Market.MarketOdds?> {
        // The odd is matched first by id against playOptionId, and only then by oddsType against
        // playOptions.
        var currentMarket = item.currentMarket
        var currentOdd: BetInfoResponse.BetInfo.Market.MarketOdds? =
            currentMarket?.marketOddsList?.firstOrNull { it.id == requestBetSelection.playOptionId }
                ?: currentMarket?.marketOddsList?.firstOrNull { it.oddsType == requestBetSelection.playOptions }
        // The fallback to the first entry of marketList applies only to legs flagged
        // fromMainBetItemList. Other legs keep a null odd.
        if (currentOdd == null && requestBetSelection.fromMainBetItemList) {
            // 当前盘口没有赔率时，取盘口列表中的第一个盘口，并按playOptions查找对应赔率
            currentMarket = item.marketList?.firstOrNull()
            currentOdd =
                currentMarket?.marketOddsList?.firstOrNull { it.oddsType == requestBetSelection.playOptions }
        }
        // The market can be non-null while the odd is null. Callers treat a null market as closed
        // and suspended.
        return Pair(currentMarket, currentOdd)
    }

    private fun getMatchInfo(
        requestOrderMaxBetMoney: BetInfoRequest.BetSelection.OrderMaxBetMoney,
        item: BetInfoResponse.BetInfo
    ) = if (!requestOrderMaxBetMoney.championsLeagueYear.isNullOrEmpty()) {
        // A non-empty championsLeagueYear replaces the team title entirely.
        requestOrderMaxBetMoney.championsLeagueYear ?: ""
    } else {
        "${item.home.ifEmpty { requestOrderMaxBetMoney.homeTeamName }} v " +
        item.away.ifEmpty { requestOrderMaxBetMoney.awayTeamName }
    }

    private fun updateRequestBetInfo(
        requestBetInfo: BetInfoRequest.Bet.Info,
        currentMarket: BetInfoResponse.BetInfo.Market?,
        currentOdd: BetInfoResponse.BetInfo.Market.MarketOdds?,
    ) {
        // Writes the found odd id back into the request, so the next bet-info call asks for the
        // odd actually matched.
        currentOdd?.let {
            requestBetInfo.oddsId = it.id
        }
        // The old marketId stays when no market was found or the found market has no id.
        requestBetInfo.marketId = if (currentMarket == null) {
            requestBetInfo.marketId
        } else {
            currentMarket.id ?: requestBetInfo.marketId
        }
    }

    private fun updateRequestBetSelection(
        requestBetSelection: BetInfoRequest.BetSelection.OrderMaxBetMoney,
        updateOdd: String,
        updateBetTypeName: String,
        currentMarket: BetInfoResponse.BetInfo.Market?,
        currentOdd: BetInfoResponse.BetInfo.Market.MarketOdds?,
        hasHandicapValue: Boolean
    ) {
        // oddsFinally takes the display string, which is already reduced by 1 in HK mode.
        requestBetSelection.oddsFinally = updateOdd
        // oddsValue keeps the market's scaled decimal odd, so 1.20 stays 120000 in HK mode as well.
        requestBetSelection.oddsValue = currentOdd?.oddsValue ?: requestBetSelection.oddsValue
        // Everything below runs only when an odd was matched. Otherwise the leg keeps its request
        // values apart from oddsFinally.
        currentOdd?.let {
            // The handicap comes from the odd's playOptions if that is non-empty, otherwise from
            // the market's marketValue.
            val handicapValue =
                currentOdd.playOptions?.takeIf { it.isNotEmpty() }
                    ?: currentMarket?.marketValue?.takeIf { it.isNotEmpty() }
            if (hasHandicapValue) {
                handicapValue?.let {
                    // Replaces the last space-separated word of betOn with the handicap, so "Team
                    // A -0.5" becomes "Team A -1". If betOn has no space, the handicap is
                    // appended, so "Over" becomes "Over -1".
                    requestBetSelection.betOn =
                        "${
                            requestBetSelection.betOn
                                .substringBeforeLast(" ")
                                .trim()
                        } $handicapValue".trim()
                }
            }
            requestBetSelection.handicap =
                handicapValue ?: requestBetSelection.handicap
            requestBetSelection.playOptionId = currentOdd.id
            // Champion-league legs pass an empty name, which keeps the existing betTypeName.
            if (updateBetTypeName.isNotEmpty()) {
                requestBetSelection.betTypeName = updateBetTypeName
            }
            currentMarket?.let { requestBetSelection.marketId = it.id }
        }
    }

    override fun transform(
        request: IBetInfoRequest,
        response: BetInfoResponse.CombinedResponse,
        fromNetwork: Boolean
    ): BetUiModel {
        // Any other IBetInfoRequest implementation makes this cast throw ClassCastException.
        val requestCast =
            request as BetInfoRequest.Request
        val newBet = mutableListOf<IBet>()
        val newSelection = mutableListOf<IBet.BetSelection>()
        val newMarketIds = mutableListOf<String>()
        val isMultiBet = requestCast.betSelection.orderMaxBetMoney.size > 1  //是否是串关
        // Cached before the betInfo loop rewrites oddsFinally and oddsValue, so payouts use the
        // odds the request was sent with. Parlays take the scaled decimal odd, which HK does not
        // reduce.
        val betSelectionCached =
            requestCast.betSelection.orderMaxBetMoney.map {
                if (isMultiBet) it.oddsValue / 100000.0 else it.oddsFinally.toDouble()
            }.toDoubleArray()
        // Combo types are sorted numerically, and a type that is not numeric makes toLong throw.
        response.betSelection?.sortedBy { it.type.toLong() }?.forEachIndexed { index, it ->
            val noOfCombination = it.type.toIntOrNull() ?: 0
            val combos = BetType.OB.getNoOfCombination(response.betSelection!!.size, it.type)
            // 优先使用seriesOdds作为预期派彩，否则按串关类型计算
            val expectPayout: Double = it.seriesOdds.takeIf { it.isNotBlank() }?.toDouble() ?: run {
                // A type from "2001" to "9001" means one combo size, its first digit, so "3001"
                // covers all 3-leg combinations. The other listed types cover every size from 2
                // up. For "3004" with odds 2.0, 1.5 and 3.0, the payout is 13.5 + 9.0 = 22.5.
                val payoutRanges: List<Int> = when(it.type) {
                        in listOf("2001", "3001", "4001", "5001", "6001", "7001", "8001", "9001") -> listOf(it.type.first().digitToInt())
                        "3004" -> (2..3).toList()
                        "40011" -> (2..4).toList()
                        "50026" -> (2..5).toList()
                        "60057" -> (2..6).toList()
                        "700120" -> (2..7).toList()
                        "800247" -> (2..8).toList()
                        "900502" -> (2..9).toList()
                        "10001013" -> (2..10).toList()
                        else -> emptyList()
                    }
                if (payoutRanges.isEmpty()) {
                    // An unknown type, which includes a single bet, uses the first leg's cached
                    // odd. This throws if the request has no legs.
                    betSelectionCached[0]
                } else {
                    calcPotentialPayout(
                        betSelectionCached, payoutRanges
                    )
                }
            }
            // isLastItem refers to the last position in the sorted order, not in the response
            // order.
            newSelection.add(
                IBet.BetSelection(
                    PlatformIdentifier.OB,
                    noOfCombination.toString(),
                    wagerConfirmationStatus = it.code.toString(),
                    maxBetAmount = it.orderMaxPay.toDouble(),
                    minBetAmount = it.minBet.toDouble(),
                    noOfCombination = combos,
                    comboSelectionId = noOfCombination.toString(),
                    comboSelection = it.getComboSelection(),
                    potentialPayout = expectPayout.formatToTwoDecimalRounding().toDouble(),
                    isLastItem = index == (response.betSelection?.size ?: 0) - 1,
                    defaultItemShowing = it.isDefaultItemShowing()
                ).apply {
                    // The observables are seeded with the same limits as the constructor fields.
                    this.maxBetAmountObservable.set(it.orderMaxPay.toDouble())
                    this.minBetAmountObservable.set(it.minBet.toDouble())
                })
        }
        // The i-th entry from the end of betInfo is paired with the i-th from the end of both
        // request lists. A betInfo list longer than the request lists throws
        // IndexOutOfBoundsException.
        response.betInfo?.asReversed()
            ?.forEachIndexed { index, betInfo ->
                val requestBetInfo = requestCast.bet.idList.asReversed()[index]
                val requestOrderMaxBetMoney =
                    requestCast.betSelection.orderMaxBetMoney.asReversed()[index]
                // Only the exact string "HK" triggers the subtraction of 1.
                val isHKOddsType = requestCast.oddsType == "HK"

                val (currentMarket, currentOdd) = findCurrentMarketAndOdd(
                    betInfo,
                    requestOrderMaxBetMoney
                )
                val updateOdd = calculateBetOdd(
                    currentOdd, requestOrderMaxBetMoney, isHKOddsType
                )
                val homeTeamVSAwayTeamTitle = getMatchInfo(
                    requestOrderMaxBetMoney,
                    betInfo
                )
                val updateBetTypeName =
                    if (requestOrderMaxBetMoney.isChampionLeague) "" else betInfo.playName

                // The request objects are changed before BetImpl reads oddsId, betOn, handicap and
                // betTypeName from them. Moving these calls below the construction would show
                // stale values.
                updateRequestBetInfo(requestBetInfo, currentMarket, currentOdd)

                updateRequestBetSelection(
                    requestOrderMaxBetMoney,
                    updateOdd,
                    updateBetTypeName,
                    currentMarket,
                    currentOdd,
                    requestBetInfo.hasHandicapValue
                )

                // Moves the first single-leg selection to the front. After the first loop
                // iteration it is already there, so later iterations leave the order unchanged.
                newSelection.firstOrNull { selection -> selection.noOfCombination == 1 }
                    ?.let { selection ->
                        newSelection.remove(selection)
                        newSelection.add(0, selection)
                    }

                // A leg is suspended when its market is missing, that market is suspended, or all
                // markets of the event are.
                val newDeactivated =
                    currentMarket == null
                            || currentMarket.suspended()
                            || betInfo.allMarketSuspended()
                // A leg is closed on top of that when the match is over or the display odd is not
                // positive. For example, an HK odd of 100000 gives 0.0, which counts as closed.
                val newInactivated =
                    currentMarket == null
                            || betInfo.matchOver()
                            || betInfo.allMarketsDeactivated()
                            || updateOdd.toDouble() <= 0
                            || currentMarket.deactivated()
                if (newDeactivated) {
                    // Only suspended markets that have an id are recorded, and each leg adds at
                    // most one.
                    currentMarket?.id?.let { marketId -> newMarketIds.add(marketId) }
                }

                // Every BetImpl receives the same newSelection list instance.
                newBet.add(
                    BetImpl(
                        _platformIdentifier = PlatformIdentifier.OB,
                        _platform = createPlatform(
                            requestOrderMaxBetMoney, requestBetInfo, homeTeamVSAwayTeamTitle
                        ),
                        _betSelectionItems = newSelection,
                        _odd = updateOdd.toDouble(),
                        _displayOdd = updateOdd,
                        _oddId = requestBetInfo.oddsId,
                        _betTypeId = betInfo.playId,
                        _betTypeName = requestOrderMaxBetMoney.betTypeName,
                        _oddsType = if (isHKOddsType) "HK" else requestCast.oddsType,
                        _leagueName = requestOrderMaxBetMoney.tourname,
                        _eventId = betInfo.matchInfoId,
                        _eventGroupId = 0,
                        _error = "",
                        _homeTeamName = betInfo.home,
                        _awayTeamName = betInfo.away,
                        _betOn = requestOrderMaxBetMoney.betOn,
                        _betTeam = requestOrderMaxBetMoney.betTeam,
                        _handicap = requestOrderMaxBetMoney.handicap,
                        _homeTeamScore = requestOrderMaxBetMoney.homeTeamScore,
                        _awayTeamScore = requestOrderMaxBetMoney.awayTeamScore,
                        _marketType = MarketType.OB.getMarketTypeForBetInfoApi(requestOrderMaxBetMoney.matchType),
                        _marketSuspended = newDeactivated,
                        _marketClosed = newInactivated,
                        _canComboSelection = !newDeactivated
                                && !newInactivated
                                && requestBetInfo.canComboSelection
                    )
                )
            }
        // The result is "0" only when no market was recorded as suspended and at least one combo
        // selection exists.
        val betSelectionName =
            if (newMarketIds.isEmpty() && newSelection.isNotEmpty()) "0" else "1"

        // The flag is true for an empty leg list. It is also true for a parlay whose recorded
        // suspended markets equal its leg count, or for a single bet with any suspended market.
        val orderValidation = requestCast.bet.idList.let {
            it.isEmpty()
                    || isMultiBet && newMarketIds.size == it.size
                    || !isMultiBet && newMarketIds.isNotEmpty()
        }
        // The request, as changed above, is returned so the next bet-info call can send it.
        val platform = BetUiModel.Platform(ob = BetUiModel.Platform.OB(nextBetInfoRequestParams = requestCast))
        return BetUiModel(
            platform,
            newBet,
            isMultiBet,
            PlatformIdentifier.OB,
            betSelectionName,
            "",
            orderValidation,
            "",
            false
        )
    }
}
