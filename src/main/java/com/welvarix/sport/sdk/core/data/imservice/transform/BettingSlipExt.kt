/*
 * Converts an IM betting-slip response into a BettingSlipUiModel that holds one record, dated
 * today, with one item per wager. For each wager it walks the wager's items and builds a WagerItem
 * for each one, with selection text, market name, participants and formatted odds. It also builds
 * a short list of the first two items plus a footer. Then it derives a display tag and an outcome
 * code from betConfirmationStatus and win/loss, fills the buy-back fields, and adds the stake and
 * win/loss to running totals. After the loop the record goes into recordList, and items is copied
 * from that map's values.
 */
package com.welvarix.sport.sdk.core.data.imservice.transform

import com.welvarix.sport.sdk.core.common.BetType
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.imservice.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.WagerItem
import com.welvarix.sport.sdk.core.network.utils.formatToTwoDecimalNoRounding
import com.welvarix.sport.sdk.core.network.utils.getToday
import com.welvarix.sport.sdk.core.network.utils.timeFormatForIM
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits

/**
 * When the receiver or its wagerList is null, this function adds no record. The record's date
 * comes from getToday, not from any wager's creation time.
 */
fun BettingSlipResponse?.transform(isSettled: Boolean): BettingSlipUiModel {
    val model = BettingSlipUiModel(
        platformIdentifier = PlatformIdentifier.IM,
        isSettled = isSettled
    )
    val list: MutableList<BettingSlipUiModel.Record.Item> = ArrayList()
    // totalNumOfBet counts wagers, not wager items, and becomes the record's totalOrders.
    var totalNumOfBet = 0
    var totalInputAmount = 0.0
    var totalWinsLosses = 0.0
    // index is the wager's position. It becomes the groupPosition of each of its WagerItems and
    // the itemPosition of its record item.
    this?.wagerList?.forEachIndexed { index, itemX ->
        val wagerList = itemX
        ++totalNumOfBet
        //完整列表，以及前两项加页脚的列表
        val wagerItemListWithFooter = arrayListOf<WagerItem>()
        val wagerItemList = arrayListOf<WagerItem>()

        //冠军玩法标志位
        var ifChampion = false //否
        // ifChampion is set by the first item with betTypeId 11 and stays set for the rest of the
        // wager. Items processed before that one compute isComboSelection while it is still false.
        wagerList.wagerItemList.forEachIndexed { i, itemXX ->
            val wagerItem = itemXX
            val homeTeamName = wagerItem.homeTeamName ?: ""
            val awayTeamName = wagerItem.awayTeamName ?: ""
            //单子的状态文字，用于前端展示
            val statusText =
                if (wagerList.isUnSettled()) wagerItem.getWagerItemConfirmationStatusDesc() else wagerList.winLoseOfSettledStatus()
            // statusDesc is always the item's confirmation description. statusText switches to the
            // wager-level win/lose text once the wager is settled.
            val statusDesc = wagerItem.getWagerItemConfirmationStatusDesc()
            var selections =
                BetType.IM.getBetTypeSelection(
                    wagerItem.betTypeSelectionId,
                    wagerItem.betTypeName,
                    homeTeamName,
                    awayTeamName,
                    wagerItem.periodId,
                    wagerItem.eventGroupTypeId.toInt(),
                    wagerItem.specifiers
                )
            //1: 让球盘 2: 大小盘 11: 冠军
            when (wagerItem.betTypeId) {
                // For betTypeId 1 the handicap text from handicapForAH is appended after a space,
                // and for 2 the text from handicapForOU. For 11 the base text is replaced by
                // outrightTeamName. Any other id keeps the base selection text.
                1 -> {
                    selections =
                        "$selections ${BetType.IM.handicapForAH(wagerItem.handicap)}"

                }
                2 -> {
                    selections =
                        "$selections ${BetType.handicapForOU(wagerItem.handicap)}"

                }
                11 -> {
                    ifChampion = true
                    selections = wagerItem.outrightTeamName
                }
            }

            // This name is requested in bet-list display mode. A blank result is replaced further
            // down.
            var marketTypeName =
                MarketType.IM.getMarketTypeName(wagerItem.market, forBetListDisplay = true)
            // outrightId is the wager's id, so every item of the same wager carries the same
            // value.
            val outrightId = wagerList.wagerId
            //赛事id
            val wagerNo = "${wagerItem.eventId}"
            //球赛名
            val eventName = wagerItem.eventName ?: ""
            //赛事类型名字
            val competitionName = wagerItem.competitionName.trim()
            //原因描述
            var odds = wagerItem.getWagerItemCancelReasonDesc()


            //队名，下同
            var homeName = ""
            // For outright items (betTypeId 11) the participant pair is the outright event name
            // and the chosen team. Otherwise it is the home and away team names, each empty when
            // null.
            var awayName = ""
            if (wagerItem.betTypeId == 11){
                awayName = wagerItem.outrightTeamName
                //球赛名
                homeName = wagerItem.eventOutrightName?:""
            }else{
                homeName = homeTeamName
                awayName = awayTeamName
            }


            //主队分数
            val homeTeamMarketScoreHome = wagerItem.wagerHomeTeamScore?.toString()?:""
            //客队分数
            val homeTeamMarketScoreAway = wagerItem.wagerAwayTeamScore?.toString()?:""

            // participant always holds four strings: two names, then the home and away scores. A
            // missing score becomes an empty string.
            val marketScore = mutableListOf(
                homeName,
                awayName,
                homeTeamMarketScoreHome,
                homeTeamMarketScoreAway,
            )

            //让球
            val handicap = wagerItem.handicap.toStringWithTwoDigits()
            val betType = wagerItem.betTypeName
            //盘口id
            val betTypeId = "${wagerItem.betTypeId}"

            //赔率
            val pankou = wagerItem.odds.toStringWithTwoDigits()
            //体育id
            val sportId = wagerItem.sportId
            val sportTitle = SportId.IM.getSportName(wagerItem.sportId.toInt())
            //开赛时间
            val eventDateTime = timeFormatForIM(wagerItem.eventDateTime)
            //赛事类型id
            val betCategoryId = "${wagerItem.competitionId}"
            val betTypeSelection = selections

            // This is the fallback for a blank display name. A non-empty eventOutrightName selects
            // the literal "冠军". An empty or null one falls back to getMarketTypeName without the
            // display flag.
            if (marketTypeName.isBlank()){
                marketTypeName = wagerItem.eventOutrightName?.let {
                    if (it.isEmpty()) MarketType.IM.getMarketTypeName(
                        wagerItem.market
                    ) else "冠军"
                } ?: MarketType.IM.getMarketTypeName(wagerItem.market)
            }
            //OddsType_2
            val oddsType = wagerList.getOddsType_2()
            //是否串关
            var ifParlay = !ifChampion && BetType.IM.getComboSelection(wagerList.comboSelection) != "单注" //false 单注，true, 串关
            // ifParlay is true unless the wager is already marked outright or getComboSelection
            // returns "单注". totalNumberOfItems is the full item count of the wager and is given to
            // each of its WagerItems.
            val totalNumberOfItems = wagerList.wagerItemList.size
            // liveTime and timePart are always blank and isLive is always false.
            // wagerItemCancelReason receives the cancel-reason text held in the variable named
            // odds, while odds receives the two-digit price text.
            wagerItemList.add(
                WagerItem(
                    wagerId = outrightId,
                    eventId = wagerNo,
                    eventName = eventName,
                    leagueName = competitionName,
                    leagueId = betCategoryId,
                    wagerItemSettlementStatus = statusText,
                    orderStatus = statusDesc,
                    wagerItemCancelReason = odds,
                    participant = marketScore,
                    liveTime = "",
                    isLive = false,
                    timePart = "",
                    handicap = handicap,
                    betOn = betTypeSelection,
                    betType = betType,
                    betTypeId = betTypeId,
                    odds = pankou,
                    eventDateTime = eventDateTime,
                    sportId = sportId,
                    sportName = sportTitle,
                    marketType = marketTypeName,
                    oddsType = oddsType,
                    isComboSelection = ifParlay,
                    isSettled = isSettled,
                    groupPosition = index,
                    itemPosition = i,
                    totalWagerItemCount = totalNumberOfItems
                )
            )

            //加入信息
            if (wagerItemListWithFooter.size <= 2) {
                // Only the first two items enter the footer list, and a footer built from the
                // second item follows it. With three items: item one gives size 1, item two gives
                // 2 and then the footer gives 3, so item three fails the size check. A single-item
                // wager gets no footer.
                wagerItemListWithFooter.add(
                    wagerItemList.last()
                )
                if (wagerItemListWithFooter.size == 2) {
                    wagerItemListWithFooter.add(
                        wagerItemListWithFooter.last().createFooter(
                            index,
                            wagerList.wagerItemList.size
                        )
                    )
                }
            }
        }
        //前端显示的记录状态
        var tag = "-1"
        // The tag comes from betConfirmationStatus: 2 gives "1", 4 gives "2", 3 gives "4", 1 gives
        // "3", and any other value keeps "-1".
        val wagerListIws =
            (wagerList.betConfirmationStatus == 2)
        if (wagerListIws) {
            tag = "1"
        } else {
            when (wagerList.betConfirmationStatus) {
                4 -> tag = "2"
                3 -> tag = "4"
                1 -> tag = "3"
            }
        }

        //单子的状态
        val betStatus = if (!wagerList.isUnSettled() && wagerList.betConfirmationStatus != 1) {
            // The outcome is 1 while the wager is unsettled or its status is 1. For status 2, the
            // sign of memberWinLossAmount picks 3 (negative), 4 (positive) or 2 (zero). Status 3
            // gives 9, status 4 gives 10, and anything else gives -1. For example, a settled
            // status-2 wager with win/loss -50 gets outcome 3.
            val status = when (wagerList.betConfirmationStatus) {
                2 -> {
                    if (wagerList.memberWinLossAmount < 0) {
                        //失败
                        3
                    } else {
                        if (wagerList.memberWinLossAmount > 0) {
                            //赢了
                            4
                        } else {
                            //已接受
                            2
                        }
                    }
                }
                3 -> {
                    9
                }

                4 -> {
                    10
                }
                else -> {
                    -1
                }
            }
            status
        } else {
            1
        }
        // Every wager adds to the totals, settled or not. The totals stay raw doubles until they
        // are formatted once after the loop.
        totalInputAmount += wagerList.inputtedStakeAmount
        totalWinsLosses += wagerList.memberWinLossAmount
        // "冠军盘口" replaces the combo text whenever any item of the wager was outright.
        val selection =
            if (ifChampion) "冠军盘口" else BetType.IM.getComboSelection(wagerList.comboSelection)
        //OddsType_2
        val oddsType = wagerList.getOddsType_2()

        //投注金额
        val inputtedStakeAmount = wagerList.inputtedStakeAmount.toStringWithTwoDigits()
        //预计派彩
        val profit = wagerList.potentialPayout.toStringWithTwoDigits()
        //会员盈亏
        val memberWinLossAmount = wagerList.memberWinLossAmount
        //时间
        val wagerCreationDateTime = timeFormatForIM(wagerList.wagerCreationDateTime)
        //是否已结算注单
        val ifSettledOrder = !wagerList.isUnSettled()
        //买回价格
        val buyBackPricing = wagerList.buyBackPricing ?: 0.0
        //是否可以买回
        val ifCanSell = wagerList.canSell
        // canSell is true only when the server's canSell flag is set and buyBackPricing is present
        // and above zero. cashOutAmount still falls back to 0.0 when the pricing is null.
        val ifCanBuyBack = ifCanSell && wagerList.buyBackPricing != null && wagerList.buyBackPricing > 0.0
        //买回流程
        val buyBackProcess =
            if (wagerList.betTradeBuyBackAmount == null || wagerList.betTradeBuyBackAmount <= 0.0 || (wagerList.betTradeStatus != 0 && wagerList.betTradeStatus != 1)) 1 else 5
        // buyBackProcess is 5 only when betTradeBuyBackAmount is positive and betTradeStatus is 0 or 1;
        // otherwise it is 1. win adds the stake back to the win/loss: stake 100 with -100 gives 0,
        // and with +80 gives 180.
        val item = BettingSlipUiModel.Record.Item(
            cashOutRequest = BettingSlipUiModel.CashOutRequest(
                im = BettingSlipUiModel.CashOutRequest.IM(
                    betTradeStatus = wagerList.betTradeStatus,
                    pricingId = wagerList.pricingId
                )
            ),
            wagerId = outrightIdOf(wagerList.wagerId),
            comboSelection = selection, //非串关串注
            oddsType = oddsType, //OddsType_2
            totalStakes = inputtedStakeAmount,
            maximumPotentialPayout = profit,
            refundAmount = memberWinLossAmount + wagerList.inputtedStakeAmount,
            winLoseAmount = memberWinLossAmount,
            wagerCreationDateTime = wagerCreationDateTime,
            wagerItemList = wagerItemList,
            outcome = betStatus,
            orderStatus = tag,
            betSettlementStatus = if (ifSettledOrder) 1 else 0,
            cashOutAmount = buyBackPricing,
            canSell = ifCanBuyBack, //是否可以买回
            settleType = buyBackProcess //买回流程
        )
        // The footer list is attached to the item along with its position.
        item.itemPosition = index
        item.wagerItemListWithFooter = wagerItemListWithFooter
        list.add(item)
    }

    // All wagers share a single record keyed by today's date. itemSublist is set to the same list
    // and the group position is 0. The stake total is formatted with formatToTwoDecimalNoRounding
    // and then parsed back to Double, while the win/loss total stays text. recordList is replaced
    // by a new map, so earlier entries are dropped.
    if (list.isNotEmpty()) {
        val dateFormat = "yyyy-MM-dd"
        val date = getToday(dateFormat)
        val ticketAmount = formatToTwoDecimalNoRounding(totalInputAmount).toDouble()
        val totalWinsLossesStr = formatToTwoDecimalNoRounding(totalWinsLosses)
        val record = BettingSlipUiModel.Record(
            date = date,
            totalStakes = ticketAmount,
            totalProfits = totalWinsLossesStr,
            totalOrders = totalNumOfBet,
            isSettled = isSettled,
            itemList = list
        )
        record.itemSublist = list
        record.itemGroupPosition = 0
        model.recordList = hashMapOf(date to record)
    }

    // items lists the recordList values in the map's iteration order.
    val itemList = ArrayList<BettingSlipUiModel.Record>()
    for (item in model.recordList) {
        itemList.add(item.value)
    }
    model.items = itemList
    return model
}

/**
 * Returns the wager id unchanged.
 */
private fun outrightIdOf(wagerId: String): String = wagerId
