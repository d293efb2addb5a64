/*
 * Converts IM platform network responses into SDK UI models, using the concrete type of the
 * request that produced each response to decide how to cast the response and which transform
 * extension or inline mapping to apply. Each public method takes the request and response as a
 * pair, and the request's subtype fixes the response class, so a mismatched pair fails the cast.
 * Request types that none of the branches match raise an IllegalArgumentException whose text comes
 * from a string resource. Bet placement and bet info mapping build BetImpl and IBet.BetSelection
 * objects from both the request's wager selections and the response's tickets or selections, then
 * wrap them in a BetUiModel tagged IM_CRAWLER. convertToBetInfoUiModel also works out, through
 * mayStoppedWithRequestParams, the request to send on the next bet info call.
 */
package com.welvarix.sport.sdk.core.data.im

import android.text.TextUtils
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SdkExceptionFactory
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.AbsModel
import com.welvarix.sport.sdk.core.data.im.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.im.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.im.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.im.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.im.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.im.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.im.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.im.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.im.model.response.ChampionsLeagueResponse
import com.welvarix.sport.sdk.core.data.im.model.response.CsModel
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsDeltaResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsFavouriteResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsPopularResponse
import com.welvarix.sport.sdk.core.data.im.model.response.LeaguesResponse
import com.welvarix.sport.sdk.core.data.im.model.response.MarketsResponse
import com.welvarix.sport.sdk.core.data.im.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SearchResultResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SportCategoryByDateResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SubmitCashOutResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SubmitCashOutSuccessResponse
import com.welvarix.sport.sdk.core.data.im.transform.transform
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.constraints.impl.BetImpl
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.utils.timeFormatForIM
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits

import java.io.Serializable

/**
 * Declares no fields, so every method builds its result only from its arguments plus App-level
 * lookups such as App.context strings and App.appDataSource image URLs.
 */
internal class IMCrawlerUiModelDelegate : AbsModel() {


    // <editor-fold defaultstate="collapsed" desc="BettingSlipResponse">

