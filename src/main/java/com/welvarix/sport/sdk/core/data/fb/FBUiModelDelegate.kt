/*
 * Converts FB network responses, together with the requests that produced them, into the UI models
 * the SDK exposes: announcements, bet slips, bet info, placed bets, leagues, events and sport
 * categories. Several methods only forward to transform extension functions, while the betting and
 * category methods build their models inline. convertToBetUiModel builds PlaceBetRequest.Single or
 * Combo objects whose WagerItem.matchInfo carries display fields, and stores them in the returned
 * BetUiModel. After placement, convertToPlaceBetUiModel reads those request objects back by index
 * to rebuild the bets, and a later ConfirmationPendingWagerStatus request updates the BetUiModel
 * it carries.
 */
package com.welvarix.sport.sdk.core.data.fb

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.AbsModel
import com.welvarix.sport.sdk.core.data.fb.model.request.AnnouncementRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsBySearchRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.AnnouncementResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.ConfirmationWagerStatusResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.LeaguesFilterResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.data.fb.transform.transform
import com.welvarix.sport.sdk.core.data.fb.transform.transformBettingSlipUiModel
import com.welvarix.sport.sdk.core.data.fb.transform.transformSportCategoryMenu
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.constraints.impl.BetImpl
import com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import com.welvarix.sport.sdk.core.network.utils.formatToTwoDecimalNoRounding
import java.time.ZoneId

/**
 * Has no fields of its own; apart from its arguments, it reads App.context for error strings and
 * App.appDataSource for favourite events.
 */
class FBUiModelDelegate : AbsModel() {


    fun convertLeagueUiModel(
        request: MarketsRequest.Request,
        response: EventsAndMarketsResponse.Record,
        tokenType: TokenType,
        fromNetwork: Boolean
    ): LeagueUiModel? {
        // The transform extension may return null for a record, and that null is passed straight
        // back to the caller.
        return response.transform(request, tokenType, fromNetwork)
    }

    fun convertToAnnouncementUiModel(
        request: AnnouncementRequest.Request,
        response: Any
    ): AnnouncementUiModel {
        // The type of response depends on request.fetchTop10: a list of
        // AnnouncementResponse.Record when true, otherwise a paged AnnouncementResponse, and the
        // caller has to pass the matching type for the cast to succeed.
        val stringBuilder = StringBuilder()
        return when (request.fetchTop10) {
            true -> {
                (response as List<AnnouncementResponse.Record>).forEachIndexed { index, record ->
                    stringBuilder.append("[${index + 1}]${record.co.trim().replace("&nbsp;", " ")}")
                    // Each record becomes "[n]text", with n counted from 1, the text trimmed and
                    // &nbsp; entities turned into spaces; the separator is added only between
                    // entries, so three records give "[1]a [2]b [3]c" with no trailing space.
                    if (index != response.size - 1) stringBuilder.append(" ")
                }
                AnnouncementUiModel(stringBuilder.toString(), platformIdentifier = PlatformIdentifier.FB)
            }
            else -> {
                (response as AnnouncementResponse).let {
                    // Each record produces one AnnouncementInfo holding a single Detail, which
                    // takes record.id for both of its id arguments and record.pt converted to
                    // Shanghai time; null records leave the list empty.
                    val announcementInfoList = mutableListOf<AnnouncementUiModel.AnnouncementInfo>()
                    it.records?.forEach { record ->
                        val detail = mutableListOf<AnnouncementUiModel.AnnouncementInfo.Detail>()
                        detail.add(
                            AnnouncementUiModel.AnnouncementInfo.Detail(
                                record.id,
                                record.co,
                                record.id,
                                TimeZoneHelper.convertTimestampToShanghaiTime(record.pt),
                                null,
                                0
                            )
                        )
                        announcementInfoList.add(
                            AnnouncementUiModel.AnnouncementInfo(
                                record.id,
                                record.ti,
                                detail
                            )
                        )
                    }
                    // The paged model has empty text, and totalPages is a ceiling division: total
                    // 25 and size 10 give 25 % 10 = 5, so 2 + 1 = 3 pages, while total 20 gives
                    // exactly 2.
                    AnnouncementUiModel(
                        "",
                        detail = announcementInfoList,
                        currentPageNumber = it.current,
                        totalPages = if (it.total % it.size == 0) {
                            (it.total / it.size)
                        } else {
                            (it.total / it.size) + 1
                        },
                        pageSize = it.size,
                        platformIdentifier = PlatformIdentifier.FB
                    )
                }
            }
        }
    }

