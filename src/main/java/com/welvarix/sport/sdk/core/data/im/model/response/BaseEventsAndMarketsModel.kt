/*
 * Holds one event's feed fields (ids, the market list mls, the score segments rss and the extra
 * info ei) plus mutable local properties, and derives UI data from them. The score helpers read
 * sportId, rbpid and rss/ei to build per-part pairs, half scores and a ScoreBoard. sportId should
 * be set before they are called, because it defaults to -1 and picks each branch. The market side
 * takes a map owned by the caller and filters mls by bet type. It turns each matching market's ws
 * entries into BetItem lists through createBetItems and the home, away and draw builders, writing
 * them back into that same map.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import android.text.TextUtils
import com.welvarix.sport.sdk.core.common.BetType
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItemKey
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import timber.log.Timber
import java.io.Serializable

/**
 * Constructor values come from the feed, and only mls is a var that can be replaced after
 * construction. With all defaults, rss and mls are empty and ei is null, so the score helpers
 * return "0", an empty string or null, and getPopularBetType adds nothing to its map.
 */
open class BaseEventsAndMarketsModel(
    open val eid: Int = -1,
    open val rbpid: String? = null,
    open val egtid: Int = -1,
    open var mls: List<MlsModel>? = arrayListOf(),
    open val rss: List<RssModel>? = emptyList(),
    open val ei: EiModel? = null,
    open val rbt: String? = null,
) : Serializable {

    //region Local Properties
    @Transient
    open var eventStatus: EventUiModel.Status? = null

    @Transient
    open var videoStatus: EventUiModel.VideoStatus? = null


    /**
     * Nothing in this class assigns these local properties. Of them, the score helpers read only
     * sportId, homeTeamScore and awayTeamScore, and the bet builders read homeTeamName,
     * awayTeamName and fromNetwork.
     */
    open var sortedId: String = "0"
    open var eventGroupId: Int = 0
    open var leagueName: String = ""
    open var leagueId: String = ""
    /**
     * sportId picks every branch in the score helpers. Its default of -1 matches none of the
     * listed ids, so getCurrentJiePanJuScoreParts returns null and getTotalPartScores takes the
     * team-score path.
     */
    open var sportId: Int = -1
    open var sportName: String = ""
    open var homeTeamName: String = ""
    open var homeTeamLogoId: Int = 0
    open var awayTeamName: String = ""
    open var awayTeamLogoId: Int = 0
    open var eventDateTime: String = ""

    open var isFavourite: Boolean = false

    open var isLive: Boolean = false

    open var matchDuration: Int = -1

    open var isN: Boolean = false

    @Transient
    open var animationStatus: EventUiModel.AnimationStatus? = null

    open var marketType: Int = -1

    open var hasSubHandicap: Boolean = false

    /**
     * Copied unchanged into every BetItem that the market helpers build.
     */
    open var fromNetwork: Boolean = true

    open var moreBetTypeCount: String = "0"

    open var canComboSelection: Boolean? = null


    open var cornerScore: Pair<String, String>? = null

    /**
     * This is a stored value only: getCurrentJiePanJuScoreParts computes a fresh pair from rss/ei
     * and never reads or writes it. The same holds for the halfScores property and getHalfScores.
     */
    open var currentJiePanJuScoreParts: Pair<String, String>? = null

    open var halfScores: List<String>? = null



    open var liveTime:String?=""

    open var timePart:String=""
    /**
     * When both are non-blank they must be integer text, because getTotalPartScores calls toInt on
     * them and does not catch NumberFormatException.
     */
    open var homeTeamScore:String=""
    open var awayTeamScore:String=""


    open var homeTeamYellowCards: Int = 0
    open var awayTeamYellowCards: Int = 0

    open var homeTeamRedCards: Int = 0
    open var awayTeamRedCards: Int = 0
    //endregion


    //region Getter & Setter to Get Home & Away Team Scores

    private fun getCurrentPart() = rbpid?:""

     /**
      * For sport ids 3 and 36, this wraps the sum of the first rss segment in parentheses (hs 2
      * and as 1 give "(3)"), and gives "0" when rss is null or empty. For other sports it adds the
      * two team score strings ("2" and "1" give "(3)"), or returns "" if either one is blank.
      */
     fun getTotalPartScores():String{
        return if (sportId == 3 || sportId == 36) {
            rss?.let {
               val bean=it.firstOrNull()
               bean?.let {
                  return "(${bean.hs + bean.`as`})"
               }
            }
            // Reached when rss is null or empty, because the return inside let exits the whole
            // function as soon as a first segment exists.
            return "0"
        } else {
            if (homeTeamScore.isNotBlank()&&awayTeamScore.isNotBlank()) {
                 "(${homeTeamScore.toInt() + awayTeamScore.toInt()})"
            }else{
                ""
            }
        }
    }

    @JvmName("getCurrentJiePanJuScoreParts1")
    fun getCurrentJiePanJuScoreParts() : Pair<String,String>? {
        // Any exception thrown while the pair is built is logged with Timber, and the method then
        // returns null.
        try{

        return when(sportId){
            // Sport 40, like the ids 7, 19, 34 and 36 further down, reads the ei point strings,
            // and each side falls back to the last rss segment when its string is empty.
            40->{
                Pair(homeCurrentPointScores(),awayCurrentPointScores())
            }
            // For sport 3, this takes the scores of the last segment whose egti is not 8, so egti
            // values [1, 2, 8] pick index 1. If rss is null or empty, or holds only egti 8
            // segments, the pair is ("0","0").
            3->{
                var homeScore = 0;
                var awayScore = 0
                rss?.let{
                    var zuihou:RssModel? = null
                    //不能每次把所有比分累计,需要取最后一个非8的片段
                     for (i in it.size-1 downTo 0) {
                        if(it[i].egti!=8){
                            zuihou =  it[i]
                            break
                        }
                    }
                        zuihou?.let {
                            homeScore = it.hs
                            awayScore = it.`as`
                        }

            }
                Pair(homeScore.toString(),awayScore.toString())
        }

            // For sport 2, rbpid selects one segment type: Q1 maps to egti 4, Q2 to 5, Q3 to 6, Q4
            // to 7 and OT to 24, and find takes the first match. A null rbpid, any other code or a
            // missing segment each return ("0","0") straight from the function.
            2->{


                rbpid?.let { part ->
                    when (part) {
                        "Q1" -> {
                             rss?.find { it.egti == 4 }?.let { rss ->
                                 return Pair(rss.hs.toString(), rss.`as`.toString())

                             } ?: return Pair("0", "0")

                        }

                        "Q2" -> {
                            rss?.find { it.egti == 5 }?.let { rss ->
                                return Pair(rss.hs.toString(), rss.`as`.toString())
                            } ?: return Pair("0", "0")
                        }

                        "Q3" -> {
                            rss?.find { it.egti == 6 }?.let { rss ->
                                return Pair(rss.hs.toString(), rss.`as`.toString())

                            } ?: return Pair("0", "0")
                        }

                        "Q4" -> {
                            rss?.find { it.egti == 7 }?.let { rss ->
                                return Pair(rss.hs.toString(), rss.`as`.toString())


                            } ?: return Pair("0", "0")
                        }

                        "OT" -> {
                            rss?.find { it.egti == 24 }?.let { rss ->
                                return Pair(rss.hs.toString(), rss.`as`.toString())
                            } ?: return Pair("0", "0")
                        }

                        else -> {
                            return Pair("0", "0")
                        }
                    }
                } ?: return Pair("0", "0")

            }

            7, 19, 34, 36->{
                Pair(homeCurrentPointScores(),awayCurrentPointScores())
            }
            else->{
                // Any sport id not listed above has no current part pair.
                null
            }
        }
        }catch (e:Exception){
            Timber.e("Failed to . " + e.message)
            e.printStackTrace()
            return  null
        }

    }

    @JvmName("getHalfScoresBySportId")
    fun getHalfScores(): List<String>? {
        var homeScore = 0
        var awayScore = 0
        val halfScores = arrayListOf<String>()


        when (sportId) {
            2 -> {
                // Sport 2 reports nothing while rbpid is Q1 or Q2. For any other value, null
                // included, it sums the segments with egti 4 and 5, so (20,18) and (25,22) give
                // ["45","40"]. With rss null both sums stay 0 and ["0","0"] is returned.
                if (rbpid != "Q1" && rbpid != "Q2") {
                    rss?.asSequence()?.filter { it.egti == 4 || it.egti == 5 }?.forEach {
                        homeScore += it.hs
                        awayScore += it.`as`
                    }
                    halfScores.add(homeScore.toString())
                    halfScores.add(awayScore.toString())

                }
            }
            // Sport 3 copies ei.hp and ei.ap as they are, using "0" only when ei or the value is
            // null, so an empty string passes through unchanged.
            3 -> {
                halfScores.add(ei?.hp ?: "0")
                halfScores.add(ei?.ap ?: "0")
            }
        }

        return if (halfScores.isEmpty()) {
            null
        } else {
            halfScores
        }


    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so in both cases the last rss segment's home
     * score is used, or "0" when rss is null or empty. For example, hp null with rss ending in
     * (3,1) returns "3".
     */
    fun homeCurrentPointScores() = if (TextUtils.isEmpty(ei?.hp)) {
        rss?.lastOrNull()?.hs?.toString() ?: "0"
    } else {
        ei?.hp ?: "0"
    }


    /**
     * Same rule as the home version, but it reads ei.ap and the last segment's away score.
     */
    fun awayCurrentPointScores() = if (TextUtils.isEmpty(ei?.ap)) {
        rss?.lastOrNull()?.`as`?.toString() ?: "0"
    } else {
        ei?.ap ?: "0"
    }

    /**
     * Builds per-part strings and totals from rss. The first ScoreBoard argument is the sum of
     * both totals. The string list is passed only when it holds at least two entries, followed by
     * its last entry or null, and the home and away lists are null when empty. An exception in the
     * loop is logged, and whatever was collected before it is still used.
     */
    fun getScoreBoard(): EventUiModel.Score.ScoreBoard {
        val homeSetScores = arrayListOf<Int>()
        val awaySetScores = arrayListOf<Int>()
        val setScoreStrings = arrayListOf<String>()
        var homeCurrentPartScore = 0
        var awayCurrentPartScore = 0
        try {
            rss?.let { rss ->
                rss.forEachIndexed { index, rssModel ->
                    //运动3和36跳过第一个片段
                    if (index != 0 || (sportId != 3 && sportId != 36)) {
                        when (sportId) {
                            // Sport 1 collects segments only while rbpid is exactly "1H". Every
                            // segment is then summed and added, zeros included, and its two scores
                            // go into setScoreStrings as two separate entries. Any other rbpid
                            // leaves an empty board with total "0".
                            1 -> {
                                val currentPartCode = rbpid?.takeIf { it.isNotBlank() }
                                if (currentPartCode?.isNotBlank() == true && currentPartCode == "1H") {
                                    homeCurrentPartScore += rssModel.hs
                                    awayCurrentPartScore += rssModel.`as`
                                    homeSetScores.add(rssModel.hs)
                                    awaySetScores.add(rssModel.`as`)
                                    setScoreStrings.add(rssModel.hs.toString())
                                    setScoreStrings.add(rssModel.`as`.toString())

                                }
                            }
                            else -> {
                                // A segment with no positive score is kept only if its one-based
                                // position equals rbpid minus its first character. For example,
                                // rbpid "S2" gives "2", so a zero segment at index 1 is shown with
                                // zero scores, later zero segments are dropped, and the totals do
                                // not change.
                                if (rssModel.hs <= 0 && rssModel.`as` <= 0) {
                                    val currentPartCode = rbpid?.takeIf { it.isNotBlank() }?.substring(1)
                                    if ((index + 1).toString() == currentPartCode) {
                                        homeSetScores.add(0)
                                        awaySetScores.add(0)
                                        // Segments with egti 24 or 27 get the fixed prefix with
                                        // the score in parentheses; all other types use the plain
                                        // "h-a" form.
                                        if (rssModel.egti == 24 || rssModel.egti == 27) {
                                            setScoreStrings.add("加(0-0)")
                                        } else {
                                            setScoreStrings.add("0-0")
                                        }
                                    }
                                } else {


                                    // Segments with any positive score are always summed and
                                    // shown. For a sport other than 1, 3 and 36, segments (2,1),
                                    // (0,0), (0,0) with rbpid "S2" give total "3", strings
                                    // ["2-1","0-0"] and last entry "0-0".
                                    homeCurrentPartScore += rssModel.hs
                                    awayCurrentPartScore += rssModel.`as`
                                    homeSetScores.add(rssModel.hs)
                                    awaySetScores.add(rssModel.`as`)
                                    if (rssModel.egti == 24 || rssModel.egti == 27) {
                                        setScoreStrings.add("加(${rssModel.hs}-${rssModel.`as`})")
                                    } else {
                                        setScoreStrings.add("${rssModel.hs}-${rssModel.`as`}")
                                    }
                                }
                            }
                        }
                    }
                }


            }
        } catch (e: Exception) {
            Timber.e("Failed to . " + e.message)
            e.printStackTrace()

        }
        val scoreOnBoard = EventUiModel.Score.ScoreBoard(
            (homeCurrentPartScore + awayCurrentPartScore).toString(),
            setScoreStrings.takeIf { it.size > 1 },
            setScoreStrings.ifEmpty {
                null
            }?.last(), homeSetScores.ifEmpty { null }, awaySetScores.ifEmpty { null },
            homeCurrentPartScore, awayCurrentPartScore
        )
        return scoreOnBoard
    }

    /**
     * The serve side comes from substring checks on ei.srv. A null ei or srv makes both checks
     * false, and a value holding both letters makes both true.
     */
    open fun isAwayServe() = ei?.srv?.contains("A") == true

    open fun isHomeServe() = ei?.srv?.contains("H") == true

    /**
     * hcnr is compared with true, so a null ei or hcnr counts as no corner handicap.
     */
    open fun hasCornerHandicap() = ei?.hcnr == true

    /**
     * Returns -1 when ei or bon is null.
     */
    fun getTotalSets()=ei?.bon ?:-1
    //endregion

    /**
     * Popular Market Bet Types List
     */
    fun getPopularBetType(
        betType: Int,
        map: LinkedHashMap<String, HashMap<BetItemKey, List<BetItem>>>,
        model: SelsModel,
        prefix: String? = ""
    ) = mls?.let { markets ->
        createBetTypeMapOrEmpty(markets, betType, model, prefix, map)
    } ?: map

    /**
     * getPopularBetType calls this only when mls is non-null and otherwise returns its map
     * untouched. This keeps markets whose bti equals betType and whose ml is 1, and writes each
     * non-empty item map into outcomeList, which is the caller's own map and is returned as is.
     * Full-time markets are keyed by title plus btn, others by btn alone, and a later market with
     * the same key replaces the earlier one.
     */
    private fun createBetTypeMapOrEmpty(
        markets: List<MlsModel>,
        betType: Int,
        event: SelsModel,
        title: String?,
        outcomeList: LinkedHashMap<String, HashMap<BetItemKey, List<BetItem>>>
    ): LinkedHashMap<String, HashMap<BetItemKey, List<BetItem>>> {
        fun putIfHasBetItems(market: MlsModel) {
            createBetItems(market, market.bti, market.btn, event).let { betCollection ->
                if (betCollection.isNotEmpty()) {
                    if(market.isFullTime())
                    outcomeList["$title${market.btn}"] = betCollection
                    else
                    outcomeList[market.btn] = betCollection


                }
            }
        }

        return markets.filter {
            it.bti == betType && it.ml==1
        }.onEach {
            putIfHasBetItems(it)
        }.let { outcomeList }
    }


    /**
     * All lists share one BetItemKey built from the market's IM fields with an empty first value.
     * Bet types 1 and 2 give home and away items with handicap text, 3 adds a draw item, and 4 and
     * 5 give home and away items without handicap. Any other id yields an empty map, which the
     * caller skips.
     */
    private fun createBetItems(
        market: MlsModel,
        betTypeId: Int,
        betTypeName: String,
        event: SelsModel
    ): HashMap<BetItemKey, List<BetItem>> {
        return hashMapOf<BetItemKey, List<BetItem>>().apply {
            val betItemKey = BetItemKey(
                "",
                BetItemKey.Platform(
                    BetItemKey.Platform.IM(market.bti, market.btn, market.mi, market.ml, market.pi)
                )
            )
            when (betTypeId) {
                1, 2 -> {
                    put(
                        betItemKey,
                        listOf(
                            createHomeBetItem(market, betTypeId, betTypeName, event, true),
                            createAwayBetItem(market, betTypeId, betTypeName, event,true)
                        )
                    )
                }

                3 -> {
                    // ws must hold at least three entries here, because get(2) throws
                    // IndexOutOfBoundsException otherwise. A null ws leaves oddResult null, and
                    // the fields then fall back to 0 or empty text.
                    val oddResult = market.ws?.get(2)
                    val homeBetItem = createHomeBetItem(market, betTypeId, betTypeName, event)
                    val awayBetItem = createAwayBetItem(market, betTypeId, betTypeName, event)
                    // The draw item uses this model's eid when subEventId is 0 and a fixed label
                    // as both selection and team text. It needs a non-null nOddId, and its odds
                    // are "0" while the market is locked.
                    put(
                        betItemKey,
                        listOf(
                            homeBetItem,
                            awayBetItem,
                            BetItem(
                                "${if(market.subEventId==0)eid else market.subEventId}_${market.btn}_${oddResult?.si}_${oddResult?.hdp}",
                                BetItem.Platform(
                                    BetItem.Platform.IM(
                                        if (market.subEventId == 0) eid else market.subEventId,
                                        market.mi,
                                        market.pi,
                                        oddResult?.si ?: 0,
                                        oddResult?.s ?: "",
                                        event.mdy,
                                        egtid,
                                        oddResult?.wsi ?: 0L,
                                        oddResult?.wsi ?: 0L,
                                        oddResult?.si ?: 0,
                                        event.ssnid,
                                        0
                                    )
                                ),
                                (if (market.subEventId == 0) eid else market.subEventId).toString(),
                                betTypeId,
                                betTypeName,
                                event.m,
                                "和局",
                                "和局",
                                market.nOddId!!,
                                market.subEventId != 0,
                                event.iop,
                                odds = if( market.locked())"0" else market.nOdd,
                                originOdds = if( market.locked())"0" else market.nOdd,
                                fromNetwork = fromNetwork
                            )
                        )
                    )
                }

                4, 5 -> {
                    put(
                        betItemKey,
                        listOf(
                            createHomeBetItem(market, betTypeId, betTypeName, event),
                            createAwayBetItem(market, betTypeId, betTypeName, event),
                        )
                    )
                }
            }
        }
    }

    /**
     * Reads ws entry 0 for the home side, so ws must be non-empty. The id string joins the event
     * or sub-event id, btn, si and hdp with underscores (eid 1001, btn X, si 1 and hdp -0.5 give
     * "1001_X_1_-0.5"). The id text uses event.eid, while the IM platform entry uses this model's
     * eid.
     */
    private fun createHomeBetItem(
        market: MlsModel,
        betTypeId: Int,
        betTypeName: String,
        event: SelsModel,
        hasHandicap: Boolean = false
    ): BetItem {
        val oddResult = market.ws?.get(0)

        val result = BetType.IM.getBetTypeSelection(
            oddResult?.si ?: 0,
            betTypeName,
            homeTeamName,
            awayTeamName,
            market.pi,
            egtid,
            oddResult?.s
        ).let {
            // With hasHandicap set and a non-empty homeHandicap, bet type 2 shows a fixed prefix
            // plus the handicap, and type 1 appends it to the selection, so "Home" and "-0.5" give
            // "Home -0.5". Other types show the handicap alone; without a handicap the selection
            // text is kept.
            if (hasHandicap) {
               val homeHandicap=market.homeHandicap
                if (homeHandicap.isNullOrEmpty()) {
                    it
                } else {
                    when (betTypeId) {
                        2 -> "大 $homeHandicap"
                        1 -> "$it $homeHandicap"
                        else -> homeHandicap
                    }
                }
            } else {
                it
            }
        }


        // The handicap text turns hdp 0.0 into "0" and any other value into its toString, so 0.25
        // gives "0.25". It is empty when hdp is null or hasHandicap is false. homeOddId must be
        // non-null, and both odds fields are "0" while the market is locked.
        return BetItem(
            "${if(market.subEventId==0)event.eid else market.subEventId}_${market.btn}_${oddResult?.si}_${oddResult?.hdp}",
            BetItem.Platform(
                BetItem.Platform.IM(
                    if (market.subEventId == 0) eid else market.subEventId,
                    market.mi,
                    market.pi,
                    oddResult?.si ?: 0,
                    oddResult?.s ?: "",
                    event.mdy,
                    egtid,
                    oddResult?.wsi ?: 0L,
                    oddResult?.wsi ?: 0L,
                    oddResult?.si ?: 0,
                    event.ssnid,
                    0
                )
            ),
            (if (market.subEventId == 0) event.eid else market.subEventId).toString(),
            betTypeId,
            betTypeName,
            event.m,
            result,
            event.htn,
            market.homeOddId!!,
            market.subEventId != 0,
            event.iop,
            if (hasHandicap) market.homeHandicap else "",
            "${if (hasHandicap) oddResult?.hdp?.let { if ( it==0.0) "0" else it.toString() } ?: "" else ""}",
            if( market.locked())"0" else market.homeOdd,
            if( market.locked())"0" else market.homeOdd,
            fromNetwork
        )
    }

    private fun createAwayBetItem(
        market: MlsModel,
        betTypeId: Int,
        betTypeName: String,
        event: SelsModel,
        hasHandicap: Boolean = false
    ): BetItem {
        // Mirrors the home builder for the away side, using ws entry 1 (so ws needs at least two
        // entries), awayHandicap, awayOddId, awayOdd and event.atn. Bet type 2 uses its own fixed
        // prefix.
        val oddResult = market.ws?.get(1)
        val result = BetType.IM.getBetTypeSelection(
            oddResult?.si ?: 0,
            betTypeName,
            homeTeamName,
            awayTeamName,
            market.pi,
            egtid,
            oddResult?.s
        ).let {
            if (hasHandicap) {
              val  awayHandicap=market.awayHandicap
                if (awayHandicap.isNullOrEmpty()) {
                    it
                } else {
                    when (betTypeId) {
                        2 -> "小 $awayHandicap"
                        1 -> "$it $awayHandicap"
                        else -> awayHandicap
                    }
                }
            } else {
               it
            }
        }
        val bean= BetItem(
            "${if(market.subEventId==0)event.eid else market.subEventId}_${market.btn}_${oddResult?.si}_${oddResult?.hdp}",
            BetItem.Platform(
                BetItem.Platform.IM(
                    if (market.subEventId == 0) eid else market.subEventId,
                    market.mi,
                    market.pi,
                    oddResult?.si ?: 0,
                    oddResult?.s ?: "",
                    event.mdy,
                    egtid,
                    oddResult?.wsi ?: 0L,
                    oddResult?.wsi ?: 0L,
                    oddResult?.si ?: 0,
                    event.ssnid,
                    0
                )
            ),
            (if (market.subEventId == 0) event.eid else market.subEventId).toString(),
            betTypeId,
            betTypeName,
            event.m,
            result,
            event.atn,
            market.awayOddId!!,
            market.subEventId != 0,
            event.iop,
            if (hasHandicap) market.awayHandicap else "",
            "${if (hasHandicap) oddResult?.hdp?.let { if ( it==0.0) "0" else it.toString() } ?: "" else ""}",
            if( market.locked())"0" else market.awayOdd,
            if( market.locked())"0" else market.awayOdd,
            fromNetwork
        )
        return bean
    }

}
