/*
 * Turns IM betting-slip responses into a BettingSlipUiModel, choosing the mapping by the request's
 * type. Wager lists go through BettingSlipResponse.toUiModel, which walks each wager and its
 * items. It builds WagerItem rows, a shortened row list with a footer and one record item per
 * wager, and keeps running count, stake and win/loss totals. Everything is then filed under a
 * single record keyed by today's date. The two cash-out responses are wrapped unchanged in a
 * cashOut model with a fixed trade status, and any other request type raises
 * IllegalArgumentException with a localized message.
 */
package com.welvarix.sport.sdk.core.data.im.transformer

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.BetType
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.im.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.im.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SubmitCashOutResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SubmitCashOutSuccessResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.WagerItem
import com.welvarix.sport.sdk.core.network.utils.formatToTwoDecimalNoRounding
import com.welvarix.sport.sdk.core.network.utils.getToday
import com.welvarix.sport.sdk.core.network.utils.timeFormatForIM
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits

class FetchBettingSlipTransformer : ResponseTransformer<IBettingSlipRequest, Any, BettingSlipUiModel> {

    override fun transform(
        request: IBettingSlipRequest,
        response: Any,
        fromNetwork: Boolean,
    ): BettingSlipUiModel {
        // Kotlin's when takes the first matching branch, so SubmitBuyBack and CashOutInfo are
        // tested before UnSettled; if they are subtypes of UnSettled, placing them lower would
        // send cash-out responses into the wager-list mapping. Each branch casts response without
        // a check, so a response of the wrong type throws ClassCastException.
        return when (request) {
            is BettingSlipRequest.UnSettled.SubmitBuyBack -> {
                (response as SubmitCashOutSuccessResponse).toUiModel()
            }
            is BettingSlipRequest.UnSettled.CashOutInfo -> {
                (response as SubmitCashOutResponse).toUiModel()
            }
            is BettingSlipRequest.UnSettled -> {
                (response as BettingSlipResponse).toUiModel(false)
            }
            is BettingSlipRequest.Settled -> (response as BettingSlipResponse).toUiModel(true)
            else -> {
                // The message comes from a string resource filled with the operation name and the
                // request's toString, read through App.context.
                throw IllegalArgumentException(
                    App.context.getString(
                        R.string.sdk_request_type_could_not_be_matched,
                        "fetchBettingSlip",
                        request.toString(),
                    ),
                )
            }
        }
    }

