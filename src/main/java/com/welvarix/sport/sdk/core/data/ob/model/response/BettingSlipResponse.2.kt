@file:JvmMultifileClass
@file:JvmName("BettingSlipResponseKT")

package com.welvarix.sport.sdk.core.data.ob.model.response

import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.ExpertRecommendedBet
import com.welvarix.sport.sdk.core.network.utils.formatOdds
import com.welvarix.sport.sdk.core.network.utils.hasMatchStarted
import com.welvarix.sport.sdk.core.network.utils.millisecondsToYYYYMMddHHmmssText
import com.welvarix.sport.sdk.core.network.utils.minutesUntilMatchStart

/**
 * Returns null when the receiver is null or its record is null or empty; otherwise a list,
 * possibly empty, sorted by the creationDateTime text in descending order.
 */
fun BettingSlipResponse?.toUiModel(): List<ExpertRecommendedBet>? {
    if (this == null) return null
    val records = record?.takeIf { it.isNotEmpty() } ?: return null

    // Keeps records with seriesType "1" or orderStatus "0", then only wagers with matchType 1
    // whose match has not started.
    return getRecordsFromMap(records).filter { it.seriesType == "1" || it.orderStatus == "0" }.flatMap { record ->
        val detail = record.detailList?.firstOrNull()
        record.detailList?.filter { it.matchType == 1 && !hasMatchStarted(it.beginTime.toLong()) }?.mapIndexed { index, wager ->
            val beginTime = wager.beginTime.toLong()
            val timeUntilKickOff = minutesUntilMatchStart(beginTime)

            // A scoreBenchmark of "2:1" gives "2" and "1"; without a colon both become empty.
            val (fsTime, actTime) = wager.scoreBenchmark?.split(":")?.takeIf { it.size > 1 }?.let { Pair(it[0], it[1]) } ?: Pair("", "")


            val homeScore = detail?.homeName.orEmpty()
            val awayScore = detail?.awayName.orEmpty()


            val betName = if (homeScore.isNotBlank() && awayScore.isNotBlank()) {
                "$homeScore VS $awayScore"
            } else {
                ""
            }

            // Both parts are needed; "2" and "1" give "2-1", otherwise empty.
            val scoreValue = if (fsTime.isNotBlank() && actTime.isNotBlank()) {
                "$fsTime-$actTime"
            } else {
                ""
            }

            ExpertRecommendedBet(
                id = index,
                orderNo = record.orderNo,
                sportId = detail?.sportId ?: -1,
                sportName = wager.sportName,
                matchId = wager.matchId,
                leagueId = wager.tournamentId,
                leagueName = wager.matchName,
                matchTime = beginTime.millisecondsToYYYYMMddHHmmssText(),
                kickoffTime = timeUntilKickOff,
                participants = listOf(
                    ExpertRecommendedBet.Participant(side = "1", name = homeScore, score = fsTime),
                    ExpertRecommendedBet.Participant(side = "2", name = awayScore, score = actTime)

                ),
                marketId = wager.marketId,
                groupId = wager.playId.toString(),
                betOptionId = wager.playOptionsId,
                betTypeName = wager.playName,
                betName = betName,
                betLine = wager.marketValue,
                currentOdds = wager.oddFinally.formatOdds(),
                oddsFormat = wager.oddsType,
                stakeAmount = record.orderAmountTotal.toString().formatOdds(),
                payoutAmount = record.maxWinAmount.toString().formatOdds(),
                creationDateTime = record.betTime.toLong().millisecondsToYYYYMMddHHmmssText(),
                isLive = false,
                score = scoreValue,
                wagerStatus = record.orderStatusForUiModel,
                matchResult = wager.wagerItemSettlementStatus()
            )
        }.orEmpty()
    }.sortedByDescending { it.creationDateTime }
}