    /**
     * Builds one IBet per entry of response.bms, pairing entry i with request.matchInfoList[i], so
     * that list must be at least as long as bms. It also assembles the request objects later sent
     * to place the bet, and rewrites market ids inside the caller's request. Every BetImpl
     * receives the same betSelectionList, which holds the stake rows.
     */
    fun convertToBetUiModel(request: BetInfoRequest.Request, response: BetInfoResponse): BetUiModel {
        val betList = mutableListOf<IBet>()
        val betSelectionList = mutableListOf<IBet.BetSelection>()
        val betItemList = mutableListOf<PlaceBetRequest.WagerItem>()
        val betSelectionItemList = mutableListOf<PlaceBetRequest.Combo.BetSelectionItem>()
        // In series mode, each sos entry becomes a combo stake row plus a matching
        // BetSelectionItem, both using the comboSelection text that sos derives from the number of
        // bms entries.
        if (request.isSelectSeries) {
            response.sos?.forEachIndexed { index, sos ->
                val comboSelection = sos.comboSelection(response.bms?.size ?: 0)
                // comboSelectionId "-1" marks a combo row, the same id that
                // convertToPlaceBetUiModel gives any row not labelled "单注"; only the last sos row
                // is flagged isLastItem, and only rows with `in` == 1 are shown by default.
                betSelectionList.add(
                    IBet.BetSelection(
                        PlatformIdentifier.FB,
                        "0",
                        "",
                        maxBetAmount = sos.mx,
                        minBetAmount = sos.mi,
                        noOfCombination = sos.`in`,
                        comboSelectionId = "-1",
                        comboSelection = comboSelection,
                        potentialPayout = sos.sodd,
                        isLastItem = index == response.sos.size - 1,
                        defaultItemShowing = sos.`in` == 1
                    ).apply {
                        // Copies the stake limits into the observable holders as well as into the
                        // constructor fields.
                        this.maxBetAmountObservable.set(sos.mx)
                        this.minBetAmountObservable.set(sos.mi)
                    }
                )
                betSelectionItemList.add(
                    PlaceBetRequest.Combo.BetSelectionItem(
                        seriesValue = sos.sn,
                        comboSelection = comboSelection,
                        noOfCombination = sos.`in`
                    )
                )
            }
        }
        // key oldMarketId value newMarketId
        val marketIdHashMap = HashMap<Int, Int>()
        // market ids whose market is suspended or closed
        val invalidMarketIdList = mutableListOf<Int>()
        // Reassigned on every single-mode iteration, so with several bms entries only the last
        // wager ends up in placeBetSingleRequest, while betSelectionList still gets one row per
        // entry.
        var single: PlaceBetRequest.Single? = null
        response.bms?.forEachIndexed { index, bms ->
            val matchInfo = (request.matchInfoList[index] as BetInfoRequest.Request.MatchInfo)
            var marketId = bms.mid
            // A non-zero omid replaces the market id used by the wager and the bet. For example,
            // mid 100 and omid 205 make both use 205 and record 100→205 for the rewrite after the
            // loop. The invalid list still stores the original mid.
            if (bms.omid != 0) {
                marketIdHashMap[marketId] = bms.omid
                marketId = bms.omid
            }
            if (bms.marketSuspended() || bms.marketClosed()) {
                invalidMarketIdList.add(bms.mid)
            }
            // oddsFormat 2 for HK odds and 1 otherwise matches the oddsType string set below, and
            // a missing option gives type 0 and odds 0; betTypeId starts as mid but is overwritten
            // with the effective market id further down.
            val wagerItem = PlaceBetRequest.WagerItem(
                marketId = marketId,
                optionType = bms.op?.ty ?: 0,
                odds = bms.op?.od ?: 0,
                oddsFormat = if (request.isHKOddsType) 2 else 1,
                matchInfo = PlaceBetRequest.WagerItem.MatchInfo(
                    isLive = bms.ip == 1,
                    betTypeId = bms.mid
                )
            )
            // Series mode only collects the wager for the Combo, while single mode adds a
            // one-combination stake row and rebuilds single around this wager.
            when (request.isSelectSeries) {
                true -> {
                    betItemList.add(wagerItem)
                }
                else -> {
                    // Single rows use the market's own stake limits, and their payout is the raw
                    // option odds, or 0.0 when there is no option.
                    betSelectionList.add(
                        IBet.BetSelection(
                            PlatformIdentifier.FB,
                            "0",
                            "",
                            maxBetAmount = bms.smax,
                            minBetAmount = bms.smin,
                            noOfCombination = 1,
                            comboSelectionId = "0",
                            comboSelection = "单注",
                            potentialPayout = bms.op?.od?.toDouble() ?: 0.0,
                            isLastItem = true,
                            defaultItemShowing = true
                        ).apply {
                            this.maxBetAmountObservable.set(bms.smax)
                            this.minBetAmountObservable.set(bms.smin)
                        }
                    )
                    single = PlaceBetRequest.Single(
                        singleBetList = listOf(
                            PlaceBetRequest.Single.BetSelectionItem(
                                betOptionList = listOf(wagerItem)
                            )
                        )
                    )
                }
            }
            // The score text is split on "-": "2-1" gives home "2" and away "1", "1-2-3" keeps
            // only "1" and "2", and text without a dash, or null, gives two empty strings.
            val keyPair = bms.re?.split("-")?.let {
                if (it.size > 1) {
                    Pair(it[0], it[1])
                } else {
                    Pair("", "")
                }
            } ?: Pair("", "")

            // The pair is (winningOdds, betOdds). Non-HK odds use the decimal value for both. HK
            // odds subtract 1, except that bet types whose name contains 胜负 or 独赢 keep the full
            // value as winning odds. So od 1.85 gives (0.85, 0.85) for other types and (1.85,
            // 0.85) for those. Missing odds give (null, null), which later become 0.0 and "0.00".
            val result = when (bms.op?.od != null) {
                true -> {
                    val betValue = bms.op.od.toDouble()
                    if (request.isHKOddsType) {
                        val winningHKOdds = betValue - 1
                        when (matchInfo.betTypeName.contains("胜负") || matchInfo.betTypeName.contains("独赢")) {
                            true -> {
                                Pair(
                                    betValue, winningHKOdds
                                )
                            }
                            else -> {
                                Pair(winningHKOdds, winningHKOdds)
                            }
                        }
                    } else {
                        Pair(betValue, betValue)
                    }
                }
                else -> {
                    Pair(null, null)
                }
            }
            val winningOdds = result.first
            val betOdds = result.second
            val oddsType = if (request.isHKOddsType) {
                "2"
            } else {
                "1"
            }
            // This matchInfo object is the one held by the wager in single or betItemList, so
            // these fields travel inside the place-bet request and are read back by
            // convertToPlaceBetUiModel to build bets after placement.
            wagerItem.matchInfo.apply {
                this.betOn = bms.op?.nm ?: ""
                this.betTypeName = matchInfo.betTypeName
                // Uses the effective id, so after an omid swap the wager's betTypeId matches
                // marketId instead of bms.mid.
                this.betTypeId = marketId
                this.homeTeamScore = keyPair.first
                this.awayTeamScore = keyPair.second
                this.eventId = matchInfo.eventId
                this.homeTeamName = matchInfo.homeTeamName
                this.awayTeamName = matchInfo.awayTeamName
                this.betTeam = bms.op?.betTeam ?: ""
                this.handicap = bms.op?.li ?: ""
                this.leagueName = matchInfo.leagueName
                this.oddsType = oddsType
                this.marketTypeName = matchInfo.marketTypeName
                this.canComboSelection = bms.canComboSelection()
            }
            // Odds pass through formatToTwoDecimalNoRounding, and bet text and team fall back to
            // the request's matchInfo when the response has no option.
            val betModel = BetImpl(
                PlatformIdentifier.FB,
                IBet.Platform(),
                betSelectionList,
                winningOdds?.formatToTwoDecimalNoRounding()?.toDouble() ?: 0.0,
                betOdds?.formatToTwoDecimalNoRounding() ?: "0.00",
                marketId.toString(),
                _betTypeId = marketId,
                _betTypeName = matchInfo.betTypeName,
                _oddsType = oddsType,
                _leagueName = matchInfo.leagueName,
                _eventId = matchInfo.eventId,
                _eventGroupId = 0,
                _error = "",
                _homeTeamName = matchInfo.homeTeamName,
                _awayTeamName = matchInfo.awayTeamName,
                _betOn = bms.op?.nm ?: matchInfo.betOn,
                _betTeam = bms.op?.betTeam ?: matchInfo.betTeamName,
                _handicap = bms.op?.li,
                _homeTeamScore = keyPair.first,
                _awayTeamScore = keyPair.second,
                _marketType = matchInfo.marketTypeName,
                _marketSuspended = bms.marketSuspended(),
                _marketClosed = bms.marketClosed(),
                _canComboSelection = if (bms.marketSuspended() || bms.marketClosed()) {
                    // A suspended or closed market is reported as combo-selectable whatever
                    // canComboSelection() would return.
                    true
                } else {
                    bms.canComboSelection()
                }
            )
            betList.add(betModel)
        }
        // Rewrites market ids in the caller's request in place, and find changes only the first
        // entry with the old id; the same request object is returned as nextBetInfoRequestParams
        // for the next bet-info call.
        marketIdHashMap.forEach { (oldMarketId, newMarketId) ->
            request.betMatchMarketList.find {
                it.marketId == oldMarketId
            }?.apply {
                this.marketId = newMarketId
            }
        }
        // Only series mode produces a Combo, pairing the sos stake rows with every collected
        // wager.
        val combo = when (request.isSelectSeries) {
            true -> {
                PlaceBetRequest.Combo(
                    betMultipleData = betSelectionItemList,
                    betOptionList = betItemList
                )
            }
            else -> null
        }
        // True only when every bms entry is suspended or closed: three entries with two invalid
        // give false and no message, and null or empty bms also give false.
        val isAllMatchInCurrentBetSlipUnavailable = invalidMarketIdList.isNotEmpty() && (response.bms != null) && invalidMarketIdList.size == response.bms.size
        // Status is always "0" here; the unavailable message text depends on whether the slip is
        // in series or single mode.
        return BetUiModel(
            platform = BetUiModel.Platform(
                fb = BetUiModel.Platform.FB(
                    placeBetSingleRequest = single,
                    placeBetComboRequest = combo,
                    nextBetInfoRequestParams = request,
                )
            ),
            betList,
            isWagerComboType = request.isSelectSeries,
            PlatformIdentifier.FB,
            status = "0",
            message = if (isAllMatchInCurrentBetSlipUnavailable) {
                when (request.isSelectSeries) {
                    true -> "所有盘口都已失效，请重新选择投注。"
                    else -> "当前盘口已失效，请重新选择投注。"
                }
            } else {
                ""
            },
            marketsClosed = isAllMatchInCurrentBetSlipUnavailable,
            balance = ""
        )
    }

