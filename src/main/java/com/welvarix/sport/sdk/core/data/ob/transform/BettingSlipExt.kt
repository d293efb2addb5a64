/*
 * Converts an OB betting-slip response into the BettingSlipUiModel for the wager list, in three
 * variants that differ in where the orders come from and where each leg's timer and score are
 * read. Each variant copies the page totals and paging flags onto the model and groups orders by
 * bet time into Records kept in an ArrayMap. Every order becomes a Record.Item with a cash-out
 * request, and every leg becomes a WagerItem, with a match-timing request entry collected for each
 * leg. The collected timing entries go into slip.platform, and slip.items receives the groups in
 * reversed order. Three position counters (group, order within group, leg within order) are passed
 * along so that each WagerItem and footer knows where it sits.
 */
package com.welvarix.sport.sdk.core.data.ob.transform

import android.util.ArrayMap
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.MatchTimingInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.WagerItem
import com.welvarix.sport.sdk.core.network.utils.millisecondsToMMddHHmmText
import com.welvarix.sport.sdk.core.network.utils.millisecondsToMMddHHmmText2
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits

/**
 * 注单列表转换
 */
fun BettingSlipResponse.transform(isSettled: Boolean): BettingSlipUiModel {
    // Groups come from the record map, whose keys are the bet-time labels and whose values carry
    // the orders in data. With a null or empty map the result carries only the platform and
    // isSettled, and totals, paging, items and the timing request stay at the model's defaults.
    if (this.record.isNullOrEmpty()) {
        return BettingSlipUiModel(
            platformIdentifier = PlatformIdentifier.OB,
            isSettled = isSettled
        )
    }
    // Image domain for OB. When it is present, a non-blank tournamentPic "p.png" becomes
    // "<domain>/p.png". When it is null or empty, the picture path is used as is. A null or blank
    // picture gives "".
    val imgServer = App.appDataSource.getImageUrl(PlatformIdentifier.OB)?.ob?.domain
    // Holds one Record per bet-time key; it is attached to slip below while still empty and is
    // filled by the loop afterwards.
    val recordList = ArrayMap<String, BettingSlipUiModel.Record>()
    // Gets one (matchId, playId) entry per leg of every order, in build order and with duplicates
    // kept, and becomes the match-timing request on slip.platform at the end.
    val matchList = arrayListOf<MatchTimingInfoRequest.Request.Item>()
    val slip = BettingSlipUiModel(
        platformIdentifier = PlatformIdentifier.OB,
        isSettled = isSettled
    ).apply {
        totalStakes = this@transform.betTotalAmount
        totalProfits = this@transform.profit
        totalOrders = this@transform.total
        // Paging flags compare current with pages as integers: current 2 of 3 pages gives hasNext
        // and hasPrevious both true, while current 1 of 1 gives both false.
        hasNext = this@transform.current.toInt() < this@transform.pages.toInt()
        hasPrevious = this@transform.current.toInt() > 1
        current = this@transform.current
        pages = this@transform.pages
        this.recordList = recordList
    }

    // Counts groups in the order they are visited; each Record stores it as itemGroupPosition,
    // which the sort near the end relies on.
    var itemPos = 0
    // Each map entry becomes one Record: time is both its key and its date, and
    // recordResponse.data supplies the orders.
    this.record.forEach { (time, recordResponse) ->
        val itemSubList = ArrayList<BettingSlipUiModel.Record.Item>()
        // Per-group accumulators: totalStake sums orderAmountTotal of each order, and totalProfit
        // sums only non-null profitAmount values. totalOrder counts non-null orders, and
        // subListItemPos is the index of the next order within the group.
        var totalStake = 0.0
        var totalProfit = 0.0
        var totalOrder = 0
        var subListItemPos = 0
        // A null entry in data is skipped entirely, so it neither counts as an order nor advances
        // subListItemPos.
        recordResponse.data.forEach { record ->
            var wagerItemSubList = ArrayList<WagerItem>()
            var followWagerItemSubList = ArrayList<WagerItem>()
            record?.let {
                totalOrder++
                record.profitAmount?.let { totalProfit += it }
                totalStake += record.orderAmountTotal
                /**
                 * Index of the leg within this order, passed to WagerItem as itemPosition.
                 */
                var wagerItemPosition = 0
                /**
                 * A null detailList yields an order with no legs and no footer, but the order is
                 * still counted and added to the group.
                 */
                record.detailList?.forEachIndexed { index, itemDetail ->
                    val itemGroup = itemDetail.getParticipantList()
                    //重新计算时间显示和比分
                    var matchTimer = ""
                    var minutesText = ""
                    // Reads the same list at the same index that forEachIndexed is walking, so the
                    // timer and scores below come from the current detail.
                    val scoreBoardTimer = record.detailList?.getOrNull(index)
                    scoreBoardTimer?.let { it ->
                        matchTimer = it.timePart()
                        // For details whose matchType() is "冠军", minutesText stays empty, and
                        // every other type gets getMinutesMatchStart(). matchTimer is filled from
                        // timePart() in both cases.
                        if (itemDetail.matchType() != "冠军") {
                            minutesText = it.getMinutesMatchStart()
                        }
                        // Score overwrites write into fixed slots 2 to 5 of the participant list,
                        // so they only run when the list has at least six entries; shorter lists
                        // keep what getParticipantList() returned.
                        if (itemGroup.size >= 6) {
                            // With matchPeriodId "999", scoreBenchmark is split on ':' into slots
                            // 4 and 5. "2:1" puts "2" and "1" there, "1:0:3" still uses only the
                            // first two parts, and "3" or null leaves the slots unchanged.
                            if (scoreBoardTimer.matchPeriodId == "999") {
                                val score = scoreBoardTimer.scoreBenchmark?.split(":")
                                if (score != null && score.size > 1) {
                                    itemGroup[4] = score[0]
                                    itemGroup[5] = score[1]
                                }
                            } else {
                                // Otherwise slots 2 and 3 are set from
                                // getHomeAndAwaySettleScores() when containsNumberedPeriod() holds
                                // and its first two values are both non-blank. If any of those
                                // checks fails, matchTestScore split on ':' is used the same way.
                                // If that also has fewer than two parts, the slots stay as they
                                // were.
                                val numeric = scoreBoardTimer.getHomeAndAwaySettleScores()
                                if (scoreBoardTimer.containsNumberedPeriod()
                                    && numeric.size > 1
                                    && numeric[0].isNotBlank()
                                    && numeric[1].isNotBlank()
                                ) {
                                    itemGroup[2] = numeric[0]
                                    itemGroup[3] = numeric[1]
                                } else {
                                    val temp = scoreBoardTimer.matchTestScore?.split(":")
                                    if (temp != null && temp.size > 1) {
                                        itemGroup[2] = temp[0]
                                        itemGroup[3] = temp[1]
                                    }
                                }
                            }

                        }
                    }
                    // Added for every leg, whatever happened in the score handling above, so the
                    // timing request has exactly one entry per leg.
                    matchList.add(
                        MatchTimingInfoRequest.Request.Item(itemDetail.matchId, itemDetail.playId.toString())
                    )
                    // Arguments are positional up to the last three named ones. The time text
                    // comes from beginTime in milliseconds. groupPosition is the order's index in
                    // the group, which is still unchanged here because subListItemPos is only
                    // incremented after the order's Item is built.
                    val wagerItem = WagerItem(
                        record.orderNo,
                        itemDetail.matchId,
                        itemDetail.matchName,
                        itemDetail.matchName,
                        itemDetail.tournamentId,
                        itemDetail.tournamentPic.takeIf { it?.isNotBlank() == true }
                            ?.let { if (imgServer.isNullOrEmpty()) it else "$imgServer/$it" } ?: "",
                        itemDetail.wagerItemSettlementStatus(),
                        record.getOrderStatusText(),
                        "",
                        itemGroup,
                        minutesText,
                        itemDetail.isLive(),
                        matchTimer,
                        "",
                        itemDetail.marketValue,
                        itemDetail.playName,
                        itemDetail.playId.toString(),
                        itemDetail.oddFinally,
                        itemDetail.beginTime.toLong()
                            .millisecondsToMMddHHmmText2(),
                        itemDetail.sportId.toString(),
                        itemDetail.sportName,
                        itemDetail.matchType(),
                        itemDetail.getOddsType(),
                        record.seriesValue != "单关",//单关还是串关
                        isSettled,//是否是已结算订单
                        groupPosition = subListItemPos,// List中的下标
                        itemPosition = wagerItemPosition,// List:wagerItemSubList中的下标
                        totalWagerItemCount = record.detailList.size,//订单包含的盘口数量
                    )
                    // Incremented after being passed, so the legs of an order get 0, 1, 2 and so
                    // on.
                    wagerItemPosition++
                    wagerItemSubList.add(wagerItem)
                    // Trace: the first leg makes the list size 1. The second makes it 2 and adds
                    // the footer, giving 3. From the third leg on the size is above 2, so nothing
                    // more is added. A single-leg order therefore has that one leg and no footer,
                    // while two or more legs give the first two plus a footer built with the
                    // order's index and its total leg count.
                    if (followWagerItemSubList.size <= 2) {
                        followWagerItemSubList.add(wagerItem)
                        if (followWagerItemSubList.size == 2) {
                            followWagerItemSubList.add(
                                wagerItem.createFooter(subListItemPos, record.detailList.size)
                            )
                        }
                    }
                }

                // OB 订单状态转换
                val orderStatus = when (record.orderStatus) {
                    "0" -> "1"
                    "1" -> "6"
                    "2" -> "2"
                    "3" -> "3"
                    "4" -> "5"
                    else -> ""
                }

                /**
                 * The cash-out request sends the order number, orderAmountTotal as settleAmount,
                 * and maxCashout as two-digit text, or "" when it is null. Missing values fall
                 * back to 0.0 for refund, win/lose and cashOutAmount, and to 1 for outcome and
                 * settleType. orderStatus is the value mapped by the when above, which is "" for
                 * any code other than "0" to "4".
                 */
                val subItem = BettingSlipUiModel.Record.Item(
                    cashOutRequest = BettingSlipUiModel.CashOutRequest(
                        ob = BettingSlipUiModel.CashOutRequest.OB(
                            request = BettingSlipRequest.SubmitCashOutRequest(
                                orderNo = record.orderNo,
                                // maxWagerStakeFloat = 总订单金额
                                settleAmount = record.orderAmountTotal,
                                // maxCashoutAmountFloat = 最高兑现金额
                                frontSettleAmount = record.maxCashout?.toStringWithTwoDigits()
                                    ?: "",
                            )
                        ),
                    ),
                    wagerId = record.orderNo,
                    comboSelection = record.seriesValue,
                    oddsType = record.getOddsType(),
                    totalStakes = record.orderAmountTotal.toStringWithTwoDigits(),
                    maximumPotentialPayout = record.maxWinAmount.toStringWithTwoDigits(),
                    refundAmount = record.backAmount?.toDouble() ?: 0.0,
                    outcome = record.outcome ?: 1,
                    winLoseAmount = record.profitAmount?.toDouble() ?: 0.0,
                    wagerCreationDateTime = record.betTime.toLong().millisecondsToMMddHHmmText(),
                    wagerItemList = wagerItemSubList,
                    orderStatus = orderStatus,
                    betSettlementStatus = if (isSettled) 1 else 0,
                    cashOutAmount = record.maxCashout ?: 0.0,
                    canSell = record.enablePreSettle,
                    settleType = record.settleType ?: 1,
                ).also {
                    // Takes the current order index and then advances it, so the Item's position
                    // matches the groupPosition its legs and footer were given.
                    it.itemPosition = subListItemPos++
                    //收起后只显示：前两条和页脚
                    it.wagerItemListWithFooter = followWagerItemSubList
                }
                /**
                 * Items are added in data order, and skipped null entries leave no gap in the
                 * positions.
                 */
                itemSubList.add(subItem)
            }
        }
        // Stores the group under its time key; totalStakes stays a raw Double while totalProfits
        // is formatted text. Two orders of 10.0 and 5.5 with profits 3.0 and null give totalStakes
        // 15.5, a profit sum of 3.0 and totalOrders 2.
        recordList[time] = BettingSlipUiModel.Record(
            date = time,
            totalStakes = totalStake,
            totalProfits = totalProfit.toStringWithTwoDigits(),
            totalOrders = totalOrder,
            isSettled = isSettled,
            itemList = itemSubList
        ).apply {
            // itemSublist is set to the same list object as itemList, so both see the same Items.
            itemGroupPosition = itemPos
            itemSublist = itemSubList
        }

        // Advanced once per map entry, including groups whose data held only nulls.
        itemPos++
    }

    val listTmp = mutableListOf<BettingSlipUiModel.Record>()
    // android.util.ArrayMap keeps its keys sorted by hash code, so listTmp is sorted by
    // itemGroupPosition to follow the order the groups were built.
    recordList.values.sortedBy { it.itemGroupPosition }.toCollection(listTmp)
    // The timing request carries every entry collected in matchList across all groups.
    slip.platform = BettingSlipUiModel.Platform(
        ob = BettingSlipUiModel.Platform.OB(
            matchTimeInfoRequest = MatchTimingInfoRequest.Request(matchList)
        )
    )
    // asReversed returns a reversed view of listTmp, not a copy, so the last group in build
    // order is shown first.
    slip.items = listTmp.asReversed()

    return slip
}

