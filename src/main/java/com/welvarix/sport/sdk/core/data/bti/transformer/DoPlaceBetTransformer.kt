/*
 * Turns a parsed place-bet response into the BetUiModel shown by the betting UI, for three kinds
 * of request. transform picks one of three toUiModel overloads by the request's runtime type. Each
 * overload maps the overall Status to a result code, then walks response.Bets to build per-bet
 * summary rows and stake totals, then walks response.Selections to build one BetImpl per
 * selection. The Bets pass must run first because every BetImpl receives the same betSelections
 * list. Each overload also writes the response's odds and points back into the placeBetRequest
 * held by the ui model, so that stored request is changed in place.
 */
package com.welvarix.sport.sdk.core.data.bti.transformer

import android.text.TextUtils
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.bti.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.constraints.impl.BetImpl
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.utils.formatToTwoDecimalNoRounding
import java.lang.Double.parseDouble

/**
 * Holds no fields; all working state lives in locals of each call, so one instance can serve
 * repeated transforms.
 */
class DoPlaceBetTransformer :
    ResponseTransformer<IPlaceBetRequest, PlaceBetResponse, BetUiModel> {

    /**
     * Handles UpdatePurchases. The combo flag and odds style come from the ui model carried in the
     * request, not from the request's own selections.
     */
    private fun toUiModel(
        response: PlaceBetResponse,
        request: PlaceBetRequest.UpdatePurchases
    ): BetUiModel {
        val isCombo = request.uiModel.isWagerComboType
        // A missing BTI platform block gives an empty odds type, which never equals "hk", so every
        // non-HK path below is taken.
        val oddsType = request.uiModel.platform.bti?.oddsType ?: ""
        val uiModel = request.uiModel
        val isHK = oddsType == "hk"

        val betImpls = mutableListOf<BetImpl>()
        val betSelections = mutableListOf<IBet.BetSelection>()
        // Stays empty unless the overall status is Declined, and becomes the model's message for
        // every code except "3".
        val declinedMessage = StringBuilder()
        // 处理投注响应
        val code = when {
            // Status is matched case-insensitively, so "open", "OPEN" and "Open" all yield "0".
            // Any value not named in this when yields "2".
            response.Status.equals("Open", ignoreCase = true)-> {
                "0"
            }

            response.Status.equals("Declined", ignoreCase = true) -> {
                declinedMessage.append("投注失败，\n您所选投注的赔率，盘口及有效性产生变化。")
                "1"
            }

            response.Status.equals("NewOffer", ignoreCase = true) -> {
                "3"
            }

            else-> {
                "2"
            }
        }

        var totalStake = 0.0
        var totalWin = 0.0
        // A null Bets list skips this pass, leaving betSelections empty and both totals at zero.
        // Each bet adds Stake times NumberOfBets, so Stake 10 with NumberOfBets 3 adds 30 to
        // totalStake.
        response.Bets?.forEachIndexed { index, bet ->
            totalStake += (bet.Stake * bet.NumberOfBets)
            totalWin += bet.PotentialReturns
            // Name is preferred over Type. This label and the selection count decide the combo
            // label that getComboSelection returns.
            val type = bet.Name ?: bet.Type
            val selectionNumber = response.getComboSelection(type, response.Selections?.size)
            // The per-bet status uses the same codes as the overall status and adds a text label;
            // an unmatched bet status yields "2" with the pending text. isLastItem is true only at
            // the final index, so with three bets only index 2 is marked.
            betSelections.add(
                IBet.BetSelection(
                    PlatformIdentifier.BTI,
                    wagerId = response.Id,
                    wagerConfirmationStatus = if (bet.Status.equals("Open", ignoreCase = true)) {
                        "0"
                    }else if(bet.Status.equals("Declined", ignoreCase = true)){
                        "1"
                    }else if(bet.Status.equals("NewOffer", ignoreCase = true)){
                        "3"
                    }else{
                        "2"
                    },
                    wagerConfirmationStatusText = if (bet.Status.equals("Open", ignoreCase = true)) {
                        "商家已接单"
                    }else if(bet.Status.equals("Declined", ignoreCase = true)){
                        "投注失败，商家已拒单。"
                    }else if(bet.Status.equals("NewOffer", ignoreCase = true)){
                        "投注失败，有新的报价。"
                    }else{
                        "确认中"
                    },
                   betAmount = bet.Stake * bet.NumberOfBets,
                    winAmount = bet.PotentialReturns,
                    noOfCombination = bet.NumberOfBets,
                    comboSelectionId = if(selectionNumber == "单注") {
                        "0"
                    }else{
                        // comboSelectionId is "0" only when getComboSelection returns the literal
                        // compared above; otherwise it carries the bet's Name, or its Type when
                        // Name is null.
                        bet.Name ?: bet.Type
                    },
                    comboSelection = selectionNumber,
                    isLastItem = index == response.Bets.size - 1,
                    defaultItemShowing = bet.Type.equals("Combo", ignoreCase = true)
                )
            )
        }

        // Runs after the Bets pass so each BetImpl built here sees the complete betSelections
        // list. The same list object is passed to every BetImpl.
        response.Selections?.forEach {
            // Takes the first wager item whose oddId equals the selection Id. When none matches,
            // the fields below fall back to BetslipLine or empty strings, and the nullable fields
            // stay null.
            val wagerItem = uiModel.wagerItemList.find { item ->
                item.oddId == it.Id
            }
            // Updates the stored request's matching selection in place. For HK odds on a combo,
            // the stored DisplayOdds is the response DisplayOdds minus one, so "1.85" becomes 0.85
            // formatted to two decimals. parseDouble throws NumberFormatException if DisplayOdds
            // is not numeric text.
            uiModel.platform.bti?.placeBetRequest?.Selections?.find { item ->
                item.Id == it.Id
            }?.apply {
                if (isHK && isCombo) {
                    DisplayOdds = formatToTwoDecimalNoRounding(
                        parseDouble(it.DisplayOdds) - 1
                    )
                }else{
                    DisplayOdds = it.DisplayOdds
                }

                // TrueOdds and Points are copied whatever the odds style.
                TrueOdds = it.TrueOdds
                Points = it.Points
            }

            // For HK the shown odds come from TrueOdds minus one rather than from DisplayOdds.
            // This applies to single bets too, unlike the stored-request update above, which
            // subtracts only for combos.
            var displayOdds = it.DisplayOdds
            if (isHK) {
                displayOdds = formatToTwoDecimalNoRounding(
                    it.TrueOdds - 1
                )
            }
            // The arguments are positional, so their order must match the BetImpl constructor. The
            // two flags before the last are true when the selection Status contains "Suspended" or
            // "Closed" as a case-sensitive substring. A null or empty Status gives false for both.
            betImpls.add(
                BetImpl(
                    PlatformIdentifier.BTI,
                    IBet.Platform(
                        bti = IBet.Platform.BTI(
                            creationDate = response.CreationDate,
                            oddsStyle = oddsType
                        )
                    ),
                    betSelections,
                    it.TrueOdds,
                    displayOdds,
                    it.Id,
                    wagerItem?.betTypeId,
                    wagerItem?.betTypeName ?: it.BetslipLine,
                    oddsType,
                    wagerItem?.leagueName ?: "",
                    wagerItem?.eventId,
                    wagerItem?.eventGroupId,
                    "",
                    wagerItem?.homeTeamName,
                    wagerItem?.awayTeamName,
                    wagerItem?.betOn ?: it.BetslipLine,
                    wagerItem?.betTeam ?: it.BetslipLine,
                    it.Points.toString(),
                    wagerItem?.homeTeamScore,
                    wagerItem?.awayTeamScore,
                    "",
                    !TextUtils.isEmpty(it.Status) && it.Status?.contains("Suspended") == true,
                    !TextUtils.isEmpty(it.Status) && it.Status?.contains("Closed") == true,
                    true
                )
            )
        }

        // waitingBetId is normalized so that a null or empty id becomes an empty string, giving
        // the model a non-null value.
        return BetUiModel(
            BetUiModel.Platform(
                bti = BetUiModel.Platform.BTI(
                    placeBetRequest = uiModel.platform.bti?.placeBetRequest,
                    waitingBetId = if (TextUtils.isEmpty(response.WaitingBetId)) "" else response.WaitingBetId!!,
                    status = response.Status,
                    oddsType = oddsType
                )
            ),
            betImpls,
            isCombo,
            PlatformIdentifier.BTI,
            code,
            if (code == "3") {
                ""
            } else {
                // A NewOffer result on this path gets an empty message. Other codes get the
                // declined text, which is itself empty unless the status was Declined.
                declinedMessage.toString()
            },
            false,
            null
        ).also { mModel ->
            mModel.totalBetAmount = formatToTwoDecimalNoRounding(totalStake)
            // The net amount is total returns minus total stake, so returns of 75 against stakes
            // of 30 give 45. Both totals go through the two-decimal no-rounding formatter.
            mModel.totalWinAmount = formatToTwoDecimalNoRounding(totalWin - totalStake)
        }

    }

    /**
     * Handles ConfirmationPendingWagerStatus with the same steps and outputs as the
     * UpdatePurchases overload. Keeping the three overloads aligned needs the same edit in each.
     */
    private fun toUiModel(
        response: PlaceBetResponse,
        request: PlaceBetRequest.ConfirmationPendingWagerStatus
    ): BetUiModel {
        val isCombo = request.uiModel.isWagerComboType
        val oddsType = request.uiModel.platform.bti?.oddsType ?: ""
        val uiModel = request.uiModel
        val isHK = oddsType == "hk"

        val betImpls = mutableListOf<BetImpl>()
        val betSelections = mutableListOf<IBet.BetSelection>()
        val declinedMessage = StringBuilder()
        // Same status-to-code table as the other overloads; only Declined fills the message
        // builder.
        val code = when {
            response.Status.equals("Open", ignoreCase = true)-> {
                "0"
            }

            response.Status.equals("Declined", ignoreCase = true) -> {
                declinedMessage.append("投注失败，\n您所选投注的赔率，盘口及有效性产生变化。")
                "1"
            }

            response.Status.equals("NewOffer", ignoreCase = true) -> {
                "3"
            }

            else-> {
                "2"
            }
        }

        var totalStake = 0.0
        var totalWin = 0.0
        // Totals, per-bet codes and the comboSelectionId rule match the UpdatePurchases pass, and
        // the per-bet name still falls back only on null, not on empty.
        response.Bets?.forEachIndexed { index, bet ->
            totalStake += (bet.Stake * bet.NumberOfBets)
            totalWin += bet.PotentialReturns
            val type = bet.Name ?: bet.Type
            val selectionNumber = response.getComboSelection(type, response.Selections?.size)
            betSelections.add(
                IBet.BetSelection(
                    PlatformIdentifier.BTI,
                    wagerId = response.Id,
                    wagerConfirmationStatus = if (bet.Status.equals("Open", ignoreCase = true)) {
                        "0"
                    }else if(bet.Status.equals("Declined", ignoreCase = true)){
                        "1"
                    }else if(bet.Status.equals("NewOffer", ignoreCase = true)){
                        "3"
                    }else{
                        "2"
                    },
                    wagerConfirmationStatusText = if (bet.Status.equals("Open", ignoreCase = true)) {
                        "商家已接单"
                    }else if(bet.Status.equals("Declined", ignoreCase = true)){
                        "投注失败，商家已拒单。"
                    }else if(bet.Status.equals("NewOffer", ignoreCase = true)){
                        "投注失败，有新的报价。"
                    }else{
                        "确认中"
                    },
                    betAmount = bet.Stake * bet.NumberOfBets,
                    winAmount = bet.PotentialReturns,
                    noOfCombination = bet.NumberOfBets,
                    comboSelectionId = if(selectionNumber == "单注") {
                        "0"
                    }else{
                        bet.Name ?: bet.Type
                    },
                    comboSelection = selectionNumber,
                    isLastItem = index == response.Bets.size - 1,
                    defaultItemShowing = bet.Type.equals("Combo", ignoreCase = true),
                )
            )
        }

        // Runs after the Bets pass for the same reason: each BetImpl shares the finished
        // betSelections list.
        response.Selections?.forEach {
            val wagerItem = uiModel.wagerItemList.find { judgment ->
                judgment.oddId == it.Id
            }

            // Writes the response odds and points into the stored request selection, subtracting
            // one from DisplayOdds only for HK combos.
            uiModel.platform.bti?.placeBetRequest?.Selections?.find { item ->
                item.Id == it.Id
            }?.apply {
                if (isHK && isCombo) {
                    DisplayOdds = formatToTwoDecimalNoRounding(
                        parseDouble(it.DisplayOdds) - 1
                    )
                }else{
                    DisplayOdds = it.DisplayOdds
                }
                TrueOdds = it.TrueOdds
                Points = it.Points
            }

            // The HK display value is TrueOdds minus one for every bet, so TrueOdds 1.85 is shown
            // as 0.85.
            var displayOdds = it.DisplayOdds
            if (isHK) {
                displayOdds = formatToTwoDecimalNoRounding(
                    it.TrueOdds - 1
                )
            }
            betImpls.add(
                BetImpl(
                    PlatformIdentifier.BTI,
                    IBet.Platform(
                        bti = IBet.Platform.BTI(
                            creationDate = response.CreationDate,
                            oddsStyle = oddsType
                        )
                    ),
                    betSelections,
                    it.TrueOdds,
                    displayOdds,
                    it.Id,
                    wagerItem?.betTypeId,
                    wagerItem?.betTypeName ?: it.BetslipLine,
                    oddsType,
                    wagerItem?.leagueName ?: "",
                    wagerItem?.eventId,
                    wagerItem?.eventGroupId,
                    "",
                    wagerItem?.homeTeamName,
                    wagerItem?.awayTeamName,
                    wagerItem?.betOn ?: it.BetslipLine,
                    wagerItem?.betTeam ?: it.BetslipLine,
                    it.Points.toString(),
                    wagerItem?.homeTeamScore,
                    wagerItem?.awayTeamScore,
                    "",
                    !TextUtils.isEmpty(it.Status) && it.Status?.contains("Suspended") == true,
                    !TextUtils.isEmpty(it.Status) && it.Status?.contains("Closed") == true,
                    true
                )
            )
        }

        // The model fields match the UpdatePurchases overload, including the empty message for
        // code "3".
        return BetUiModel(
            BetUiModel.Platform(
                bti = BetUiModel.Platform.BTI(
                    placeBetRequest = uiModel.platform.bti?.placeBetRequest,
                    waitingBetId = if (TextUtils.isEmpty(response.WaitingBetId)) "" else response.WaitingBetId!!,
                    status = response.Status,
                    oddsType = oddsType
                )
            ),
            betImpls,
            isCombo,
            PlatformIdentifier.BTI,
            code,
            if (code == "3") "" else declinedMessage.toString(),
            false,
            null
        ).also { mModel ->
            mModel.totalBetAmount = formatToTwoDecimalNoRounding(totalStake)
            // Net amount is returns minus stakes, formatted the same way as totalBetAmount.
            mModel.totalWinAmount = formatToTwoDecimalNoRounding(totalWin - totalStake)
        }
    }

    /**
     * Handles PlaceBet. The ui model must be attached to the request, because betUiModel is
     * dereferenced with !!. Unlike the other overloads, it also writes per-bet odds and stake
     * limits back and builds a change message for NewOffer.
     */
    private fun toUiModel(response: PlaceBetResponse,request: PlaceBetRequest.PlaceBet): BetUiModel {
        var isCombo = false
        // Two or more selections make a combo; one or zero do not.
        if (request.Selections.size > 1) {
            isCombo = true
        }
        // The odds style comes from the request itself rather than the ui model.
        val oddsType = request.OddsStyle
        val uiModel = request.betUiModel!!
        val isHK = oddsType == "hk"

        val betImpls = mutableListOf<BetImpl>()
        val betSelections = mutableListOf<IBet.BetSelection>()
        val declinedMessage = StringBuilder()
        // Collects one line per changed odd or handicap. It is used as the message only when the
        // code is "3".
        val newOfferMessage = StringBuilder()
        val code = when {
            response.Status.equals("Open", ignoreCase = true)-> {
                "0"
            }

            response.Status.equals("Declined", ignoreCase = true) -> {
                declinedMessage.append("投注失败，\n您所选投注的赔率，盘口及有效性产生变化。")
                "1"
            }

            response.Status.equals("NewOffer", ignoreCase = true) -> {
                "3"
            }

            else-> {
                "2"
            }
        }

        var totalStake = 0.0
        var totalWin = 0.0

        response.Bets?.forEachIndexed { index, bet ->
            val requestBet = uiModel.platform.bti?.placeBetRequest?.Bets?.takeIf {
                // Stored request bets are paired with response bets by index only when both lists
                // have the same length; otherwise requestBet is null and nothing is copied back into the
                // stored request.
                uiModel.platform.bti?.placeBetRequest?.Bets?.size == response.Bets.size
            }?.get(index)
            // When a stored bet is paired, DisplayOdds gets the two-decimal text of TrueOdds, and
            // TrueOdds is that same text parsed back, so the two agree. Limits and potential
            // returns are copied as given.
            if (requestBet != null) {
                requestBet.DisplayOdds = formatToTwoDecimalNoRounding(bet.TrueOdds)
                requestBet.TrueOdds = parseDouble(
                    formatToTwoDecimalNoRounding(bet.TrueOdds)
                )
                requestBet.MaxStake = bet.MaxStake
                requestBet.MinStake = bet.MinStake
                requestBet.PotentialReturns = bet.PotentialReturns
            }
            // Each status code is paired with its text once here, instead of in two parallel
            // if-chains.
            val message = if (bet.Status.equals("Open", ignoreCase = true)) {
                "0" to "商家已接单"
            }else if(bet.Status.equals("Declined", ignoreCase = true)){
                "1" to "投注失败，商家已拒单。"
            }else if(bet.Status.equals("NewOffer", ignoreCase = true)){
                "3" to "投注失败，有新的报价。"
            }else{
                "2" to "确认中"
            }
            totalStake += (bet.Stake * bet.NumberOfBets)
            totalWin += bet.PotentialReturns
            // Type falls back from a non-empty Name to the paired request bet's Type, then to the
            // response's Type. Unlike the other overloads, an empty Name is skipped, and this same
            // value becomes comboSelectionId.
            val type = if (!bet.Name.isNullOrEmpty()) {
                bet.Name!!
            } else {
                requestBet?.Type ?: bet.Type
            }
            val selectionNumber = response.getComboSelection(type, response.Selections?.size)

            betSelections.add(
                IBet.BetSelection(
                    PlatformIdentifier.BTI,
                    wagerId = response.Id,
                    wagerConfirmationStatus = message.first,
                    wagerConfirmationStatusText = message.second,
                    betAmount = bet.Stake * bet.NumberOfBets,
                    winAmount = bet.PotentialReturns,
                    noOfCombination = bet.NumberOfBets,
                    comboSelectionId = if(selectionNumber == "单注") {
                        "0"
                    }else{
                        type
                    },
                    comboSelection = selectionNumber,
                    isLastItem = index == response.Bets.size - 1,
                    defaultItemShowing = bet.Type.equals("Combo", ignoreCase = true)
                )
            )
        }

        response.Selections?.forEach {
            val wagerItem = uiModel.wagerItemList.find { judgment ->
                judgment.oddId == it.Id
            }
            // Change lines are built only for a NewOffer response, and only for selections that
            // have a matching wager item.
            if (response.Status.equals("NewOffer", ignoreCase = true) && wagerItem != null) {
                // Compares the stored odd with the offered TrueOdds. Going from 1.90 to 2.05
                // appends an up-arrow line, going from 2.05 to 1.90 appends a down-arrow line, and
                // equal odds append nothing.
                if (wagerItem.odd < it.TrueOdds) {
                    // A newline is added before every line except the first, so the message has no
                    // leading or trailing break.
                    if (newOfferMessage.isNotEmpty()) {
                        newOfferMessage.append("\n")
                    }
                    newOfferMessage.append("[${wagerItem.betOn}] 赔率由 ${wagerItem.odd} 变更为 ${it.TrueOdds} ↑")
                }else if (wagerItem.odd > it.TrueOdds) {
                    if (newOfferMessage.isNotEmpty()) {
                        newOfferMessage.append("\n")
                    }
                    newOfferMessage.append("[${wagerItem.betOn}] 赔率由 ${wagerItem.odd} 变更为 ${it.TrueOdds} ↓")
                }

                // The handicap is compared only when the response gives Points and the wager item
                // has non-empty handicap text, which parseDouble must be able to read. For
                // example, handicap "-0.5" against Points 0.0 appends an up-arrow line.
                it.Points?.let { new ->
                    if (!TextUtils.isEmpty(wagerItem.handicap)) {
                        val old: Double = parseDouble(wagerItem.handicap)
                        if (old < new) {
                            if (newOfferMessage.isNotEmpty()) {
                                newOfferMessage.append("\n")
                            }
                            newOfferMessage.append("[${wagerItem.betOn}] 球头由 ${wagerItem.handicap} 变更为 ${it.Points} ↑")
                        }else if (old > new) {
                            if (newOfferMessage.isNotEmpty()) {
                                newOfferMessage.append("\n")
                            }
                            newOfferMessage.append("[${wagerItem.betOn}] 球头由 ${wagerItem.handicap} 变更为 ${it.Points} ↓")
                        }
                    }
                }
            }

            // Same in-place update of the stored selection as in the other overloads: minus one
            // only for HK combos.
            uiModel.platform.bti?.placeBetRequest?.Selections?.find { item ->
                item.Id == it.Id
            }?.apply {
                if (isHK && isCombo) {
                    DisplayOdds = formatToTwoDecimalNoRounding(
                        parseDouble(it.DisplayOdds) - 1
                    )
                }else{
                    DisplayOdds = it.DisplayOdds
                }
                TrueOdds = it.TrueOdds
                Points = it.Points
            }

            // For HK, every selection is shown as TrueOdds minus one, whether or not the bet is a
            // combo.
            var displayOdds = it.DisplayOdds
            if (isHK) {
                displayOdds = formatToTwoDecimalNoRounding(
                    it.TrueOdds - 1
                )
            }
            betImpls.add(
                BetImpl(
                    PlatformIdentifier.BTI,
                    IBet.Platform(
                        bti = IBet.Platform.BTI(
                            creationDate = response.CreationDate,
                            oddsStyle = oddsType
                        )
                    ),
                    betSelections,
                    it.TrueOdds,
                    displayOdds,
                    it.Id,
                    wagerItem?.betTypeId,
                    wagerItem?.betTypeName ?: it.BetslipLine,
                    oddsType,
                    wagerItem?.leagueName ?: "",
                    wagerItem?.eventId,
                    wagerItem?.eventGroupId,
                    "",
                    wagerItem?.homeTeamName,
                    wagerItem?.awayTeamName,
                    wagerItem?.betOn ?: it.BetslipLine,
                    wagerItem?.betTeam ?: it.BetslipLine,
                    it.Points.toString(),
                    wagerItem?.homeTeamScore,
                    wagerItem?.awayTeamScore,
                    "",
                    !TextUtils.isEmpty(it.Status) && it.Status?.contains("Suspended") == true,
                    !TextUtils.isEmpty(it.Status) && it.Status?.contains("Closed") == true,
                    true
                )
            )
        }

        // Code "3" carries the collected change lines as its message, while the other codes carry
        // the declined text, which is empty unless Declined.
        return BetUiModel(
            BetUiModel.Platform(
                bti = BetUiModel.Platform.BTI(
                    placeBetRequest = uiModel.platform.bti?.placeBetRequest,
                    waitingBetId = if (TextUtils.isEmpty(response.WaitingBetId)) "" else response.WaitingBetId!!,
                    status = response.Status,
                    oddsType = oddsType
                )
            ),
            betImpls,
            isCombo,
            PlatformIdentifier.BTI,
            code,
            if (code == "3") newOfferMessage.toString() else declinedMessage.toString(),
            false,
            null
        ).also { mModel ->
            mModel.totalBetAmount = formatToTwoDecimalNoRounding(totalStake)
            // Net amount is total returns minus total stake.
            mModel.totalWinAmount = formatToTwoDecimalNoRounding(totalWin - totalStake)
        }
    }

    /**
     * Dispatches on the request's runtime type; in each branch the smart cast selects the matching
     * toUiModel overload.
     */
    override fun transform(
        request: IPlaceBetRequest,
        response: PlaceBetResponse,
        fromNetwork: Boolean
    ): BetUiModel {
        // Any other IPlaceBetRequest implementation throws IllegalArgumentException, with the
        // request included in the message.
        return when (request) {
            is PlaceBetRequest.PlaceBet -> {
                toUiModel(response, request)
            }
            is PlaceBetRequest.ConfirmationPendingWagerStatus  -> {
                toUiModel(response, request)
            }
            is PlaceBetRequest.UpdatePurchases -> {
                toUiModel(response, request)
            }

            else -> throw IllegalArgumentException("不支持的投注请求类型: $request")
        }
    }

}
