/*
 * Converts one event record, passed in untyped as target and read as an
 * EventsAndMarketsResponse.Record, into an EventUiModel held in source. Each build override reads
 * the record through asBaseModel and writes its own group of fields into that same source object:
 * status and media, markets, league, live scoreboard, teams, and time text. buildBetType passes
 * both target and source to FBMarketsBuilder. The companion build creates a fresh builder for each
 * record and returns the result of createModel.
 */
package com.welvarix.sport.sdk.core.data.fb.builder

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.AbsBuilder
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.utils.minutesUntilMatchStart
import com.welvarix.sport.sdk.core.network.utils.secondsToMMss
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper

import java.io.Serializable

/**
 * The constructor is private, so instances come only from the companion build. Each one wraps
 * exactly one record.
 */
class FBEventsUiModelBuilder private constructor(
    @kotlin.jvm.Transient override var target: Any,
    @kotlin.jvm.Transient override var source: EventUiModel = EventUiModel()
) : AbsBuilder<EventUiModel>(), Serializable {

    /**
     * The cast throws if target is not a Record, and every build step goes through it.
     */
    private fun asBaseModel() = target as EventsAndMarketsResponse.Record

    // 1. 最基础字段
    override fun buildBasic() {
        val record: EventsAndMarketsResponse.Record = asBaseModel()
        source.platformIdentifier = PlatformIdentifier.FB
        source.eventId = "${record.id}"
        source.marketType = record.marketType
        source.isLive = record.isLive
        source.moreBetTypeCount = "${record.tms}"
        source.sportId = record.sid
        source.sportName = SportId.FB.sportName(record.sid)
        source.isESports = record.ty == 3
        source.isN = record.ne == 1
        source.isHKOddsType = record.isHKOddsType
        source.sortedId =  "${record.sortedId}"
        source.hasSubHandicap = false
        source.hasCornerHandicap = false

        // The first matching branch wins. A match that is over but also flagged as suspended still
        // shows as Ended, and a pause reported by mc maps to Paused as well.
        source.status = when {
            record.matchIsOver() -> EventUiModel.Status.Ended
            record.notStarted() -> EventUiModel.Status.NotStarted
            record.matchSuspended() -> EventUiModel.Status.Paused
            record.mc?.isMatchPause == true -> EventUiModel.Status.Paused
            else -> EventUiModel.Status.Live
        }

        source.clockType = record.getClockType(record.mc)
        // Only an explicit have == false means no video. A null vs or a null have falls into the
        // else branch, and a missing list of valid URLs then yields ConfiguredButUnavailable.
        source.videoStatus = when (record.vs?.have) {
            false -> EventUiModel.VideoStatus.NoVideo
            else -> {
                val validUrls = record.vs?.collectValidUrls()
                if (validUrls.isNullOrEmpty()) {
                    EventUiModel.VideoStatus.ConfiguredButUnavailable()
                } else {
                    // The default source prefers flvSD and falls back to m3u8HD, which may leave
                    // it null while moreUrls is non-empty.
                    EventUiModel.VideoStatus.ConfiguredAvailablePlaying(
                        url = record.vs?.flvSD ?: record.vs?.m3u8HD,
                        moreUrls = validUrls
                    )
                }
            }
        }
        // The first animation URL becomes the default source, and the whole list is kept as the
        // alternatives.
        source.animationStatus = when {
            record.`as`.isNullOrEmpty() -> EventUiModel.AnimationStatus.NoAnimation
            else -> EventUiModel.AnimationStatus.ConfiguredAvailablePlaying(
                url = record.`as`?.firstOrNull(),
                moreUrls = record.`as` ?: emptyList()
            )
        }
        source.isFavourite = record.isFavourite
        // 初始化可选字段
        source.field = ""
    }

    // 2. 盘口相关数据
    override fun buildBetType() {
        source.markets = FBMarketsBuilder.build(target, source)
    }

    // 3. 联赛信息
    override fun buildLeague() {
        val record = asBaseModel()
        // 联赛ID
        source.leagueId = "${record.lg.id}"
        // 联赛名称
        source.leagueName = record.lg.na
        // 联赛Logo
        source.leagueLogo = record.lg.lurl ?: ""


    }

    // 4. 比分板（仅滚球）
    override fun buildScoresBoard() {
        val record = asBaseModel()
        // The score is built only for live events. For other events source.score is never assigned
        // here.
        if (record.isLive) {
            val score = EventUiModel.Score()
            score.homeTeamScore = record.teamScores?.get(0)?.toString()
            score.awayTeamScore = record.teamScores?.get(1)?.toString()
            // The half-time score is picked by sport id. Sids 1 and 177 take the nsg entry with pe
            // 1002, and sids 3 and 178 take the one with pe 3003. Every other sport gets null.
            val halfScores: List<String>? = when (record.sid) {
                1, 177 ->
                    record.nsg?.firstOrNull { it.pe == 1002 }?.sc?.let { listOf("${it[0]}", "${it[1]}") }
                3, 178 ->
                    record.nsg?.firstOrNull { it.pe == 3003 }?.sc?.let { listOf("${it[0]}", "${it[1]}") }
                else -> null
            }
            score.halfScores = halfScores
            // Corner, yellow-card and red-card values come from the first nsg entries with tyg 6,
            // 7 and 8. Each one is assigned only when found, so a missing group leaves that Score
            // field at its default.
            val cornerScore = record.nsg?.firstOrNull { it.tyg == 6 }?.sc?.let {
                Pair("${it[0]}", "${it[1]}")
            }
            if (cornerScore != null) {
                score.cornerScore = cornerScore
            }
            val yellowCardsScores = record.nsg?.firstOrNull { it.tyg == 7 }?.sc
            if (yellowCardsScores != null) {
                score.homeTeamYellowCards = yellowCardsScores[0]
                score.awayTeamYellowCards = yellowCardsScores[1]
            }
            val redCardsScores = record.nsg?.firstOrNull { it.tyg == 8 }?.sc
            if (redCardsScores != null) {
                score.homeTeamRedCards = redCardsScores[0]
                score.awayTeamRedCards = redCardsScores[1]
            }
            val currentScores = record.currentScores
            val partScoresIncludeCurrent = record.partScoresIncludeCurrent

            val totalScore = record.totalScores?.takeIf { it.isNotEmpty() }
            val partScores = record.partScores
            val currentScore = currentScores?.let { "${it.first}-${it.second}"}
            // Empty per-part lists become null. The totals are sums, so home parts [1, 2] give 3.
            // An empty away list gives 0.
            val halfTimeScoreHome = partScoresIncludeCurrent.first.takeIf { it.isNotEmpty() }
            val halfTimeScoreAway = partScoresIncludeCurrent.second.takeIf { it.isNotEmpty() }
            val halfTimeAllScoreHome = partScoresIncludeCurrent.first.sum()
            val halfTimeAllScoreAway = if (partScoresIncludeCurrent.second.isNotEmpty()) partScoresIncludeCurrent.second.sum() else 0

            score.scoreboard = EventUiModel.Score.ScoreBoard(
                totalScore = totalScore,
                partScores = partScores,
                currentScores = currentScore,
                homeTeamScores = halfTimeScoreHome,
                awayTeamScores = halfTimeScoreAway,
                homeTeamTotalScore = halfTimeAllScoreHome,
                awayTeamTotalScore = halfTimeAllScoreAway
            )
            score.currentJiePanJuScoreParts = currentScores

            score.sets = record.matchFormat

            // When ssi is missing, onServe is -1.
            score.onServe = record.ssi ?: -1
            source.score = score
        }
    }

    // 5. 球队信息
    override fun buildTeam() {
        val record = asBaseModel()
        // The teams are set only when at least two entries exist. Index 0 is home and index 1 is
        // away, and otherwise the team fields stay untouched.
        record.ts?.takeIf { it.isNotEmpty() && it.size >= 2 }?.let {
            source.homeTeamName = it[0].na
            source.homeTeamLogo = it[0].lurl ?: ""
            source.awayTeamName = it[1].na
            source.awayTeamLogo = it[1].lurl ?: ""
        }
    }

    // 6. 比赛时间
    override fun buildTime() {
        val record = asBaseModel()


        // The start time bt is converted to Shanghai time. It is stored as eventDateTime and also
        // serves as the pre-match display when the kick-off is more than an hour away.
        val fallbackTime = TimeZoneHelper.convertTimestampToShanghaiTime(record.bt)
        source.displayTime = when {

            record.isLive -> {
                // For live events the clock seconds are formatted with secondsToMMss. A zero or
                // missing value shows an empty string.
                when (record.mc?.s) {
                    0 -> "" // s 为 0 时不显示时间
                    else -> record.mc?.s?.let { it.toLong().secondsToMMss() } ?: ""
                }
            }
            else -> {

                val inMinutes = minutesUntilMatchStart(record.bt)
                // Before kick-off, a start 1 to 60 minutes away shows a countdown, for example 45
                // gives "45分钟后开赛". Zero, negative or larger values show the Shanghai time instead.
                when {
                    inMinutes in 1L..60L -> "${inMinutes}分钟后开赛"
                    else -> fallbackTime
                }
            }
        }

        source.eventDateTime = fallbackTime
        // timePart carries the period text only for live events whose text is present and is not
        // "未开赛". In every other case it is empty.
        source.timePart = if (record.isLive && record.mc?.matchTypeTimePeriod?.takeIf { it != "未开赛" } != null) {
            record.mc?.matchTypeTimePeriod ?: ""
        } else ""

    }

    companion object{
        /**
         * Each call builds a new model from a single record. The builder is not reused between
         * calls.
         */
        fun build(target: Any): EventUiModel {
            return FBEventsUiModelBuilder(target).createModel()
        }
    }
}