/**
 * 注单列表转换
 */
fun BettingSlipResponse.transform(isSettled: Boolean, byPc: Boolean = true): BettingSlipUiModel {
    // This overload reads the flat records list instead of the record map and groups it itself; a
    // null or empty list returns the bare model. A call passing only isSettled resolves to the
    // one-parameter transform above, because Kotlin prefers the overload that needs no default
    // argument.
    if (this.records.isNullOrEmpty()) {
        return BettingSlipUiModel(
            platformIdentifier = PlatformIdentifier.OB,
            isSettled = isSettled
        )
    }
    // Same image domain, group map, timing list and page fields as in the first transform.
    val imgServer = App.appDataSource.getImageUrl(PlatformIdentifier.OB)?.ob?.domain
    val recordList = ArrayMap<String, BettingSlipUiModel.Record>()
    val matchList = arrayListOf<MatchTimingInfoRequest.Request.Item>()
    val slip = BettingSlipUiModel(
        platformIdentifier = PlatformIdentifier.OB,
        isSettled = isSettled
    ).apply {
        totalStakes = this@transform.betTotalAmount
        totalProfits = this@transform.profit
        totalOrders = this@transform.total
        hasNext = this@transform.current.toInt() < this@transform.pages.toInt()
        hasPrevious = this@transform.current.toInt() > 1
        current = this@transform.current
        pages = this@transform.pages
        this.recordList = recordList
    }
    var itemPos = 0
    // groupBy keeps keys in the order they first appear and keeps orders in their original order.
    // Records with betTimeStr A, B, A give group A with the first and third records and group B
    // with the second, numbered 0 and 1 by itemPos. onEach is used only for its side effects.
    this.records.groupBy { it.betTimeStr }
        .onEach { (time, recordResponse1) ->
            val itemSubList = ArrayList<BettingSlipUiModel.Record.Item>()
            // Same per-group accumulators as in the first transform.
            var totalStake = 0.0
            var totalProfit = 0.0
            var totalOrder = 0
            var subListItemPos = 0
            recordResponse1.forEach { record ->
                var wagerItemSubList = ArrayList<WagerItem>()
                var followWagerItemSubList = ArrayList<WagerItem>()
                record?.let {
                    totalOrder++
                    record.profitAmount?.let { totalProfit += it }
                    totalStake += record.orderAmountTotal
                    var wagerItemPosition = 0
                    /**
                     * Legs here come from orderVOS; a null orderVOS gives an order with no legs
                     * that is still counted.
                     */
                    record.orderVOS?.forEachIndexed { index, itemDetail ->
                        val itemGroup = itemDetail.getParticipantList()
                        //重新计算时间显示和比分
                        var matchTimer = ""
                        var minutesText = ""
                        // Timer and score come from detailList at the leg's index in orderVOS, so
                        // the two lists are paired by position. When detailList is null or
                        // shorter, getOrNull gives null, and the leg keeps an empty timer, empty
                        // minutes and an unchanged participant list.
                        val scoreBoardTimer = record.detailList?.getOrNull(index)
                        scoreBoardTimer?.let { it ->
                            matchTimer = it.timePart()
                            if (itemDetail.matchType() != "冠军") {
                                minutesText = it.getMinutesMatchStart()
                            }
                            // Only matchTestScore is used here, split on ':' into slots 4 and 5
                            // when the list has at least six entries. "2:1" gives "2" and "1", and
                            // a value without ':' changes nothing.
                            if (itemGroup.size >= 6) {
                                val temp = scoreBoardTimer.matchTestScore?.split(":")
                                if (temp != null && temp.size > 1) {
                                    itemGroup[4] = temp[0]
                                    itemGroup[5] = temp[1]
                                }
                            }
                        }
                        matchList.add(
                            MatchTimingInfoRequest.Request.Item(itemDetail.matchId, itemDetail.playId.toString())
                        )
                        // Same fields as in the first transform, except that the live flag is
                        // itemDetail.matchType == 2 instead of isLive(), and totalWagerItemCount
                        // counts orderVOS.
                        val wagerItem = WagerItem(
                            record.orderNo,
                            itemDetail.matchId,
                            itemDetail.matchName,
                            itemDetail.matchName,
                            itemDetail.tournamentId,
                            itemDetail.tournamentPic.takeIf { it?.isNotBlank() == true }
                                ?.let { if (imgServer.isNullOrEmpty()) it else "$imgServer/$it" } ?: "",
                            itemDetail.wagerItemSettlementStatus(),
                            record.getOrderStatusText(),
                            "",
                            itemGroup,
                            minutesText,
                            itemDetail.matchType == 2,
                            matchTimer,
                            "",
                            itemDetail.marketValue,
                            itemDetail.playName,
                            itemDetail.playId.toString(),
                            itemDetail.oddFinally,
                            itemDetail.beginTime.toLong()
                                .millisecondsToMMddHHmmText2(),
                            itemDetail.sportId.toString(),
                            itemDetail.sportName,
                            itemDetail.matchType(),
                            itemDetail.getOddsType(),
                            record.seriesValue != "单关",//单关还是串关
                            isSettled,//是否是已结算订单
                            groupPosition = subListItemPos,// List中的下标
                            itemPosition = wagerItemPosition,// List:wagerItemSubList中的下标
                            totalWagerItemCount = record.orderVOS.size,//订单包含的盘口数量
                        )
                        wagerItemPosition++
                        wagerItemSubList.add(wagerItem)
                        // Same collapsed list as above: the first two legs plus a footer, which
                        // takes its leg count from orderVOS.
                        if (followWagerItemSubList.size <= 2) {
                            followWagerItemSubList.add(wagerItem)
                            if (followWagerItemSubList.size == 2) {
                                followWagerItemSubList.add(
                                    wagerItem.createFooter(subListItemPos, record.orderVOS.size)
                                )
                            }
                        }
                    }

                    // OB 订单状态转换
                    val orderStatus = when (record.orderStatus) {
                        "0" -> "1"
                        "1" -> "6"
                        "2" -> "2"
                        "3" -> "3"
                        "4" -> "5"
                        else -> ""
                    }

                    /**
                     * Built the same way as in the first transform, with comboSelection being
                     * seriesValue alone.
                     */
                    val subItem = BettingSlipUiModel.Record.Item(
                        cashOutRequest = BettingSlipUiModel.CashOutRequest(
                            ob = BettingSlipUiModel.CashOutRequest.OB(
                                request = BettingSlipRequest.SubmitCashOutRequest(
                                    orderNo = record.orderNo,
                                    // maxWagerStakeFloat = 总订单金额
                                    settleAmount = record.orderAmountTotal,
                                    // maxCashoutAmountFloat = 最高兑现金额
                                    frontSettleAmount = record.maxCashout?.toStringWithTwoDigits()
                                        ?: "",
                                )
                            ),
                        ),
                        wagerId = record.orderNo,
                        comboSelection = record.seriesValue,
                        oddsType = record.getOddsType(),
                        totalStakes = record.orderAmountTotal.toStringWithTwoDigits(),
                        maximumPotentialPayout = record.maxWinAmount.toStringWithTwoDigits(),
                        refundAmount = record.backAmount?.toDouble() ?: 0.0,
                        outcome = record.outcome ?: 1,
                        winLoseAmount = record.profitAmount?.toDouble() ?: 0.0,
                        wagerCreationDateTime = record.betTime.toLong().millisecondsToMMddHHmmText(),
                        wagerItemList = wagerItemSubList,
                        orderStatus = orderStatus,
                        betSettlementStatus = if (isSettled) 1 else 0,
                        cashOutAmount = record.maxCashout ?: 0.0,
                        canSell = record.enablePreSettle,
                        settleType = record.settleType ?: 1,
                    ).also {
                        // Keeps the Item's position equal to the groupPosition given to its legs
                        // and footer.
                        it.itemPosition = subListItemPos++
                        //收起后只显示：前两条和页脚
                        it.wagerItemListWithFooter = followWagerItemSubList
                    }
                    itemSubList.add(subItem)
                }
            }
            // Keys come from groupBy, so each time label is written once.
            recordList[time] = BettingSlipUiModel.Record(
                date = time,
                totalStakes = totalStake,
                totalProfits = totalProfit.toStringWithTwoDigits(),
                totalOrders = totalOrder,
                isSettled = isSettled,
                itemList = itemSubList
            ).apply {
                itemGroupPosition = itemPos
                itemSublist = itemSubList
            }
            itemPos++
        }

    val listTmp = mutableListOf<BettingSlipUiModel.Record>()
    // Values are taken in recordList's own iteration order. There is no sort by itemGroupPosition
    // here, so the itemPos numbering is stored but does not decide the list order.
    slip.recordList.mapTo(listTmp) { it.value }
    slip.platform = BettingSlipUiModel.Platform(
        ob = BettingSlipUiModel.Platform.OB(
            matchTimeInfoRequest = MatchTimingInfoRequest.Request(matchList)
        )
    )
    // As in the first transform, items is a reversed view of listTmp.
    slip.items = listTmp.asReversed()

    return slip
}

