/*
 * Converts an IM bet-info request and its response into a BetUiModel for the bet slip. transform
 * first builds IBet.BetSelection items from the response's bset, then pairs each response wss
 * entry with the request entry for the same event, btsid and btid. For each pair it rewrites the
 * request entry's label and wsid and adds one BetImpl. The loop carries the latest error message,
 * a re-request flag and the next request across entries, and these end up in the result's IM
 * platform data. Request entries are changed in place, so the next request reflects those edits.
 */
package com.welvarix.sport.sdk.core.data.im.transformer

import android.text.TextUtils
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SdkExceptionFactory
import com.welvarix.sport.sdk.core.data.im.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.im.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.constraints.impl.BetImpl
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits

/**
 * Holds no state, so one instance can serve any number of calls.
 */
class FetchBetInfoTransformer(
) : ResponseTransformer<IBetInfoRequest, BetInfoResponse, BetUiModel> {

    /**
     * fromNetwork is not read, so cached and network responses are handled the same way.
     */
    override fun transform(request: IBetInfoRequest, response: BetInfoResponse, fromNetwork: Boolean): BetUiModel {
        // Throws ClassCastException if the request is not a BetInfoRequest.
        val req = request as BetInfoRequest

        // Holds one BetImpl per matched wss pair. Response entries with no matching request entry
        // add nothing.
        val betList: MutableList<IBet> = mutableListOf()
        val betSelections = mutableListOf<IBet.BetSelection>()
        // Collects one booking key per matched pair, in response order, and falls back to the
        // single response key when nothing matched.
        val bookingKeysInDetail = mutableListOf<String>()



        // region betSelections
        if (response.bset != null) {
            // Selections are sorted by noc before indexing. So isLast marks the entry with the
            // largest noc, not the last one in response order.
            response.bset.sortedBy { it.noc }.forEachIndexed { index, item ->
                val platformType = PlatformIdentifier.IM
                // A missing refid becomes the string "0".
                val wagerId = item.refid ?: "0"
                // When the combo label equals "单注", the combo selection id becomes "0". Any other
                // label is used as its own id.
                val isOutright = item.getComboSelection() == "单注"
                val betTypeId = if (isOutright) "0" else item.getComboSelection()
                val betTypeName = item.getComboSelection()
                val maxBetAmount = item.getMaxAmount()
                val minBetAmount = item.getMinAmount()
                val comboCount = item.getComboCount()
                val epa = item.epa
                // Every selection gets the same overall response status, not a status of its own.
                val statusCode = response.statusCode.toString()
                val isLast = index == response.bset.size - 1
                val isDefaultItem = item.isDefaultItemShowing()
                val createModel = IBet.BetSelection(
                    platformIdentifier = platformType,
                    wagerId = wagerId,
                    wagerConfirmationStatus = statusCode,
                    maxBetAmount = maxBetAmount,
                    minBetAmount = minBetAmount,
                    noOfCombination = comboCount,
                    comboSelectionId = betTypeId,
                    comboSelection = betTypeName,
                    potentialPayout = epa,
                    isLastItem = isLast,
                    defaultItemShowing = isDefaultItem
                )

                // The observables get fresh values from the same getters that fed the constructor.
                // This sets them as well as the plain fields.
                createModel.maxBetAmountObservable.set(item.getMaxAmount())
                createModel.minBetAmountObservable.set(item.getMinAmount())
                betSelections.add(createModel)
            }
        }
        // endregion

        // region betList
        var latestRequest = req
        // Stays false when no wss entry matches, so the UI model then forbids another bet-info
        // call.
        var isBetReBet = false
        var errorMessage = "" // 錯誤訊息

        // region 各種盤口可能會中斷
        fun mayStoppedWithRequestParams(
            wsItem: BetInfoResponse.WssModel,
            req: BetInfoRequest,
            response: BetInfoResponse
        ): Pair<String, BetInfoRequest> {
            // The first element is the literal "false" when there is no new error, and otherwise
            // an error message. The second element is the request to use next. The order of checks
            // matters: success wins over closed markets, and closed markets win over an odds
            // change.
            return when {
                wsItem.isSuccessful() -> Pair("false", req)
                wsItem.isMarketsClosed() -> {
                    // If some markets are still open, no error is returned and the adjusted
                    // request from the response is kept.
                    val (isConfirmMarketsClosed, confirmRequest) = response.mayStoppedRequestingBetInfoApi(req)
                    if (isConfirmMarketsClosed) {
                        Pair(SdkExceptionFactory.IM.getErrorMessage(wsItem.s), req) // betInfo 正常回傳，但 markets 全部關盤
                    } else {
                        Pair("false", confirmRequest) // betInfo 正常回傳，但 markets 存在還未全部關閉的比賽
                    }
                }

                // The request gets the changed odds, so the next bet-info call can be sent with
                // them.
                wsItem.isOddChanged() -> Pair("false", wsItem.updateBetInfoRequestParamsWhenOddChanged(req)) // betInfo 正常回傳，但 odds 變動
                else -> Pair(SdkExceptionFactory.IM.getErrorMessage(wsItem.s), req)
            }
        }
        // endregion

        response.wss?.forEach { wsItem: BetInfoResponse.WssModel ->
            // 取出 request 中對應的 item
            val selectedItem = req.wss.find { itm ->
                itm.eventId() == wsItem.eventId()
                        && itm.btsid == wsItem.btsid
                        && itm.btid == wsItem.btid
            }

            // A wss entry with no matching request entry is skipped. It adds no booking key, no
            // error and no bet.
            selectedItem?.let { item: BetInfoRequest.WssModel ->
                var betOn = item.betOn(13)
                when (wsItem.btid) {
                    // 大小盤 (OU)
                    2 -> {
                        // Looks only at the first character to tell if the label already has the
                        // over/under prefix.
                        val startWith = betOn.take(1)
                        betOn = when {
                            startWith == "大" || startWith == "小" -> {
                                if (item.betTeam().contains(item.homeTeamName())) "$startWith ${wsItem.handicapForDisplayAboutBetTypeOU()}"
                                else "$startWith ${wsItem.handicapForDisplayAboutBetTypeOU()}"
                            }
                            else -> {
                                // When the label has no prefix, the home team maps to "大" and any
                                // other team maps to "小".
                                if (item.betTeam() == item.homeTeamName()) "大 ${wsItem.handicapForDisplayAboutBetTypeOU()}" // "大 1/1.5"
                                else "小 ${wsItem.handicapForDisplayAboutBetTypeOU()}" // "小 1/1.5"
                            }
                        }
                    }
                    // 讓球盤 (AH)
                    1 -> {
                        // Sub-handicap entries match the home team by substring rather than
                        // equality. The flag passed in picks the home or away form of the
                        // handicap.
                        betOn = if (item.betTeam() == item.homeTeamName() || (item.isSubHandicap() && item.betTeam().contains(item.homeTeamName()))) {
                            "${item.betTeam()} ${wsItem.handicapForDisplayAboutBetTypeAH(true)}"
                        } else {
                            "${item.betTeam()} ${wsItem.handicapForDisplayAboutBetTypeAH(false)}"
                        }
                    }
                    // 獨贏盤 (MO)，非主客隊即為和局
                    3 -> {
                        // Sub-handicap labels only need to contain a team name. Plain labels must
                        // equal one exactly. Anything else becomes "和局".
                        betOn = if (item.isSubHandicap()) {
                            if (item.betTeam().contains(item.homeTeamName()) || item.betTeam().contains(item.awayTeamName()))
                                item.betTeam() else "和局"
                        } else {
                            if (item.betTeam() == item.homeTeamName() || item.betTeam() == item.awayTeamName())
                                item.betTeam() else "和局"
                        }
                    }
                }
                // These writes change the entry inside req.wss, so the returned next request
                // carries the new label and wsid.
                item.betOn = betOn
                // Saved before the overwrite. It is the fallback below when the response wsid is
                // 0.
                val requestWsid = item.wsid
                item.wsid = wsItem.wsid
                // wss 項目沒有 bhk 時使用 response 的 bhk
                val bhk = if (TextUtils.isEmpty(wsItem.bhk)) response.bhk else wsItem.bhk!!

                bookingKeysInDetail.add(bhk)

                // Each call gets the original req, not latestRequest, so results from earlier
                // entries are not chained.
                val (errorMsg, request) = mayStoppedWithRequestParams(wsItem, req, response)
                // "false" 表示沒有新的錯誤，沿用先前的訊息
                errorMessage = if (errorMsg == "false") errorMessage else errorMsg
                // For wt 2, which the result treats as a combo wager, re-requesting is allowed
                // only while no error has built up. Other wager types always allow it.
                isBetReBet = if (req.wt == 2) errorMessage.isBlank() else true
                // The request may be req itself, in which case this overwrites req's own bhk and
                // sdt.
                request.apply {
                    this.bhk = bhk
                    this.sdt = response.sdt
                }
                // The last matched entry decides the next request.
                latestRequest = request

                // Every BetImpl shares the same betSelections list instance. The errorMessage
                // passed in is the one built up to this entry, not the final one.
                betList.add(
                    BetImpl(
                        PlatformIdentifier.IM,
                        IBet.Platform(
                            im = IBet.Platform.IM(
                                statusCode = response.statusCode,
                                eventGroupTypeId = 0,
                                periodId = wsItem.pid,
                                marketLineId = wsItem.mlid,
                                betTypeSelectionId = wsItem.betTypeSelectionId(),
                                sportId = wsItem.sportId(),
                                marketType = wsItem.m,
                                ortid = wsItem.ortid,
                                spf = wsItem.spf,
                                refid = wsItem.refid.takeIf { it != 0L } ?: item.refid.toLong(),
                                wsid = wsItem.wsid.takeIf { it != 0L } ?: requestWsid,
                                matchDay = wsItem.md,
                                seasonId = wsItem.sid,
                            )
                        ),
                        betSelections,
                        wsItem.o,
                        wsItem.o.toStringWithTwoDigits(),
                        wsItem.oddId(),
                        wsItem.btid,
                        item.betTypeName(),
                        wsItem.otid.toString(),
                        item.leagueName(),
                        wsItem.eventId(),
                        0,
                        errorMessage,
                        item.homeTeamName(),
                        item.awayTeamName(),
                        betOn,  // 下注内容
                        item.betTeam(),
                        wsItem.handicap(),
                        wsItem.hs.toString(),
                        wsItem.`as`.toString(),
                        MarketType.IM.getMarketTypeName(wsItem.m),
                        wsItem.o <= 0.0,
                        wsItem.isMarketsClosed(),
                        if (wsItem.o > 0.0 && !wsItem.isMarketsClosed()) item.canComboSelection
                        else true // 賠率無效或已關盤都是 => true
                    )
                )
            }
        }

        // region betUiModel
        if (bookingKeysInDetail.isEmpty()) bookingKeysInDetail.add(response.bhk)
        // Carries the built-up state for the next bet-info call.
        val platformData = BetUiModel.Platform.IM(
            bhk = bookingKeysInDetail,
            sdt = response.sdt,
            bist = response.bist,
            bisthc = response.bisthc,
            statusCode = response.statusCode,
            canGetBetInfoApiAgain = isBetReBet,
            nextBetInfoRequestParams = latestRequest
        )
        // The result uses IM_CRAWLER as its platform identifier, while each bet inside uses IM.
        // The message is an item error if there is one. Otherwise it is the response's own error
        // only when the response failed, and blank on success.
        return BetUiModel(
            platform = BetUiModel.Platform(im = platformData),
            wagerItemList = betList,
            isWagerComboType = req.wt == 2,
            platformIdentifier = PlatformIdentifier.IM_CRAWLER,
            status = if (response.isSuccessful) "0" else "1", // 0-成功，1-失败
            message = if (!response.isSuccessful && errorMessage.isBlank()) response.errorMessage else errorMessage,
            marketsClosed = response.isMarketsClosed,
            balance = "",
        )
    }
}
