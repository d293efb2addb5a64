/*
 * Turns responses from the IM data source, each paired with the request that produced it, into the
 * SDK's UI models for bet slips, events and markets, leagues, single markets, placed bets and
 * sport categories. Most convert methods branch on the request's runtime type and cast the
 * response to the class that branch expects. convertToEventsAndMarketsUiModel,
 * convertToMarketsUiModel and convertToPlaceBetUiModel throw IllegalArgumentException with a
 * localized message when the type matches no branch. On the bet-info path, a private helper checks
 * each wager to decide whether betting may go on and which request to send next. That request is
 * returned inside the model. Place-bet results derive their state strings and error text from
 * statusCode and each wager's betConfirmationStatus.
 */
package com.welvarix.sport.sdk.core.data.imservice

import android.text.TextUtils
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.BetType
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SdkExceptionFactory
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.AbsModel
import com.welvarix.sport.sdk.core.data.im.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.im.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.im.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.im.model.response.ChampionsLeagueResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsDeltaResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsFavouriteResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsPopularResponse
import com.welvarix.sport.sdk.core.data.im.model.response.LeaguesResponse
import com.welvarix.sport.sdk.core.data.im.model.response.MarketsResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SearchResultResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SportCategoryByDateResponse
import com.welvarix.sport.sdk.core.data.im.transform.transform
import com.welvarix.sport.sdk.core.data.imservice.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.imservice.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.imservice.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.imservice.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.data.imservice.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.data.imservice.transform.transform
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.constraints.impl.BetImpl
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.utils.formatToTwoDecimalNoRounding
import com.welvarix.sport.sdk.core.network.utils.timeFormatForIM
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import java.io.Serializable
import java.util.ArrayList

/**
 * Declares no fields of its own. Each result is built from the method arguments plus the global
 * App context and its image-URL lookup.
 */
class IMUiModelDelegate : AbsModel() {

    /**
     * 重新获取placeBet需要的参数
     */
    private fun mayStoppedWithRequestParams(
        wagerInfo: BetInfoResponse.WagerSelectionInfo,
        requestParams: BetInfoRequest.BetInfo,
        response: BetInfoResponse
    ): Pair<String, BetInfoRequest.BetInfo> {
        // Returns a pair. The first part is the literal "false" when betting may go on, or an
        // error message when it must stop. The second part is the request to send next. The
        // branches are tested in order, so a wager that reports success is never checked for a
        // closed market or changed odds.
        val errorMessage = when {
            wagerInfo.isSuccessful() -> {
                //可以下注
                Pair("false", requestParams)
            }

            // A closed market stops only when the response says to stop requesting bet info.
            // Otherwise the request rebuilt by mayStoppedRequestingBetInfoApi replaces the old
            // one, and the sentinel "false" lets the caller continue.
            wagerInfo.isMarketsClosed() -> {
                //盘口关闭了，判断是否停止请求盘口
                val (isStopRequestForClose, newRequest) = response.mayStoppedRequestingBetInfoApi(
                    requestParams
                )
                if (isStopRequestForClose) {
                    Pair(
                        SdkExceptionFactory.IM.getErrorMessage(wagerInfo.status),
                        requestParams
                    )
                } else {
                    Pair("false", newRequest)
                }
            }

            // A changed price is not treated as an error. The request is updated with the new
            // values, and the sentinel "false" keeps the caller from showing a stop message.
            wagerInfo.isOddChanged() -> {
                //赔率变更,更新基础参数
                val newRequest = wagerInfo.updateBetInfoRequestParamsWhenOddChanged(requestParams)
                Pair("false", newRequest)
            }

            else -> {
                // Any other status maps to the platform error text for that status and keeps the
                // request unchanged.
                Pair(
                    SdkExceptionFactory.IM.getErrorMessage(wagerInfo.status),
                    requestParams
                )
            }
        }
        return errorMessage
    }