    fun convertToBettingSlipUiModel(
        request: IBettingSlipRequest,
        response: Any
    ): BettingSlipUiModel {
        // The two nested UnSettled cases are tested before the general UnSettled case, so if they
        // are subtypes of it they still reach their own response types. Any other UnSettled
        // request is transformed with false; every remaining request is read as a
        // BettingSlipResponse and transformed with true.
        return when (request) {
            is BettingSlipRequest.UnSettled.SubmitBuyBack -> (response as SubmitCashOutSuccessResponse).transform()
            is BettingSlipRequest.UnSettled.CashOutInfo -> (response as SubmitCashOutResponse).transform()
            is BettingSlipRequest.UnSettled -> (response as BettingSlipResponse).transform(false)
            else -> (response as BettingSlipResponse).transform(true)
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="EventsAndMarketsUiModel">
    fun convertToEventsAndMarketsUiModel(
        request: IEventsAndMarketsRequest, response: Any
    ): EventsAndMarketsUiModel {
        // Every branch of the when below either assigns this or throws, so it is always set by the
        // return.
        var uiModel: EventsAndMarketsUiModel
        // Each branch casts the untyped response to the class that the request subtype implies. A
        // response of another class throws ClassCastException before any transform runs.
        when (request) {
            is EventsAndMarketsRequest.ChampionsLeague -> {
                // Only the request's sportId is handed to the transform here; the other branches
                // pass the whole request or nothing.
                uiModel = (response as ChampionsLeagueResponse).transform(request.sportId)
            }
            is EventsAndMarketsRequest.Favourite -> {
                // Favourite and Live both take the base response type and pass the full request,
                // so the transform overload is chosen by the request's static type.
                uiModel = (response as BaseIMResponse).transform(request)
            }
            is EventsAndMarketsRequest.Favourite.EventsCount -> {
                uiModel = (response as EventsAndMarketsFavouriteResponse.EventsCount).transform()
            }
            is EventsAndMarketsRequest.Live -> {
                uiModel = (response as BaseIMResponse).transform(request)
            }
            is EventsAndMarketsRequest.NotStarted -> {
                // Because of generic erasure, this cast checks only that the response is a Map;
                // the key and CsModel value types are not checked until the transform reads the
                // entries.
                uiModel = (response as Map<String, CsModel>).transform(request)
            }
            is EventsAndMarketsRequest.Popular -> {
                uiModel = (response as EventsAndMarketsPopularResponse).transform()
            }
            else -> throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    "convertToEventsAndMarketsUiModel",
                    request.toString()
                )
            )
        }
        return uiModel
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="LeagueUiModel">
    fun convertToLeagueUiModel(request: ILeaguesRequest, response: Serializable?): List<LeagueUiModel> {
        // Collects rows across all groups. Request types other than Filter and Search, or null
        // group lists, leave it empty, and an empty list is returned.
        val result = mutableListOf<LeagueUiModel>()
        // Filter requests must come with a LeaguesResponse.
        if (request is LeaguesRequest.Filter) {
            val leaguesResponse = response as LeaguesResponse
            // Looked up once per call and reused for every league. The logo is competitionImageUrl
            // + league cid + imageFormat, so cid 123 gives the prefix, then "123", then the
            // format.
            val urlModel = App.appDataSource.getImageUrl(PlatformIdentifier.IM)?.im
            leaguesResponse.cg?.forEach { cgModel ->
                cgModel.leagues()?.forEachIndexed { index, m ->
                    val unFold =
                        request.selectedLeagueIds?.run {
                            // A league row is checked only when selectedLeagueIds is non-null,
                            // non-empty and contains this league's cid. A null id list falls
                            // through to false via the elvis.
                            this.isNotEmpty() && this.contains(m.cid)
                        } ?: false
                    // itemGroupPosition is the index within one cg group's leagues, so it restarts at 0 for
                    // each group.
                    val uiModel = LeagueUiModel(
                        platformIdentifier = PlatformIdentifier.IM,
                        sportId = m.sid,
                        leagueId = m.cid.toString(),
                        leagueName = m.cn,
                        eventCount = 0,
                        leagueLogo = urlModel?.competitionImageUrl + m.cid + urlModel?.imageFormat,
                        isChecked = unFold,
                        isFavourite = false,
                        isLiveGroup = false,
                        itemGroupPosition = index
                    )
                        .also { uiModel ->
                            uiModel.itemExpand = true
                        }
                    // Filter rows always have eventCount 0 and isFavourite false, and itemExpand
                    // is forced to true after construction.
                    result.add(uiModel)
                }
            }
        } else if (request is LeaguesRequest.Search) {
            // Search requests must come with a SearchResultResponse. The response's top-level sid
            // is used as sportId for every league and event, so all results are treated as one
            // sport.
            val searchResponse = response as SearchResultResponse
            searchResponse.sr?.forEach { srModel ->

                srModel.leagues()?.forEachIndexed { query, ciModel ->

                    val children = mutableListOf<EventUiModel>()

                    // Each event becomes an EventUiModel. eventDateTime and displayTime both come
                    // from timeFormatForIM(edt), and null team and league names become empty
                    // strings.
                    ciModel.events()?.forEach { toModel ->
                        EventUiModel(
                            platformIdentifier = PlatformIdentifier.IM,
                            marketType = toModel.m,
                            eventId = toModel.eid.toString(),
                            sportId = searchResponse.sid,
                            sportName = SportId.IM.getSportName(searchResponse.sid),
                            isLive = toModel.isLive,
                            eventDateTime = timeFormatForIM(toModel.edt),
                            displayTime = timeFormatForIM(toModel.edt),
                            leagueId = ciModel.cid.toString(),
                            leagueName = ciModel.cn.orEmpty(),
                            homeTeamName = toModel.htn.orEmpty(),
                            awayTeamName = toModel.atn.orEmpty(),
                            isFavourite = toModel.isFav
                        ).let { child ->
                            children.add(child)
                        }
                    }

                    // The league row is built after its events, and those events are attached as
                    // itemSublist. A league with no events still gets a row with an empty sublist.
                    LeagueUiModel(
                        platformIdentifier = PlatformIdentifier.IM,
                        sportId = searchResponse.sid,
                        leagueId = ciModel.cid.toString(),
                        leagueName = ciModel.cn.orEmpty(),
                        isChecked = false,
                        isLiveGroup = false,
                        itemGroupPosition = query
                    ).let { imLeagueUI ->
                        imLeagueUI.itemExpand = true
                        imLeagueUI.itemSublist = children
                        result.add(imLeagueUI)
                    }
                }
            }
        }
        // Rows keep response order: first by group, then by league within the group.
        return result
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="PlaceBetUiModel">
    fun convertToPlaceBetUiModel(
        request: IPlaceBetRequest,
        response: BaseIMResponse
    ): BetUiModel {
        // Each branch casts the response to the ticket type that its request subtype implies, then
        // builds bets and the status strings from that ticket.
        return when (request) {
            is PlaceBetRequest.SinglePlaceBet -> {
                // getErrorsOrNull feeds both the bet's message slot and, when pbs is 1, the
                // BetUiModel message.
                val ticket = (response as PlaceBetResponse.SingleTicket)
                val result = ticket.getErrorsOrNull()
                // A single bet pairs comboSelectionId "0" with the label "单注". This is the same
                // pairing the combo and bet info paths use whenever getComboSelection returns
                // "单注". betAmount comes from the request's s, not from the ticket.
                val selection = IBet.BetSelection(
                    platformIdentifier = PlatformIdentifier.IM,
                    wagerId = ticket.wid.orEmpty(),
                    wagerConfirmationStatus = ticket.pbs.toString(),
                    betAmount = request.s.toDouble(),
                    winAmount = ticket.est,
                    comboSelectionId = "0",
                    comboSelection = "单注",
                    isLastItem = true
                )
                // IM platform data comes from request.ws. wsid fills both of the two adjacent
                // slots that convertToBetInfoUiModel fills with a refid-derived value and a
                // wsid-derived value. The odds come from ticket.ao, and its two-digit string is
                // stored alongside it.
                val bet = BetImpl(
                    PlatformIdentifier.IM,
                    IBet.Platform(
                        IBet.Platform.IM(
                            response.statusCode,
                            0,
                            request.ws.pid,
                            request.ws.mlid.toLong(),
                            request.ws.btsid.toInt(),
                            request.ws.spid,
                            request.ws.m,
                            request.ws.ortid,
                            request.ws.spf,
                            request.ws.wsid,
                            request.ws.wsid,
                            request.ws.matchday,
                            request.ws.seasonId
                        )
                    ),
                    listOf(selection),
                    ticket.ao,
                    ticket.ao.toStringWithTwoDigits(),
                    request.ws.oddId(),
                    request.ws.btid.toInt(),
                    request.ws.betTypeName,
                    request.ws.oddsType().toString(),
                    request.ws.leagueName,
                    request.ws.eventId(),
                    0,
                    result,
                    request.ws.homeTeamName,
                    request.ws.awayTeamName,
                    request.ws.betOn,
                    request.ws.betTeam,
                    request.ws.handicap(),
                    request.ws.homeTeamScore,
                    request.ws.awayTeamScore,
                    MarketType.IM.getMarketTypeName(request.ws.m),
                    false,
                    false,
                    true
                )
                // The status string is "0" only when statusCode is 100 and pbs is 2; otherwise pbs
                // 3 gives "2" and anything else "1". For example, status 100 with pbs 2 gives "0",
                // status 200 with pbs 2 gives "1", and pbs 3 gives "2" whatever the status. The
                // boolean after the bet list is false here and true in the combo branch.
                BetUiModel(
                    BetUiModel.Platform(
                        BetUiModel.Platform.IM(
                            statusCode = response.statusCode,
                            pendingWagerStatus = ticket.pbs,
                            nextBetInfoRequestParams = null
                        )
                    ),
                    mutableListOf<IBet>(bet),
                    false,
                    PlatformIdentifier.IM_CRAWLER,
                    if (response.statusCode == 100 && ticket.pbs == 2) "0"
                    else if (ticket.pbs == 3) "2" else "1",
                    if (ticket.pbs == 1) result else "",
                    response.statusCode == 380,
                    ticket.ab.toString()
                )
            }
            is PlaceBetRequest.ComobPlaceBet -> {
                // Combo placement reads a ComboTickets response; its wil holds the per-combination
                // wagers and its awss holds the per-leg selections.
                val ticket = response as PlaceBetResponse.ComboTickets
                val result = ticket.getErrorsOrNull()
                val selections = mutableListOf<IBet.BetSelection>()
                val bets = mutableListOf<IBet>()
                // One selection is made per wil entry, with bcs 1 mapping to "2", bcs 2 to "0" and
                // any other value to "1". Only the last index gets isLastItem true, and a combo
                // label other than "单注" is reused as its own id.
                ticket.wil?.forEachIndexed { index, comboTicket ->
                    selections.add(
                        IBet.BetSelection(
                            platformIdentifier = PlatformIdentifier.IM,
                            wagerId = comboTicket.wid,
                            wagerConfirmationStatus = if (comboTicket.bcs == 1) "2" else if
                                (comboTicket.bcs == 2) "0" else "1",
                            betAmount = comboTicket.sa,
                            winAmount = 0.0,
                            noOfCombination = comboTicket.getComboCount(),
                            comboSelectionId = if (comboTicket.getComboSelection() == "单注") "0" else
                                comboTicket.getComboSelection(),
                            comboSelection = comboTicket.getComboSelection(),
                            isLastItem = index == ticket.wil.size - 1
                        )
                    )
                }
                // awss is paired with request.wagerSelections by index, so the two must be in the
                // same order. An awss entry past the end of wagerSelections throws
                // IndexOutOfBoundsException.
                ticket.awss?.forEachIndexed { index, comboSelection ->

                    val ws = request.wagerSelections[index]

                    // Every leg's BetImpl receives the same selections list, so each leg carries
                    // all combination selections. Odds and eventId come from the response leg, and
                    // the other fields come from the matching request selection.
                    bets.add(
                        BetImpl(
                            PlatformIdentifier.IM,
                            IBet.Platform(
                                IBet.Platform.IM(
                                    response.statusCode,
                                    ws.egt,
                                    ws.pid,
                                    ws.mlid,
                                    ws.btsid,
                                    ws.spid,
                                    ws.m,
                                    ws.ortid,
                                    null,
                                    ws.wsid,
                                    ws.wsid,
                                    null,
                                    null
                                )
                            ),
                            selections,
                            comboSelection.o,
                            comboSelection.o.toStringWithTwoDigits(),
                            ws.oddId(),
                            ws.btid,
                            ws.betTypeName,
                            ws.otid,
                            ws.leagueName(),
                            comboSelection.eid.toString(),
                            ws.eventGroupId(),
                            result,
                            ws.homeTeamName(),
                            ws.awayTeamName(),
                            ws.betOn,
                            ws.betTeam,
                            ws.handicap(),
                            ws.homeTeamScore(),
                            ws.awayTeamScore(),
                            MarketType.IM.getMarketTypeName(ws.m),
                            false,
                            false,
                            true
                        )
                    )
                }
                // Unlike the single branch, the message for pbs 1 comes from SdkExceptionFactory
                // for the HTTP-level statusCode, not from the ticket's getErrorsOrNull.
                BetUiModel(
                    BetUiModel.Platform(
                        BetUiModel.Platform.IM(
                            statusCode = response.statusCode,
                            pendingWagerStatus = (response as PlaceBetResponse.ComboTickets).pbs,
                            nextBetInfoRequestParams = null
                        )
                    ),
                    bets,
                    true,
                    PlatformIdentifier.IM_CRAWLER,
                    if (response.statusCode == 100 && ticket.pbs == 2) "0"
                    else if (ticket.pbs == 3) "2" else "1",
                    if (ticket.pbs == 1) SdkExceptionFactory.IM.getErrorMessage
                        (response.statusCode) else "",
                    response.statusCode == 380,
                    ticket.ab.toString()
                )
            }
            is PlaceBetRequest.ConfirmationPendingWagerStatus -> {
                // The pending-status check matches one wager by id and reports its acceptance;
                // pendingWagerStatus is left out of the platform data here.
                val ticket = (response as PlaceBetResponse.ConfirmationPendingWagerStatus)
                val bets = mutableListOf<IBet>()
                val selections = mutableListOf<IBet.BetSelection>()
                // Computed up front. When it is non-empty, it replaces the bcs-derived message in
                // every bet below, although the BetUiModel message still uses the bcs-derived one.
                val errorString = SdkExceptionFactory.IM.getErrorMessage(response.statusCode)
                var message = ""
                var isAccepted = false
                // Only the first pending wager whose wid equals request.wagerId is looked at. If
                // none matches, message stays empty and isAccepted stays false.
                ticket.pwsl?.let {
                    val comboTicket = it.firstOrNull { wsl -> request.wagerId == wsl.wid }
                    if (comboTicket != null) {
                        if (!ticket.wisl.isNullOrEmpty()) {
                            val comboSelection = if (request.isCombo()) "串关" else "单注"
                            selections.add(
                                IBet.BetSelection(
                                    platformIdentifier = PlatformIdentifier.IM,
                                    wagerId = comboTicket.wid,
                                    wagerConfirmationStatus = if (comboTicket.bcs == 1) "2" else
                                        if (comboTicket.bcs == 2) "0" else "1",
                                    betAmount = 0.0,
                                    winAmount = 0.0,
                                    noOfCombination = 0,
                                    comboSelectionId = if (request.isCombo()) "-1" else "0",
                                    comboSelection = comboSelection,
                                    isLastItem = true
                                )
                            )
                        }

                        // bcs 2 marks acceptance with no message, and bcs 3 and 4 embed the status
                        // code. For example, bcs 3 with statusCode 200 gives "已拒绝[200]". Other
                        // values give an empty message.
                        message = when (comboTicket.bcs) {
                            2 -> {
                                isAccepted = true
                                ""
                            }
                            3 -> "已拒绝[${response.statusCode}]"
                            4 -> "已取消[${response.statusCode}]"
                            else -> ""
                        }
                    }
                }
                // One BetImpl is made per wisl entry, carrying only the event id and the message;
                // every other optional slot is null.
                ticket.wisl?.forEach { comboSelection ->
                    bets.add(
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
                            comboSelection.eid.toString(),
                            null,
                            if (errorString.isEmpty()) message else errorString,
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
                // "0" requires all three conditions: statusCode 100, an accepted matching wager,
                // and a non-empty wisl. Otherwise the result is "1". The combo flag comes from the
                // request's isCombo.
                BetUiModel(
                    BetUiModel.Platform(
                        BetUiModel.Platform.IM(
                            statusCode = response.statusCode,
                            nextBetInfoRequestParams = null
                        )
                    ),
                    bets,
                    request.isCombo(),
                    PlatformIdentifier.IM_CRAWLER,
                    if (response.statusCode == 100 && isAccepted && !ticket.wisl.isNullOrEmpty()) "0" else "1",
                    message,
                    response.statusCode == 380,
                    null
                )
            }
            else -> {
                // Unlike convertToEventsAndMarketsUiModel, this message names
                // App.platformIdentifier rather than the request.
                throw IllegalArgumentException(
                    App.context.getString(
                        R.string.sdk_request_type_could_not_be_matched,
                        "convertToPlaceBetUiModel",
                        "${App.platformIdentifier}"
                    )
                )
            }
        }


    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="BetUiModel">

    fun convertToBetInfoUiModel(request: BetInfoRequest, response: BetInfoResponse): BetUiModel {
        // Starts as the incoming request and is replaced by each matched selection's mayStopped
        // result, so the last matched selection decides nextBetInfoRequestParams.
        var betInfoRequest = request

        // Carries across iterations. It is only overwritten by a real error, so an earlier error
        // stays even if later selections succeed, and it then goes into every later bet.
        var message = ""

        val im_bets = mutableListOf<IBet>()

        val selections = mutableListOf<IBet.BetSelection>()
        // Receives one key per matched response selection, in response order.
        val bookingKeys = mutableListOf<String>()
        var allowAccess = false
        // bset is sorted by noc ascending before indexing, so isLastItem marks the entry with the
        // highest noc. A null refid becomes "0", and every selection's confirmation status is the
        // response statusCode as text.
        response.bset?.sortedBy { it.noc }?.forEachIndexed { index, bset ->
            selections.add(
                IBet.BetSelection(
                    platformIdentifier = PlatformIdentifier.IM,
                    wagerId = bset.refid ?: "0",
                    wagerConfirmationStatus = response.statusCode.toString(),
                    maxBetAmount = bset.getMaxAmount(),
                    minBetAmount = bset.getMinAmount(),
                    noOfCombination = bset.getComboCount(),
                    comboSelectionId = if (bset.getComboSelection() == "单注") "0" else
                        bset.getComboSelection(),
                    comboSelection = bset.getComboSelection(),
                    potentialPayout = bset.epa,
                    isLastItem = index == response.bset.size - 1,
                    defaultItemShowing = bset.isDefaultItemShowing()
                ).also { betSelection ->
                    betSelection.maxBetAmountObservable.set(bset.getMaxAmount())

                    betSelection.minBetAmountObservable.set(bset.getMinAmount())
                }
            )
        }


        // Each response selection is matched to a request selection with the same eventId, btsid
        // and btid. Unmatched entries add no bet and no booking key, and they don't touch message.
        response.wss?.forEach { m ->
            val bs = request.wss.firstOrNull {
                it.eventId() == m.eventId() && it.btsid == m.btsid && it.btid == m.btid
            }
            if (bs != null) {
                // betOn(13) is the default label, and the btid branches below rewrite it. Any btid
                // other than 1, 2 or 3 keeps it.
                var betOnValue = bs.betOn(13)
                when (m.btid) {
                    // The home side is chosen when betTeam equals the home team name, or when it
                    // is a sub-handicap whose betTeam contains that name. For example, betTeam "A"
                    // with home team "A" gives "A " followed by
                    // handicapForDisplayAboutBetTypeAH(true).
                    1 -> {
                        if (bs.betTeam() == bs.homeTeamName() || (bs.isSubHandicap() && bs.betTeam()
                                .contains(bs.homeTeamName()))
                        ) {
                            betOnValue = "${bs.betTeam()} ${m.handicapForDisplayAboutBetTypeAH(true)}"
                        } else {
                            betOnValue = "${bs.betTeam()} ${m.handicapForDisplayAboutBetTypeAH(false)}"
                        }
                    }
                    2 -> {
                        // If the label already starts with "大" or "小", that first character is
                        // kept and the fresh OU handicap is appended. For example, "大 2.5" becomes
                        // "大 " followed by the new handicap value.
                        if (betOnValue.take(1) == "大" || betOnValue.take(1) == "小") {
                            if (bs.betTeam().contains(bs.homeTeamName())) {
                                betOnValue = "${betOnValue.take(1)} ${m.handicapForDisplayAboutBetTypeOU()}"
                            } else {
                                betOnValue = "${betOnValue.take(1)} ${m.handicapForDisplayAboutBetTypeOU()}"
                            }
                        } else {
                            // If the label has neither prefix, betTeam equal to the home team name
                            // gives "大"; any other betTeam gives "小".
                            if (bs.betTeam() == bs.homeTeamName()) {
                                betOnValue = "大 ${m.handicapForDisplayAboutBetTypeOU()}"
                            } else {
                                betOnValue = "小 ${m.handicapForDisplayAboutBetTypeOU()}"
                            }
                        }
                    }
                    // A betTeam naming either team is kept; otherwise the label becomes "和局".
                    // Sub-handicaps test with contains, and the rest test with exact equality.
                    3 -> {
                        betOnValue = if (bs.isSubHandicap()) {
                            if (bs.betTeam().contains(bs.homeTeamName()) || bs.betTeam().contains(bs.awayTeamName())) {
                                bs.betTeam()
                            } else {
                                "和局"
                            }
                        } else {
                            if (bs.betTeam() == bs.homeTeamName() || bs.betTeam() == bs.awayTeamName()) {
                                bs.betTeam()
                            } else {
                                "和局"
                            }
                        }
                    }
                }

                // bs is an element of request.wss, so these writes change the caller's request
                // selection in place.
                bs.betOn = betOnValue
                // The request's own wsid is saved before it is overwritten, so it can stand in
                // below when the response wsid is 0.
                val requestWsid = bs.wsid
                bs.wsid = m.wsid

                // TextUtils.isEmpty treats null as empty, so the !! branch runs only when this
                // selection has its own key. Otherwise the response-level bhk is used.
                val bookingKey = if (TextUtils.isEmpty(m.bhk)) response.bhk else m.bhk!!
                bookingKeys.add(bookingKey)

                // The first value is an error message or the text "false"; the second is the
                // request to send next.
                val mayStopped = mayStoppedWithRequestParams(m, request, response)

                // "false" keeps the previous message. Any other value replaces it.
                message = if (mayStopped.first == "false") message else mayStopped.first

                // When wt is 2, access is allowed only if no message has built up; any other wt
                // always allows it. The last matched selection decides the final value.
                allowAccess = if (request.wt == 2) message.isBlank() else true

                // The next request may be the same object as request, so setting bhk and sdt on it
                // can also change the caller's request.
                betInfoRequest = mayStopped.second
                betInfoRequest.bhk = bookingKey
                betInfoRequest.sdt = response.sdt

                // The refid and wsid slots fall back to request-side values when the response
                // gives 0. The two booleans after the market name flag odds of 0 or below and a
                // closed market.
                im_bets.add(
                    BetImpl(
                        PlatformIdentifier.IM,
                        IBet.Platform(
                            IBet.Platform.IM(
                                response.statusCode,
                                0,
                                m.pid,
                                m.mlid,
                                m.betTypeSelectionId(),
                                m.sportId(),
                                m.m,
                                m.ortid,
                                m.spf,
                                if (m.refid == 0L) bs.refid.toLong() else m.refid,
                                if (m.wsid == 0L) requestWsid else m.wsid,
                                m.md,
                                m.sid
                            )
                        ),
                        selections,
                        m.o,
                        m.o.toStringWithTwoDigits(),
                        m.oddId(),
                        m.btid,
                        bs.betTypeName(),
                        m.otid.toString(),
                        bs.leagueName(),
                        m.eventId(),
                        0,
                        message,
                        bs.homeTeamName(),
                        bs.awayTeamName(),
                        betOnValue,
                        bs.betTeam(),
                        m.handicap(),
                        m.hs.toString(),
                        m.`as`.toString(),
                        MarketType.IM.getMarketTypeName(m.m),
                        m.o <= 0.0,
                        m.isMarketsClosed(),
                        if (m.o <= 0.0 || m.isMarketsClosed()) {
                            // A closed market or odds of 0 or below always sets this flag;
                            // otherwise the request selection's canComboSelection is used.
                            true
                        } else {
                            bs.canComboSelection
                        }
                    )
                )
            }
        }

        // With no matched selections, bookingKeys is empty and the response-level bhk is the only
        // key. The status is "0" on success and "1" otherwise. The shown message is the built-up
        // message when the response succeeded or that message is non-blank; otherwise it is the
        // response's errorMessage.
        return BetUiModel(
            BetUiModel.Platform(
                BetUiModel.Platform.IM(
                    bookingKeys.ifEmpty { listOf(response.bhk) },
                    response.sdt,
                    response.bist,
                    response.bisthc,
                    response.statusCode,
                    allowAccess,
                    nextBetInfoRequestParams = betInfoRequest
                )
            ),
            im_bets,
            request.wt == 2,
            PlatformIdentifier.IM_CRAWLER,
            if (response.isSuccessful) {
                "0"
            } else {
                "1"
            },
            if (response.isSuccessful || message.isNotBlank()) message else response.errorMessage,
            response.isMarketsClosed,
            ""
        )

    }


    /**
     * Returns an error message, or "false" when betting may go on, together with the request to use next.
     */
    private fun mayStoppedWithRequestParams(
        bs: BetInfoResponse.WssModel,
        request: BetInfoRequest,
        betInfoResponse: BetInfoResponse
    ): Pair<String, BetInfoRequest> {

        // A successful selection returns "false" with the request unchanged.
        return if (bs.isSuccessful()) {
            Pair("false", request)
        } else {
            when {
                // For a closed market the response decides whether to keep requesting. When retry
                // is false, the result is "false" with the params it returns; when retry is true,
                // the result is the error for status s with the original request.
                bs.isMarketsClosed() -> {
                    val (retry, params) = betInfoResponse.mayStoppedRequestingBetInfoApi(request)
                    if (retry.not()) {
                        Pair("false", params)
                    } else {
                        Pair(SdkExceptionFactory.IM.getErrorMessage(bs.s), request)
                    }
                }
                // A changed odd is not reported as an error. The result is "false" with request
                // params updated by the selection.
                bs.isOddChanged() -> {
                    val betInfoRequest = bs.updateBetInfoRequestParamsWhenOddChanged(request)

                    Pair("false", betInfoRequest)
                }
                else -> {
                    // Any other failure maps the selection's status s to an error message and
                    // leaves the request as it was.
                    Pair(SdkExceptionFactory.IM.getErrorMessage(bs.s), request)
                }
            }
        }
    }
    // </editor-fold>



    // <editor-fold defaultstate="collapsed" desc="SportCategoryUiModel">
    fun convertToSportCategoryUiModel(
        response: Map<String, SportCategoryByDateResponse>,
        selectedMarketName: String?
    ): SportCategoryUiModel {
        // Gets one entry per map key whose secl is non-null and transforms to a non-null category.
        val groupedSportList = arrayListOf<SportCategory>()

        // An empty map still yields a SportCategoryUiModel, with an empty list.
        if (response.isNotEmpty()) {
            // The map key is passed to the transform as accTypeId, along with the selected market
            // name.
            response.forEach { (accTypeId, sportCategoryByDateResponse) ->
                sportCategoryByDateResponse.secl?.transform(
                    accTypeId, selectedMarketName
                )?.let { uiModel: SportCategory ->
                    groupedSportList.add(uiModel)
                }
            }
        }

        return SportCategoryUiModel(
            PlatformIdentifier.IM,
            groupedSportList
        )
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Markets">
    fun convertToMarketsUiModel(
        request: IMarketsRequest,
        response: BaseIMResponse
    ): LeagueUiModel? {
        // Request and Delta each cast the response to their own class. Because of the nullable
        // return type, a transform may yield no league.
        return when (request) {
            is MarketsRequest.Request -> (response as MarketsResponse).transform()
            is MarketsRequest.Delta -> (response as EventsAndMarketsDeltaResponse).transform(request)
            else -> throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    "convertToMarketsUiModel",
                    "${App.platformIdentifier}"
                )
            )
        }
    }
    // </editor-fold>
}