    fun convertToBettingSlipUiModel(
        request: IBettingSlipRequest,
        response: BettingSlipResponse?
    ): BettingSlipUiModel {
        // Only BettingSlipRequest.BettingSlipRequest is accepted. Any other request type throws
        // IllegalArgumentException with a message from resources.
        return when (request) {
            is BettingSlipRequest.BettingSlipRequest -> {
                // A null response is passed to transformBettingSlipUiModel unchanged.
                response.transformBettingSlipUiModel(request)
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

    fun convertToEventsAndMarketsUiModel(
        request: EventsAndMarketsRequest.Request,
        response: EventsAndMarketsResponse,
        tokenType: TokenType,
        fromNetwork: Boolean
    ): EventsAndMarketsUiModel {
        // Overload for the paged events-and-markets request; the search request below uses a
        // list-based transform instead.
        return response.transform(request, tokenType, fromNetwork)
    }


    fun convertToEventsAndMarketsUiModel(
        request: EventsBySearchRequest.Search,
        response: List<EventsAndMarketsResponse.Record>
    ): EventsAndMarketsUiModel {
        // Delegates to the list transform keyed by the search request.
        return response.transform(request)
    }

    /**
     * Null response gives an empty list.
     */
    fun convertToLeagueUiModelByFilter(
        request: LeaguesRequest.Filter,
        response: List<LeaguesFilterResponse>?,
        fromNetwork: Boolean
    ): List<LeagueUiModel> {
        val list = mutableListOf<LeagueUiModel>()
        // Sorts ascending by the `or` field before the hot filter, so hot leagues keep their
        // relative order.
        val filterList = when (request.isHotLeague) {
            true -> {
                response?.sortedBy { it.or }?.filter {
                    it.hot
                }
            }
            else -> {
                response?.sortedBy { it.or }
            }
        }
        var leagueCount = 0
        // index counts positions in the filtered list, so itemGroupPosition runs 0..n-1 without
        // gaps after hot filtering. isChecked compares the id as a string against
        // selectedLeagueIds, and a null selection gives false. isLiveGroup copies the same hot
        // flag as isHotLeague.
        filterList?.forEachIndexed { index, leaguesFilterResponse ->
            val leagueUiModel = LeagueUiModel(
                platformIdentifier = PlatformIdentifier.FB,
                sportId = leaguesFilterResponse.sid,
                leagueId = leaguesFilterResponse.id.toString(),
                leagueName = leaguesFilterResponse.na,
                version = leaguesFilterResponse.lt?.toString() ?: "",
                leagueLogo = leaguesFilterResponse.lurl,
                isChecked = request.selectedLeagueIds?.contains(leaguesFilterResponse.id.toString()) == true,
                eventCount = leaguesFilterResponse.mt,
                itemGroupPosition = index,
                isHotLeague = leaguesFilterResponse.hot,
                isLiveGroup = leaguesFilterResponse.hot,
                fromNetwork = fromNetwork
            )
            // Every league is created expanded.
            leagueUiModel.itemExpand = true
            leagueCount++
            list.add(leagueUiModel)
        }
        list.forEach {
            // leagueCount ends equal to the list size, and every item receives that total: with 12
            // leagues, each gets currentPageNumber 12.
            it.currentPageNumber = leagueCount
        }
        return list
    }


    fun convertToLeagueUiModelBySearch(
        request: LeaguesRequest.Search,
        response: List<EventsAndMarketsResponse.Record>
    ): List<LeagueUiModel> {
        // Delegates to the list transform keyed by the search request.
        return response.transform(request)
    }


    /**
     * Handles two flows. For Single and Combo, the response is a list of placed orders, and order
     * i is paired with entry i of the request's bet list. For ConfirmationPendingWagerStatus, it
     * re-checks orders that were still pending and updates the BetUiModel carried by the request.
     * Any other request type throws IllegalArgumentException.
     */
    fun convertToPlaceBetUiModel(request: IPlaceBetRequest, response: Any): BetUiModel {
        return when (request) {
            is PlaceBetRequest.Single, is PlaceBetRequest.Combo -> {
                (response as? List<PlaceBetResponse>).let {
                    var message = ""
                    var status = ""
                    val betList = mutableListOf<IBet>()
                    val betSelectionList = mutableListOf<IBet.BetSelection>()
                    var totalBetAmount = 0.0
                    var totalWinAmount = 0.0
                    val stringBuilder = StringBuilder()
                    val pendingWagerConfirmationStatus = mutableListOf<String>()
                    val pendingWagerStatus = mutableListOf<String>()
                    it?.forEachIndexed { index, placeBetResponse ->
                        var betAmount = 0.0
                        var winAmount = 0.0
                        var matchList: MutableList<PlaceBetRequest.WagerItem>? = null
                        var comboCount = 1
                        var comboSelection = ""
                        when (request) {
                            is PlaceBetRequest.Single -> {
                                // get requires singleBetList to have at least as many entries as
                                // the response, or it throws IndexOutOfBoundsException.
                                val singleBet = request.singleBetList?.get(index)
                                matchList = singleBet?.betOptionList?.toMutableList()
                                val singleWinAmount = singleBet?.winAmount
                                if (!singleWinAmount.isNullOrEmpty()) {
                                    winAmount = singleWinAmount.toDouble()
                                }
                                betAmount = singleBet?.unitStake?.toDouble() ?: 0.0
                                comboSelection = "单注"
                                totalWinAmount += winAmount
                                totalBetAmount += betAmount
                            }
                            is PlaceBetRequest.Combo -> {
                                // Every combo order shares the same betOptionList, and its stake
                                // is unitStake times noOfCombination: a unit of "10" with 4
                                // combinations gives betAmount 40.0.
                                val comboBet = request.betMultipleData?.get(index)
                                matchList = request.betOptionList?.toMutableList()
                                val comboWinAmount = comboBet?.winAmount
                                if (!comboWinAmount.isNullOrEmpty()) {
                                    winAmount = comboWinAmount.toDouble()
                                }
                                val unitStake = comboBet?.unitStake?.toDouble() ?: 0.0
                                comboSelection = comboBet?.comboSelection ?: ""
                                comboCount = comboBet?.noOfCombination ?: 1
                                betAmount = unitStake * comboCount
                                totalWinAmount += winAmount
                                totalBetAmount += betAmount
                            }
                            else -> {}
                        }
                        // Maps the order's st into the row status: 0 or 1 gives "2" and queues the
                        // id for confirmation, 2 or 3 gives "1" and records it in
                        // pendingWagerStatus, and any other value gives "0".
                        val betWagerConfirmationStatus = when (placeBetResponse.st) {
                            0, 1 -> {
                                pendingWagerConfirmationStatus.add(placeBetResponse.id)
                                "2"
                            }
                            2, 3 -> {
                                pendingWagerStatus.add(placeBetResponse.id)
                                "1"
                            }
                            else -> {
                                "0"
                            }
                        }
                        // comboSelectionId follows the same convention as convertToBetUiModel: "0"
                        // for the "单注" label and "-1" otherwise.
                        betSelectionList.add(
                            IBet.BetSelection(
                                PlatformIdentifier.FB,
                                placeBetResponse.id,
                                betWagerConfirmationStatus,
                                placeBetResponse.getWagerConfirmationStatusText(),
                                betAmount = betAmount,
                                winAmount = winAmount,
                                noOfCombination = comboCount,
                                comboSelectionId = when (comboSelection) {
                                    "单注" -> "0"
                                    else -> "-1"
                                },
                                comboSelection = comboSelection,
                                isLastItem = index == it.size - 1,
                                defaultItemShowing = false
                            )
                        )
                        // 仅用第一个订单的投注项生成 betList
                        if (betList.isEmpty()) {
                            // Options are paired with matchList entries by position. If the first
                            // order has no ops, betList is still empty and the next order fills
                            // it.
                            placeBetResponse.ops?.forEachIndexed { opsIndex, ops ->
                                val matchInfo = matchList?.get(opsIndex)?.matchInfo
                                // Orders with st 2 or 3 add one line per option, made of the
                                // status text plus the option's betOn in brackets; lines are
                                // joined with newlines and become the model's message.
                                when (placeBetResponse.st) {
                                    2, 3 -> {
                                        if (stringBuilder.isNotEmpty()) {
                                            stringBuilder.append("\n")
                                        }
                                        stringBuilder.append(placeBetResponse.getWagerConfirmationStatusText() + "[${matchInfo?.betOn}]")
                                    }
                                    else -> {}
                                }
                                // Odds come from the response's bod, while the descriptive fields
                                // come from the matchInfo stored by convertToBetUiModel; suspended
                                // and closed are always false here.
                                betList.add(
                                    BetImpl(
                                        PlatformIdentifier.FB,
                                        IBet.Platform(),
                                        betSelectionList,
                                        _odd = ops.bod.toDouble(),
                                        _displayOdd = ops.bod,
                                        _oddId = ops.mid,
                                        _betTypeId = matchInfo?.betTypeId,
                                        _betTypeName = matchInfo?.betTypeName,
                                        _oddsType = matchInfo?.oddsType,
                                        _leagueName = matchInfo?.leagueName,
                                        _eventId = matchInfo?.eventId,
                                        _eventGroupId = 0,
                                        _error = placeBetResponse.getWagerConfirmationStatusText(),
                                        _homeTeamName = matchInfo?.homeTeamName,
                                        _awayTeamName = matchInfo?.awayTeamName,
                                        _betOn = matchInfo?.betOn,
                                        _betTeam = matchInfo?.betTeam,
                                        _handicap = matchInfo?.handicap,
                                        _homeTeamScore = matchInfo?.homeTeamScore,
                                        _awayTeamScore = matchInfo?.awayTeamScore,
                                        _marketType = matchInfo?.marketTypeName,
                                        _marketSuspended = false,
                                        _marketClosed = false,
                                        _canComboSelection = matchInfo?.canComboSelection
                                    )
                                )
                            }
                        }
                    }
                    message = stringBuilder.toString()
                    var platform = BetUiModel.Platform()
                    // Precedence runs as follows: no orders gives "1". Any order in st 0 or 1
                    // gives "2" and puts those ids into platform.fb for a follow-up confirmation
                    // request. Otherwise "0" if no order was in st 2 or 3, else "1". So st values
                    // [1, 3] give "2".
                    status = when (it.isNullOrEmpty()) {
                        true -> {
                            "1"
                        }
                        else -> {
                            when {
                                pendingWagerConfirmationStatus.isNotEmpty() -> {
                                    platform = BetUiModel.Platform(
                                        fb = BetUiModel.Platform.FB(
                                            confirmationPendingWagerStatusRequest = pendingWagerConfirmationStatus
                                        )
                                    )
                                    "2"
                                }
                                pendingWagerStatus.isEmpty() -> {
                                    "0"
                                }
                                else -> {
                                    "1"
                                }
                            }
                        }
                    }
                    val betUiModel = BetUiModel(
                        platform = platform,
                        betList,
                        isWagerComboType = when (request) {
                            is PlaceBetRequest.Combo -> {
                                true
                            }
                            else -> {
                                false
                            }
                        },
                        platformIdentifier = PlatformIdentifier.FB,
                        status = status,
                        message = message,
                        marketsClosed = false,
                        balance = ""
                    )
                    betUiModel.totalBetAmount = totalBetAmount.formatToTwoDecimalNoRounding()
                    // totalWinAmount is stored net of stake: summed wins of 18.5 against summed
                    // stakes of 10 give 8.5 before formatting.
                    betUiModel.totalWinAmount = (totalWinAmount - totalBetAmount).formatToTwoDecimalNoRounding()
                    betUiModel
                }
            }
            is PlaceBetRequest.ConfirmationPendingWagerStatus -> {
                // Re-checks orders by oid using the same st grouping as placement: 0 or 1 are
                // still awaiting confirmation, and 2 or 3 count towards failure.
                val responseList = response as? List<ConfirmationWagerStatusResponse>
                val pendingWagerStatus = mutableListOf<String>()
                val pendingWagerConfirmationStatus = mutableListOf<String>()
                responseList?.forEach {
                    when (it.st) {
                        0, 1 -> {
                            pendingWagerConfirmationStatus.add(it.oid)
                        }
                        2, 3 -> {
                            pendingWagerStatus.add(it.oid)
                        }
                        else -> {
                        }
                    }
                }
                val message: String
                val status: String
                // A null or empty list gives "1" with the no-merchant message. Any order still at
                // 0 or 1 gives "2" with no message, regardless of failures. Otherwise any order at
                // 2 or 3 gives "1" with the odds-changed message, and all remaining cases give
                // "0".
                when (responseList.isNullOrEmpty()) {
                    true -> {
                        status = "1"
                        message = "投注失败，无商家接单。"
                    }
                    else -> {
                        when (pendingWagerConfirmationStatus.isEmpty()) {
                            true -> {
                                when (pendingWagerStatus.isEmpty()) {
                                    true -> {
                                        status = "0"
                                        message = ""
                                    }
                                    else -> {
                                        status = "1"
                                        message = "投注失败，\n您所选投注的赔率，盘口及有效性产生变化。"
                                    }
                                }
                            }
                            else -> {
                                status = "2"
                                message = ""
                            }
                        }
                    }
                }
                (request).betUiModel.apply {
                    // Mutates and returns the request's own model, so bets and totals from
                    // placement are kept. The pending ids are replaced by those still awaiting
                    // confirmation, which is an empty list once all orders are resolved. Nothing
                    // is stored when platform.fb is null.
                    this.message = message
                    this.status = status
                    this.platform.fb?.confirmationPendingWagerStatusRequest = pendingWagerConfirmationStatus
                }
            }
            else -> {
                throw IllegalArgumentException(
                    App.context.getString(
                        R.string.sdk_request_type_could_not_be_matched,
                        "convertToPlaceBetUiModel",
                        request.toString()
                    )
                )
            }
        }
    }

    /**
     * Keeps the sport lists that pass filterDisplayMarketTypes and converts each to a
     * SportCategory, skipping null results. It may build early or combo date filters along the
     * way, then appends a favourites category last.
     */
    fun convertToSportCategoryUiModel(
        request: SportCategoryRequest.Request,
        response: CategoryListResponse,
        tokenType: TokenType,
        fromNetwork: Boolean
    ): SportCategoryUiModel {
        val categoryList: MutableList<SportCategory> = mutableListOf()
        val earlyFilterDateList = mutableListOf<SportCategory.FilterDate>()
        val comboFilterDateList = mutableListOf<SportCategory.FilterDate>()
        response.sl.filter { categoryList ->
            categoryList.filterDisplayMarketTypes()
        }.forEach { sportCategoryList ->
            sportCategoryList.transformSportCategoryMenu(sportCategoryList.marketTypeName)?.let { sportCategory ->
                categoryList.add(sportCategory)
                when {
                    // Early dates are built only for categories passing filterEarly when early is
                    // the only request flag set. Each qualifying category appends another full set
                    // of eight entries.
                    sportCategoryList.filterEarly() && request.early && !request.live && !request.today && !request.championsLeague && !request.combo -> {
                        val weekOfList = TimeZoneHelper.getDateOfWeekList()
                        val dayOfWeekList = TimeZoneHelper.getDayOfWeekList()
                        // Entry 0 is the all-dates entry with no period, and ids 1..7 use day
                        // offsets 1..7 in Etc/GMT+4, which the tz database defines as fixed UTC−4.
                        // Periods are stored as "start,end", and both day lists need at least
                        // seven entries.
                        earlyFilterDateList.add(SportCategory.FilterDate(0, 0, "全部", "全部", null))
                        run loop@{
                            (0..6).forEach { index ->
                                val timePair = TimeZoneHelper.getSpecificDayPeriod(
                                    index + 1,
                                    targetZoneId = ZoneId.of("Etc/GMT+4"),
                                    outputPattern = null
                                )
                                earlyFilterDateList.add(
                                    SportCategory.FilterDate(
                                        index + 1,
                                        0,
                                        dayOfWeekList[index],
                                        weekOfList[index],
                                        timePair.let {
                                            "${it.first},${it.second}"
                                        }
                                    )
                                )
                            }
                        }
                    }
                    // Only for categories passing filterCombo when combo is the only flag set, so
                    // at most one of the two date lists can be filled for a given request.
                    sportCategoryList.filterCombo() && request.combo && !request.live && !request.today && !request.championsLeague && !request.early -> {
                        val weekOfList = TimeZoneHelper.getDateOfWeekList()
                        val dayOfWeekList = TimeZoneHelper.getDayOfWeekList()
                        // Offset 0 is today. Id 0 spans from today's start with an open end
                        // ("start,null"), id 1 is today's full period, and loop index i gives id i
                        // + 2 at offset i + 1, for example index 0 gives id 2 for tomorrow.
                        TimeZoneHelper.getSpecificDayPeriod(
                            0,
                            targetZoneId = ZoneId.of("Etc/GMT+4"),
                            outputPattern = null
                        ).let { timePair ->
                            comboFilterDateList.add(
                                SportCategory.FilterDate(
                                    0,
                                    0,
                                    "全部",
                                    "全部",
                                    "${timePair.first},null"
                                )
                            )
                            comboFilterDateList.add(
                                SportCategory.FilterDate(
                                    1,
                                    0,
                                    "今日",
                                    "今日",
                                    "${timePair.first},${timePair.second}"
                                )
                            )
                            run loop@{
                                (0..6).forEach { index ->
                                    val oneDayTimePair = TimeZoneHelper.getSpecificDayPeriod(
                                        index + 1,
                                        targetZoneId = ZoneId.of("Etc/GMT+4"),
                                        outputPattern = null
                                    )
                                    comboFilterDateList.add(
                                        SportCategory.FilterDate(
                                            index + 2,
                                            0,
                                            dayOfWeekList[index],
                                            weekOfList[index],
                                            "${oneDayTimePair.first},${oneDayTimePair.second}"
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Favourites are read per platform and token type. The sports are sorted by their id
        // string, so "10" comes before "2".
        val favouriteEvent = App.appDataSource.getFavouriteEvent(
            PlatformIdentifier.FB,
            tokenType
        )
        var itemList: MutableList<SportCategory.Item>? = null
        val marketTypeList = mutableListOf<Int>()
        var favouriteCount = 0
        favouriteEvent?.sportList?.sortedBy {
            it.id
        }?.run {
            itemList = mutableListOf()
            forEach { sport ->
                val sportID = when (sport.id.isBlank()) {
                    true -> 0
                    else -> sport.id.toInt()
                }
                // marketTypeList accumulates the ids of every sport processed so far and is passed
                // to each item as it is built.
                marketTypeList.add(sportID)
                // The sum of event ids across all favourite sports becomes the favourites
                // category's totalEventCount.
                favouriteCount += sport.eventIdList.size
                itemList?.add(
                    SportCategory.Item(
                        SportCategory.Item.Platform(),
                        sportID,
                        SportId.FB.sportName(sportID),
                        sport.eventIdList.size,
                        marketTypeList
                    )
                )
            }
        }
        // The favourites category is always appended, even with no favourites, in which case it
        // has no items and a count of 0.
        categoryList.add(
            SportCategory(
                marketTypeName = "收藏",
                items = itemList ?: emptyList(),
                totalEventCount = favouriteCount
            )
        )
        // filterDateList prefers the early list, then the combo list, and is null when neither was
        // built.
        return SportCategoryUiModel(
            platformIdentifier = PlatformIdentifier.FB,
            items = categoryList,
            filterDateList = when {
                earlyFilterDateList.isEmpty() -> {
                    when (comboFilterDateList.isEmpty()) {
                        true -> null
                        else -> comboFilterDateList
                    }
                }
                else -> {
                    earlyFilterDateList
                }
            },
            fromNetwork = fromNetwork
        )
    }
}
