/*
 * Turns one event's market lines into grouped BetItem lists and derives score views from the
 * event's related scores and extra info. getPopularBetType is the entry point. It keeps the
 * programme's level-1 lines for one bet type, and createBetItems turns each line into home, away
 * and, for type 3, draw items through createHomeBetItem and createAwayBetItem. The results go into
 * the caller's map, keyed by bet type name. The score getters and the builders read sportId,
 * rbpid, relatedScores, extraInfo, team names and score strings at call time, so whatever those
 * mutable fields hold when a getter is called decides its branch and labels.
 */
package com.welvarix.sport.sdk.core.data.imservice.model.response

import com.google.gson.annotations.SerializedName
import com.welvarix.sport.sdk.core.common.BetType
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItemKey
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import timber.log.Timber
import java.io.Serializable

open class BaseEventsAndMarketsModel(
        @SerializedName("EventId") open val eventId: Int = -1,
        @SerializedName("Rbpid") open val rbpid: String? = null,
        @SerializedName("EventGroupTypeId") open val eventGroupTypeId: Int = -1,
        @SerializedName("IsLive") open val isLive: Boolean = false,
        @SerializedName("IsFavourite") open val isFavourite: Boolean = false,
        @SerializedName("RelatedScores") open val relatedScores: List<RelatedScore>? = emptyList(),
        @SerializedName("ExtraInfo") open val extraInfo: ExtraInfo? = null,
        @SerializedName("Competition") open val competition: Competition? = null,
        @SerializedName("Programme") open val programme: Programme? = null,
        @SerializedName("RbTime") open val rbTime: String? = null,
        @SerializedName("RbTimeStatus") open val rbTimeStatus: Int? = null,
) : Serializable {
    open var awayTeamLogoId: Int = 0
    open var awayTeamRedCards: Int = 0
    open var canComboSelection: Boolean? = null
    open var cornerScore: Pair<String, String>? = null// (H/A)
    open var currentJiePanJuScoreParts: Pair<String, String>? = null// (H,A)
    open var eventGroupId: Int = 0
    open var eventStatus: EventUiModel.Status? = null
    open var halfScores: List<String>? = null // H,A
    open var hasSubHandicap: Boolean = false
    open var homeTeamLogoId: Int = 0

    open var homeTeamRedCards: Int = 0
    open var isN: Boolean = false

    open var marketType: Int = -1
    open var sortedId = "0"
    open var leagueName = ""
    open var leagueId = ""

    /**
     * The value -1 matches no branch in the sport-specific getters, so until it is set,
     * currentJiePanJuScoreParts1 and halfScoresBySportId return null.
     */
    open var sportId = -1
    open var sportName = ""

    open var homeTeamName: String = ""
    open var awayTeamName: String = ""
    open var eventDateTime = ""
    open var matchDuration: Int = -1

    open var moreBetTypeCount = "0"
    open var liveTime: String? = ""
    open var timePart: String = ""
    open var homeTeamScore = ""
    open var awayTeamScore = ""

    private val currentPart: String
        get() {
            return rbpid ?: ""
        }

    /**
     * Builds the away-side item from the second wager selection. The list must hold at least two
     * entries, or get(1) throws. A null list leaves the selection null, and the ids fall back to
     * 0.
     */
    private fun createAwayBetItem(
            marketLine: MarketLine,
            betTypeId: Int,
            betTypeName: String,
            model: EventsAndMarketsResponse.SportModel.EventModel,
            hasHandicap: Boolean = false
    ): BetItem {
        val selection = marketLine.wagerSelections?.get(1)
        var betTypeSelection = BetType.IM.getBetTypeSelection(
                selection?.selectionId ?: 0,
                betTypeName,
                homeTeamName,
                awayTeamName,
                marketLine.periodId,
                eventGroupTypeId,
                selection?.specifiers
        )
        // Only handicap markets rewrite the label, and only when the away handicap is non-empty.
        // Type 2 gets a fixed prefix, type 1 appends the handicap to the computed label, and any
        // other type uses the bare handicap.
        if (hasHandicap) {
            val awayHandicap = marketLine.awayHandicap
            if (!awayHandicap.isNullOrEmpty()) {
                betTypeSelection = when (betTypeId) {
                    2 -> {
                        "小 $awayHandicap"
                    }
                    1 -> {
                        "$betTypeSelection $awayHandicap"
                    }
                    else -> {
                        awayHandicap
                    }
                }
            }
        }

        // A subEventId of 0 means the line belongs to the main event, so the constructor's eventId
        // is used. Otherwise the sub-event id identifies the bet.
        val platform = BetItem.Platform(
                BetItem.Platform.IM(
                        subEventOrEventId = if (marketLine.subEventId == 0) eventId else marketLine.subEventId,
                        marketLineId = marketLine.marketLineId,
                        periodId = marketLine.periodId,
                        betId = selection?.selectionId ?: 0,
                        extraPara = selection?.specifiers ?: "",
                        eventDate = model.matchDay ?: 0,
                        eventGroupTypeId = eventGroupTypeId,
                        wagerId = selection?.wagerSelectionId ?: 0L,
                        wagerSelectionId = selection?.wagerSelectionId ?: 0L,
                        displaySelectionId = selection?.selectionId ?: 0,
                        season = model.season ?: 0,
                        0
                )
        )
        // Example: subEventId 0, model.eventId 123, betTypeName "X", selectionId 5 and handicap
        // 0.5 give "123_X_5_0.5". A null selection puts the text "null" into both of the last two
        // slots.
        val key = "${if (marketLine.subEventId == 0) model.eventId else marketLine.subEventId}_${betTypeName}_${selection?.selectionId}_${selection?.handicap}"
        return BetItem(
                key = key,
                platform = platform,
                eventId = (if (marketLine.subEventId == 0) model.eventId else marketLine.subEventId).toString(),
                betTypeId = betTypeId,
                betTypeName = betTypeName,
                selectionName = betTypeSelection,
                eventName = model.awayTeam ?: awayTeamName,
                oddId = marketLine.awayOddId!!,
                subEventSelection = marketLine.subEventId != 0,
                openParlay = model.openParlay,
                handicap = if (hasHandicap) marketLine.awayHandicap else "",
                subHandicap = if (hasHandicap) {
                    // A handicap equal to 0.0 is written as "0" instead of "0.0". Any other value,
                    // such as -0.25, keeps Double.toString form.
                    selection?.let { if (it.handicap == 0.0) "0" else it.handicap.toString() } ?: ""
                } else {
                    ""
                },
                odds = if (marketLine.locked()) "0" else marketLine.awayOdd,
                originOdds = if (marketLine.locked()) "0" else marketLine.awayOdd,
                marketType = model.market,
                isClickable = true
        )
    }

    /**
     * Returns a map with at most one key, built from the line's bet type, name, market line id,
     * level and period. Bet type ids other than 1 to 5 produce an empty map, which
     * createBetTypeMapOrEmpty then skips.
     */
    private fun createBetItems(
            marketLine: MarketLine,
            betTypeId: Int,
            betTypeName: String,
            model: EventsAndMarketsResponse.SportModel.EventModel
    ): HashMap<BetItemKey, List<BetItem>> {
        val key =
                BetItemKey(
                        betTypeTitle = "",
                        platform = BetItemKey.Platform(
                                im = BetItemKey.Platform.IM(
                                        bti = betTypeId,
                                        btn = betTypeName,
                                        mi = marketLine.marketLineId,
                                        ml = marketLine.marketLineLevel,
                                        pi = marketLine.periodId
                                )
                        )
                )

        val map = HashMap<BetItemKey, List<BetItem>>()
        when (betTypeId) {
            // Types 1 and 2 pass hasHandicap = true, so their labels and handicap fields carry the
            // line's handicaps. Types 4 and 5 leave both handicap fields empty.
            2 -> {
                val pair = listOf(
                        createHomeBetItem(marketLine, betTypeId, betTypeName, model, true),
                        createAwayBetItem(marketLine, betTypeId, betTypeName, model, true)
                )
                map[key] = pair
            }
            1 -> {
                val list = listOf(
                        createHomeBetItem(marketLine, betTypeId, betTypeName, model, true),
                        createAwayBetItem(marketLine, betTypeId, betTypeName, model, true)
                )
                map[key] = list
            }
            4, 5 -> {
                val pair = listOf(
                        createHomeBetItem(marketLine, betTypeId, betTypeName, model),
                        createAwayBetItem(marketLine, betTypeId, betTypeName, model)
                )
                map[key] = pair
            }
            3 -> {// 1x2
                // The draw item uses the third wager selection, so a type 3 line needs at least
                // three selections or get(2) throws.
                val selection2 = marketLine.wagerSelections?.get(2)
                val bet1 = createHomeBetItem(marketLine, betTypeId, betTypeName, model)
                val bet2 = createAwayBetItem(marketLine, betTypeId, betTypeName, model)
                // The draw item gets fixed text for both selectionName and eventName, takes its
                // odds from nOdd and nOddId, and has no handicap fields set. Its key and event id
                // use the constructor's eventId, while the home and away keys use model.eventId.
                val bet3 = BetItem(
                        key = "${if (marketLine.subEventId == 0) eventId else marketLine.subEventId}_${betTypeName}_${selection2?.selectionId}_${selection2?.handicap}",
                        platform = BetItem.Platform(
                                BetItem.Platform.IM(
                                        subEventOrEventId = if (marketLine.subEventId == 0) eventId else marketLine.subEventId,
                                        marketLineId = marketLine.marketLineId,
                                        periodId = marketLine.periodId,
                                        betId = selection2?.selectionId ?: 0,
                                        extraPara = selection2?.specifiers ?: "",
                                        eventDate = model.matchDay ?: 0,
                                        eventGroupTypeId = eventGroupTypeId,
                                        wagerId = selection2?.wagerSelectionId ?: 0L,
                                        wagerSelectionId = selection2?.wagerSelectionId ?: 0L,
                                        displaySelectionId = selection2?.selectionId ?: 0,
                                        season = model.season ?: 0,
                                        0
                                )
                        ),
                        eventId = (if (marketLine.subEventId == 0) eventId else marketLine.subEventId).toString(),
                        betTypeId = betTypeId,
                        betTypeName = betTypeName,
                        selectionName = "和局",
                        eventName = "和局",
                        oddId = marketLine.nOddId!!,
                        subEventSelection = marketLine.subEventId != 0,
                        openParlay = model.openParlay,
                        odds = if (marketLine.locked()) "0" else marketLine.nOdd,
                        originOdds = if (marketLine.locked()) "0" else marketLine.nOdd,
                        marketType = model.market,
                        isClickable = true
                )
                // The order is home, away, draw, so readers of the list can rely on index 0 being
                // home and index 2 being the draw.
                val list = listOf(bet1, bet2, bet3)
                map[key] = list
            }
        }
        return map
    }

    /**
     * Writes into the map it is given and returns that same instance, so the caller's map is
     * changed even if the result is ignored.
     */
    private fun createBetTypeMapOrEmpty(
            marketLines: List<MarketLine>,
            betTypeId: Int,
            model: EventsAndMarketsResponse.SportModel.EventModel,
            prefix: String?,
            map: LinkedHashMap<String, HashMap<BetItemKey, List<BetItem>>>
    ): LinkedHashMap<String, HashMap<BetItemKey, List<BetItem>>> {
        val list = arrayListOf<MarketLine>()
        for (marketLine in marketLines) {
            // Only lines of the requested bet type at level 1 are used. Lines at other levels are
            // never turned into items here.
            if (marketLine.betTypeId == betTypeId && marketLine.marketLineLevel == 1) {
                list.add(marketLine)
            }
        }
        for (marketLine in list) {
            val betItems = createBetItems(marketLine, betTypeId, marketLine.betTypeName, model)
            if (betItems.isNotEmpty()) {
                // Full-time lines are keyed as prefix plus bet type name, and other lines by the
                // bare name. With prefix "FT" and name "Handicap" the key is "FTHandicap". A null
                // prefix is concatenated as the text "null". Two lines that produce the same key
                // leave only the later one in the map. Because this is a LinkedHashMap, replacing
                // a value keeps the key's first position.
                val key =
                        if (marketLine.isFullTime()) prefix + marketLine.betTypeName else marketLine.betTypeName
                map[key] = betItems

            }
        }

        return map
    }

    /**
     * Builds the home-side item the same way as createAwayBetItem, but from the first wager
     * selection and the home handicap, odds and odd id. Type 2 labels get their own fixed prefix.
     */
    private fun createHomeBetItem(
            marketLine: MarketLine,
            betTypeId: Int,
            betTypeName: String,
            model: EventsAndMarketsResponse.SportModel.EventModel,
            hasHandicap: Boolean = false
    ): BetItem {
        val selection = marketLine.wagerSelections?.get(0)
        var betTypeSelection = BetType.IM.getBetTypeSelection(
                selection?.selectionId ?: 0,
                betTypeName,
                homeTeamName,
                awayTeamName,
                marketLine.periodId,
                eventGroupTypeId,
                selection?.specifiers
        )
        if (hasHandicap) {
            val homeHandicap = marketLine.homeHandicap
            if (!homeHandicap.isNullOrEmpty()) {
                betTypeSelection = when (betTypeId) {
                    2 -> {
                        "大 $homeHandicap"
                    }
                    1 -> {
                        "$betTypeSelection $homeHandicap"
                    }
                    else -> {
                        homeHandicap
                    }
                }
            }
        }
        val platform = BetItem.Platform(
                BetItem.Platform.IM(
                        subEventOrEventId = if (marketLine.subEventId == 0) eventId else marketLine.subEventId,
                        marketLineId = marketLine.marketLineId,
                        periodId = marketLine.periodId,
                        betId = selection?.selectionId ?: 0,
                        extraPara = selection?.specifiers ?: "",
                        eventDate = model.matchDay ?: 0,
                        eventGroupTypeId = eventGroupTypeId,
                        wagerId = selection?.wagerSelectionId ?: 0L,
                        wagerSelectionId = selection?.wagerSelectionId ?: 0L,
                        displaySelectionId = selection?.selectionId ?: 0,
                        season = model.season ?: 0,
                        0
                )
        )
        val key = "${if (marketLine.subEventId == 0) model.eventId else marketLine.subEventId}_${betTypeName}_${selection?.selectionId}_${selection?.handicap}"
        return BetItem(
                key = key,
                platform = platform,
                eventId = (if (marketLine.subEventId == 0) model.eventId else marketLine.subEventId).toString(),
                betTypeId = betTypeId,
                betTypeName = betTypeName,
                selectionName = betTypeSelection,
                eventName = model.homeTeam ?: homeTeamName,
                oddId = marketLine.homeOddId!!,
                subEventSelection = marketLine.subEventId != 0,
                openParlay = model.openParlay,
                handicap = if (hasHandicap) marketLine.homeHandicap else "",
                subHandicap = if (hasHandicap) {
                    selection?.let { if (it.handicap == 0.0) "0" else it.handicap.toString() } ?: ""
                } else {
                    ""
                },
                odds = if (marketLine.locked()) "0" else marketLine.homeOdd,
                originOdds = if (marketLine.locked()) "0" else marketLine.homeOdd,
                marketType = model.market,
                isClickable = true
        )
    }


    fun homeCurrentPointScores(): String {
        return ""
    }

    fun awayCurrentPointScores(): String {
        return ""
    }


    /**
     * Returns the current part's score as a string pair, picked by sportId. Sports not listed give
     * null, and any exception is logged and also gives null.
     */
    val currentJiePanJuScoreParts1: Pair<String, String>?
        get() {
            return try {
                var ret: Pair<String, String>? = null
                when (sportId) {
                    2 -> {
                        // For sport 2, rbpid selects the related score by event group type: Q1 to
                        // 4, Q2 to 5, Q3 to 6, Q4 to 7, OT to 24. Any other rbpid, including null,
                        // selects nothing.
                        val model = when (rbpid) {
                            "Q1" -> relatedScores?.firstOrNull { it.eventGroupTypeId == 4 }
                            "Q2" -> relatedScores?.firstOrNull { it.eventGroupTypeId == 5 }
                            "Q3" -> relatedScores?.firstOrNull { it.eventGroupTypeId == 6 }
                            "Q4" -> relatedScores?.firstOrNull { it.eventGroupTypeId == 7 }
                            "OT" -> relatedScores?.firstOrNull { it.eventGroupTypeId == 24 }
                            else -> null
                        }
                        // let also runs on a null model, so a missing score still yields Pair("0",
                        // "0") rather than null.
                        ret = model.let { Pair((it?.homeScore ?: 0).toString(), (it?.awayScore ?: 0).toString()) }
                    }
                    3 -> {
                        // For sport 3, the current part is the last related score whose group type
                        // is not 8. With no such score the pair is again ("0", "0").
                        val model = relatedScores?.lastOrNull { it.eventGroupTypeId != 8 }
                        ret = model.let { Pair((it?.homeScore ?: 0).toString(), (it?.awayScore ?: 0).toString()) }
                    }
                    7, 19, 34, 36, 40 -> {
                        ret = Pair(homeCurrentPointScores(), awayCurrentPointScores())
                    }
                }
                ret
            } catch (e: Exception) {
                Timber.e("Failed to . ${e.message}")
                e.printStackTrace()
                null
            }
        }


    /**
     * 获取不同项目的半场比分
     */
    val halfScoresBySportId: List<String>?
        get() {
            // An empty list means no half score, and it becomes null on return.
            val ret = arrayListOf<String>()
            when (sportId) {
                2 -> {
                    // Sport 2 shows a half score only once rbpid is neither "Q1" nor "Q2". It sums
                    // groups 4 and 5; for example, 20-18 and 25-22 give ["45", "40"].
                    if (("Q1" != rbpid) && ("Q2" != rbpid)) {
                        var totalHome = 0
                        var totalAway = 0
                        relatedScores?.asSequence()?.filter { (it.eventGroupTypeId == 4) || (it.eventGroupTypeId == 5) }?.forEach {
                            totalHome += it.homeScore
                            totalAway += it.awayScore
                        }
                        ret.add(totalHome.toString())
                        ret.add(totalAway.toString())
                    }
                }
                3 -> {
                    // Sport 3 takes the points strings from extraInfo as they are, with "0" for a
                    // missing extraInfo or a missing value.
                    ret.add(extraInfo?.hPoints ?: "0")
                    ret.add(extraInfo?.aPoints ?: "0")
                }
            }
            return if (ret.isEmpty()) null else ret
        }

    open fun hasCornerHandicap(): Boolean {
        // A null extraInfo or a null hasCorner both count as false.
        return extraInfo?.hasCorner == true
    }

    open fun isHomeServe(): Boolean {
        // This is a substring test, so a server value containing both "H" and "A" makes
        // isHomeServe and isAwayServe both true.
        return extraInfo?.server?.contains("H") == true
    }

    open fun isAwayServe(): Boolean {
        return extraInfo?.server?.contains("A") == true
    }

    val totalSets: Int
        get() {
            // -1 means extraInfo or bestOfN is missing.
            return extraInfo?.bestOfN ?: -1
        }

    val totalPartScores: String
        get() {
            // Sports 3 and 36 sum only the first related score: 3 and 2 give "(5)", and no scores
            // give "0". For other sports, scores "2" and "1" give "(3)", and a blank score gives
            // "". Score strings must be integer text here, or toInt throws NumberFormatException,
            // which this getter does not catch.
            return if (sportId == 3 || sportId == 36) {
                val model = relatedScores?.firstOrNull()
                if (model != null) {
                    "(" + (model.homeScore + model.awayScore) + ")"
                } else "0"
            } else if (homeTeamScore.isBlank() || awayTeamScore.isBlank()) ""
            else "(" + (homeTeamScore.toInt() + awayTeamScore.toInt()) + ")"
        }

    /**
     * Builds per-part score strings, per-team score lists and totals from relatedScores in list
     * order. An exception partway through is logged, and the board is then built from whatever was
     * collected before it.
     */
    val scoreBoard: EventUiModel.Score.ScoreBoard
        get() {
            val scoreList = ArrayList<String>()
            val homeScores = ArrayList<Int>()
            val awayScores = ArrayList<Int>()
            var totalHomeScore = 0
            var totalAwayScore = 0
            try {
                // For sports 3 and 36 the entry at index 0 is skipped. That is the same entry
                // totalPartScores reads on its own.
                relatedScores?.forEachIndexed { index, score ->
                    if (index == 0 && (sportId == 3 || sportId == 36)) {
                    } else if (sportId == 1) {
                        // Sport 1 counts scores only while rbpid is "1H", and adds home and away
                        // as separate entries rather than one "h-a" string.
                        if (!rbpid.isNullOrBlank()) {
                            if (rbpid == "1H") {
                                totalHomeScore += score.homeScore
                                totalAwayScore += score.awayScore
                                homeScores.add(score.homeScore)
                                awayScores.add(score.awayScore)
                                scoreList.add(score.homeScore.toString())
                                scoreList.add(score.awayScore.toString())
                            }
                        }
                    } else if ((score.homeScore > 0 || score.awayScore > 0)) {
                        totalHomeScore += score.homeScore
                        totalAwayScore += score.awayScore
                        homeScores.add(score.homeScore)
                        awayScores.add(score.awayScore)
                        if (score.eventGroupTypeId == 24)// 加时赛显示
                            scoreList.add("加(" + score.homeScore.toString() + "-" + score.awayScore.toString() + ")")
                        else scoreList.add(score.homeScore.toString() + "-" + score.awayScore.toString())
                    } else if (!rbpid.isNullOrBlank()) {
                        // rbpid is a part code such as "Q3". Dropping its first character and
                        // comparing with index + 1 adds a 0-0 entry only for the part now in play,
                        // so the current part shows even before anyone scores.
                        if ((index + 1).toString() == rbpid?.substring(1)) {
                            // The 0-0 entry adds nothing to the totals. It only makes sure the
                            // current part has a slot in the lists.
                            homeScores.add(0)
                            awayScores.add(0)
                            //重置本赛节比分
                            if (score.eventGroupTypeId == 24) scoreList.add("加(" + 0 + "-" + 0 + ")")
                            else scoreList.add(0.toString() + "-" + 0.toString())
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e("Failed to . ${e.message}")
                e.printStackTrace()
            }
            // Example for sport 2, rbpid "Q3", scores 20-18, 25-22 and 0-0 in that order:
            // scoreList is ["20-18", "25-22", "0-0"], totalScore is "85" and currentScores is
            // "0-0". With a single entry, partScores is null and currentScores is that entry. For
            // sport 1, currentScores is the last added string, which is the away score.
            return EventUiModel.Score.ScoreBoard(totalScore = (totalHomeScore + totalAwayScore).toString(),
                    partScores = if (scoreList.isEmpty() || scoreList.size == 1) null else scoreList,
                    currentScores = if (scoreList.isEmpty()) null else scoreList[if (scoreList.size == 1) 0 else scoreList.size - 1],
                    homeTeamScores = if (homeScores.isEmpty()) null else homeScores,
                    awayTeamScores = if (awayScores.isEmpty()) null else awayScores,
                    homeTeamTotalScore = totalHomeScore,
                    awayTeamTotalScore = totalAwayScore)
        }


    /**
     * Callers can call this once per bet type with the same map to build an ordered collection of
     * bet types. Each call adds that type's entries after the existing ones unless a key is
     * already present.
     */
    fun getPopularBetType(
            betType: Int,
            map: LinkedHashMap<String, HashMap<BetItemKey, List<BetItem>>>,
            model: EventsAndMarketsResponse.SportModel.EventModel,
            prefix: String? = ""
    ): LinkedHashMap<String, HashMap<BetItemKey, List<BetItem>>> {
        val marketLines = programme?.marketLines
        // When the event has no programme or no market lines, the map is returned untouched.
        val map2 = if (marketLines != null) {
            createBetTypeMapOrEmpty(marketLines, betType, model, prefix, map)
        } else {
            map
        }

        return map2
    }
}
