/*
 * Maps FB place-bet and pending-confirmation results onto a BetUiModel, with transform choosing
 * the path by request type. A ConfirmationPendingWagerStatus request updates the BetUiModel it
 * already carries. Single and Combo requests build a new model from the per-wager responses, their
 * summed amounts and the legs of the first wager that has any. In both paths ids with st 0 or 1
 * count as pending and ids with st 2 or 3 go to a second list. The status is "2" if anything is
 * pending, else "1" if any id is in the second list, else "0"; a null or empty list gives "1".
 */
package com.welvarix.sport.sdk.core.data.fb.transformer

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.ConfirmationWagerStatusResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.constraints.impl.BetImpl
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.utils.formatToTwoDecimalNoRounding

class DoPlaceBetTransformer : ResponseTransformer<IPlaceBetRequest, Any, BetUiModel> {
    private fun toUiModel(
        responses: List<ConfirmationWagerStatusResponse>?,
        request: PlaceBetRequest.ConfirmationPendingWagerStatus
    ): BetUiModel {
        // Other st values land in neither list.
        val confirmedOtp = ArrayList<String>()
        val notConfirmedOtp = ArrayList<String>()
        responses?.forEach {
            when (it.st) {
                0, 1 -> {
                    notConfirmedOtp.add(it.oid)
                }

                2, 3 -> {
                    confirmedOtp.add(it.oid)
                }
            }
        }

        // Pending wins over the rest: st values [1, 3] put one id in each list and give "2" with
        // no message. Only 2 or 3 values give "1" with the bet-failed text about changed odds or
        // handicap, and an empty response gives "1" saying no merchant took the order.
        val (status, message) = when {
            !responses.isNullOrEmpty() -> {
                when {
                    notConfirmedOtp.isNotEmpty() -> "2" to ""
                    confirmedOtp.isNotEmpty() -> "1" to "投注失败，\n您所选投注的赔率，盘口及有效性产生变化。"
                    else -> "0" to ""
                }
            }

            else -> "1" to "投注失败，无商家接单。"
        }


        // apply returns the request's own betUiModel, so it is changed in place rather than
        // rebuilt.
        return request.betUiModel.apply {
            this.message = message
            this.status = status
            // The still-pending ids are stored only when the model already has an fb block.
            platform.fb?.apply {
                this.confirmationPendingWagerStatusRequest = notConfirmedOtp
            }
            this.platformIdentifier = PlatformIdentifier.FB
            this.fromNetwork = fromNetwork
        }
    }

