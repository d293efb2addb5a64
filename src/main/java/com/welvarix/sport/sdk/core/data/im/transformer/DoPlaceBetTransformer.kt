/*
 * Turns the raw result of an IM place-bet call into a BetUiModel the SDK can display. The
 * transform method picks a branch by the runtime type of the request (single bet, combo, or
 * pending-wager confirmation). It then casts the response to the matching PlaceBetResponse
 * subtype, so request and response must arrive as a matching pair. Each branch builds
 * IBet.BetSelection rows and BetImpl wagers from response fields plus the wager-selection data
 * carried on the request. It then wraps them with a status string, a message, a balance and a
 * marketsClosed flag, and any other request type ends in an IllegalArgumentException.
 */
package com.welvarix.sport.sdk.core.data.im.transformer

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SdkExceptionFactory
import com.welvarix.sport.sdk.core.data.im.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.im.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.constraints.impl.BetImpl
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits

/**
 * Has no fields, so its result depends only on the arguments passed to transform.
 */
class DoPlaceBetTransformer :
    ResponseTransformer<IPlaceBetRequest, BaseIMResponse, BetUiModel> {
    /**
     * The response must be the subtype paired with the request's subtype, because each branch
     * casts it with as, and a mismatch raises ClassCastException before any model is built.
     */
    override fun transform(
        request: IPlaceBetRequest,
        response: BaseIMResponse,
        fromNetwork: Boolean
    ): BetUiModel {
        // Branches are tested in order with is checks, which also smart-cast request so that
        // subtype fields such as s, ws, wagerSelections and wagerId can be read.
        return when {
            request is PlaceBetRequest.SinglePlaceBet -> {
                val singleResponse = response as PlaceBetResponse.SingleTicket
                // The ticket's error text is read once and used both as the wager's _error and,
                // when pbs is 1, as the model message.
                val errorMessage = singleResponse.getErrorsOrNull()
                // A single bet yields exactly one selection, so isLastItem is fixed to true and
                // the combo id is "0"; betAmount is the request stake s converted to Double, and
                // winAmount is the response's est.
                val selections = listOf(
                    IBet.BetSelection(
                        PlatformIdentifier.IM,
                        singleResponse.wid.orEmpty(),
                        singleResponse.pbs.toString(),
                        betAmount = request.s.toDouble(),
                        winAmount = singleResponse.est,
                        comboSelectionId = "0",
                        comboSelection = "单注",
                        isLastItem = true
                    )
                )
                // Platform data is copied from request.ws, converting mlid to Long and btsid and
                // btid to Int; eventGroupTypeId and _eventGroupId are fixed at 0 for a single bet,
                // and both refid and wsid receive ws.wsid.
                val bets = listOf<IBet>(
                    BetImpl(
                        _platformIdentifier = PlatformIdentifier.IM,
                        _platform = IBet.Platform(
                            IBet.Platform.IM(
                                statusCode = singleResponse.statusCode,
                                eventGroupTypeId = 0,
                                periodId = request.ws.pid,
                                marketLineId = request.ws.mlid.toLong(),
                                betTypeSelectionId = request.ws.btsid.toInt(),
                                sportId = request.ws.spid,
                                marketType = request.ws.m,
                                ortid = request.ws.ortid,
                                spf = request.ws.spf,
                                refid = request.ws.wsid,
                                wsid = request.ws.wsid,
                                matchDay = request.ws.matchday,
                                seasonId = request.ws.seasonId
                            )
                        ),
                        _betSelectionItems = selections,
                        _odd = singleResponse.ao,
                        _displayOdd = singleResponse.ao.toStringWithTwoDigits(),
                        _oddId = request.ws.oddId(),
                        _betTypeId = request.ws.btid.toInt(),
                        _betTypeName = request.ws.betTypeName,
                        _oddsType = request.ws.oddsType().toString(),
                        _leagueName = request.ws.leagueName,
                        _eventId = request.ws.eventId(),
                        _eventGroupId = 0,
                        _error = errorMessage,
                        _homeTeamName = request.ws.homeTeamName,
                        _awayTeamName = request.ws.awayTeamName,
                        _betOn = request.ws.betOn,
                        _betTeam = request.ws.betTeam,
                        _handicap = request.ws.handicap(),
                        _homeTeamScore = request.ws.homeTeamScore,
                        _awayTeamScore = request.ws.awayTeamScore,
                        _marketType = MarketType.IM.getMarketTypeName(request.ws.m),
                        false,
                        false,
                        _canComboSelection = true
                    )
                )
                // Status is "0" only when statusCode is 100 and pbs is 2, "2" when pbs is 3
                // whatever the statusCode, and "1" otherwise; e.g. statusCode 100 with pbs 3 gives
                // "2", and statusCode 200 with pbs 2 gives "1". marketsClosed is true only for
                // statusCode 380.
                BetUiModel(
                    platform = BetUiModel.Platform(
                        im = BetUiModel.Platform.IM(
                            statusCode = singleResponse.statusCode,
                            pendingWagerStatus = singleResponse.pbs,
                            nextBetInfoRequestParams = null
                        )
                    ),
                    wagerItemList = bets.toMutableList(),
                    isWagerComboType = false,
                    message =
                        if (singleResponse.pbs == 1) errorMessage else "",
                    balance = singleResponse.ab.toString(),
                    status =
                        if (singleResponse.statusCode == 100 && singleResponse.pbs == 2) {
                            "0"
                        } else if (singleResponse.pbs == 3) {
                            "2"
                        } else {
                            "1"
                        },
                    marketsClosed = singleResponse.statusCode == 380,
                    platformIdentifier = PlatformIdentifier.IM_CRAWLER
                )
            }

            // Selection rows come from the response's wil list, and wager rows come from awss,
            // each matched by position to request.wagerSelections.
            request is PlaceBetRequest.ComobPlaceBet -> {
                val comboResponse = response as PlaceBetResponse.ComboTickets
                val wagerErrorMessage = comboResponse.getErrorsOrNull()
                // Gets one selection per wil entry; when wil is null it stays empty, and every
                // wager then carries an empty selection list.
                val combos = mutableListOf<IBet.BetSelection>()
                // Filled in awss order and returned as wagerItemList directly.
                val bets = mutableListOf<IBet>()
                // Each entry maps bcs 1 to "2", bcs 2 to "0" and anything else to "1"; e.g. bcs 2
                // yields "0". The classification label becomes both comboSelection and
                // comboSelectionId, except that the literal "单注" maps to the id "0".
                comboResponse.wil?.forEachIndexed { index, it ->
                    val wagerClassification = it.getComboSelection()
                    // winAmount is always 0.0 here, and isLastItem is true only for the final wil
                    // index, e.g. the third of three entries.
                    val bets = IBet.BetSelection(
                        PlatformIdentifier.IM,
                        it.wid,
                        if (it.bcs == 1) {
                            "2"
                        } else if (it.bcs == 2) {
                            "0"
                        } else {
                            "1"
                        },
                        betAmount = it.sa,
                        winAmount = 0.0,
                        comboSelectionId = if (wagerClassification == "单注") "0" else wagerClassification,
                        comboSelection = wagerClassification,
                        noOfCombination = it.getComboCount(),
                        isLastItem = index == comboResponse.wil.lastIndex
                    )
                    combos.add(bets)
                }
                // Every bet of the combo shares the full list of parlay selections
                comboResponse.awss
                    ?.forEachIndexed { index, it ->
                        val info = request.wagerSelections[index]
                        // request.wagerSelections is indexed with the awss index, so awss must not
                        // be longer than wagerSelections or the lookup throws
                        // IndexOutOfBoundsException. spf, matchDay and seasonId stay null for
                        // combo legs, and the event id comes from the response's eid, not from the
                        // request.
                        bets.add(
                            BetImpl(
                                _platformIdentifier = PlatformIdentifier.IM,
                                _platform = IBet.Platform(
                                    IBet.Platform.IM(
                                        statusCode = comboResponse.statusCode,
                                        ortid = info.ortid,
                                        refid = info.wsid,
                                        wsid = info.wsid,
                                        periodId = info.pid,
                                        marketLineId = info.mlid,
                                        betTypeSelectionId = info.btsid,
                                        eventGroupTypeId = info.egt,
                                        sportId = info.spid,
                                        marketType = info.m,
                                        spf = null,
                                        matchDay = null,
                                        seasonId = null
                                    )
                                ),
                                _betSelectionItems = combos,
                                _odd = it.o,
                                _displayOdd = it.o.toStringWithTwoDigits(),
                                _oddId = info.oddId(),
                                _betTypeId = info.btid,
                                _betTypeName = info.betTypeName,
                                _oddsType = info.otid,
                                _leagueName = info.leagueName(),
                                _eventId = it.eid.toString(),
                                _eventGroupId = info.eventGroupId(),
                                _error = wagerErrorMessage,
                                _homeTeamName = info.homeTeamName(),
                                _awayTeamName = info.awayTeamName(),
                                _betOn = info.betOn,
                                _betTeam = info.betTeam,
                                _handicap = info.handicap(),
                                _homeTeamScore = info.homeTeamScore(),
                                _awayTeamScore = info.awayTeamScore(),
                                _marketType = MarketType.IM.getMarketTypeName(info.m),
                                false,
                                false,
                                _canComboSelection = true
                            ))
                    }
                // Uses the same status and marketsClosed rules as the single branch, with
                // isWagerComboType set to true.
                BetUiModel(
                    platform = BetUiModel.Platform(
                        im = BetUiModel.Platform.IM(
                            statusCode = comboResponse.statusCode,
                            pendingWagerStatus = comboResponse.pbs,
                            nextBetInfoRequestParams = null
                        )
                    ),
                    wagerItemList = bets,
                    isWagerComboType = true,
                    message = if (comboResponse.pbs == 1) {
                        // For pbs 1 the message is looked up from statusCode through
                        // SdkExceptionFactory instead of being taken from the tickets' own error
                        // text.
                        SdkExceptionFactory.IM.getErrorMessage(comboResponse.statusCode)
                    } else {
                        ""
                    },
                    balance = comboResponse.ab.toString(),
                    status = if (comboResponse.statusCode == 100 &&
                        comboResponse.pbs == 2
                    ) {
                        "0"
                    } else if (comboResponse.pbs == 3) {
                        "2"
                    } else {
                        "1"
                    },
                    marketsClosed = comboResponse.statusCode == 380,
                    platformIdentifier = PlatformIdentifier.IM_CRAWLER
                )
            }

            // Looks up the pending wager whose wid equals request.wagerId and reports its outcome
            // against the wisl entries.
            request is PlaceBetRequest.ConfirmationPendingWagerStatus -> {
                val statusResponse =
                    response as PlaceBetResponse.ConfirmationPendingWagerStatus
                // Collects one BetImpl per wisl entry and is returned as wagerItemList.
                val errorMessage = ArrayList<IBet>()
                // Holds at most one selection, added only when a matching pending wager exists and
                // wisl is non-empty; every BetImpl below shares this list.
                val selections = ArrayList<IBet.BetSelection>()
                // Set only when the matching pending wager has bcs 2; status "0" needs this flag
                // together with statusCode 100 and a non-empty wisl.
                var isSuccessWager = false
                // Stays empty unless bcs is 3 or 4, and is returned as the model message.
                var statusMessage = ""
                // Resolved once from statusCode and preferred over statusMessage for each wager's
                // _error.
                val errorMessageText = SdkExceptionFactory.IM.getErrorMessage(statusResponse.statusCode)
                // firstOrNull takes the first pending wager with this id; when pwsl is null or
                // none matches, the block is skipped, leaving no selection, isSuccessWager false
                // and an empty statusMessage.
                statusResponse.pwsl?.firstOrNull { request.wagerId == it.wid }?.let { pendingWager ->
                    if (!statusResponse.wisl.isNullOrEmpty()) {
                        // Amounts and the combination count are zero; the combo id is "-1" with
                        // label "串关" when request.isCombo(), otherwise "0" with "单注".
                        selections.add(
                            IBet.BetSelection(
                                PlatformIdentifier.IM,
                                pendingWager.wid,
                                if (pendingWager.bcs == 1) {
                                    "2"
                                } else if (pendingWager.bcs == 2) {
                                    "0"
                                } else {
                                    "1"
                                },
                                betAmount = 0.0,
                                winAmount = 0.0,
                                noOfCombination = 0,
                                comboSelectionId = if (request.isCombo()) "-1" else "0",
                                comboSelection = if (request.isCombo()) "串关" else "单注",
                                isLastItem = true
                            )
                        )
                    }
                    // bcs values other than 2, 3 and 4 change nothing, so status stays "1" and the
                    // message stays empty.
                    when (pendingWager.bcs) {
                        2 -> isSuccessWager = true
                        // The status code is appended in brackets, e.g. bcs 3 with statusCode 401
                        // gives "已拒绝[401]".
                        3 -> statusMessage = "已拒绝[${statusResponse.statusCode}]"
                        4 -> statusMessage = "已取消[${statusResponse.statusCode}]"
                    }
                }
                // Each wager carries only the wisl event id and an error text. If errorMessageText
                // is empty, statusMessage is used, e.g. an empty factory text with bcs 4 gives
                // "已取消[code]".
                statusResponse.wisl?.forEach { errorMessage.add(BetImpl(
                    _platformIdentifier = PlatformIdentifier.IM,
                    _platform = null,
                    _betSelectionItems = selections,
                    _odd = null,
                    _displayOdd = null,
                    _oddId = null,
                    _betTypeId = null,
                    _betTypeName = null,
                    _oddsType = null,
                    _leagueName = null,
                    _eventId = it.eid.toString(),
                    _eventGroupId = null,
                    _error = errorMessageText.ifEmpty { statusMessage },
                    _homeTeamName = null,
                    _awayTeamName = null,
                    _betOn = null,
                    _betTeam = null,
                    _handicap = null,
                    _homeTeamScore = null,
                    _awayTeamScore = null,
                    _marketType = null,
                    false,
                    false,
                    _canComboSelection = true)) }

                // Balance is null and pendingWagerStatus is not set here; status is "0" only for
                // statusCode 100 with a successful wager and a non-empty wisl, otherwise "1", and
                // isWagerComboType follows request.isCombo().
                BetUiModel(
                    platform = BetUiModel.Platform(
                        im = BetUiModel.Platform.IM(
                            statusCode = statusResponse.statusCode,
                            nextBetInfoRequestParams = null
                        )
                    ),
                    wagerItemList = errorMessage,
                    isWagerComboType = request.isCombo(),
                    balance = null,
                    status = if (statusResponse.statusCode == 100 &&
                        isSuccessWager && !statusResponse.wisl.isNullOrEmpty()) {
                        "0"
                    } else {
                        "1"
                    },
                    message = statusMessage,
                    marketsClosed = statusResponse.statusCode == 380,
                    platformIdentifier = PlatformIdentifier.IM_CRAWLER
                )
            }

            else -> {
                // Rejects any other request subtype. The message is a localized resource formatted
                // with "doPlaceBet" and the request's toString, so App.context must be available.
                throw IllegalArgumentException(
                    App.context.getString(
                        R.string.sdk_request_type_could_not_be_matched,
                        "doPlaceBet",
                        request.toString()
                    )
                )
            }
        }
    }
}
