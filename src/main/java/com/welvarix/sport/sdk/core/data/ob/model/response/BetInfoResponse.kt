/*
 * Models the bet-information response for one platform and turns it, together with the request
 * that produced it, into a BetUiModel. transform first builds combination summaries from
 * betSelection in ascending type order, working out a payout from the request's odds when the
 * server sends no seriesOdds. It then walks betInfo backwards beside the reversed request lists
 * and pairs entries by position. For each entry it finds the market and odd, works out the display
 * odd and writes the new ids, odds and handicap back into the request objects, and only then
 * builds a BetImpl from those objects. The status helpers on BetInfo and Market decide the
 * suspended and closed flags, and the ids of suspended markets decide the overall status and
 * marketsClosed. The changed request is returned inside the model for the next call.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import com.welvarix.sport.sdk.core.common.BetType
import java.io.Serializable
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest.Bet
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest.BetSelection.OrderMaxBetMoney
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet.BetSelection
import com.welvarix.sport.sdk.core.network.entities.constraints.impl.BetImpl
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.utils.formatToTwoDecimalRounding
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits


/**
 * @description : 下注详细响应
 */
class BetInfoResponse : Serializable {

    /**
     * Top-level payload read by transform; either list may be null, and then the matching loop in
     * transform does not run and adds no entries.
     */
    data class CombinedResponse(
        var betInfo: List<BetInfo>?,
        var betSelection: List<BetSelection>?
    ) : Serializable

    data class BetSelection(
        val code: Int,
        val globalId: String,
        val minBet: String,
        val orderMaxPay: String,
        val playId: String,
        val seriesOdds: String,
        val type: String
    ) : Serializable {
        /**
         * The label lookup is handed to BetType.OB with this summary's type code.
         */
        fun getComboSelection(): String = BetType.OB.getComboSelection(type)

        fun isDefaultItemShowing(): Boolean {
            // True only for the eight codes 2001 to 9001; transform reads these same codes as
            // every group of N selections, with N taken from the first digit, so 4001 means all
            // groups of four.
            return when(type){
                "2001" -> true
                "3001" -> true
                "4001" -> true
                "5001" -> true
                "6001" -> true
                "7001" -> true
                "8001" -> true
                "9001" -> true
                else -> false
            }
        }
    }