    private fun toUiModel(
        responses: List<PlaceBetResponse>?,
        request: IPlaceBetRequest
    ): BetUiModel {
        // Each response becomes one BetSelection, while betImpl holds the legs of the first
        // response only; stake and win amounts are summed over all responses.
        val betSelections = ArrayList<IBet.BetSelection>()
        val betImpl = ArrayList<BetImpl>()

        val confirmedOtp = ArrayList<String>()
        val notConfirmedOtp = ArrayList<String>()

        var tempTotalWinAmount: Double = 0.0
        var tempTotalBetAmount: Double = 0.0

        var orderMessage = StringBuilder()
        // Responses are matched to request entries by position, so singleBetList or
        // betMultipleData needs an entry at each response index, or get throws.
        responses?.forEachIndexed { betOptionIndex, betOptionResponse ->
            var multiWagerType = ""
            val betSelectionList: MutableList<PlaceBetRequest.WagerItem?>?
            val winAmount: Double
            val betUnitStake: Double
            var combSize: Int
            when (request) {
                is PlaceBetRequest.Single -> {
                    val singleBetRes = request.singleBetList?.get(betOptionIndex)
                    betSelectionList = singleBetRes?.betOptionList?.toMutableList()
                    winAmount = singleBetRes?.winAmount?.takeIf { it.isNotEmpty() }?.toDouble() ?: 0.0
                    combSize = 1
                    betUnitStake = singleBetRes?.unitStake?.toDouble() ?: 0.0
                    tempTotalWinAmount += winAmount
                    tempTotalBetAmount += betUnitStake
                    multiWagerType = "单注"
                }

                is PlaceBetRequest.Combo -> {
                    val betMultipleRes = request.betMultipleData?.get(betOptionIndex)
                    betSelectionList = request.betOptionList?.toMutableList()
                    winAmount = betMultipleRes?.winAmount?.takeIf { it.isNotEmpty() }?.toDouble() ?: 0.0
                    val unitStake = betMultipleRes?.unitStake?.toDouble() ?: 0.0
                    multiWagerType = betMultipleRes?.comboSelection ?: ""
                    combSize = betMultipleRes?.noOfCombination ?: 1
                    // 串关的投注额为单注金额乘以组合数
                    betUnitStake = combSize * unitStake
                    tempTotalWinAmount += winAmount
                    tempTotalBetAmount += betUnitStake
                }

                else -> {
                    // Other request types add nothing to the totals; transform never routes them
                    // here.
                    betSelectionList = null
                    winAmount = 0.0
                    betUnitStake = 0.0
                    combSize = 1
                }
            }
            // For this wager alone, st 0 or 1 gives "2", 2 or 3 gives "1", and any other st gives
            // "0".
            val status = when (betOptionResponse.st) {
                0, 1 -> {
                    notConfirmedOtp.add(betOptionResponse.id)
                    "2"
                }

                2, 3 -> {
                    confirmedOtp.add(betOptionResponse.id)
                    "1"
                }

                else -> "0"
            }

            // comboSelectionId is "0" only for singles, tagged "单注" above, and "-1" for every
            // combo.
            val singleBetWagerType = if (multiWagerType == "单注") "0" else "-1"
            betSelections.add(
                IBet.BetSelection(
                    platformIdentifier = PlatformIdentifier.FB,
                    wagerId = betOptionResponse.id,
                    wagerConfirmationStatus = status,
                    wagerConfirmationStatusText = betOptionResponse.getWagerConfirmationStatusText(),
                    betAmount = betUnitStake,
                    winAmount = winAmount,
                    noOfCombination = combSize,
                    comboSelectionId = singleBetWagerType,
                    comboSelection = multiWagerType,
                    isLastItem = betOptionIndex == responses.size -1,
                    defaultItemShowing = false
                )
            )

            // Only the first response with any ops fills betImpl; later responses still add
            // selections and totals but no legs.
            if (betImpl.isEmpty()) {
                // Each ops entry is paired with the request selection at the same index, whose
                // matchInfo supplies team, league and market fields; a shorter selection list
                // makes get throw.
                betOptionResponse.ops?.forEachIndexed { matchIndex, matchInfoResponse ->
                    val matchInfo = betSelectionList?.get(matchIndex)?.matchInfo

                    // Only wagers with st 2 or 3 add to the message, one line per leg with the
                    // status text followed by betOn in brackets.
                    if (betOptionResponse.st == 2 || betOptionResponse.st == 3) {
                        orderMessage.apply {
                            if (isNotEmpty()) append("\n")
                            append("${betOptionResponse.getWagerConfirmationStatusText()}[${matchInfo?.betOn}]")
                        }
                    }

                    val betDetails = IBet.Platform()
                    betImpl.add(
                        BetImpl(
                            _platformIdentifier = PlatformIdentifier.FB,
                            _platform = betDetails,
                            _betSelectionItems = betSelections,
                            _odd = matchInfoResponse.bod.toDouble(),
                            _displayOdd = matchInfoResponse.bod,
                            _oddId = matchInfoResponse.mid,
                            _betTypeId = matchInfo?.betTypeId,
                            _betTypeName = matchInfo?.betTypeName,
                            _oddsType = matchInfo?.oddsType,
                            _leagueName = matchInfo?.leagueName,
                            _eventId = matchInfo?.eventId,
                            _eventGroupId = 0,
                            _error = betOptionResponse.getWagerConfirmationStatusText(),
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
                            _canComboSelection = matchInfo?.canComboSelection,
                        )
                    )
                }
            }
        }

        // Uses the same precedence as the confirmation path, but only a pending result carries the
        // pending ids in an FB platform block. The message is the per-leg text, so an empty
        // response yields "1" with an empty message.
        var status = "1"
        val platform: BetUiModel.Platform
        when {
            !responses.isNullOrEmpty() -> {
                when {
                    notConfirmedOtp.isNotEmpty() -> {
                        status = "2"
                        platform = BetUiModel.Platform(
                            fb = BetUiModel.Platform.FB(
                                confirmationPendingWagerStatusRequest = notConfirmedOtp,
                            )
                        )
                    }

                    confirmedOtp.isNotEmpty() -> {
                        status = "1"
                        platform = BetUiModel.Platform()
                    }

                    else -> {
                        status = "0"
                        platform = BetUiModel.Platform()
                    }
                }
            }

            else -> {
                status = "1"
                platform = BetUiModel.Platform()
            }
        }

        return BetUiModel(
            platform = platform,
            wagerItemList = betImpl,
            isWagerComboType = request is PlaceBetRequest.Combo,
            platformIdentifier = PlatformIdentifier.FB,
            status = status,
            message = orderMessage.toString(),
            marketsClosed = false,
            balance = "",
        ).apply {
            totalBetAmount = tempTotalBetAmount.formatToTwoDecimalNoRounding()
            // totalWinAmount is the net gain: winnings of 25.0 on stakes of 10.0 give 15.0 before
            // formatting.
            totalWinAmount = (tempTotalWinAmount - tempTotalBetAmount).formatToTwoDecimalNoRounding()
        }
    }

    /**
     * response is cast with as?, so a non-List becomes null and is handled as an empty result with
     * status "1". The cast does not check element types, and an unsupported request type throws
     * IllegalArgumentException.
     */
    override fun transform(
        request: IPlaceBetRequest,
        response: Any,
        fromNetwork: Boolean
    ): BetUiModel {
        return when (request) {
            is PlaceBetRequest.ConfirmationPendingWagerStatus -> {
                // Only this path copies fromNetwork onto the result.
                toUiModel(response as? List<ConfirmationWagerStatusResponse>, request).also {
                    it.fromNetwork = fromNetwork
                }
            }

            is PlaceBetRequest.Single, is PlaceBetRequest.Combo -> {
                toUiModel(response as? List<PlaceBetResponse>, request)
            }

            else -> throw IllegalArgumentException("不支持的投注请求类型: $request")
        }
    }
}