/**
 * 注单列表转换
 */
fun BettingSlipResponse.transform2(isSettled: Boolean): BettingSlipUiModel {
    // Reads the same flat records list as the two-parameter transform, but takes legs from
    // detailList and reads each leg's timer and score from the leg itself. A null or empty list
    // returns the bare model.
    if (this.records.isNullOrEmpty()) {
        return BettingSlipUiModel(
            platformIdentifier = PlatformIdentifier.OB,
            isSettled = isSettled
        )
    }
    val imgServer = App.appDataSource.getImageUrl(PlatformIdentifier.OB)?.ob?.domain
    val recordList = ArrayMap<String, BettingSlipUiModel.Record>()
    val matchList = arrayListOf<MatchTimingInfoRequest.Request.Item>()
    val slip = BettingSlipUiModel(
        platformIdentifier = PlatformIdentifier.OB,
        isSettled = isSettled
    ).apply {
        totalStakes = this@transform2.betTotalAmount
        totalProfits = this@transform2.profit
        totalOrders = this@transform2.total
        hasNext = this@transform2.current.toInt() < this@transform2.pages.toInt()
        hasPrevious = this@transform2.current.toInt() > 1
        current = this@transform2.current
        pages = this@transform2.pages
        this.recordList = recordList
    }
    var itemPos = 0
    // Grouping by betTimeStr and numbering with itemPos work as in the two-parameter transform.
    this.records.groupBy { it.betTimeStr }
        .onEach { (time, recordResponse1) ->
            val itemSubList = ArrayList<BettingSlipUiModel.Record.Item>()
            var totalStake = 0.0
            var totalProfit = 0.0
            var totalOrder = 0
            var subListItemPos = 0
            recordResponse1.forEach { record ->
                var wagerItemSubList = ArrayList<WagerItem>()
                var followWagerItemSubList = ArrayList<WagerItem>()
                record?.let {
                    totalOrder++
                    record.profitAmount?.let { totalProfit += it }
                    totalStake += record.orderAmountTotal
                    var wagerItemPosition = 0
                    /**
                     * The index is not needed here because no second list is paired with the legs.
                     */
                    record.detailList?.forEachIndexed { _, itemDetail ->
                        val itemGroup = itemDetail.getParticipantList()
                        //重新计算时间显示和比分
                        val matchTimer: String = itemDetail.timePart()
                        // minutesText is "" only for the "冠军" match type, and matchTimer always
                        // comes from the leg's own timePart().
                        val minutesText: String = if (itemDetail.matchType() != "冠军") {
                            itemDetail.getMinutesMatchStart()
                        } else {
                            ""
                        }
                        // The leg's scoreBenchmark, split on ':', fills slots 4 and 5 with no
                        // period check. "0:0" sets both to "0", while a null value or one without
                        // ':' leaves them unchanged.
                        if (itemGroup.size >= 6) {
                            val temp = itemDetail.scoreBenchmark?.split(":")
                            if (temp != null && temp.size > 1) {
                                itemGroup[4] = temp[0]
                                itemGroup[5] = temp[1]
                            }
                        }
                        matchList.add(
                            MatchTimingInfoRequest.Request.Item(itemDetail.matchId, itemDetail.playId.toString())
                        )
                        // Here itemPosition takes wagerItemPosition and increments it in the same
                        // expression, so the first leg still gets 0. The live flag is matchType ==
                        // 2, as in the two-parameter transform.
                        val wagerItem = WagerItem(
                            record.orderNo,
                            itemDetail.matchId,
                            itemDetail.matchName,
                            itemDetail.matchName,
                            itemDetail.tournamentId,
                            itemDetail.tournamentPic.takeIf { it?.isNotBlank() == true }
                                ?.let { if (imgServer.isNullOrEmpty()) it else "$imgServer/$it" } ?: "",
                            itemDetail.wagerItemSettlementStatus(),
                            record.getOrderStatusText(),
                            "",
                            itemGroup,
                            minutesText,
                            itemDetail.matchType == 2,
                            matchTimer,
                            "",
                            itemDetail.marketValue,
                            itemDetail.playName,
                            itemDetail.playId.toString(),
                            itemDetail.oddFinally,
                            itemDetail.beginTime.toLong()
                                .millisecondsToMMddHHmmText2(),
                            itemDetail.sportId.toString(),
                            itemDetail.sportName,
                            itemDetail.matchType(),
                            itemDetail.getOddsType(),
                            record.seriesValue != "单关",//单关还是串关
                            isSettled,//是否是已结算订单
                            groupPosition = subListItemPos,// List中的下标
                            itemPosition = wagerItemPosition++,// List:wagerItemSubList中的下标
                            totalWagerItemCount = record.detailList.size,//订单包含的盘口数量
                        )
                        wagerItemSubList.add(wagerItem)
                        // Same rule as the other variants: the first two legs plus a footer
                        // carrying detailList's size.
                        if (followWagerItemSubList.size <= 2) {
                            followWagerItemSubList.add(wagerItem)
                            if (followWagerItemSubList.size == 2) {
                                followWagerItemSubList.add(
                                    wagerItem.createFooter(subListItemPos, record.detailList.size)
                                )
                            }
                        }
                    }

                    // OB 订单状态转换
                    val orderStatus = when (record.orderStatus) {
                        "0" -> "1"
                        "1" -> "6"
                        "2" -> "2"
                        "3" -> "3"
                        "4" -> "5"
                        else -> ""
                    }

                    val betOrders = record.detailList

                    /**
                     * comboSelection appends the count when seriesSum is above 1: seriesValue "V"
                     * with seriesSum 3 gives "V * 3", and with seriesSum 1 it is just "V".
                     */
                    val subItem = BettingSlipUiModel.Record.Item(
                        cashOutRequest = BettingSlipUiModel.CashOutRequest(
                            ob = BettingSlipUiModel.CashOutRequest.OB(
                                request = BettingSlipRequest.SubmitCashOutRequest(
                                    orderNo = record.orderNo,
                                    // maxWagerStakeFloat = 总订单金额
                                    settleAmount = record.orderAmountTotal,
                                    // maxCashoutAmountFloat = 最高兑现金额
                                    frontSettleAmount = record.maxCashout?.toStringWithTwoDigits()
                                        ?: "",
                                )
                            ),
                        ),
                        wagerId = record.orderNo,
                        comboSelection = if(record.seriesSum > 1) "${record.seriesValue} * ${record.seriesSum}"else record.seriesValue,
                        oddsType = record.getOddsType(),
                        totalStakes = record.orderAmountTotal.toStringWithTwoDigits(),
                        maximumPotentialPayout = record.maxWinAmount.toStringWithTwoDigits(),
                        refundAmount = record.backAmount?.toDouble() ?: 0.0,
                        outcome = record.outcome ?: 1,
                        winLoseAmount = record.profitAmount?.toDouble() ?: 0.0,
                        wagerCreationDateTime = record.betTime.toLong().millisecondsToMMddHHmmText(),
                        wagerItemList = wagerItemSubList,
                        orderStatus = orderStatus,
                        betSettlementStatus = if (isSettled) 1 else 0,
                        cashOutAmount = record.maxCashout ?: 0.0,
                        canSell = record.enablePreSettle,
                        settleType = record.settleType ?: 1,
                    ).also {
                        // Advances the order index only after its legs and footer have used it.
                        it.itemPosition = subListItemPos++
                        //收起后只显示：前两条和页脚
                        it.wagerItemListWithFooter = followWagerItemSubList
                    }
                    itemSubList.add(subItem)
                }
            }
            // Totals stored here are the same sums as in the other variants: stake as a Double,
            // profit as two-digit text.
            recordList[time] = BettingSlipUiModel.Record(
                date = time,
                totalStakes = totalStake,
                totalProfits = totalProfit.toStringWithTwoDigits(),
                totalOrders = totalOrder,
                isSettled = isSettled,
                itemList = itemSubList
            ).apply {
                itemGroupPosition = itemPos
                itemSublist = itemSubList
            }
            itemPos++
        }

    val listTmp = mutableListOf<BettingSlipUiModel.Record>()
    // Collected in recordList's iteration order, as in the two-parameter transform, without
    // sorting by itemGroupPosition.
    slip.recordList.mapTo(listTmp) { it.value }
    slip.platform = BettingSlipUiModel.Platform(
        ob = BettingSlipUiModel.Platform.OB(
            matchTimeInfoRequest = MatchTimingInfoRequest.Request(matchList)
        )
    )
    // items is a reversed view of listTmp.
    slip.items = listTmp.asReversed()

    return slip
}
