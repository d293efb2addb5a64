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
 * Maps an IM place-bet response into a BetUiModel for the three request kinds below. The response
 * must be the subtype paired with the request kind, or the cast in that branch throws
 * ClassCastException.
 */
class DoPlaceBetTransformer :
    ResponseTransformer<IPlaceBetRequest, BaseIMResponse, BetUiModel> {
    override fun transform(
        request: IPlaceBetRequest,
        response: BaseIMResponse,
        fromNetwork: Boolean
    ): BetUiModel {
        return when {
            request is PlaceBetRequest.SinglePlaceBet -> {
                // Valid only when a single-bet request comes back as a SingleTicket.
                val singleResponse = response as PlaceBetResponse.SingleTicket
                // Kept on the bet in every case, but the model-level message shows it only when
                // pbs is 1.
                val errorMessage = singleResponse.errorsOrNull
                // A single bet has exactly one selection: its status is the raw pbs value, its
                // stake comes from the request, and its group is "0".
                val selections = listOf(
                    IBet.BetSelection(
                        PlatformIdentifier.IM,
                        singleResponse.wid.orEmpty(),
                        singleResponse.pbs.toString(),
                        stakeAmount = request.s.toDouble(),
                        payout = singleResponse.est,
                        group = "0",
                        betParlayTypeName = "单注",
                        isSelected = true
                    )
                )
                // Market fields come from the request's wager selection (ws); odds come from the
                // response's ao. egt and egid are fixed at 0, and guid and wsid both take ws.wsid.
                val bets = listOf<IBet>(
                    BetImpl(
                        platformIdentifier = PlatformIdentifier.IM,
                        platform = IBet.Platform(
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
                        betSelection = selections,
                        odds = singleResponse.ao,
                        oddsText = singleResponse.ao.toStringWithTwoDigits(),
                        oddId = request.ws.oddId(),
                        btid = request.ws.btid.toInt(),
                        betTypeName = request.ws.betTypeName,
                        otid = request.ws.oddsType().toString(),
                        leagueName = request.ws.leagueName,
                        eid = request.ws.eventId(),
                        egid = 0,
                        errorMessage = errorMessage,
                        homeTeamName = request.ws.homeTeamName,
                        awayTeamName = request.ws.awayTeamName,
                        betOn = request.ws.betOn,
                        betTeam = request.ws.betTeam,
                        handicap = request.ws.handicap(),
                        homeTeamScore = request.ws.homeTeamScore,
                        awayTeamScore = request.ws.awayTeamScore,
                        nm = MarketType.IM.getMarketTypeName(request.ws.m),
                        false,
                        false,
                        isOpenMatch = true
                    )
                )
                // The checks run in order. statusCode 100 with pbs 2 gives "0", pbs 3 gives "2",
                // and anything else gives "1". For example, statusCode 200 with pbs 2 gives "1".
                BetUiModel(
                    platform = BetUiModel.Platform(
                        im = BetUiModel.Platform.IM(
                            code = singleResponse.statusCode,
                            betConfirmationStatus = singleResponse.pbs,
                            errorMessage = null
                        )
                    ),
                    bets = bets.toMutableList(),
                    isParlay = false,
                    errorMessage =
                        if (singleResponse.pbs == 1) errorMessage else "",
                    ab = singleResponse.ab.toString(),
                    betStatus =
                        if (singleResponse.statusCode == 100 && singleResponse.pbs == 2) {
                            "0"
                        } else if (singleResponse.pbs == 3) {
                            "2"
                        } else {
                            "1"
                        },
                    is380 = singleResponse.statusCode == 380,
                    platformIdentifier = PlatformIdentifier.IM_CRAWLER
                )
            }

            request is PlaceBetRequest.ComobPlaceBet -> {
                // Valid only when a combo request comes back as ComboTickets.
                val comboResponse = response as PlaceBetResponse.ComboTickets
                val wagerErrorMessage = comboResponse.errorsOrNull
                val combos = mutableListOf<IBet.BetSelection>()
                val bets = mutableListOf<IBet>()
                // Builds every selection before any bet below is created, because each bet
                // references this same list. A null wil leaves the list empty.
                comboResponse.wil?.forEachIndexed { index, it ->
                    val wagerClassification = it.comboSelection
                    // bcs is mapped to a status string: 1 gives "2", 2 gives "0", and any other
                    // value gives "1".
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
                        stakeAmount = it.sa,
                        payout = 0.0,
                        group = if (wagerClassification == "单注") "0" else wagerClassification,
                        betParlayTypeName = wagerClassification,
                        parlayLength = it.comboCount,
                        isSelected = index == comboResponse.wil.lastIndex
                    )
                    // Only the last wil entry is marked selected. With three entries, index 2 is
                    // selected.
                    combos.add(bets)
                }
                // Every bet of the combo shares the full list of parlay selections
                comboResponse.awss
                    ?.forEachIndexed { index, it ->
                        val info = request.wagerSelections[index]
                        // The awss entry and request.wagerSelections are paired by index. If there
                        // are fewer wager selections than awss entries, this throws
                        // IndexOutOfBoundsException.
                        bets.add(
                            BetImpl(
                                platformIdentifier = PlatformIdentifier.IM,
                                platform = IBet.Platform(
                                    IBet.Platform.IM(
                                        code = comboResponse.statusCode,
                                        ortid = info.ortid,
                                        guid = info.wsid,
                                        wsid = info.wsid,
                                        pid = info.pid,
                                        mlid = info.mlid,
                                        btsid = info.btsid,
                                        egt = info.egt,
                                        spid = info.spid,
                                        m = info.m,
                                        spf = null,
                                        matchday = null,
                                        seasonId = null
                                    )
                                ),
                                betSelection = combos,
                                odds = it.o,
                                oddsText = it.o.toStringWithTwoDigits(),
                                oddId = info.oddId(),
                                btid = info.btid,
                                betTypeName = info.betTypeName,
                                otid = info.otid,
                                leagueName = info.leagueName(),
                                eid = it.eid.toString(),
                                egid = info.eventGroupId(),
                                errorMessage = wagerErrorMessage,
                                homeTeamName = info.homeTeamName(),
                                awayTeamName = info.awayTeamName(),
                                betOn = info.betOn,
                                betTeam = info.betTeam,
                                handicap = info.handicap(),
                                homeTeamScore = info.homeTeamScore(),
                                awayTeamScore = info.awayTeamScore(),
                                nm = MarketType.IM.getMarketTypeName(info.m),
                                false,
                                false,
                                isOpenMatch = true
                            ))
                    }
                BetUiModel(
                    platform = BetUiModel.Platform(
                        im = BetUiModel.Platform.IM(
                            code = comboResponse.statusCode,
                            betConfirmationStatus = comboResponse.pbs,
                            errorMessage = null
                        )
                    ),
                    bets = bets,
                    isParlay = true,
                    errorMessage = if (comboResponse.pbs == 1) {
                        // Unlike the single branch, the model-level text here comes from a
                        // status-code lookup, not from errorsOrNull. errorsOrNull is stored on
                        // each bet instead.
                        SdkExceptionFactory.IM.getErrorMessage(comboResponse.statusCode)
                    } else {
                        ""
                    },
                    ab = comboResponse.ab.toString(),
                    betStatus = if (comboResponse.statusCode == 100 &&
                        comboResponse.pbs == 2
                    ) {
                        "0"
                    } else if (comboResponse.pbs == 3) {
                        "2"
                    } else {
                        "1"
                    },
                    is380 = comboResponse.statusCode == 380,
                    platformIdentifier = PlatformIdentifier.IM_CRAWLER
                )
            }

            // Reports the state of one pending wager, identified by request.wagerId.
            request is PlaceBetRequest.ConfirmationPendingWagerStatus -> {
                val statusResponse =
                    response as PlaceBetResponse.ConfirmationPendingWagerStatus
                val errorMessage = ArrayList<IBet>()
                val selections = ArrayList<IBet.BetSelection>()
                var isSuccessWager = false
                var statusMessage = ""
                // Looked up once from the status code and reused for every bet built from wisl.
                val errorMessageText = SdkExceptionFactory.IM.getErrorMessage(statusResponse.statusCode)
                // Only the pending wager whose wid equals request.wagerId is read. If pwsl is null
                // or nothing matches, isSuccessWager stays false and statusMessage stays empty.
                statusResponse.pwsl?.firstOrNull { request.wagerId == it.wid }?.let { pendingWager ->
                    if (!statusResponse.wisl.isNullOrEmpty()) {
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
                                stakeAmount = 0.0,
                                payout = 0.0,
                                parlayLength = 0,
                                group = if (request.isCombo()) "-1" else "0",
                                betParlayTypeName = if (request.isCombo()) "串关" else "单注",
                                isSelected = true
                            )
                        )
                    }
                    // bcs 2 marks success. bcs 3 and 4 produce a message with the status code in
                    // brackets, so bcs 3 with code 380 yields a message ending in "[380]". Any
                    // other bcs leaves both defaults.
                    when (pendingWager.bcs) {
                        2 -> isSuccessWager = true
                        3 -> statusMessage = "已拒绝[${statusResponse.statusCode}]"
                        4 -> statusMessage = "已取消[${statusResponse.statusCode}]"
                    }
                }
                // One bet is built per wisl entry, carrying only eid and an error text. The
                // status-code lookup text is used first, and statusMessage is used when the lookup
                // returns an empty string.
                statusResponse.wisl?.forEach { errorMessage.add(BetImpl(
                    platformIdentifier = PlatformIdentifier.IM,
                    platform = null,
                    betSelection = null,
                    odds = null,
                    oddsText = null,
                    oddId = null,
                    btid = null,
                    betTypeName = null,
                    otid = null,
                    leagueName = null,
                    eid = it.eid.toString(),
                    egid = null,
                    errorMessage = errorMessageText.ifEmpty { statusMessage },
                    homeTeamName = null,
                    awayTeamName = null,
                    betOn = null,
                    betTeam = null,
                    handicap = null,
                    homeTeamScore = null,
                    awayTeamScore = null,
                    nm = null,
                    false,
                    false,
                    isOpenMatch = true)) }

                // betStatus is "0" only if the code is 100, the matched wager has bcs 2, and wisl
                // is non-empty. This branch never yields "2". ab is null because the response
                // carries no balance here.
                BetUiModel(
                    platform = BetUiModel.Platform(
                        im = BetUiModel.Platform.IM(
                            code = statusResponse.statusCode,
                            errorMessage = null
                        )
                    ),
                    bets = errorMessage,
                    isParlay = request.isCombo(),
                    ab = null,
                    betStatus = if (statusResponse.statusCode == 100 &&
                        isSuccessWager && !statusResponse.wisl.isNullOrEmpty()) {
                        "0"
                    } else {
                        "1"
                    },
                    errorMessage = statusMessage,
                    is380 = statusResponse.statusCode == 380,
                    platformIdentifier = PlatformIdentifier.IM_CRAWLER
                )
            }

            else -> {
                // Any other IPlaceBetRequest type is rejected with a localized message that names
                // "doPlaceBet" and the request's toString().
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