    /**
     * isSettled is copied onto the model, every WagerItem and the record; it does not change how
     * amounts are summed.
     */
    private fun BettingSlipResponse.toUiModel(isSettled: Boolean): BettingSlipUiModel {
        val item = BettingSlipUiModel(
            platformIdentifier = PlatformIdentifier.IM,
            isSettled = isSettled,
        )

        val displayItems = mutableListOf<BettingSlipUiModel.Record.Item>()
        // Totals across all wagers: the count rises by one per wager, the stake adds sa and the
        // win adds wla, e.g. wagers with sa 100/wla -100 and sa 50/wla 40 give count 2, stake 150
        // and win -60.
        var totalWagerCount = 0
        var totalWagerWinAmount = 0.0
        var totalWagerStakeAmount = 0.0

        wl?.forEachIndexed { index, parent ->
            totalWagerCount++

            val itemList = mutableListOf<WagerItem>()
            // Holds at most the first two items plus a footer; a wager with a single item gets no
            // footer.
            val subItemList = mutableListOf<WagerItem>()
            var isChampMarket = false // 判断是否为冠军盘

            parent.wil.forEachIndexed { itemIndex, child ->
                val homeTeamName = child.htn.orEmpty()
                val awayTeamName = child.atn.orEmpty()
                // Unsettled wagers show each item's own confirmation status, while settled ones
                // give every item the wager-level result from winLoseOfSettledStatus.
                val status = if (parent.isUnSettled) {
                    child.wagerItemConfirmationStatus
                } else {
                    parent.winLoseOfSettledStatus()
                }

                var subtypeName = BetType.IM.getBetTypeSelection(
                    selectionId = child.bts,
                    betTypeName = child.btn,
                    homeTeamName = homeTeamName,
                    awayTeamName = awayTeamName,
                    periodId = child.p,
                    eventGroupTypeId = child.egt,
                    special = child.spe,
                )

                // bt 1 and 2 append a formatted handicap to the selection text, and bt 11 replaces
                // it with otn and flags the wager; other values keep the text from
                // getBetTypeSelection.
                when (child.bt) {
                    1 -> subtypeName += " ${BetType.IM.handicapForAH(child.h)}"
                    2 -> subtypeName += " ${BetType.handicapForOU(child.h)}"
                    11 -> {
                        subtypeName = child.otn.orEmpty()
                        isChampMarket = true
                    }
                }

                // Called with true first; if this gives a blank name, marketType below falls back
                // to 冠军 when eon is non-empty, otherwise to the same call without the flag.
                val marketName = MarketType.IM.getMarketTypeName(child.m, true)

                // participant holds two names then the two scores as strings, with eon and otn as
                // the names for bt 11 and the home and away teams otherwise. groupPosition is the
                // wager's index and itemPosition the item's index within it.
                val wagerItem = WagerItem(
                    wagerId = parent.wid,
                    eventId = child.eid,
                    eventName = "",

                    leagueName = child.cn.trim(),
                    leagueId = child.cid.toString(),
                    wagerItemSettlementStatus = status,
                    orderStatus = child.wagerItemConfirmationStatus,
                    wagerItemCancelReason = child.wagerItemCancelReasonDesc,

                    participant = arrayListOf(
                        if (child.bt == 11) child.eon.orEmpty() else homeTeamName,
                        if (child.bt == 11) child.otn.orEmpty() else awayTeamName,
                        child.hs.toString(),
                        child.`as`.toString(),
                    ),
                    liveTime = "",
                    isLive = false,
                    timePart = "",

                    handicap = toStringWithTwoDigits(child.h),
                    betType = child.btn,
                    betTypeId = child.bt.toString(),
                    betOn = subtypeName,
                    odds = child.o,

                    eventDateTime = timeFormatForIM(child.edt),
                    sportId = child.s,
                    sportName = SportId.IM.getSportName(child.s.toInt()),
                    marketType = marketName.ifBlank {
                        if (!child.eon.isNullOrEmpty()) {
                            "冠军"
                        } else {
                            MarketType.IM.getMarketTypeName(child.m)
                        }
                    },
                    oddsType = parent.oddsType,
                    isComboSelection = !isChampMarket && BetType.IM.getComboSelection(parent.cs) != "单注",
                    isSettled = isSettled,

                    groupPosition = index,
                    itemPosition = itemIndex,
                    totalWagerItemCount = parent.wil.size,
                )
                itemList.add(wagerItem)

                // Keep the first two items, followed by a footer
                if (subItemList.size <= 2) {
                    // Once the footer is added the list has three entries, so the size <= 2 check
                    // fails for every later item of this wager.
                    subItemList.add(wagerItem)
                    if (subItemList.size == 2) {
                        subItemList.add(
                            wagerItem.createFooter(index, parent.wil.size),
                        )
                    }
                }
            }

            // orderStatus maps bcs 1, 2, 3 and 4 to the strings 3, 1, 4 and 2, and anything else
            // to -1, e.g. bcs 3 gives 4.
            val betStatus = when (parent.bcs) {
                1 -> "3"
                2 -> "1"
                3 -> "4"
                4 -> "2"
                else -> "-1"
            }

            // Result status code of the wager
            val statusText = if (!parent.isUnSettled) {
                // For settled wagers bcs 2 is split by the sign of wla: wla -20 gives 3, wla 15
                // gives 4 and wla 0 gives 2. Unsettled wagers always get 1.
                when (parent.bcs) {
                    1 -> 1
                    2 -> when {
                        parent.wla < 0 -> 3
                        parent.wla > 0 -> 4
                        else -> 2
                    }
                    3 -> 9
                    4 -> 10
                    else -> -1
                }
            } else {
                1
            }

            totalWagerStakeAmount += parent.sa
            totalWagerWinAmount += parent.wla

            // refundAmount is stake plus win/loss, so sa 100 gives 0 with wla -100 and 150 with
            // wla 50. canSell needs cse true and a positive bbp, and cashOutAmount falls back to
            // 0.0 when bbp is null. settleType is 5 only when btbba is positive and bts is 1,
            // otherwise 1.
            displayItems.add(
                BettingSlipUiModel.Record.Item(
                    cashOutRequest = BettingSlipUiModel.CashOutRequest(
                        im = BettingSlipUiModel.CashOutRequest.IM(
                            betTradeStatus = parent.bts,
                            pricingId = parent.pid,
                        ),
                    ),
                    wagerId = parent.wid,
                    comboSelection = if (isChampMarket) "冠军盘口" else BetType.IM.getComboSelection(parent.cs),
                    oddsType = parent.oddsType,
                    totalStakes = toStringWithTwoDigits(parent.sa),
                    maximumPotentialPayout = toStringWithTwoDigits(parent.pp),
                    refundAmount = parent.sa + parent.wla,
                    winLoseAmount = parent.wla,
                    wagerCreationDateTime = timeFormatForIM(parent.wcdt),
                    betSettlementStatus = if (parent.isUnSettled) 0 else 1,
                    wagerItemList = itemList,
                    orderStatus = betStatus,
                    outcome = statusText,
                    cashOutAmount = parent.bbp ?: 0.0,
                    canSell = parent.cse && parent.bbp != null && parent.bbp > 0.0,
                    settleType = if (parent.btbba != null && parent.btbba > 0 && parent.bts == 1) {
                        5
                    } else {
                        1
                    },
                ).apply {
                    // itemPosition is the wager's index; wagerItemListWithFooter gets the
                    // shortened list while wagerItemList keeps every item.
                    itemPosition = index
                    wagerItemListWithFooter = subItemList
                },
            )
        }

        // All wagers go into one record keyed by today's date from getToday, whatever their
        // creation time; when wl is null or empty no record is assigned here.
        if (displayItems.isNotEmpty()) {
            val today = getToday("yyyy-MM-dd")
            item.recordList = hashMapOf(
                today to BettingSlipUiModel.Record(
                    date = today,
                    totalStakes = totalWagerStakeAmount.formatToTwoDecimalNoRounding().toDouble(),
                    totalProfits = totalWagerWinAmount.formatToTwoDecimalNoRounding(),
                    totalOrders = totalWagerCount,
                    isSettled = isSettled,
                    itemList = displayItems,
                ).apply {
                    // itemSublist repeats the full displayItems list, and the group position is
                    // fixed at 0 because this model holds a single record.
                    itemSublist = displayItems
                    itemGroupPosition = 0
                },
            )
        }

        // items is a fresh list copied from recordList's values, so it mirrors that map as it
        // stands at the end of this method.
        item.items = arrayListOf<BettingSlipUiModel.Record>().apply { addAll(item.recordList.values) }
        return item
    }

    /**
     * CashOutInfo results are wrapped with betTradeStatus 0 and an empty pricingId, passing the
     * response itself through.
     */
    private fun SubmitCashOutResponse.toUiModel(): BettingSlipUiModel {
        return BettingSlipUiModel(
            platformIdentifier = PlatformIdentifier.IM,
            cashOut = BettingSlipUiModel.CashOutResponse(
                im = BettingSlipUiModel.CashOutResponse.IM(
                    submitCashOutResponse = this,
                    betTradeStatus = 0,
                    pricingId = "",
                ),
            ),
        )
    }

    /**
     * SubmitBuyBack results are wrapped with betTradeStatus 1 and the response's own pid as
     * pricingId.
     */
    private fun SubmitCashOutSuccessResponse.toUiModel(): BettingSlipUiModel {
        return BettingSlipUiModel(
            platformIdentifier = PlatformIdentifier.IM,
            cashOut = BettingSlipUiModel.CashOutResponse(
                im = BettingSlipUiModel.CashOutResponse.IM(
                    submitCashOutSuccessResponse = this,
                    betTradeStatus = 1,
                    pricingId = pid,
                ),
            ),
        )
    }
}