    /**
     * Builds the bet-slip model from a bet-info response. Combination options come from
     * betSettings. Each response wager is then matched to its request entry by event id, bet type
     * selection id and bet type id; response wagers with no match are skipped. The method writes
     * betOn and wagerSelectionId back into the matched request entries, so the caller's request
     * object is changed.
     */
    fun convertToBetInfoUiModel(
        request: BetInfoRequest.BetInfo,
        response: BetInfoResponse,
        imService: Boolean = true,
    ): BetUiModel {
        // Starts as the incoming request and is replaced by each matched wager's stop check, so
        // the last matched wager decides nextBetInfoRequestParams in the result.
        var requestParams = request
        val betSettings = ArrayList<IBet>()
        // One list shared by every BetImpl built below, so each bet carries the same set of
        // combination options.
        val wagerSelectionInfo = ArrayList<IBet.BetSelection>()
        // A null betSettings leaves the option list empty. Sorting by noOfCombination puts options
        // with 1, 3 and 2 combinations in the order 1, 2, 3, and isLastItem marks only the option
        // sorted last.
        response.betSettings?.let { settings ->
            // 按串关组合数排序
            settings.sortedBy { it.noOfCombination }.forEachIndexed { index, betSetting ->
                val refId = betSetting.refId
                // An option labelled "单注" gets comboSelectionId "0". Every other label keeps its
                // numeric comboSelection as text.
                val comboSelection_2 = betSetting.getComboSelection_2()
                val selection = IBet.BetSelection(
                    platformIdentifier = PlatformIdentifier.IM,
                    wagerId = refId?.toString() ?: "0",
                    wagerConfirmationStatus = response.statusCode.toString(),
                    maxBetAmount = betSetting.getMaxAmount(),
                    minBetAmount = betSetting.getMinAmount(),
                    noOfCombination = betSetting.getComboCount(),
                    comboSelectionId = if (comboSelection_2 == "单注") "0" else betSetting.comboSelection.toString(),
                    comboSelection = comboSelection_2,
                    potentialPayout = betSetting.estimatedPayoutAmount,
                    isLastItem = index == settings.size - 1,
                    defaultItemShowing = betSetting.isDefaultItemShowing()
                )
                selection.maxBetAmountObservable.set(betSetting.getMaxAmount())
                selection.minBetAmountObservable.set(betSetting.getMinAmount())
                wagerSelectionInfo.add(selection)
            }
        }
        //更新盘口信息
        var allOfDataIsIllegal = false
        // Carries the message from the previous matched wager. A wager whose stop check returns
        // "false" inherits this earlier message instead of an empty one.
        var errorMessage: String = ""
        response.wagerSelectionInfos?.forEach { wagerInfo ->
            val betTeamInfo = request.wagerSelectionInfos.find {
                it.eventId() == wagerInfo.eventId() && it.betTypeSelectionId == wagerInfo.betTypeSelectionId && it.betTypeId == wagerInfo.betTypeId
            }
            betTeamInfo?.let { betTeamInfo ->
                val betOn = betTeamInfo.betOn(13)
                val betTeamValue = when (wagerInfo.betTypeId) {
                    1 -> {
                        // For type 1, the handicap is formatted with true when the bet team equals
                        // the home team name, or is a sub-handicap whose name contains it. Every
                        // other case passes false; for example, a bet on the away team passes
                        // false to handicapForDisplayAboutBetTypeAH.
                        if (betTeamInfo.betTeam() != betTeamInfo.homeTeamName() && !(betTeamInfo.isSubHandicap() && betTeamInfo.betTeam()
                                .contains(betTeamInfo.homeTeamName()))
                        ) {
                            "${betTeamInfo.betTeam()} ${
                                wagerInfo.handicapForDisplayAboutBetTypeAH(
                                    false
                                )
                            }"
                        } else {
                            "${betTeamInfo.betTeam()} ${wagerInfo.handicapForDisplayAboutBetTypeAH(true)}"
                        }
                    }

                    2 -> {
                        // For type 2, betOn must hold at least one character, because substring(0,
                        // 1) needs one. If that character is "大" or "小", it is kept and followed
                        // by the over/under handicap. Otherwise the side is inferred: a bet team
                        // equal to the home team gives "大", and anything else gives "小".
                        val oDdS = betOn.substring(0, 1)
                        if (oDdS == "大" || oDdS == "小") {
                            if (betTeamInfo.betTeam().contains(betTeamInfo.homeTeamName())) {
                                "$oDdS ${wagerInfo.handicapForDisplayAboutBetTypeOU()}"
                            } else {
                                "$oDdS ${wagerInfo.handicapForDisplayAboutBetTypeOU()}"
                            }
                        } else {
                            if (betTeamInfo.betTeam() == betTeamInfo.homeTeamName()) {
                                "大 ${wagerInfo.handicapForDisplayAboutBetTypeOU()}"
                            } else {
                                "小 ${wagerInfo.handicapForDisplayAboutBetTypeOU()}"
                            }
                        }
                    }

                    3 -> {
                        // For type 3, a sub-handicap bet team counts as a side when its name
                        // contains either team name. A plain bet team must equal a team name
                        // exactly. Anything else is shown as "和局".
                        if (betTeamInfo.isSubHandicap()) {
                            if (betTeamInfo.betTeam()
                                    .contains(betTeamInfo.homeTeamName()) || betTeamInfo.betTeam()
                                    .contains(betTeamInfo.awayTeamName())
                            ) {
                                betTeamInfo.betTeam()
                            } else {
                                "和局"
                            }
                        } else {
                            if (betTeamInfo.betTeam() == betTeamInfo.homeTeamName() || betTeamInfo.betTeam() == betTeamInfo.awayTeamName()) {
                                betTeamInfo.betTeam()
                            } else {
                                "和局"
                            }
                        }
                    }

                    else -> {
                        betOn
                    }

                }
                // Writes the display text back into the request entry, so a later call given the
                // same request starts from this value.
                betTeamInfo.betOn = betTeamValue

                //更新ID
                val requestWagerSelectionId = betTeamInfo.wagerSelectionId
                betTeamInfo.wagerSelectionId = wagerInfo.wagerSelectionId
                // The check receives the original request rather than the requestParams built so
                // far, so each wager is judged against what the caller sent.
                val (stoppedMessage, newRequest) = mayStoppedWithRequestParams(
                    wagerInfo,
                    request,
                    response
                )
                requestParams = newRequest
                // The sentinel "false" means no stop, so the earlier message is reused. For
                // example, if wager one stops with a message and wager two passes, both bets carry
                // wager one's message.
                val errorMessage_ = if ("false" == stoppedMessage) errorMessage else stoppedMessage
                // Recomputed for every matched wager, so only the last one decides the flag. It is
                // true when wagerType is not 2, or when that wager's message is blank.
                allOfDataIsIllegal =
                    request.wagerType != 2 || errorMessage_.isBlank()
                val statusCode = response.statusCode
                val primaryId = wagerInfo.marketlineId
                val betTypeSelectionId = wagerInfo.betTypeSelectionId()
                val sportId = wagerInfo.sportId()
                val marketType = wagerInfo.market
                val ampId = wagerInfo.outrightTeamId
                val specifier = wagerInfo.specifiers
                // A 0 from the response falls back to the request's value, for both
                // wagerSelectionId and refId.
                val wagerSelectionId =
                    if (wagerInfo.wagerSelectionId == 0L) requestWagerSelectionId else wagerInfo.wagerSelectionId
                val refId =
                    if (wagerInfo.refId == 0L) betTeamInfo.refid else wagerInfo.refId
                val matchday = wagerInfo.matchday
                val season = wagerInfo.sessionId
                // The positional arguments follow the parameter order of IBet.Platform.IM. The
                // second and third are fixed at 0 and -1 here, while the place-bet path passes
                // eventGroupTypeId and periodId in those slots.
                val platformImService = IBet.Platform.IM(
                    statusCode,
                    0,
                    -1,
                    primaryId,
                    betTypeSelectionId,
                    sportId,
                    marketType,
                    ampId,
                    specifier,
                    refId,
                    wagerSelectionId,
                    matchday,
                    season
                )

                // Of the three trailing booleans, the first is set when odds are at or below 0.0
                // and the second when the market is closed. The third is forced true in either
                // case; only an open market with positive odds takes canComboSelection from the
                // request entry.
                betSettings.add(
                    BetImpl(
                        PlatformIdentifier.IM,
                        IBet.Platform(platformImService),
                        wagerSelectionInfo,
                        wagerInfo.odds,
                        wagerInfo.odds.toStringWithTwoDigits(),
                        wagerInfo.oddId(),
                        wagerInfo.betTypeId,
                        betTeamInfo.betTypeName(),
                        wagerInfo.oddsType.toString(),
                        betTeamInfo.leagueName(),
                        wagerInfo.eventId(),
                        0,
                        errorMessage_,
                        betTeamInfo.homeTeamName(),
                        betTeamInfo.awayTeamName(),
                        betTeamValue,
                        betTeamInfo.betTeam(),
                        wagerInfo.handicap(),
                        wagerInfo.homeScore.toString(),
                        wagerInfo.awayScore.toString(),
                        MarketType.IM.getMarketTypeName(wagerInfo.market),
                        wagerInfo.odds <= 0.0,
                        wagerInfo.isMarketsClosed(),
                        if (wagerInfo.odds > 0.0 && !wagerInfo.isMarketsClosed()) betTeamInfo.canComboSelection else true
                    )
                )
                // Saved so the next matched wager can inherit it when its own check passes.
                errorMessage = errorMessage_
            }

        } ?: let {
            // forEach returns Unit, so this branch runs only when wagerSelectionInfos is null. It
            // leaves the flag false.
            allOfDataIsIllegal = false
        }
        // Hands the last request produced by the stop checks back to the caller as the parameters
        // for the next bet-info call.
        val platformImService = BetUiModel.Platform.IMService(
            response.statusCode,
            allOfDataIsIllegal,
            nextBetInfoRequestParams = requestParams
        )
        //单笔投注错误原因
        val errorString =
            if (!response.isSuccessful() && errorMessage.isBlank()) {
                // A failed response with no per-wager message falls back to the response's own
                // error text. Otherwise the last carried wager message is used, even when it is
                // blank.
                response.getErrorMessage()
            } else {
                errorMessage
            }