    /**
     * One entry per selection in the slip; transform pairs it with the request selection at the
     * same position and searches currentMarket and marketList for the live odd.
     */
    data class BetInfo(
        val away: String,
        val currentMarket: Market?,
        val home: String,
        val marketList: List<Market>?,
        val matchHandicapStatus: Int,
        val matchStatus: Int,
        val matchInfoId: String,
        val matchOver: Int,
        val matchPeriodId: Int,
        val playId: Int,
        val playName: String,
        val id: String?,
        val marketOddsList: List<Market.MarketOdds>?,
        val marketType: Any,
        val marketValue: String?,
        val placeNum: Int?,
        val score: String?,
        val status: Int,
        val tournamentName: String?
    ) : Serializable {
        /**
         * True when matchHandicapStatus is 1 or 11, the same pair Market.suspended checks on a
         * market's own status; transform counts either one as a suspended selection.
         */
        fun allMarketSuspended(): Boolean {
            return when (matchHandicapStatus) {
                1, 11 -> true
                else -> false
            }
        }

        /**
         * Only 2 counts here, matching Market.deactivated; transform adds it to the closed flag.
         */
        fun allMarketsDeactivated(): Boolean {
            return when (matchHandicapStatus) {
                2 -> true
                else -> false
            }
        }

        /**
         * True only when id is non-empty and tournamentName is non-blank, so a null in either
         * field gives false.
         */
        fun isChampionsLeague(): Boolean =
            !(id.isNullOrEmpty() || tournamentName.isNullOrBlank())

        /**
         * Status 0 or 1 counts as normal only while matchOver is 0; any other status gives false
         * whatever matchOver holds.
         */
        fun matchNormal(): Boolean =
            when (matchStatus) {
                0, 1 -> matchOver == 0
                else -> false
            }

        /**
         * A matchOver flag of 1 decides the result alone; otherwise statuses 4, 5, 6 and 10 also
         * count, and transform marks the selection closed when this is true.
         */
        fun matchOver(): Boolean =
            if (matchOver == 1) true else {
                when (matchStatus) {
                    4, 5, 6, 10 -> true
                    else -> false
                }
            }

        /**
         * status drives suspended and deactivated, and marketOddsList is searched by odd id or by
         * oddsType when the selection's odd is looked up.
         */
        data class Market(
            val id: String,
            val marketOddsList: List<MarketOdds>?,
            val marketType: Int,
            val marketValue: String?,
            val placeNum: Int?,
            val score: String,
            val status: Int,
            val chpid: String?,
            val ctsp: String
        ) : Serializable {
            data class MarketOdds(
                val id: String,
                val oddsStatus: Int,
                val oddsType: String,
                val oddsValue: Long,
                val playOptions: String?,
                val name: String,
                val optionValue: String
            ) : Serializable{
                /**
                 * Equality looks only at id and oddsType, so two MarketOdds that differ in
                 * oddsValue, oddsStatus or names still compare equal; hashCode below uses the same
                 * two fields so equal objects share a hash.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (javaClass != other?.javaClass) return false

                    other as MarketOdds

                    if (id != other.id) return false
                    if (oddsType != other.oddsType) return false

                    return true
                }

                override fun hashCode(): Int {
                    var result = id.hashCode()
                    result = 31 * result + oddsType.hashCode()
                    return result
                }
            }

            fun deactivated(): Boolean =
                when (status) {
                    2 -> true
                    else -> false
                }

            /**
             * transform treats a current market with this status as suspended even when the match
             * as a whole is open.
             */
            fun suspended(): Boolean =
                when (status) {
                    1, 11 -> true
                    else -> false
                }
        }
    }
}

/**
 * Entries are paired by index, so the request's bet.idList and betSelection.orderMaxBetMoney must
 * be at least as long as betInfo; elements of both lists are changed in place.
 */
fun BetInfoResponse.CombinedResponse.transform(request: BetInfoRequest.Request): BetUiModel {
    val betList = mutableListOf<IBet>()

    val selectionList: MutableList<BetSelection> = mutableListOf()
    val marketIdList = mutableListOf<String>()
    // More than one selection in the request means a combination slip, and that changes both how
    // odds are read below and how marketsClosed is decided at the end.
    val isCombination = request.betSelection.orderMaxBetMoney.size > 1

    // orderMaxBetMoney 先正序後倒序, 才能跟betInfo/idList匹配 --> assign 注單資訊
    val orderMaxBetSelections = request.betSelection.orderMaxBetMoney
    // Combination slips take the scaled oddsValue, so 185000 becomes 1.85, while single slips
    // parse the already formatted oddsFinally string; the array keeps request order and only feeds
    // the payout calculation.
    val odds = orderMaxBetSelections.map { betSelection ->
        if (isCombination) {
            betSelection.oddsValue.div(100000.0)
        } else {
            betSelection.oddsFinally.toDouble()
        }
    }.toDoubleArray()

    /* start Combinations */
    this.betSelection?.sortedBy { it.type.toLong() }?.forEachIndexed { index, betSelection ->
        val type = betSelection.type.toIntOrNull() ?: 0

        // Summaries are visited in order of their numeric type, and a non-numeric type makes
        // toLong throw; index and isLastItem refer to this sorted order, and the count comes from
        // BetType.OB given the total number of summaries and this type.
        val noOfCombination =
            BetType.OB.getNoOfCombination(this.betSelection!!.size, betSelection.type)

        val orderMaxPay: Double

        // A non-blank seriesOdds from the server is used as it is; otherwise the group sizes to
        // sum over are chosen from the type and the payout is computed from the request odds.
        val seriesOddsProcess = when (true) {
            (betSelection.seriesOdds.isNotBlank()) -> {
                betSelection.seriesOdds.toDouble()
            }

            else -> {
                // Codes 2001 to 9001 give one group size from the first digit, so 3001 gives [3];
                // the longer codes give every size from 2 up to their leading number, so 3004
                // gives [2, 3]; 10001013 has its own branch because its first digit alone would
                // give 1; unknown codes give an empty list.
                val combinationLength = when (betSelection.type) {
                    in listOf(
                        "2001",
                        "3001",
                        "4001",
                        "5001",
                        "6001",
                        "7001",
                        "8001",
                        "9001"
                    ) -> {
                        listOf(betSelection.type.first().digitToInt())
                    }

                    "3004" -> {
                        (2..3).toList()
                    }

                    "40011" -> {
                        (2..4).toList()
                    }

                    "50026" -> {
                        (2..5).toList()
                    }

                    "60057" -> {
                        (2..6).toList()
                    }

                    "700120" -> {
                        (2..7).toList()
                    }

                    "800247" -> {
                        (2..8).toList()
                    }

                    "900502" -> {
                        (2..9).toList()
                    }

                    "10001013" -> {
                        (2..10).toList()
                    }

                    else -> emptyList()
                }

                // This needs at least one request selection, since first() throws on an empty
                // array.
                if (combinationLength.isEmpty()) {
                    odds.first() // 如果非组合票种，保持原有的单一赔率
                } else {
                    // Worked example: odds [2.0, 1.5, 3.0] with type 3004 sum the pairs 3.0 + 6.0
                    // + 4.5 = 13.5 and the triple 9.0, which gives 22.5.
                    calcPotentialPayout(odds, combinationLength) // 由系統自動計算
                }
            }
        }

        // orderMaxPay is parsed once and used both as maxBetAmount and for its observable.
        orderMaxPay = betSelection.orderMaxPay.toDouble()

        // Each summary carries the parsed limits and the rounded payout, turned back into a
        // Double; isLastItem marks the final entry of the sorted order, before the reordering
        // further down.
        selectionList.add(
            BetSelection(
                platformIdentifier = PlatformIdentifier.OB,
                wagerId = type.toString(),
                wagerConfirmationStatus = betSelection.code.toString(),
                maxBetAmount = orderMaxPay,
                minBetAmount = betSelection.minBet.toDouble(),
                noOfCombination = noOfCombination,
                comboSelectionId = type.toString(),
                comboSelection = betSelection.getComboSelection(),
                potentialPayout = formatToTwoDecimalRounding(seriesOddsProcess).toDouble(),
                isLastItem = index == (this.betSelection?.size ?: 0) - 1,
                defaultItemShowing = betSelection.isDefaultItemShowing(),
            ).apply {
                // The observable fields get the same max and min values that were passed to the
                // constructor.
                maxBetAmountObservable.set(orderMaxPay)
                minBetAmountObservable.set(betSelection.minBet.toDouble())
            }
        )
    }

    // asReversed gives reversed views and betInfo is walked reversed too, so index i pairs the
    // i-th entry from the end of each list; with equal lengths this is plain positional pairing,
    // and changes to the elements reach the request's own objects.
    val requestIdList = request.bet.idList.asReversed()
    val requestBetSelectionList = request.betSelection.orderMaxBetMoney.asReversed()

    // start betInfoResponse
    this.betInfo?.asReversed()?.forEachIndexed { index, betInfoResponse ->
        val requestBetInfo = requestIdList[index]
        val requestBetSelection = requestBetSelectionList[index]
        // HK mode changes both the displayed odd, through calculateBetOdd, and the oddsType label
        // given to BetImpl.
        val isHKOddsType = request.oddsType == "HK"

        // The two-argument lookup matches by playOptionId and then by playOptions, and it may
        // return a market with a null odd.
        val (currentMarketInfo, currentMarketOddsInfo) = findCurrentMarketAndOdd(
            betInfoResponse,
            requestBetSelection
        )

        // updateOdd is the formatted display string; in HK mode it is already reduced by 1, so the
        // closed check below sees the reduced value.
        val updateOdd = calculateBetOdd(
            currentMarketOddsInfo = currentMarketOddsInfo,
            requestOrderMaxBetMoney = requestBetSelection,
            isHKOddsType = isHKOddsType
        )

        val updateHomeTeamVSAwayTeamTitle = getMatchInfo(
            requestOrderMaxBetMoney = requestBetSelection,
            betInfo = betInfoResponse
        )
        // Champion-league selections pass an empty type name, so updateRequestBetSelection leaves
        // their betTypeName as it was.
        val updateBetTypeName =
            if (requestBetSelection.isChampionLeague) "" else betInfoResponse.playName

        // 更新 request 的betInfo和betSelection供購買時使用
        updateRequestBetInfo(
            requestBetInfo = requestBetInfo,
            currentMarket = currentMarketInfo,
            currentOdd = currentMarketOddsInfo
        )

        // This and updateRequestBetInfo above must run before createPlatform and BetImpl, which
        // read oddsId, oddsFinally, oddsValue, handicap, betOn, betTypeName and marketId back from
        // the same request objects.
        updateRequestBetSelection(
            requestBetSelection = requestBetSelection,
            updateOdd = updateOdd,
            updateBetTypeName = updateBetTypeName,
            currentMarket = currentMarketInfo,
            currentOdd = currentMarketOddsInfo,
            hasHandicapValue = requestBetInfo.hasHandicapValue
        )

        // Moves the first summary whose noOfCombination is 1 to the front; running this again for
        // later entries leaves it at the front, and every BetImpl is given selectionList.
        selectionList.firstOrNull { it.noOfCombination == 1 }?.let {
            selectionList.remove(it)
            selectionList.add(0, it)
        }

        // The double negation comes down to this: suspended when there is no current market, when
        // the market's own status is suspended, or when the whole match handicap is suspended.
        val marketSuspended =
            !(!(currentMarketInfo == null || currentMarketInfo.suspended() || betInfoResponse.allMarketSuspended()))

        // Closed covers a missing market, a finished match, a match-wide deactivation, a display
        // odd at or below zero, and a deactivated market; a decimal odd of 1.00 drops to 0 in HK
        // mode and so counts as closed.
        val marketDeactivated = (currentMarketInfo == null
                || betInfoResponse.matchOver()
                || betInfoResponse.allMarketsDeactivated()
                || updateOdd.toDouble() <= 0.0
                || currentMarketInfo.deactivated())

        // 如果已封盤，記錄該盤口 id
        if (marketSuspended && currentMarketInfo != null) {
            // Only suspended entries that have a found market are recorded; these ids decide
            // betStatus and marketsClosed below.
            currentMarketInfo.id?.let { marketIdList.add(it) }
        }

        // One BetImpl per betInfo entry, built from the updated request objects; canComboSelection
        // also requires the market to be neither suspended nor closed.
        val betUiModel = BetImpl(
            _platformIdentifier = PlatformIdentifier.OB,
            _platform = createPlatform(
                requestOrderMaxBetMoney = requestBetSelection,
                requestBetInfo = requestBetInfo,
                homeTeamVSAwayTeamTitle = updateHomeTeamVSAwayTeamTitle
            ),
            _betSelectionItems = selectionList,
            _odd = updateOdd.toDouble(),
            _displayOdd = updateOdd,
            _oddId = requestBetInfo.oddsId,
            _betTypeId = betInfoResponse.playId,
            _betTypeName = requestBetSelection.betTypeName,
            _oddsType = if (isHKOddsType) "HK" else request.oddsType,
            _leagueName = requestBetSelection.tourname,
            _eventId = betInfoResponse.matchInfoId,
            _eventGroupId = 0,
            _error = "",
            _homeTeamName = betInfoResponse.home,
            _awayTeamName = betInfoResponse.away,
            _betOn = requestBetSelection.betOn,
            _betTeam = requestBetSelection.betTeam, // 投注选项 (球队名称)
            _handicap = requestBetSelection.handicap,
            _homeTeamScore = requestBetSelection.homeTeamScore,
            _awayTeamScore = requestBetSelection.awayTeamScore,
            _marketType = MarketType.OB.getMarketTypeForBetInfoApi(requestBetSelection.matchType),
            _marketSuspended = marketSuspended,
            _marketClosed = marketDeactivated,
            _canComboSelection = !marketSuspended && !marketDeactivated && requestBetInfo.canComboSelection
        )
        // betList therefore ends up in the reverse order of the response's betInfo.
        betList.add(betUiModel)
    }

    // Status is 0 only when no market was recorded as suspended and at least one combination
    // summary exists, so a response without betSelection always gives 1.
    val betStatus =
        if (marketIdList.isEmpty() && selectionList.isNotEmpty()) "0" else "1"

    // e.g. 操作前後 id 總數一致 or 操作前0筆
    val hasAllBetsProcessed = request.bet.idList.isEmpty() ||
            (isCombination && request.bet.idList.size == marketIdList.size) ||
            (!isCombination && marketIdList.isNotEmpty())

    // marketsClosed is true when the request had no ids, when a combination slip has every id
    // recorded as suspended (3 ids and 3 recorded), or when a single slip has any recorded id; a
    // combination with 3 ids and only 2 recorded stays false. The changed request goes back as
    // nextBetInfoRequestParams.
    return BetUiModel(
        platform = BetUiModel.Platform(ob = BetUiModel.Platform.OB(nextBetInfoRequestParams = request)),
        wagerItemList = betList,
        isWagerComboType = isCombination,
        platformIdentifier = PlatformIdentifier.OB,
        status = betStatus,
        "",
        marketsClosed = hasAllBetsProcessed,
        "",
        false
    )
}

/**
 * For each group size n, adds up the product of the odds over every n-element subset, then sums
 * those totals across sizes; a size larger than the number of odds adds 0, and an empty size list
 * returns 0.0.
 */
private fun calcPotentialPayout(odds: DoubleArray, groupCounts: List<Int>): Double {
    return groupCounts.sumOf { n ->
        odds.toList().combinations(n).sumOf { combo ->
            combo.reduce { acc, o -> acc * o }
        }
    }
}

/**
 * Server odds are scaled by 100000. With no odd found, the request's scaled oddsValue is used. HK turns
 * 1.85 into "0.85".
 */
private fun calculateBetOdd(
    currentMarketOddsInfo: BetInfoResponse.BetInfo.Market.MarketOdds?,
    requestOrderMaxBetMoney: OrderMaxBetMoney,
    isHKOddsType: Boolean
): String {
    val updateOddDouble = currentMarketOddsInfo?.oddsValue?.div(100000.0)
        ?: requestOrderMaxBetMoney.oddsValue.div(100000.0)

    return if (isHKOddsType) {
        (updateOddDouble - 1).toStringWithTwoDigits()
    } else {
        updateOddDouble.toStringWithTwoDigits()
    }
}

/**
 * Every field is copied from the request selection except matchInfo, built by getMatchInfo, and
 * sportName, looked up by sportId; it is called after updateRequestBetSelection, so odds, ids and
 * names hold the new values.
 */
private fun createPlatform(
    requestOrderMaxBetMoney: OrderMaxBetMoney,
    requestBetInfo: BetInfoRequest.Bet.Info,
    homeTeamVSAwayTeamTitle: String
) = IBet.Platform(
    ob = IBet.Platform.OB(
        dataSource = requestOrderMaxBetMoney.dataSource,
        marketId = requestOrderMaxBetMoney.marketId,
        matchId = requestOrderMaxBetMoney.matchId,
        matchInfo = homeTeamVSAwayTeamTitle,
        matchName = requestOrderMaxBetMoney.tourname,
        matchProcessId = requestOrderMaxBetMoney.matchProcessId.toLong(),
        matchType = requestOrderMaxBetMoney.matchType,
        oddFinally = requestOrderMaxBetMoney.oddsFinally,
        odds = requestOrderMaxBetMoney.oddsValue,
        null,
        playId = requestOrderMaxBetMoney.playId,
        playName = requestOrderMaxBetMoney.betTypeName,
        playOptionName = requestOrderMaxBetMoney.betOn,
        playOptions = requestOrderMaxBetMoney.playOptions,
        playOptionsId = requestOrderMaxBetMoney.playOptionId,
        null,
        sportId = requestOrderMaxBetMoney.sportId,
        sportName = SportId.OB.sportName(
            requestOrderMaxBetMoney.sportId.toInt()
        ),
        tournamentId = requestOrderMaxBetMoney.tournamentId,
        tournamentLevel = requestOrderMaxBetMoney.tournamentLevel
    )
)

/**
 * Outside champion leagues this returns "home v away", using the response's team names and falling
 * back side by side to the request's when a response name is empty, so home "" and away "B" with
 * request home "A" give "A v B"; otherwise the championsLeagueYear text is returned.
 */
private fun getMatchInfo(
    requestOrderMaxBetMoney: OrderMaxBetMoney,
    betInfo: BetInfoResponse.BetInfo
) = if (requestOrderMaxBetMoney.championsLeagueYear.isNullOrEmpty()) {
    val homeTeam = betInfo.home.ifEmpty { requestOrderMaxBetMoney.homeTeamName }
    val awayTeam = betInfo.away.ifEmpty { requestOrderMaxBetMoney.awayTeamName }
    "$homeTeam v $awayTeam"
} else {
    requestOrderMaxBetMoney.championsLeagueYear ?: ""
}

private fun findCurrentMarketAndOdd(
    betInfoResponse: BetInfoResponse.BetInfo,
    requestBetInfo: Bet.Info,
    hasAllBetsProcessed: Boolean,
    isCombination: Boolean
): Triple<BetInfoResponse.BetInfo.Market?, BetInfoResponse.BetInfo.Market.MarketOdds?, Boolean> {
    // 首先，检查当前市场和赔率
    val currentMarket = betInfoResponse.currentMarket
    if (currentMarket?.id == requestBetInfo.marketId) {
        val currentOdd = betInfoResponse.currentMarket?.marketOddsList?.find { odd ->
            odd.id == requestBetInfo.oddsId
        }
        if (currentOdd != null) {
            return Triple(betInfoResponse.currentMarket, currentOdd, false) // 替換上次下注的賠率到正確的盤口
        }
    }

    // 在市场列表中查找
    val market = betInfoResponse.marketList?.find { it.id == requestBetInfo.marketId }
    if (market != null) {
        val odd = market.marketOddsList?.find { it.id == requestBetInfo.oddsId }
        return Triple(market, odd, false) // 替換上次下注的賠率到正確的盤口
    }

    val needToUpdateHandicapFlagOfRequestBetInfo = !isCombination && hasAllBetsProcessed

    // 如果是單一投注且沒有獲取到盤口資訊，則獲取第一個狀態為0的盤口信息
    if (needToUpdateHandicapFlagOfRequestBetInfo) {
        val openedMarketForSingleBet = betInfoResponse.marketList?.find { it.status == 0 }

        // 首先獲取第一個沒有封盤的盤口 再獲取相應差異盤/同父盤的賠率
        if (betInfoResponse.currentMarket == null && openedMarketForSingleBet != null) {
            val oddOfMarket = openedMarketForSingleBet.marketOddsList?.find {
                it.oddsStatus == 1 && it.oddsType == requestBetInfo.oddsType
            }
            return Triple(openedMarketForSingleBet, oddOfMarket, true) // 單一投注替換請求數據更新到相應的盤口
        }
        return Triple(
            betInfoResponse.currentMarket,
            betInfoResponse.currentMarket?.marketOddsList?.firstOrNull(),
            true
        )
    }

    return Triple(null, null, false)
}

/**
 * Takes the current market's odd matching the requested option id, else one whose oddsType matches
 * playOptions. Only selections from the main bet list fall back to the first market in marketList,
 * matched on oddsType against playOptions. Either result may be null.
 */
private fun findCurrentMarketAndOdd(
    betInfoResponse: BetInfoResponse.BetInfo,
    requestBetInfo: OrderMaxBetMoney
): Pair<BetInfoResponse.BetInfo.Market?, BetInfoResponse.BetInfo.Market.MarketOdds?> {
    // 获取 currentMarket 中的赔率
    var currentMarket = betInfoResponse.currentMarket
    var currentOdd = currentMarket?.marketOddsList?.find { odd ->
        odd.id == requestBetInfo.playOptionId
    } ?: currentMarket?.marketOddsList?.find { odd ->
        odd.oddsType == requestBetInfo.playOptions
    }

    // 如果 currentMarket 中的赔率为 null，则从 marketList 中查找
    if (currentOdd == null && requestBetInfo.fromMainBetItemList) {
        val marketList = betInfoResponse.marketList
        val firstMarket = marketList?.firstOrNull()
        currentOdd = firstMarket?.marketOddsList?.find { odd ->
            odd.oddsType == requestBetInfo.playOptions
        }
        // The first market replaces currentMarket even when it has no matching odd, so the pair
        // can hold a market with a null odd; transform then keeps the request's own odds value.
        currentMarket = firstMarket
    }

    return Pair(currentMarket, currentOdd)
}

private fun getBetOn(
    requestOrderMaxBetMoney: OrderMaxBetMoney,
    betInfoResponse: BetInfoResponse.BetInfo,
    currentMarket: BetInfoResponse.BetInfo.Market?,
    currentOdd: BetInfoResponse.BetInfo.Market.MarketOdds?,
): String {
    val betType = when (requestOrderMaxBetMoney.betTypeName.isNotEmpty()) {
        true -> requestOrderMaxBetMoney.betTypeName
        false -> betInfoResponse.playName
    }

    val getChineseBetOption = { playOptions: String -> if (playOptions == "Over") "大" else "小" }

    val immutableRequestOfMarketValue =
        currentMarket?.marketValue ?: requestOrderMaxBetMoney.handicap

    return when (betType) {
        /**
         * 獨贏 -> 主客和
         */
        "全场独赢" -> {
            requestOrderMaxBetMoney.betTeam
        }

        "上半场独赢" -> {
            requestOrderMaxBetMoney.betTeam
        }

        /**
         * 大小（X）也包含非標準盤 -> 大/小 + currentMarket?.marketValue
         */
        "全场总分", "上半场大小", "半场总分", "总局数", "全场大小" -> {
            val betOption = getChineseBetOption(requestOrderMaxBetMoney.playOptions)
            "$betOption $immutableRequestOfMarketValue"
        }

        else -> {
            val betOption = currentOdd?.playOptions
            if (!betOption.isNullOrEmpty())
                "${requestOrderMaxBetMoney.betTeam.trim()} $betOption"
            else requestOrderMaxBetMoney.betOn // 空直接回傳 betOn
        }
    }
}

/**
 * Writes the found ids back into the request so BetImpl's oddId and later requests carry them; a
 * null odd leaves oddsId unchanged and a null market leaves marketId unchanged.
 */
private fun updateRequestBetInfo(
    requestBetInfo: Bet.Info,
    currentMarket: BetInfoResponse.BetInfo.Market?,
    currentOdd: BetInfoResponse.BetInfo.Market.MarketOdds?,
) {

    if (currentOdd != null) {
        requestBetInfo.oddsId = currentOdd.id
    }
    requestBetInfo.marketId = currentMarket?.id ?: requestBetInfo.marketId
}

private fun updateRequestBetSelection(
    requestBetSelection: OrderMaxBetMoney,
    updateOdd: String,
    updateBetTypeName: String,
    currentMarket: BetInfoResponse.BetInfo.Market?,
    currentOdd: BetInfoResponse.BetInfo.Market.MarketOdds?,
    hasHandicapValue: Boolean
) {
    requestBetSelection.apply {
        // oddsFinally always receives the display string, HK-reduced where that applies, even when
        // no odd was found.
        oddsFinally = updateOdd
        // Keeps the server's scaled decimal value, so 1.85 stays 185000 in HK mode as well.
        oddsValue = currentOdd?.oddsValue ?: oddsValue
        if (currentOdd != null) {
            // The new option text is the odd's playOptions, or else the market's marketValue; an
            // empty string is skipped in both cases.
            val betOption = currentOdd.playOptions
                ?.takeIf { it.isNotEmpty() }
                ?: currentMarket?.marketValue?.takeIf { it.isNotEmpty() }

            if (hasHandicapValue && !betOption.isNullOrEmpty()) {
                // Replaces the last space-separated word of betOn, so "Home -0.5" with option "-1"
                // becomes "Home -1"; a betOn without a space keeps its whole text and gets the
                // option added after it.
                betOn = (betOn.substringBeforeLast(" ").trim() + " $betOption").trim()
            }
            // With no option text the previous handicap is kept.
            handicap = betOption ?: requestBetSelection.handicap
            playOptionId = currentOdd.id
            if (updateBetTypeName.isNotEmpty()) {
                betTypeName = updateBetTypeName
            }
            // marketId moves to the found market only when an odd was also found.
            currentMarket?.let {
                marketId = it.id
            }
        }
    }
}

/**
 * Lazily yields every k-element sublist in index order, so [a, b, c] with k = 2 yields [a, b], [a,
 * c], [b, c]; a k larger than the size yields nothing, and k = 0 yields one empty list.
 */
private fun <T> List<T>.combinations(k: Int): Sequence<List<T>> {
    if (k == 0) return sequenceOf(emptyList())
    return sequence {
        for (i in indices) {
            val head = this@combinations[i]
            // Recursing only on the elements after i keeps each subset in ascending index order
            // and stops any subset from repeating.
            val tailCombinations = drop(i + 1).combinations(k - 1)
            for (tail in tailCombinations) {
                yield(listOf(head) + tail)
            }
        }
    }
}
