/*
 * Models a paged betting-slip response and turns it into recommended-bet UI items. The outer class
 * holds page counters and totals, plus orders either grouped in an ArrayMap of RecordsResponse or
 * as a flat records list. Each RecordDetailResponse is one order, and its legs arrive as Detail or
 * OrderVOS entries. Those types have helpers that turn status codes, score strings and match info
 * into display text. The top-level toUiModel extension reads only the keyed map, flattens it,
 * filters orders and legs, and maps each remaining Detail leg to an ExpertRecommendedBet, sorted
 * newest first.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import android.util.ArrayMap
import com.welvarix.sport.sdk.core.network.utils.millisecondsTommssText
import java.io.Serializable
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.ExpertRecommendedBet
import com.welvarix.sport.sdk.core.network.utils.formatOdds
import com.welvarix.sport.sdk.core.network.utils.hasMatchStarted
import com.welvarix.sport.sdk.core.network.utils.millisecondsToYYYYMMddHHmmssText
import com.welvarix.sport.sdk.core.network.utils.minutesUntilMatchStart


/**
 * Page counters such as size, total, current and pages are kept as Strings. The record map is
 * nullable, while records defaults to an empty list. Every nested type also implements
 * Serializable, so the whole object graph can be written with Java serialization.
 */
data class BettingSlipResponse(
    val betTotalAmount: String,
    val profit: String,
    val hasNext: Boolean,
    val hasPrevious: Boolean,
    val record: ArrayMap<String, RecordsResponse>?,
    val records: List<RecordDetailResponse>? = emptyList(),
    val searchCount: Boolean,
    val size: String,
    val total: String,
    val current: String,
    val pages: String,
    val optimizeCountSql: Boolean,
    val ascs: Any?,
    val descs: Any?
) : Serializable{

    // Helper function to get a flattened list of records if needed
    fun ArrayMap<String, RecordsResponse>?.getRecordsFromMap(): List<RecordDetailResponse> {
        // Concatenates each group's data list in the map's iteration order. For example, groups
        // holding 2 and 3 orders give a list of 5. A null map gives an empty list. Because it is a
        // member extension, it can only be called where a BettingSlipResponse is the receiver, as
        // in toUiModel.
        return this?.values?.flatMap { it.data } ?: emptyList()
    }

    /**
     * Describes one leg of an order as delivered in RecordDetailResponse.detailList. Several
     * fields are typed Any and are passed through untouched. The helper methods below derive the
     * display labels, scores and timing text used by the UI and by toUiModel.
     */
    data class Detail(
        val acceptBetOdds: Any,
        val awayName: String?,
        val backAmount: String,
        val batchNo: String,
        val beginTime: String,
        val betAmount: Any,
        val betNo: String?,
        val betResult: Int,
        val betStatus: Int,
        val betTime: Any,
        val cancelType: Int,
        val childPlayId: String,
        val closingTime: String,
        val createTime: Any,
        val dataSourceCode: String,
        val firstNum: Any,
        val homeName: String?,
        val isValid: Any,
        val marketId: String,
        val marketName: String,
        val marketType: String,
        val marketValue: String,
        val matchId: String,
        val matchInfo: String?,
        val matchManageType: Int?,
        val matchName: String,
        val matchOver: Int,
        val matchPeriodId: String?,
        val matchStatusId: Any,
        val matchTestScore: String?,
        val matchType: Int?,
        val matchVideoTag: Int,
        val oddFinally: String,
        val oddsValue: Long,
        val optionValue: String,
        val orderAmountTotal: String,
        val orderNo: String,
        val outrightYear: String,
        val phase: String,
        val placeNum: Double?,
        val playId: Int,
        val playName: String,
        val playOptionName: String,
        val playOptions: String,
        val playOptionsId: String,
        val playOptionsRange: String,
        val remark: String,
        val riskEvent: String,
        val score: String?,
        val scoreBenchmark: String?,
        val secondNum: Any,
        val secondsMatchStart: String?,
        val settleScore: String?,
        val sportId: Int,
        val sportName: String,
        val startTime: String,
        val tournamentId: String,
        val tournamentPic: String?,
        val uid: Any,
        val userId: String,
        val matchDay: String?,
        val matchProcessId: Int?,
        val originalMarketValue: String?,
        val thirdMatchId: String?,
        val tournamentLevel: Int?,
    ) : Serializable {
        fun getParticipantList(): MutableList<String> {
            // When the match-type label equals the literal compared here, only a one-element list
            // comes back, so callers must not assume six slots.
            if (matchType() == "") return mutableListOf("")
            // Slot 0 holds tournament info and slot 1 the home team. Slots 2–3 take settle scores
            // and slots 4–5 take the half-time and full-time scores captured from matchInfo.
            val participantList = mutableListOf("", "", "", "", "", "")
            // Computed before the regex runs, but only read on the period "999" branch.
            val scorePair = getHomeAndAwaySettleScores()

            if (matchInfo != null && matchInfo.isNotBlank()) {
                val regex = Regex("")
                // find uses the first match only, and its first four capture groups feed the
                // destructuring below. When nothing matches, all six slots stay blank.
                val matchResult = regex.find(matchInfo)

                if (matchResult != null) {
                    val (tournamentInfo, homeTeam, halfTimeScore, fullTimeScore) = matchResult.destructured

                    participantList[0] = tournamentInfo.trim()
                    participantList[1] = homeTeam.trim()
                    // The two score pairs are exclusive. Period "999" fills slots 2–3 from the
                    // settle score, and any other period, including null, fills slots 4–5 from
                    // matchInfo.
                    if ("999" != matchPeriodId) {
                        participantList[4] = halfTimeScore
                        participantList[5] = fullTimeScore
                    }
                    else {
                        // Both settle scores must be non-blank, so a half-parsed pair leaves slots
                        // 2–3 empty rather than showing one side.
                        if (scorePair.size > 1 && scorePair[0].isNotBlank() && scorePair[1].isNotBlank()) {
                            participantList[2] = scorePair[0]
                            participantList[3] = scorePair[1]
                        }
                    }
                }
                // 如果正则匹配失败，则participantList会保持其初始化的空字符串状态
            }
            return participantList
        }



        fun containsNumberedPeriod(): Boolean {
            val pattern = ""

            // matches requires the whole playName to fit the pattern, not just a substring.
            return Regex(pattern).matches(playName)
        }

        fun isLive():Boolean{
            // A null matchType compares unequal to 2, so such legs are never treated as live.
            return matchType==2 && matchOver != 1
        }
        fun matchType():String{
            // A null or unknown code falls to the else branch, together with every value other
            // than 1 and 2.
            return when(matchType){
                1->""
                2->""
                else->""
            }
        }
        // Every branch returns exactly two elements. The settle score is tried first. For example,
        // "FT 2-1" splits on "-" into "FT 2" and "1", and substringAfterLast(" ") trims the first
        // piece to "2", giving ["2", "1"]. Pieces after the second dash are ignored.
        fun getHomeAndAwaySettleScores(): List<String> {
            val settle = this.settleScore
            if (settle != null && settle.isNotBlank() && settle.contains("-")) {
                val split = settle.split("-")
                return if (split.size > 1) {
                    listOf(split[0].substringAfterLast(" "), split[1])
                } else {
                    listOf("" ,"" )
                }
            } else {
                // This fallback runs when settleScore is null, blank or has no dash. It takes the
                // first comma-separated entry with the expected prefix, drops the prefix and
                // splits the rest on ":". For example, a remainder of "3:2" gives ["3", "2"].
                val scoreString = this.score
                if (scoreString != null) {
                    try {
                        val homeAwayScoreString = scoreString.trim(*charArrayOf()).split(",")
                            .map { it.trim(*charArrayOf()) }
                            .firstOrNull { it.startsWith("") }
                            ?.substringAfter("")

                        if (homeAwayScoreString != null && homeAwayScoreString.isNotBlank()) {
                            val split = homeAwayScoreString.split(":")
                            if (split.size >= 2) return listOf(split[0], split[1]) else return listOf("" , "")
                        } else {
                            return listOf("" , "")
                        }
                    } catch (e: Exception) {
                        return listOf("" , "")
                    }
                } else {
                    return listOf("" , "")
                }
            }
        }

        fun wagerItemSettlementStatus(): String {
            // Code 0 depends on betStatus as well. Codes without a branch, such as 1, 9 or 14,
            // fall back to their number as text, so unexpected results still display something.
            return when (betResult) {
                0 -> if (betStatus == 1) "" else ""
                2 -> ""
                3 -> ""
                4 -> ""
                5 -> ""
                6 -> ""
                7 -> ""
                8 -> ""
                11 -> ""
                12 -> ""
                13 -> ""
                15 -> ""
                16 -> ""
                else -> betResult.toString()
            }
        }

        fun getOddsType():String{
            // Any marketType not matched by a branch passes through unchanged as its own label.
            return when(marketType){
                ""->""
                ""->""
                else->marketType
            }
        }
        fun getMinutesMatchStart():String{
            // Only live legs with a numeric, positive secondsMatchStart produce text, via
            // millisecondsTommssText. Null, non-numeric, zero or negative values give a blank
            // string.
            val s= if (isLive()&&secondsMatchStart!= null){
                val toLongOrNull = secondsMatchStart.toLongOrNull()
                if (toLongOrNull != null) {
                    if(toLongOrNull>0) toLongOrNull.millisecondsTommssText() else ""
                } else {
                    ""
                }
            }else{
                ""
            }
            return s ?: ""
        }
        fun timePart():String{
            // Period "999" returns before the sport is even checked.
            if ("999" == matchPeriodId) return ""
            return when (sportId) {
                1 -> {
                    // For sport 1, period codes 34, 41, 42, 110 and 120 carry literal Chinese
                    // labels. Other listed codes and unknown codes map through this table.
                    when (matchPeriodId) {
                        "6"->""
                        "7"->""
                        "31"->""
                        "32"->""
                        "34" -> "即将点球大战"
                        "41" -> "加时赛上半场"
                        "42" -> "加时赛下半场"
                        "50"->""
                        "80"->""
                        "90"->""
                        "100"->""
                        "110" -> "加时赛下半场结束"
                        "120" -> "点球大战结束"
                        else -> ""
                    }
                }
                2 -> {
                    when (matchPeriodId) {
                        "0" -> ""
                        "1" -> ""
                        "2" -> ""
                        "13" -> ""
                        "14" -> ""
                        "15" -> ""
                        "16" -> ""
                        "31"->""
                        "32"->""
                        "40"->""
                        "61"->""
                        "80"->""
                        "90"->""
                        "100"->""
                        "110" -> ""
                        "301" -> ""
                        "302" -> ""
                        "303" -> ""
                        "304" -> ""
                        else -> ""
                    }
                }
                // These sports ignore matchPeriodId entirely and share one label.
                3,5,6,7,8,9,10,11,13,14 -> {
                    ""
                }
                else -> {
                    // Sports outside the listed ids use this short table, which shares its code 41
                    // label with sport 1.
                    when (matchPeriodId) {
                        "100"->""
                        "6"->""
                        "7"->""
                        "32"->""
                        "41" -> "加时赛上半场"
                        else -> ""
                    }
                }
            }
        }
    }

    /**
     * One map group: its aggregate stake, order count and profit, plus the orders themselves.
     * toUiModel reads only data.
     */
    data class RecordsResponse(
        val betAmount: Double?,
        val totalOrders: Int?,
        val profit: Double?,
        val data: List<RecordDetailResponse>
    ) : Serializable

    /**
     * One order. Its legs come either as Detail items in detailList or as OrderVOS items, and
     * either list may be null.
     */
    data class RecordDetailResponse(
        val acCode: String,
        val addition: Int,
        val betTime: String,
        val betTimeStr: String,
        val langCode: String,
        val managerCode: Int,
        val marketType: String,
        val backAmount: Double?, // Can be null
        val orderNo: String,
        val orderVOS: List<OrderVOS>?,
        val detailList: List<Detail>?, // Can be null
        val seriesSum: Int,
        val seriesType: String,
        val seriesValue: String,
        val enablePreSettle: Boolean,
        val initPresettleWs: Boolean,
        val maxCashout: Double?, // Can be null
        val maxWinAmount: Double, // 最高可赢金额
        val orderAmountTotal: Double,
        val orderStatus: String,
        val outcome: Int?,
        val preBetAmount: Double?,
        val frontSettleAmount: String?,
        val preSettleBetAmount: Double?,
        val preSettleOrderStatus: Int?,
        val profitAmount: Double?, // Can be null
        val settleTime: String?,
        val settleType: Int?,
        val id: String?,
        val modifyTime: String?, // 订单修改时间
        val modifyTimeStr: String?,
        val languageName: String?,
        val odds: String?,
        val orderType: Int?,
        val preOrder: Any?,
        val preOrderStatus: Any?,
        val preOrderVoList: Any?,
        val settledAmount: Any?,
    ) : Serializable {
        /**
         * toUiModel applies the same seriesType == "1" comparison inline rather than calling this
         * property.
         */
        val isSingleBet: Boolean
            get() = "1" == seriesType
    fun getOddsType():String{
            return when(marketType){
                ""->""
                ""->""
                else->marketType
            }
        }
        fun betConfirmationStatus(): String {
            // Covers orderStatus codes "0" to "4"; anything else, including unknown codes, takes
            // the else label.
            return when (orderStatus) {
                "0" -> ""
                "1" -> ""
                "2" -> ""
                "3" -> ""
                "4" -> ""
                else -> ""
            }
        }
        // UI Helper Functions
        fun getOrderStatusText(): String {
            // Use outcome if orderStatus is "1" and an outcome is present
            return if (orderStatus == "1" && outcome != null) {
                // The outcome branch applies only to orderStatus "1" with a non-null outcome.
                // Unmapped outcomes such as 1 or 9 show their number.
                when (outcome) {
                    2 -> ""
                    3 -> ""
                    4 -> ""
                    5 -> ""
                    6 -> ""
                    7 -> ""
                    8 -> ""
                    else ->outcome.toString()
                }
            } else {
                // Any other status, including "1" without an outcome, uses this status-only table.
                when (orderStatus) {
                    "2" ->""
                    "3" -> ""
                    "4" -> ""
                    else -> ""
                }
            }
        }

        fun getOrderStatusForUiModel(): String {
            // Renumbers order status for the UI model: "0" becomes "1", "1" becomes "6", "2" and
            // "3" stay the same, "4" becomes "5", and unknown codes become blank. For example, a
            // status "1" order reaches ExpertRecommendedBet as "6".
            return when (orderStatus) {
                "0"->"1"
                "1"-> "6"
                "2"-> "2"
                "3"-> "3"
                "4"-> "5"
                else->""
            }
        }
    }

    /**
     * Another leg shape. Unlike Detail, matchInfo, settleScore and matchType are non-null here, so
     * its helpers skip null checks on them.
     */
    data class OrderVOS(
        val batchNo: String?,
        val beginTime: String,
        val betResult: Int,
        val betStatus: Int,
        val cancelType: Int,
        val closingTime: String?, // Can be null
        val marketId: String,
        val marketType: String,
        val marketValue: String,
        val matchDay: String?, // Can be null
        val matchId: String,
        val matchInfo: String,
        val matchName: String,
        val matchType: Int,
        val oddFinally: String,
        val oddsValue: String?,
        val outrightYear: String?, // Can be null
        val playId: Int,
        val playName: String,
        val playOptions: String,
        val playOptionsId: String,
        val scoreBenchmark: String?, // Can be null
        val settleScore: String, // 结算比分
        val sportId: Int,
        val sportName: String,
        val tournamentId: String,
        val tournamentPic: String?, // Can be null
    ) : Serializable {

        /**
         * 从 settleScore 字符串中获取主队和客队比分。
         * @return List<String> 包含两个元素的列表，索引0为主队比分，索引1为客队比分。
         * 如果 settleScore 为空，则返回包含两个空字符串的列表；格式不符时两个元素都为整个 settleScore。
         */
        fun getHomeAndAwaySettleScores(): List<String> {
            if (settleScore.isNotBlank() ) {
                val firstPartSplit = settleScore.split("")
                if(firstPartSplit.size > 1) {
                    // Only the piece right after the first delimiter is read, and any later pieces
                    // are ignored.
                    val scorePart = firstPartSplit[1]
                    val scores = scorePart.split("-")
                    if (scores.size > 1) {
                        // 成功，正常返回两个比分
                        return listOf(scores[0], scores[1])
                    }
                }
                // 如果settleScore不为空但格式不正确，则主客队比分都取整个字符串
                return listOf(settleScore, settleScore)
            }

            // 如果 settleScore 为空，返回一个包含两个空字符串的列表
            return listOf("", "")
        }
        fun getOddsType():String{
            return when(marketType){
                ""->""
                ""->""
                else->marketType
            }
        }
        /**
         * 获取参与者列表，用于UI显示。
         */
        fun getParticipantList(): MutableList<String> {
            if (matchType() == "") return mutableListOf("")

            // Computed before the matchInfo check, so it is evaluated even when matchInfo is
            // blank.
            val scorePair = getHomeAndAwaySettleScores()

            val participantList = mutableListOf("", "", "", "")

            if (matchInfo.isNotBlank()) {
                val regex = Regex("")
                val matchResult = regex.find(matchInfo)
                if (matchResult != null) {
                    val (tournamentInfo, homeTeam, homeScore, awayScore) = matchResult.destructured
                    participantList[0] = tournamentInfo.trim()
                    participantList[1] = homeTeam.trim()
                    // Settle scores override the regex scores when both are non-blank. Because a
                    // malformed settleScore such as "abc" comes back as ["abc", "abc"], that raw
                    // string then fills both score slots.
                    if (scorePair.size<2 || scorePair[0].isBlank() || scorePair[1].isBlank()){
                        participantList[2] = homeScore
                        participantList[3] = awayScore
                    }else{
                        participantList[2] = scorePair[0]
                        participantList[3] = scorePair[1]
                    }
                }
                // 如果正则匹配失败，则participantList会保持其初始化的空字符串状态
            }
            return participantList
        }
        fun matchType():String{
            return when(matchType){
                1->""
                2->""
                else->""
            }
        }
        fun wagerItemSettlementStatus(): String {
            // Uses the same code table as Detail.wagerItemSettlementStatus, so a change to one
            // should be mirrored in the other.
            return when (betResult) {
                0 -> if (betStatus == 1) "" else ""
                2 -> ""
                3 -> ""
                4 -> ""
                5 -> ""
                6 -> ""
                7 -> ""
                8 -> ""
                11 -> ""
                12 -> ""
                13 -> ""
                15 -> ""
                16 -> ""
                else -> betResult.toString()
            }
        }


        /**
         * The series value comes from the caller because OrderVOS has no series fields of its own.
         * The checks run in order: a series value passing both string tests is shown as is, then
         * matchType 3 gets a fixed label, and otherwise the match-type label and playName are
         * joined by a space.
         */
        fun getBetTypeForDisplay(seriesValue: String): String {
            return if(seriesValue!="" && "" !=seriesValue){
                "$seriesValue"
            } else if (matchType==3) {
                ""
            } else {
                "${this.matchType()} ${this.playName}"
            }
        }

    }
}