        val changedState = if (response.isSuccessful()) {
            "0"
        } else {
            "1"
        }
        // The third argument marks a combo slip and is true only when wagerType is 2. changedState
        // is "0" for a successful response and "1" otherwise.
        return BetUiModel(
            BetUiModel.Platform(imService = platformImService),
            betSettings,
            request.wagerType == 2,
            PlatformIdentifier.IM,
            changedState,
            errorString,
            response.isMarketsClosed(),
            ""
        )
    }


    /**
     * Casts response to the class the request type expects. A mismatched response throws
     * ClassCastException. An unknown request type throws IllegalArgumentException naming this
     * method and the request.
     */
    fun convertToEventsAndMarketsUiModel(
        request: IEventsAndMarketsRequest,
        response: Any
    ): EventsAndMarketsUiModel {
        // The NotStarted cast to a map keyed by Int is unchecked at runtime, so wrong key or value
        // types only surface later, when transform reads the entries.
        return when (request) {
            is EventsAndMarketsRequest.ChampionsLeague -> (response as ChampionsLeagueResponse)
                .transform(
                    request.sportId
                )

            is EventsAndMarketsRequest.Favourite -> (response as BaseIMResponse).transform(request)
            is EventsAndMarketsRequest.Favourite.EventsCount -> (response as EventsAndMarketsFavouriteResponse.EventsCount)
                .transform()

            is EventsAndMarketsRequest.Live -> (response as BaseIMResponse).transform(request)
            is EventsAndMarketsRequest.NotStarted -> (response as Map<Int, SportCategoryResponse>)
                .transform(
                    request
                )

            is EventsAndMarketsRequest.Popular -> (response as EventsAndMarketsPopularResponse).transform()
            else -> throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    "convertToEventsAndMarketsUiModel",
                    request.toString()
                )
            )
        }
    }

    /**
     * Flattens the sports in a filter or search response into one list of leagues. Any other
     * request type returns an empty list rather than throwing, unlike the sibling convert methods.
     */
    fun convertToLeagueUiModel(
        request: ILeaguesRequest,
        response: Serializable?
    ): List<LeagueUiModel> {
        val list = ArrayList<LeagueUiModel>()
        when {
            request is LeaguesRequest.Filter -> {
                val leaguesResponse = response as LeaguesResponse
                // Looked up once and reused for every league logo, which is built as
                // competitionImageUrl + cid + imageFormat.
                val imageUrl = App.appDataSource.getImageUrl(PlatformIdentifier.IM)?.im
                // itemGroupPosition is the league's index within its sport, so it restarts at 0
                // for each sport; two sports with three leagues each give 0, 1, 2, 0, 1, 2. A
                // league is checked only when selectedLeagueIds is non-null, non-empty and
                // contains its cid.
                leaguesResponse.cg?.forEach { sport ->  //返回结构，sport.cg
                    sport.leagues()?.forEachIndexed { index, league ->
                        list.add(
                            LeagueUiModel(
                                platformIdentifier = PlatformIdentifier.IM,
                                sportId = league.sid,
                                leagueId = league.cid.toString(),
                                leagueName = league.cn,
                                eventCount = 0,
                                leagueLogo = imageUrl?.competitionImageUrl + league.cid + imageUrl?.imageFormat,
                                isChecked = (request as LeaguesRequest.Filter).selectedLeagueIds
                                    ?.let { !it.isNullOrEmpty() && it.contains(league.cid) }
                                    ?: false,
                                isLiveGroup = false,
                                itemGroupPosition = index,
                            ).apply {
                                // Filter results start expanded; the league's eventCount is fixed
                                // at 0.
                                itemExpand = true
                            }
                        )
                    }
                }
            }
            // A search result nests events under each league, so every league row carries its
            // events as a sublist.
            request is LeaguesRequest.Search -> {
                val searchResult = response as SearchResultResponse
                searchResult.sr?.forEach { sport ->
                    sport.leagues()?.forEachIndexed { index, league ->
                        val eventsUiModels = ArrayList<EventUiModel>()
                        // Sport id and sport name come from the response's top-level sid, not from
                        // each sport entry. eventDateTime and displayTime both hold the same
                        // formatted edt.
                        league.events()?.forEach { event ->
                            eventsUiModels.add(
                                EventUiModel(
                                    platformIdentifier = PlatformIdentifier.IM,
                                    marketType = event.m,
                                    eventId = event.eid.toString(),
                                    sportId = searchResult.sid,
                                    sportName = SportId.IM.getSportName(searchResult.sid),
                                    isLive = event.isLive,
                                    eventDateTime = timeFormatForIM(event.edt),
                                    displayTime = timeFormatForIM(event.edt),
                                    leagueId = league.cid.toString(),
                                    leagueName = league.cn ?: "",
                                    homeTeamName = event.htn ?: "",
                                    awayTeamName = event.atn ?: "",
                                    isFavourite = event.isFav,
                                )
                            )
                        }
                        list.add(
                            LeagueUiModel(
                                platformIdentifier = PlatformIdentifier.IM,
                                leagueId = league.cid.toString(),
                                sportId = searchResult.sid,
                                leagueName = league.cn ?: "",
                                itemGroupPosition = index,
                                isLiveGroup = false,
                            ).apply {
                                // Search leagues start expanded with their events attached, so the
                                // list can show events without another request.
                                itemExpand = true
                                itemSublist = eventsUiModels
                            }
                        )
                    }
                }
            }
        }
        return list
    }


    /**
     * Full market requests and delta requests expect different response classes, and only the
     * delta transform needs the request. Unknown request types throw IllegalArgumentException
     * naming this method.
     */
    fun convertToMarketsUiModel(
        request: IMarketsRequest,
        response: BaseIMResponse
    ): LeagueUiModel? {
        return when (request) {
            is MarketsRequest.Request -> (response as MarketsResponse).transform()
            is MarketsRequest.Delta -> (response as EventsAndMarketsDeltaResponse).transform(request)
            else -> throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    "convertToMarketsUiModel",
                    request.toString()
                )
            )
        }
    }

    /**
     * Handles placing a bet, split into combo and single paths, and polling a pending wager's
     * status. Every path sets the seventh BetUiModel argument from statusCode == 380; the bet-info
     * path fills that slot with isMarketsClosed(). An unknown request type throws
     * IllegalArgumentException naming this method.
     */
    fun convertToPlaceBetUiModel(
        request: IPlaceBetRequest,
        response: BaseIMResponse,
        imService: Boolean = true
    ): BetUiModel {
        when (request) {
            is PlaceBetRequest.PlaceBet -> {
                val placeBetResponse = response as PlaceBetResponse.PlaceBet
                val params = request as PlaceBetRequest.PlaceBet
                if (params.isCombo) {
                    val errorMessage = placeBetResponse.errorsOrNull
                    // Starts at 2 and takes the raw betConfirmationStatus of the last selection
                    // whose status is 0, 1 or 3. For example, statuses 2, 1, 2 leave it at 1.
                    var filterWagerType: Int = 2
                    var totalAmount: Double = 0.0
                    var estimatedPayoutAmount: Double = 0.0
                    val betSettings = ArrayList<IBet>()
                    val wagerSelectionInfo = ArrayList<IBet.BetSelection>()
                    placeBetResponse.wagerSelectionInfos.forEachIndexed { index, wagerSelection ->

                        filterWagerType =
                            if (wagerSelection.betConfirmationStatus == 0
                                || wagerSelection.betConfirmationStatus == 1
                                || wagerSelection.betConfirmationStatus == 3
                            ) wagerSelection.betConfirmationStatus
                            else filterWagerType


                        // Each selection's status is remapped: 0 and 3 become 1, 1 becomes 3, and
                        // anything else becomes 2. This remapped value is what the selection
                        // shows, while filterWagerType keeps the raw status.
                        val filterWagerType_: Int = when (wagerSelection.betConfirmationStatus) {
                            0 -> 1
                            1 -> 3
                            3 -> 1
                            else -> 2
                        }


                        // The stake is read from the request's comboSelections at the same index,
                        // so the request must list at least as many combo selections as the
                        // response has wager selections.
                        val totalAmount_ =
                            params.comboSelections[index].stakeAmount
                        // Stakes and payouts add up across selections; stakes of 10.0 and 20.0
                        // give a totalAmount of 30.0.
                        totalAmount += totalAmount_
                        val estimatedPayoutAmount_ = wagerSelection.estimatedPayoutFullAmount
                        estimatedPayoutAmount += estimatedPayoutAmount_

                        val comboSelectionIdForDisplay = wagerSelection.comboSelection
                        // noOfCombination comes from the number of accepted selections, or from 2
                        // when that list is null, together with the selection's comboSelectionId.
                        wagerSelectionInfo.add(
                            IBet.BetSelection(
                                platformIdentifier = PlatformIdentifier.IM,
                                wagerId = wagerSelection.wagerId ?: "",
                                wagerConfirmationStatus = filterWagerType_.toString(),
                                betAmount = totalAmount_,
                                winAmount = estimatedPayoutAmount_,
                                noOfCombination = BetType.IM.getNoOfCombination(
                                    placeBetResponse.acceptedWagerSelectionList?.size ?: 2,
                                    wagerSelection.comboSelectionId
                                ),
                                comboSelectionId = if (comboSelectionIdForDisplay == "单注") "0" else wagerSelection.comboSelectionId.toString(),
                                comboSelection = comboSelectionIdForDisplay,
                                isLastItem = index == placeBetResponse.wagerSelectionInfos.lastIndex,
                            )
                        )
                    }
                    // Accepted selections are paired by index with the request's
                    // wagerSelectionInfos, so the request must have at least as many entries. A
                    // null accepted list leaves betSettings empty.
                    placeBetResponse.acceptedWagerSelectionList?.forEachIndexed { index, wagerSelection ->
                        val wagerInfo = params.wagerSelectionInfos[index]
                        betSettings.add(
                            BetImpl(
                                PlatformIdentifier.IM,
                                IBet.Platform(
                                    IBet.Platform.IM(
                                        response.statusCode,
                                        wagerInfo.eventGroupTypeId,
                                        wagerInfo.periodId,
                                        wagerInfo.marketlineId,
                                        wagerInfo.betTypeSelectionId,
                                        wagerInfo.sportId,
                                        wagerInfo.market,
                                        wagerInfo.outrightTeamId,
                                        wagerInfo.specifiers,
                                        wagerInfo.wagerSelectionId,
                                        wagerInfo.wagerSelectionId,
                                        wagerInfo.matchDay,
                                        wagerInfo.season
                                    )
                                ),
                                wagerSelectionInfo,
                                wagerSelection.stakeOdds,
                                wagerSelection.stakeOdds.toStringWithTwoDigits(),
                                "${wagerInfo.wagerSelectionId}",
                                wagerInfo.betTypeId,
                                wagerInfo.betTypeName,
                                wagerInfo.oddsType.toString(),
                                wagerInfo.leagueName,
                                "${wagerSelection.eventId}",
                                wagerInfo.eventGroupTypeId,
                                errorMessage,
                                wagerInfo.homeTeamName,
                                wagerInfo.awayTeamName,
                                wagerInfo.betOn,
                                wagerInfo.betTeam,
                                "${wagerInfo.handicap ?: ""}",
                                "${wagerInfo.homeScore}",
                                "${wagerInfo.awayScore}",
                                MarketType.IM.getMarketTypeName(wagerInfo.market),
                                false,
                                false,
                                true
                            )
                        )
                    }

                    //错误信息
                    val errorInfo = when {
                        // Status 100 clears the error text. Any other status shows errorMessage,
                        // or statusDesc when errorMessage is empty.
                        response.statusCode == 100 -> {
                            ""
                        }

                        else -> {
                            if (TextUtils.isEmpty(errorMessage)) response.statusDesc else errorMessage
                        }
                    }

                    // changedState is "0" when statusCode is 100 and no selection had raw status
                    // 0, 1 or 3. It is "2" when the last such status was 1, and "1" otherwise; for
                    // example, statusCode 100 with a raw 0 gives "1".
                    return BetUiModel(
                        BetUiModel.Platform(
                            BetUiModel.Platform.IM(
                                statusCode = response.statusCode,
                                pendingWagerStatus = filterWagerType,
                                nextBetInfoRequestParams = null
                            )
                        ),
                        betSettings,
                        true,
                        PlatformIdentifier.IM,
                        if (response.statusCode == 100 && filterWagerType == 2) "0" else if (filterWagerType == 1) "2" else "1",
                        errorInfo,
                        response.statusCode == 380,
                        placeBetResponse.availableBalance.toString()
                    ).apply {
                        // Totals are set after construction from the sums gathered in the
                        // selection loop.
                        totalBetAmount = totalAmount.formatToTwoDecimalNoRounding()
                        totalWinAmount = estimatedPayoutAmount.formatToTwoDecimalNoRounding()
                    }
                } else {
                    val errorMessage = placeBetResponse.errorsOrNull
                    // The single path needs at least one wager selection in the response and at
                    // least one wagerSelectionInfo in the request, because both are read with
                    // first(). The stake and the accepted selection fall back to 0.0 and "0.00"
                    // when they are absent.
                    val wagerSelection = placeBetResponse.wagerSelectionInfos.first()
                    val filterWagerType_: Int = when (wagerSelection.betConfirmationStatus) {
                        0 -> 1
                        1 -> 3
                        3 -> 1
                        else -> 2
                    }
                    val totalAmount =
                        params.comboSelections.firstOrNull()?.stakeAmount ?: 0.0
                    val estimatedPayoutAmount = wagerSelection.estimatedPayoutFullAmount

                    // A single bet is always shown as one selection labelled "单注" with
                    // comboSelectionId "0", and that selection is the last item.
                    val betSelection = IBet.BetSelection(
                        platformIdentifier = PlatformIdentifier.IM,
                        wagerId = wagerSelection.wagerId ?: "",
                        wagerConfirmationStatus = filterWagerType_.toString(),
                        betAmount = totalAmount,
                        winAmount = estimatedPayoutAmount,
                        comboSelectionId = "0",
                        comboSelection = "单注",
                        isLastItem = true,
                    )
                    val wager = params.wagerSelectionInfos.first()
                    val platformService = IBet.Platform(
                        IBet.Platform.IM(
                            response.statusCode,
                            wager.eventGroupTypeId,
                            wager.periodId,
                            wager.marketlineId,
                            wager.betTypeSelectionId,
                            wager.sportId,
                            wager.market,
                            wager.outrightTeamId,
                            wager.specifiers,
                            wager.wagerSelectionId,
                            wager.wagerSelectionId,
                            wager.matchDay,
                            wager.season
                        )
                    )
                    val wagerSelectionInfo = listOf(betSelection)
                    // Odds come from the first accepted selection, if one exists. The other bet
                    // fields come from the request's first wager.
                    val selection = placeBetResponse.acceptedWagerSelectionList?.firstOrNull()
                    val betSettings = mutableListOf<IBet>(
                        BetImpl(
                            PlatformIdentifier.IM,
                            platformService,
                            wagerSelectionInfo,
                            selection?.stakeOdds ?: 0.0,
                            selection?.stakeOdds?.toStringWithTwoDigits() ?: "0.00",
                            "${wager.wagerSelectionId}",
                            wager.betTypeId,
                            wager.betTypeName,
                            wager.oddsType.toString(),
                            wager.leagueName,
                            "${wager.eventId}",
                            wager.eventGroupTypeId,
                            errorMessage,
                            wager.homeTeamName,
                            wager.awayTeamName,
                            wager.betOn,
                            wager.betTeam,
                            "${wager.handicap ?: ""}",
                            "${wager.homeScore}",
                            "${wager.awayScore}",
                            MarketType.IM.getMarketTypeName(wager.market),
                            false,
                            false,
                            true
                        )
                    )
                    // Error text is shown when the raw status is 3 or statusCode is not 100. It
                    // uses errorMessage, or statusDesc when errorMessage is empty.
                    val errorInfo = when {
                        ((wagerSelection.betConfirmationStatus == 3) || ((response.statusCode != 100))) -> {
                            if (TextUtils.isEmpty(errorMessage)) response.statusDesc else errorMessage
                        }

                        else -> {
                            ""
                        }
                    }

                    // pendingWagerStatus gets the remapped status here, while the combo path
                    // passes the raw status it tracked. changedState is "0" for statusCode 100
                    // with raw status 2, "2" for raw status 1, and "1" otherwise.
                    return BetUiModel(
                        BetUiModel.Platform(
                            BetUiModel.Platform.IM(
                                statusCode = response.statusCode,
                                pendingWagerStatus = filterWagerType_,
                                nextBetInfoRequestParams = null
                            )
                        ),
                        betSettings,
                        false,
                        PlatformIdentifier.IM,
                        if (response.statusCode == 100 && wagerSelection.betConfirmationStatus == 2) "0" else if (wagerSelection.betConfirmationStatus == 1) "2" else "1",
                        errorInfo,
                        response.statusCode == 380,
                        placeBetResponse.availableBalance.toString()
                    ).apply {
                        totalBetAmount = totalAmount.formatToTwoDecimalNoRounding()
                        totalWinAmount = wagerSelection.estimatedPayoutFullAmount.formatToTwoDecimalNoRounding()
                    }
                }
            }

            is PlaceBetRequest.ConfirmationPendingWagerStatus -> {
                // Stays empty unless the matched wager's raw status is 3 or 4.
                var errorInfo = ""
                val pendingResponse = response as PlaceBetResponse.ConfirmationPendingWagerStatus
                val betSettings = ArrayList<IBet>()
                val wagerSelectionInfo = ArrayList<IBet.BetSelection>()
                // Looked up once from statusCode. When non-empty, it takes priority over the
                // rejected or cancelled text in every bet entry.
                val errorMessage = SdkExceptionFactory.IM.getErrorMessage(response.statusCode)

                var isConfirmed = false
                val pendingWagerStatusList = pendingResponse.pendingWagerStatusList
                // Only the entry whose wagerId equals the request's is used. If none matches, the
                // model has empty lists and changedState "1".
                val wagerSelection = pendingWagerStatusList?.find {
                    request.getWagerId() == it.wagerId
                }
                if (pendingWagerStatusList != null && wagerSelection != null) {
                    if (pendingWagerStatusList.isNotEmpty()) {
                        val filterWagerType = when (wagerSelection.betConfirmationStatus) {
                            0 -> 1
                            1 -> 3
                            3 -> 1
                            else -> 2
                        }
                        // Amounts are zero because a status poll carries no stake. A combo is
                        // marked with comboSelectionId "-1" and the label "串关".
                        wagerSelectionInfo.add(
                            IBet.BetSelection(
                                platformIdentifier = PlatformIdentifier.IM,
                                wagerId = wagerSelection.wagerId,
                                wagerConfirmationStatus = filterWagerType.toString(),
                                betAmount = 0.0,
                                winAmount = 0.0,
                                noOfCombination = 0,
                                comboSelectionId = if (request.isCombo()) "-1" else "0",
                                comboSelection = if (request.isCombo()) "串关" else "单注",
                                isLastItem = true,
                            )
                        )
                    }
                    // Raw status 2 marks the wager as confirmed. Status 3 or 4 sets a text that
                    // embeds statusCode; for example, statusCode 100 with status 3 gives
                    // "已拒绝[100]". Other statuses leave errorInfo empty.
                    when (wagerSelection.betConfirmationStatus) {
                        2 -> {
                            isConfirmed = true
                        }

                        3 -> {
                            errorInfo = "已拒绝[${response.statusCode}]"
                        }

                        4 -> {
                            errorInfo = "已取消[${response.statusCode}]"
                        }
                    }

                    // Builds one bet per wagerItemStatus entry, carrying only the event id, the
                    // error text and fixed flags; every other field is null.
                    wagerSelection.wagerItemStatus.forEach { wagerItem ->
                        betSettings.add(
                            BetImpl(
                                PlatformIdentifier.IM,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                "${wagerItem.eventId}",
                                null,
                                errorMessage.ifEmpty { errorInfo },
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                false,
                                false,
                                true
                            )
                        )
                    }
                }

                // changedState is "0" only when statusCode is 100, the wager is confirmed and the
                // status list is non-empty. The last argument is null here, where the place-bet
                // paths pass availableBalance.
                return BetUiModel(
                    BetUiModel.Platform(
                        BetUiModel.Platform.IM(
                            statusCode = response.statusCode,
                            nextBetInfoRequestParams = null
                        )
                    ),
                    betSettings,
                    request.isCombo(),
                    PlatformIdentifier.IM,
                    if (response.statusCode == 100 && isConfirmed && !pendingWagerStatusList.isNullOrEmpty()) "0" else "1",
                    errorInfo,
                    response.statusCode == 380,
                    null
                )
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
     * Builds a single category from secl under the fixed label "早盘". A null secl or a null
     * transform result gives an empty category list.
     */
    fun convertToSportCategoryUiModel(
        response: SportCategoryByDateResponse,
        selectedMarketName: String?
    ): SportCategoryUiModel {
        val list = ArrayList<SportCategory>()
        response.secl?.transform(
            "早盘",
            selectedMarketName
        )?.also {
            list.add(it)
        }
        return SportCategoryUiModel(
            PlatformIdentifier.IM,
            list
        )
    }

    /**
     * Overload for the sport-count response. Whatever transform returns, including null when
     * sportCount is null, goes straight into the model.
     */
    fun convertToSportCategoryUiModel(
        response: SportCategoryResponse,
        selectedMarketName: String?
    ): SportCategoryUiModel {
        return SportCategoryUiModel(
            PlatformIdentifier.IM,
            response.sportCount?.transform(selectedMarketName)
        )
    }

}
