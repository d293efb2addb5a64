package com.welvarix.sport.sdk.core.data.bti.model.response

import com.welvarix.sport.sdk.core.common.OddsChangeStatus
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.utils.formatToTwoDecimalNoRounding
import java.io.Serializable
import java.math.BigDecimal

/**
 * One page of BTI events (v1/sportsdata/events), each with its markets and selections. The paging
 * fields are filled by the repository when it merges the live and regular pages.
 */
data class EventsAndMarketsResponse(
    val events: List<Event>?,
    val totalCount: Int = 0,
    val hasNextPage: Boolean = false,
    val currentPageNumber: Int = 0,
    val totalPages: Int = 0,
) : Serializable {

    data class Event(
        val _id: String,
        val sportId: String,
        val sportName: String,
        val leagueId: String,
        val leagueName: String,
        val leagueOrder: Int,
        val regionCode: String?,
        val isLive: Boolean,
        /** 0 not started, 1 in play, 2 finished. */
        val status: Int,
        val startEventDate: String,
        val betslipLine: String,
        val totalMarketsCount: Int,
        val participants: List<Participant>,
        val score: Score,
        val liveGameState: LiveGameState,
        val markets: List<Market>?,
    ) : Serializable {

        // Set by the transformers from the request; the server does not send them.
        @Transient var marketType: Int = -1
        @Transient var isHKOddsType: Boolean = false
        @Transient var isN: Boolean = false
        @Transient var hasSubHandicap: Boolean = false
        @Transient var hasCornerHandicap: Boolean = false
        @Transient var isFavourite: Boolean = false
        @Transient var fromNetwork: Boolean = false
        @Transient var hasItemSubList: Boolean = true

        fun matchIsOver(): Boolean = status == STATUS_FINISHED

        private val homeTeamName: String
            get() = participants.firstOrNull { it.venueRole == "Home" }?.name.orEmpty()

        private val awayTeamName: String
            get() = participants.firstOrNull { it.venueRole == "Away" }?.name.orEmpty()

        /**
         * The period scores ("home : away" each) as home and away lists, the current period
         * included. Entries that do not read as two numbers are skipped.
         */
        fun getPartScoresIncludeCurrent(): Pair<List<Int>, List<Int>> {
            val home = mutableListOf<Int>()
            val away = mutableListOf<Int>()
            score.combinedSecondTierScores?.forEach { part ->
                val scores = part.split(":").map { it.trim().toIntOrNull() }
                if (scores.size == 2 && scores[0] != null && scores[1] != null) {
                    home.add(scores[0]!!)
                    away.add(scores[1]!!)
                }
            }
            return home to away
        }

        /**
         * The finished periods as "home-away". Soccer has only its first half; other sports list
         * every period before the current one.
         */
        fun getPartScores(sportId: Int): List<String> {
            if (sportId == SPORT_ID_SOCCER) {
                val additional = score.additionalScores ?: return emptyList()
                if (additional.firstHalfScore1.isNullOrEmpty() || additional.firstHalfScore2.isNullOrEmpty()) {
                    return emptyList()
                }
                return listOf("${additional.firstHalfScore1}-${additional.firstHalfScore2}")
            }
            val (home, away) = getPartScoresIncludeCurrent()
            return home.zip(away) { h, a -> "$h-$a" }.dropLast(1)
        }

        /** The score of the period in play, or null when there is none. */
        fun getCurrentScores(): Pair<String, String>? {
            val (home, away) = getPartScoresIncludeCurrent()
            if (home.isEmpty()) return null
            return home.last().toString() to away.last().toString()
        }

        /**
         * The bet items of one market, one per selection in feed order. Odds are left out while
         * the selection or market is closed.
         */
        fun getMainBetItemList(market: Market, isChampion: Boolean = false): List<BetItem> {
            val openParlay = market.inMarketGroups?.firstOrNull()?.templateGroupSettings
                ?.firstOrNull()?.comboBetIsEnabled ?: true
            return market.selections.orEmpty().map { selection ->
                val handicap = selection.getHandicap(market)
                val closed = selection.locked() || market.isSuspended || selection.matchIsOver() || matchIsOver()
                BetItem(
                    key = "${_id}_${market._id}_${selection._id}",
                    platform = BetItem.Platform(bti = BetItem.Platform.BTI(marketType, leagueName)),
                    eventId = _id,
                    betTypeId = market.marketType.lineTypeId,
                    betTypeName = market.name,
                    marketType = marketType,
                    selectionName = if (isChampion) selection.name
                    else selection.betOnFilterTeamName(market, homeTeamName, awayTeamName, handicap),
                    eventName = if (isChampion) betslipLine
                    else selection.getBetTeam(selection.name, homeTeamName, awayTeamName),
                    oddId = selection._id,
                    subEventSelection = false,
                    openParlay = openParlay,
                    handicap = handicap,
                    subHandicap = handicap,
                    odds = if (closed) null else selection.formattedTrueOdds(isHKOddsType),
                    originOdds = if (closed) null else selection.formattedTrueOdds(),
                    fromNetwork = fromNetwork,
                    oddsStatus = OddsChangeStatus.NORMAL
                )
            }
        }

        data class Participant(
            val name: String?,
            val venueRole: String?,
        ) : Serializable

        data class Score(
            val homeScore: String?,
            val awayScore: String?,
            val additionalScores: AdditionalScores?,
            /** Period scores in play order, each "home : away". */
            val combinedSecondTierScores: List<String>?,
        ) : Serializable

        data class AdditionalScores(
            val firstHalfScore1: String?,
            val firstHalfScore2: String?,
            val cornersTeam1: String?,
            val cornersTeam2: String?,
            val redCardsTeam1: String?,
            val redCardsTeam2: String?,
            val yellowCardsTeam1: String?,
            val yellowCardsTeam2: String?,
            /** 1 home serves, 2 away serves. */
            val onServe: Int?,
        ) : Serializable

        data class LiveGameState(
            /** Seconds played in the current period. */
            val gameTime: Int,
            /** 0 the clock counts up, anything else it counts down. */
            val clockDirection: Int,
            val gamePart: String?,
        ) : Serializable {

            /** The period in play as shown to the user; an unknown period shows as sent. */
            fun gamePart(sportId: String): String {
                val part = gamePart ?: return ""
                return when (part) {
                    "NotStarted" -> ""
                    "FirstHalf" -> "上半场"
                    "HalfTime" -> "中场"
                    "SecondHalf" -> "下半场"
                    "FirstQuarter" -> "第一节"
                    "SecondQuarter" -> "第二节"
                    "ThirdQuarter" -> "第三节"
                    "FourthQuarter" -> "第四节"
                    "FirstPeriod" -> "第一局"
                    "SecondPeriod" -> "第二局"
                    "ThirdPeriod" -> "第三局"
                    "OverTime", "Overtime" -> "加时"
                    "Penalties" -> "点球"
                    "EndOfEvent", "Ended" -> "完场"
                    else -> {
                        // Numbered sets ("Set3") are games in tennis and sets elsewhere
                        val number = part.filter { it.isDigit() }
                        when {
                            number.isEmpty() -> part
                            sportId == SPORT_ID_TENNIS.toString() -> "第${number}盘"
                            else -> "第${number}局"
                        }
                    }
                }
            }
        }

        data class Market(
            val _id: String,
            val eventId: String,
            val leagueId: String,
            val name: String,
            val marketOrder: Int,
            val marketType: MarketType,
            val marketTableRole: String?,
            val isSuspended: Boolean,
            val inMarketGroups: List<InMarketGroup>?,
            val selections: List<Selection>?,
        ) : Serializable {

            /** The table roles of the markets shown in an event's main row. */
            val mainMarket: List<String>
                get() = MAIN_MARKET_TABLE_ROLES

            /** The main-row title this market fills, e.g. "全场独赢". */
            val betTypeTitle: String
                get() = marketType.name ?: name

            /**
             * The name of this market; a goal-scorer market split by side names each part with
             * its side, e.g. "进球球员 2".
             */
            fun getBetTypeName(side: Int): String =
                if (side != 0 && name == GOAL_SCORER_MARKET_NAME) "$name $side" else name

            data class MarketType(
                val _id: String?,
                val name: String?,
                val lineTypeId: Int,
            ) : Serializable

            data class InMarketGroup(
                val name: String,
                val templateGroupSettings: List<TemplateGroupSetting>?,
            ) : Serializable

            data class TemplateGroupSetting(
                val comboBetIsEnabled: Boolean,
            ) : Serializable

            data class Selection(
                val _id: String,
                val name: String,
                /** "Home", "Away", "Tie", "Over", "Under" or "Exactly"; other selections have none. */
                val outcomeType: String?,
                /** The column the selection sits in. */
                val side: Int,
                val trueOdds: Double,
                val points: Double?,
                val betslipLine: String,
                /** "Open", "Suspended" or "Closed". */
                val status: String?,
            ) : Serializable {

                /** The column title this selection sits under. */
                val titleId: String?
                    get() = outcomeType

                fun locked(): Boolean = trueOdds <= 0.0 || status?.contains("Suspended") == true

                fun matchIsOver(): Boolean = status?.contains("Closed") == true

                /** Decimal odds cut to two decimals; Hong Kong odds leave out the stake. */
                fun formattedTrueOdds(isHKOddsType: Boolean = false): String =
                    formatToTwoDecimalNoRounding(if (isHKOddsType) trueOdds - 1.0 else trueOdds)

                /** The line as text, "+0.5" on a handicap market, "" without one. */
                fun getHandicap(market: Market): String {
                    val value = points ?: return ""
                    val text = BigDecimal.valueOf(value).stripTrailingZeros().toPlainString()
                    return if (value > 0 && market.name.contains("让")) "+$text" else text
                }

                /** What is bet on, without the team name: "大 2.5", "+0.5", or the name itself. */
                fun betOnFilterTeamName(market: Market, homeTeamName: String, awayTeamName: String, handicap: String): String {
                    return when (outcomeType) {
                        "Over" -> "大 $handicap".trim()
                        "Under" -> "小 $handicap".trim()
                        else -> {
                            var betOn = name
                            if (homeTeamName.isNotEmpty()) betOn = betOn.replace(homeTeamName, "")
                            if (awayTeamName.isNotEmpty()) betOn = betOn.replace(awayTeamName, "")
                            betOn.trim().ifEmpty { handicap.ifEmpty { getHandicap(market) } }
                        }
                    }
                }

                /** The side bet on: the team, "和局" for a tie, or the given name. */
                fun getBetTeam(name: String, homeTeamName: String, awayTeamName: String): String =
                    when (outcomeType) {
                        "Home" -> homeTeamName
                        "Away" -> awayTeamName
                        "Tie" -> "和局"
                        else -> name
                    }
            }
        }
    }

    companion object {
        private const val STATUS_FINISHED = 2
        private const val SPORT_ID_SOCCER = 1
        private const val SPORT_ID_TENNIS = 6
        private const val GOAL_SCORER_MARKET_NAME = "进球球员"
        private val MAIN_MARKET_TABLE_ROLES = listOf("Main")
    }
}
