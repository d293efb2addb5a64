/*
 * Converts IM betting-slip and cash-out responses into BettingSlipUiModel objects for display. The
 * slip conversion walks each record in wl and each entry of its wil list. It builds one WagerItem
 * per entry and one Record.Item per record, while summing stakes and wla across records. All items
 * land in a single Record keyed by today's date, and that map is then flattened into the model's
 * items list. The two cash-out conversions only wrap their response in a CashOutResponse.IM, in
 * the first or second slot depending on the response type.
 */
package com.welvarix.sport.sdk.core.data.im.transform

import com.welvarix.sport.sdk.core.common.BetType
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.im.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SubmitCashOutResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SubmitCashOutSuccessResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.WagerItem
import com.welvarix.sport.sdk.core.network.utils.formatToTwoDecimalNoRounding
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import com.welvarix.sport.sdk.core.network.utils.getToday
import com.welvarix.sport.sdk.core.network.utils.timeFormatForIM

/**
 * isSettled is copied onto the model, every WagerItem and the date Record; the status values below
 * read record.isUnSettled instead of this flag.
 */
fun BettingSlipResponse.transform(isSettled: Boolean): BettingSlipUiModel {
    return BettingSlipUiModel(platformIdentifier = PlatformIdentifier.IM, isSettled = isSettled).apply {
        val itemListWithFooter = arrayListOf<BettingSlipUiModel.Record.Item>()
        // Running totals across all records: totalAmount sums record.sa and totalYield sums
        // record.wla, e.g. stakes 100.0 and 50.0 with wla -100.0 and 45.0 give 150.0 and -55.0.
        var totalAmount = 0.0
        var totalYield  = 0.0
        var betCount = 0
        this@transform.wl?.forEachIndexed { index, record ->
            betCount++
            val matchList = arrayListOf<WagerItem>()
            // Preview list for this record: it holds at most the first two WagerItems followed by
            // one footer, so a record with a single entry gets no footer.
            val wagerItemListWithFooter = arrayListOf<WagerItem>()
            // Set to true by the first entry with bt 11 and never reset within the record, so it
            // affects that entry, later entries and the record's comboSelection after the loop.
            var isChampion = false
            record.wil.forEachIndexed { position, item ->
                val matchTypeList = arrayListOf<String>()
                val homeTeamName = item.htn ?: ""
                val awayTeamName = item.atn ?: ""
                val confirmationStatusDesc = item.wagerItemConfirmationStatus
                // Unsettled records show each entry's own confirmation status; settled records
                // show the record-level result from winLoseOfSettledStatus on every entry.
                val status = if (record.isUnSettled) confirmationStatusDesc else record.winLoseOfSettledStatus()
                var playType = BetType.IM.getBetTypeSelection(item.bts,
                                                              item.btn,
                                                              homeTeamName,
                                                              awayTeamName,
                                                              item.p,
                                                              item.egt,
                                                              item.spe)
                // bt 1 and 2 append a handicap suffix to the selection text, and bt 11 replaces
                // the text with otn (empty when null); any other bt keeps the text as built.
                when (item.bt) {
                    1 -> {
                        playType += " ${BetType.IM.handicapForAH(item.h)}"
                    } // 让球
                    2 -> {
                        playType += " ${BetType.handicapForOU(item.h)}"
                    } // 大小
                    11 -> {
                        isChampion = true
                        playType = item.otn.orEmpty()
                    }   // 冠军
                }
                val market = item.m
                val mt = MarketType.IM.getMarketTypeName(market, true)
                val wagerId = record.wid
                val eventId = item.eid
                val leagueName = item.cn.trim()
                val itemStatus = item.wagerItemCancelReasonDesc
                // participant always gets four entries: home and away names, or eon and otn for bt
                // 11, then hs and as converted to strings.
                if (item.bt == 11) matchTypeList.add(item.eon ?:"")
                else matchTypeList.add(homeTeamName)
                if (item.bt == 11) matchTypeList.add(item.otn ?:"")
                else matchTypeList.add(awayTeamName)
                matchTypeList.add(item.hs.toString())
                matchTypeList.add(item.`as`.toString())
                val handleicap = item.h.toStringWithTwoDigits()
                val betTypeName = item.btn
                val betType = item.bt.toString()
                val odds = item.o
                val oddsSelection = item.s
                // item.s serves both as the WagerItem's sportId and, after toInt, as the key for
                // the sport name.
                val sport = SportId.IM.getSportName(item.s.toInt())
                val eventDate = timeFormatForIM(item.edt)
                val eventCid = item.cid.toString()
                // When the flagged market-name lookup is blank, a non-empty eon yields the literal
                // 冠军; otherwise the lookup is retried without the flag.
                val matchType = if (mt.isBlank()) {
                    if (item.eon.isNullOrEmpty()) {
                        MarketType.IM.getMarketTypeName(item.m)
                    } else "冠军"
                } else {
                    mt
                }
                val stake = record.oddsType
                // True only when no bt 11 entry has been seen yet in this record and the combo
                // name derived from record.cs is not 单注.
                val hideBetOddIcon = isChampion.not() && BetType.IM.getComboSelection(record.cs) != "单注"
                val wagerItemListPosition = record.wil.size
                val betSlipMatchItemUiModel = WagerItem(wagerId = wagerId,
                                                        eventId = eventId,
                                                        eventName = "",
                                                        liveTime = "",
                                                        isLive = false,
                                                        timePart = "",
                                                        wagerItemSettlementStatus = status,
                                                        orderStatus = confirmationStatusDesc,
                                                        wagerItemCancelReason = itemStatus,
                                                        participant = matchTypeList,
                                                        handicap = handleicap,
                                                        betOn = playType,
                                                        betType = betTypeName,
                                                        betTypeId = betType,
                                                        marketType = matchType,
                                                        odds = odds,
                                                        eventDateTime = eventDate,
                                                        sportId = oddsSelection,
                                                        sportName = sport,
                                                        leagueName = leagueName,
                                                        leagueId = eventCid,
                                                        oddsType = stake,
                                                        isComboSelection = hideBetOddIcon,
                                                        isSettled = isSettled,
                                                        groupPosition = index,
                                                        itemPosition = position,
                                                        totalWagerItemCount = wagerItemListPosition)
                matchList.add(betSlipMatchItemUiModel)
                // Trace: the size goes from 0 to 1 on the first entry and from 1 to 2 on the
                // second, which then adds the footer to reach 3; from the third entry on, the size
                // is 3 and nothing more is added.
                if (wagerItemListWithFooter.size <= 2) {
                    wagerItemListWithFooter.add(betSlipMatchItemUiModel)
                    if (wagerItemListWithFooter.size == 2) {
                        wagerItemListWithFooter.add(betSlipMatchItemUiModel.createFooter(groupPosition = index,
                                                                                         totalWagerItemCount = record.wil.size))
                    }
                }
            }
            // Maps record.bcs to the orderStatus string; e.g. bcs 2 gives "1", and any value
            // outside 1..4 gives "-1".
            val confirmStatus = when (record.bcs) {
                1    -> "3"
                2    -> "1"
                3    -> "4"
                4    -> "2"
                else -> "-1"
            }
            // Unsettled records and bcs 1 always give outcome 1. For bcs 2 the sign of wla picks 3
            // (negative), 4 (positive) or 2 (zero), so bcs 2 with wla -20.0 gives 3.
            val status = if (record.isUnSettled || record.bcs == 1) {
                1
            } else {
                when (record.bcs) {
                    2 -> when {
                        record.wla < 0 -> 3
                        record.wla > 0 -> 4
                        else           -> 2
                    }

                    3    -> 9
                    4    -> 10
                    else -> -1
                }
            }
            totalAmount += record.sa
            totalYield += record.wla

            // The cash-out request carries only the record's bts and pid.
            val cashOutRequest = BettingSlipUiModel.CashOutRequest(im = BettingSlipUiModel.CashOutRequest.IM(betTradeStatus = record.bts, pricingId = record.pid))
            // refundAmount is sa plus wla, e.g. sa 100.0 and wla -30.0 give 70.0. The positional
            // bbp argument becomes 0.0 when null, and canSell needs both cse and a bbp above zero.
            // The last argument is 5 only when btbba is present and positive and bts is 1,
            // otherwise 1.
            val betSlipItemUiModel =
                BettingSlipUiModel.Record.Item(cashOutRequest = cashOutRequest,
                                               wagerId = record.wid,
                                               comboSelection = if (isChampion) "冠军盘口" else BetType.IM.getComboSelection(record.cs),
                                               oddsType = record.oddsType,
                                               totalStakes = record.sa.toStringWithTwoDigits(),
                                               maximumPotentialPayout = record.pp.toStringWithTwoDigits(),
                                               refundAmount = record.sa + record.wla,
                                               winLoseAmount = record.wla,
                                               wagerCreationDateTime = timeFormatForIM(record.wcdt),
                                               wagerItemList = matchList,
                                               orderStatus = confirmStatus,
                                               outcome = status,
                                               betSettlementStatus = if (record.isUnSettled) 0 else 1,
                                               record.bbp ?: 0.0,
                                               canSell = record.cse && (record.bbp ?: 0.0) > 0.0,
                                               if (record.btbba != null && record.btbba > 0.0 && record.bts == 1) 5 else 1
                )
            // Position and the two-item preview are assigned on the item after construction, not
            // through the constructor.
            betSlipItemUiModel.itemPosition = index
            betSlipItemUiModel.wagerItemListWithFooter = wagerItemListWithFooter
            itemListWithFooter.add(betSlipItemUiModel)
        }
        // Only a non-empty result replaces recordList; with a null or empty wl the model keeps
        // whatever recordList it was constructed with.
        if (itemListWithFooter.isNotEmpty()) {
            val dateStr = getToday(pattern = "yyyy-MM-dd")
            val records = HashMap<String, BettingSlipUiModel.Record>()
            records[dateStr] = BettingSlipUiModel.Record(date = dateStr,
                                                         totalStakes = totalAmount.formatToTwoDecimalNoRounding().toDouble(),
                                                         totalProfits = totalYield.formatToTwoDecimalNoRounding(),
                                                         totalOrders = betCount,
                                                         isSettled = isSettled,
                                                         itemList = itemListWithFooter
            ).apply {
                itemSublist = itemListWithFooter
                itemGroupPosition = 0
            }
            this.recordList = records
        }
        // items is rebuilt from recordList's values, so it holds the single date Record here, or
        // whatever recordList already held when nothing was added.
        val daily = ArrayList<BettingSlipUiModel.Record>()
        this.recordList.forEach {
            daily.add(it.value)
        }
        this.items = daily
    }
}

/**
 * Wraps this response in the first slot of CashOutResponse.IM, with null, 0 and an empty string in
 * the other slots; the variant below uses the second slot, 1 and its own pid.
 */
fun SubmitCashOutResponse.transform(): BettingSlipUiModel {
    return BettingSlipUiModel(platformIdentifier = PlatformIdentifier.IM,
                              cashOut = BettingSlipUiModel.CashOutResponse(im = BettingSlipUiModel.CashOutResponse.IM(
                                  this, null, 0, "")))
}

fun SubmitCashOutSuccessResponse.transform(): BettingSlipUiModel {
    return BettingSlipUiModel(platformIdentifier = PlatformIdentifier.IM,
                              cashOut = BettingSlipUiModel.CashOutResponse(im = BettingSlipUiModel.CashOutResponse.IM(
                                  null, this, 1, pid)))
}