fun BettingSlipResponse?.toUiModel(): List<ExpertRecommendedBet>? {
    // A null receiver, or a null or empty record map, returns null. An order set that is fully
    // filtered out returns an empty list, so callers can tell the two cases apart.
    if (this == null) return null
    val records = record?.takeIf { it.isNotEmpty() } ?: return null

    // Keeps single bets (seriesType "1") or orders with status "0". Within each order it keeps
    // legs with matchType 1 whose beginTime has not passed. A non-numeric beginTime makes toLong
    // throw and aborts the whole conversion. The mapIndexed index restarts at 0 for every order.
    return records.getRecordsFromMap().filter { it.seriesType == "1" || it.orderStatus == "0" }.flatMap { record ->
        record.detailList?.filter { it.matchType == 1 && !hasMatchStarted(it.beginTime.toLong()) }?.mapIndexed { index, wager ->
            val beginTime = wager.beginTime.toLong()
            // Gets the same epoch value that is later formatted into matchStartTime.
            val timeUntilKickOff = minutesUntilMatchStart(beginTime)

            // For example, scoreBenchmark "1:0" gives fsTime "1" and actTime "0". A null value or
            // one without ":" gives two blanks, and parts after the second are dropped.
            val (fsTime, actTime) = wager.scoreBenchmark?.split(":")?.takeIf { it.size > 1 }?.let { Pair(it[0], it[1]) } ?: Pair("", "")


            // Despite the variable names, these hold the team names, which feed the participants
            // and the "VS" title.
            val homeScore = wager.homeName.orEmpty()
            val awayScore = wager.awayName.orEmpty()


            // The title is built only when both names are present, so a one-sided title such as "A
            // VS " never appears.
            val betName = if (homeScore.isNotBlank() && awayScore.isNotBlank()) {
                "$homeScore VS $awayScore"
            } else {
                ""
            }

            // Joined with a dash, so the benchmark "1:0" is displayed as "1-0".
            val scoreValue = if (fsTime.isNotBlank() && actTime.isNotBlank()) {
                "$fsTime-$actTime"
            } else {
                ""
            }

            // Stake and payout are Doubles turned into text before formatOdds. isSettled is fixed
            // to false. The final sortedByDescending compares the formatted creationDateTime
            // strings, not the raw millisecond values.
            ExpertRecommendedBet(
                position = index,
                id = record.orderNo,
                sportId = wager.sportId,
                sportName = wager.sportName,
                eventId = wager.matchId,
                competitionId = wager.tournamentId,
                competitionName = wager.matchName,
                matchStartTime = beginTime.millisecondsToYYYYMMddHHmmssText(),
                minutesUntilMatchStart = timeUntilKickOff,
                participants = listOf(
                    ExpertRecommendedBet.Participant(participantIdentifier = "1", name = homeScore, betScore = fsTime),
                    ExpertRecommendedBet.Participant(participantIdentifier = "2", name = awayScore, betScore = actTime)

                ),
                marketId = wager.marketId,
                handicapId = wager.playId.toString(),
                betOptionId = wager.playOptionsId,
                handicapTitle = wager.playName,
                homeTeamVsAwayTeam = betName,
                betOption = wager.marketValue,
                odds = wager.oddFinally.formatOdds(),
                oddsType = wager.getOddsType(),
                stakeAmount = record.orderAmountTotal.toString().formatOdds(),
                potentialPayout = record.maxWinAmount.toString().formatOdds(),
                creationDateTime = record.betTime.toLong().millisecondsToYYYYMMddHHmmssText(),
                isSettled = false,
                homeAndAwayBetScore = scoreValue,
                orderStatus = record.getOrderStatusForUiModel(),
                settlementStatus = wager.wagerItemSettlementStatus()
            )
        }.orEmpty()
    }.sortedByDescending { it.creationDateTime }
}
