/*
 * Holds one event's market-list payload (sport, league, teams, logos, clock and status codes) and
 * turns it into display text and bet request payloads. Display helpers read the constructor fields
 * together with state inherited from BaseEventsAndMarketsModel (mmp, mct, mft, msc, marketType,
 * sportId). They pick a label by sport ID first and by period or set code second. Score helpers
 * search the msc entries for a prefix and split the rest at a colon. buildOBPlatform combines this
 * event with a chosen market, handicap line and odd into the objects a bet needs, while allMarkets
 * and categoryList can be assigned after construction.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import com.welvarix.sport.sdk.core.network.utils.BigDecimalUtils
import com.welvarix.sport.sdk.core.network.utils.millisecondsToMMddHHmmTextByCalendar
import com.welvarix.sport.sdk.core.network.utils.secondsToMMss
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits

import java.io.Serializable

import timber.log.Timber

/**
 * Several constructor fields are nullable, so absent keys leave null, while csid, mid, mgt and the
 * team fields are non-null strings that later helpers parse or pass straight through. Being a data
 * class, its equality and copy use only these constructor fields.
 */
data class MarketsResponse(
    val cds: String?,
    val cmec: String?,
    val csid: String,      //赛种ID
    val csna: String,      //赛种名称
    val tid: String,       //联赛ID
    val tn: String,        //联赛名
    val tlev: Int,
    val mhid: String,      //主队ID
    val mhn: String,       //主队名
    val maid: String,      //客队ID
    val man: String,       //客队名
    val lurl: String?,      //联赛图片地址
    val frman: List<String>?,
    val frmhn: List<String>?,
    val malu: List<String>?, //客队logo
    val malut: String?,     //客队logo
    val mcg: Int,
    val mdsc: Any?,
    val mess: Int?,
    val mf: Boolean,
    val mgt: String,        //比赛时间
    val mhlu: List<String>?,
    val mhlut: String?,
    val mhs: Int,          //盘口投注状态，0开售
    val mid: String,       //赛事ID
    val mle: Int?,
    val mlet: String?,
    val mms: Int,
    val mng: Int?,
    val mp: Int?,
    val mst: String?,
    val mvs: Int,
    val seid: String?,
    val srid: String?,
    val tnjc: String?,
    val mbhn: String?,
    val mbkkn: String?,
    val mbcn: String?,
    val mbolp: String?,
    val mbtlp: String?,
    val mbthlp: String?,
    val lvs: Int?,
    val mbmty: Int?,
    val mearlys: Int?,
    val mprmc: String?,
    val mrmc: String?,
    val mstst: String?,
    val mststi: String?,
    val mststr: String?,
    val mststs: Int?
) : BaseEventsAndMarketsModel(), Serializable {
    /**
     * Declared in the body, so it is left out of the generated equals, hashCode, toString and
     * copy. It stays null until a caller assigns the grouped markets.
     */
    var allMarkets: List<MarketsByCategoryIdResponse>? = null
    /**
     * Like allMarkets, it sits outside data-class equality and is null until assigned.
     */
    var categoryList: List<CategoryListResponse>? = null


    // Finds the score entry starting with the prefix and splits it into home and away parts
    private fun getScoresBy(typePrefix: String): List<String>? {
        // Returns null when msc is null or no entry starts with the prefix. For the entry
        // "S19|12:10" and prefix "S19|", the tail "12:10" splits into ["12", "10"]. Only the first
        // matching entry is read, and any colon parts after the second are dropped.
        msc?.let {
            val result = it.firstOrNull { s -> s.startsWith(typePrefix) }
            if (result == null) {
                return null
            } else {
                val resultSS = result.substring(typePrefix.length, result.length)
                val list = resultSS.split(":")
                return listOf(list[0], list[1])
            }
        }
        return null
    }

    /**
     * Parses the same way as getScoresBy, but every miss (msc null, msc empty, no prefix match)
     * yields ["0", "0"] instead of null.
     */
    private fun getScoresNonnullBy(typePrefix: String): List<String> {
        val defaultScores = listOf("0", "0")
        msc?.let {
            if (it.isEmpty()) return defaultScores
            val result = it.firstOrNull { s -> s.startsWith(typePrefix) }
            if (result == null) {
                return defaultScores
            } else {
                val resultSS = result.substring(typePrefix.length, result.length)
                val list = resultSS.split(":")
                return listOf(list[0], list[1])
            }
        }
        return defaultScores
    }

    /**
     * Prefers the first URL in mhlu. When that list is null or empty it falls back to mhlut, then
     * to an empty string, because the elvis binds only to the else branch.
     */
    fun homeTeamLogo(): String {
        return if (mhlu != null && mhlu.isNotEmpty()) mhlu[0] else mhlut
            ?: ""
    }

    /**
     * Uses the same fallback order for the away side: the first entry of malu, then malut, then an
     * empty string.
     */
    fun awayTeamLogo(): String {
        return if (!malu.isNullOrEmpty()) malu[0] else malut ?: ""
    }

    /**
     * Translates the inherited marketType into the code used by bet-info requests: 3 or 4 become
     * 1, 1 becomes 2, 100 becomes 3, 900 becomes 4, and any other value passes through, so 2 stays
     * 2. It reads the inherited marketType property, not marketType() below, which returns mcg.
     */
    val marketTypeForBetInfoRequest: Int
        get() {

            return when (this.marketType) {
                3, 4 -> {
                    1
                }
                1 -> {
                    2
                }
                100 -> {
                    3
                }
                900 -> {
                    4
                }
                else -> this.marketType
            }
        }

    fun eventId() = this.mid
    fun leagueId() = this.tid

    fun leagueName() = this.tn

    fun leagueLogo() = lurl ?: ""
    fun homeTeamId() = mhid
    fun homeTeamName() = mhn
    fun awayTeamId() = maid
    fun awayTeamName() = man

    fun marketType() = mcg
    /**
     * An empty csid maps to 0 instead of being parsed; any other text goes through toInt.
     */
    fun sportId() = if (this.csid.isEmpty()) 0 else this.csid.toInt()
    fun sportName() = csna

    /**
     * True when the league name contains the text "电竞"; the sport ID is not consulted.
     */
    val isEsSport: Boolean
        get() = leagueName().contains("电竞")

    /**
     * mgt is parsed as a Long and handed to the calendar formatter as milliseconds.
     */
    fun eventDateTime() = mgt.toLong().millisecondsToMMddHHmmTextByCalendar()

    /**
     * The sport ID from csid selects a table. Then mmp (sports 1, 2 and the default) or mct with
     * mft (sport 5 and the game-based list) selects the text. Where no code matches, marketType()
     * decides: 1 gives the in-play label, 2 the starting-soon label, and anything else an empty
     * string.
     */
    fun timePart(): String {
        return when (csid.toInt()) {
            1 -> {
                when (this.mmp) {
                    "6" -> "上半场"
                    "7" -> "下半场"
                    "34" -> "即将点球大战"
                    "41" -> "加时赛上半场"
                    "42" -> "加时赛下半场"
                    "120" -> "点球大战结束"
                    "31" -> "中场休息"
                    "32" -> "即将加时"
                    "50" -> "点球大战"
                    "999" -> "比赛结束"
                    "110" -> "加时赛下半场结束"
                    "100" -> "全场结束"
                    "90" -> "比赛放弃"
                    "80" -> "比赛中断"
                    else -> when (this.marketType()) {
                        1 -> "滚球中"
                        2 -> "即将开赛"
                        else -> ""
                    }
                }
            }
            2 -> {
                when (this.mmp) {
                    "13" -> "第一节"
                    "14" -> "第二节"
                    "15" -> "第三节"
                    "16" -> "第四节"
                    "301" -> "第一节休息"
                    "302" -> "第二节休息"
                    "303" -> "第三节休息"
                    "304" -> "第四节休息"
                    "999" -> "比赛结束"
                    "40" -> "加时赛"
                    "110" -> "加时赛结束"
                    "100" -> "全场结束"
                    "80" -> "比赛中断"
                    "90" -> "比赛放弃"
                    "61" -> "比赛延迟"
                    "32" -> "即将加时"
                    "0" -> ""
                    "1" -> "上半场"
                    "2" -> "下半场"
                    "31" -> "中场休息"
                    else -> when (this.marketType()) {
                        1 -> "滚球中"
                        2 -> "即将开赛"
                        else -> ""
                    }
                }
            }
            // Sport 5 shows the set number from mct when it is positive. A null or zero mct gives
            // an empty string, with no marketType fallback.
            5 -> {
                if (this.mct != null && this.mct!! > 0) "第" + this.mct + "盘" else ""
            }
            3
                , 6
                , 7
                , 8
                , 9
                , 10
                , 11
                , 13
                , 14 -> {
                // mct is capped at mft when mft is known. With mft 5, an mct of 6 shows game 5 and
                // an mct of 3 shows game 3. A null mft shows mct unchanged.
                return if (this.mct!=null &&this.mct!! > 0) {
                    val ft = this.mft
                    if (ft == null) {
                        "第" + this.mct + "局"
                    } else if (this.mct!! > ft) {
                        "第" + this.mft + "局";
                    }else {
                        "第" + this.mct + "局"
                    }
                } else {
                    when (this.marketType()) {
                        1 -> "滚球中"
                        2 -> "即将开赛"
                        else -> ""
                    }
                }
            }

            else -> {
                // All remaining sports share a short mmp table; unmatched codes fall back to the
                // marketType labels.
                when (this.mmp) {
                    "6" -> "上半场"
                    "7" -> "下半场"
                    "32" -> "即将加时"
                    "41" -> "加时赛上半场"
                    "100" -> "全场结束"
                    else -> when (this.marketType()) {
                        1 -> "滚球中"
                        2 -> "即将开赛"
                        else -> ""
                    }
                }
            }

        }
    }

    fun liveTime(): String {
        // A null mst counts as 0, so missing, zero and negative seconds all give an empty string.
        // Positive values are formatted by secondsToMMss.
        val seconds = mst?.toLong() ?: 0
        return if (seconds <= 0) "" else seconds.secondsToMMss()
    }

    /**
     * 默认比赛倒计时显示
     */
    fun defaultCountdownShowing(): String {
        // Only sport 2 can yield "00:00". Its listed mmp codes return an empty string, and any
        // other code, including a null mmp, shows the zero clock. Every other sport ID returns an
        // empty string.
        when (this.csid.toInt()) {
            2 -> {
                return when (this.mmp) {
                    "0", "1", "2", "31", "32", "40", "61", "80", "90", "100", "110", "301", "302", "303", "304", "999" -> ""
                    else -> "00:00"
                }
            }
            5, 1, 3, 6, 7, 8, 9, 10, 11, 13, 14, 19 -> {
                return ""
            }
            else -> {
                return ""
            }
        }
    }

    /**
     * Returns:
     *     true if event clock timed out
     */
    fun timeOut(): Boolean {
        // A null mess is not 0, so an absent flag counts as not timed out.
        return this.mess == 0
    }

    @JvmName("getCurrentJiePanJuScoreParts2")
    fun getCurrentJiePanJuScoreParts2() = try {
        // Chooses the score prefix by the inherited sportId. For sport 2, the mmp code selects one
        // of four prefixes or the overtime scores. For sport 5, mct 1 to 5 selects a set prefix.
        // Every other sport maps mct 1 to 40 onto S(119+mct), so mct 3 gives "S122|". Unmatched
        // mct values fall back to overTimeScores, while an unmatched mmp under sport 2 gives null.
        when (this.sportId) {
            2 -> {
                when (this.mmp) {
                    "13" -> {
                        getScoresBy("S19|")
                    }
                    "14" -> {
                        getScoresBy("S20|")
                    }
                    "15" -> {
                        getScoresBy("S21|")
                    }
                    "16" -> {
                        getScoresBy("S22|")
                    }
                    "40" -> {
                        overTimeScores
                    }
                    else -> null
                }
            }
            5 -> {
                when (this.mct) {
                    1 -> {
                        getScoresBy("S23|")
                    }
                    2 -> {
                        getScoresBy("S39|")
                    }
                    3 -> {
                        getScoresBy("S55|")
                    }
                    4 -> {
                        getScoresBy("S71|")
                    }
                    5 -> {
                        getScoresBy("S87|")
                    }
                    else -> overTimeScores
                }
            }
            else -> {
                when (this.mct) {
                    1 -> {
                        getScoresBy("S120|")
                    }
                    2 -> {
                        getScoresBy("S121|")
                    }
                    3 -> {
                        getScoresBy("S122|")
                    }
                    4 -> {
                        getScoresBy("S123|")
                    }
                    5 -> {
                        getScoresBy("S124|")
                    }
                    6 -> {
                        getScoresBy("S125|")
                    }
                    7 -> {
                        getScoresBy("S126|")
                    }
                    8 -> {
                        getScoresBy("S127|")
                    }
                    9 -> {
                        getScoresBy("S128|")
                    }
                    10 -> {
                        getScoresBy("S129|")
                    }
                    11 -> {
                        getScoresBy("S130|")
                    }
                    12 -> {
                        getScoresBy("S131|")
                    }
                    13 -> {
                        getScoresBy("S132|")
                    }
                    14 -> {
                        getScoresBy("S133|")
                    }
                    15 -> {
                        getScoresBy("S134|")
                    }
                    16 -> {
                        getScoresBy("S135|")
                    }
                    17 -> {
                        getScoresBy("S136|")
                    }
                    18 -> {
                        getScoresBy("S137|")
                    }
                    19 -> {
                        getScoresBy("S138|")
                    }
                    20 -> {
                        getScoresBy("S139|")
                    }
                    21 -> {
                        getScoresBy("S140|")
                    }
                    22 -> {
                        getScoresBy("S141|")
                    }
                    23 -> {
                        getScoresBy("S142|")
                    }
                    24 -> {
                        getScoresBy("S143|")
                    }
                    25 -> {
                        getScoresBy("S144|")
                    }
                    26 -> {
                        getScoresBy("S145|")
                    }
                    27 -> {
                        getScoresBy("S146|")
                    }
                    28 -> {
                        getScoresBy("S147|")
                    }
                    29 -> {
                        getScoresBy("S148|")
                    }
                    30 -> {
                        getScoresBy("S149|")
                    }
                    31 -> {
                        getScoresBy("S150|")
                    }
                    32 -> {
                        getScoresBy("S151|")
                    }
                    33 -> {
                        getScoresBy("S152|")
                    }
                    34 -> {
                        getScoresBy("S153|")
                    }
                    35 -> {
                        getScoresBy("S154|")
                    }
                    36 -> {
                        getScoresBy("S155|")
                    }
                    37 -> {
                        getScoresBy("S156|")
                    }
                    38 -> {
                        getScoresBy("S157|")
                    }
                    39 -> {
                        getScoresBy("S158|")
                    }
                    40 -> {
                        getScoresBy("S159|")
                    }
                    else -> overTimeScores
                }
            }
        }?.let {
            // Both parts must be non-blank, so ["3", ""] gives null while ["3", "1"] gives
            // Pair("3", "1").
            val home = if (it[0] != null) it[0] else ""
            val away = if (it[1] != null) it[1] else ""
            if (home.isNullOrBlank() || away.isNullOrBlank()) null else Pair(home, away)
        }
    } catch (e: Exception) {
        // Any exception thrown while matching or splitting, such as indexing a tail without a
        // colon, is logged and turns the whole result into null.
        Timber.e("Failed to . ${e.message}")
        e.printStackTrace()
        null
    }

    /**
     * Only an mhs of 0 allows betting; every other status blocks it.
     */
    fun canPlaceBet() = this.mhs == 0

    /**
     * Pulls event fields from this response, line fields from hl and odd fields from ol into three
     * objects. These are the Info for the bet-info request, the OrderMaxBetMoney selection, and a
     * VR holding the odd's teamId, all wrapped in one OB platform value.
     */
    fun buildOBPlatform(
        market: MarketsByCategoryIdResponse,
        hl: MarketsByCategoryIdResponse.Hl,
        ol: MarketsByCategoryIdResponse.Ol,
        matchType: Int,
        betOn: String,
        betTeam: String,
        hasHandicapValue: Boolean,
        userId:String?
    ): Market.Odd.Platform.OB {
        val betTypeName = market.getBetTypeName()
        val vr = Market.Odd.Platform.OB.VR(ol.teamId)
        // An empty csid is sent as "0", in line with sportId().
        val csid = if (csid.isEmpty()) {
            "0"
        } else {
            csid
        }
        val mid = mid
        val hid = hl.hid
        val oid = ol.oid
        val ot = ol.ot
        val hpid = market.hpid
        // hn is converted to Int only when the line has one; otherwise it stays null.
        val hn = hl.hn?.toInt()
        val chpid = market.chpid
        val canComboSelection = market.canComboSelection()
        // The market counts as in play when its hsw text contains "1" anywhere.
        val isInplay = market.hsw.contains("1")
        val info = BetInfoRequest.Bet.Info(
            csid,      //sportID
            mid,            //event ID
            hid,
            oid,
            chpid,
            hasHandicapValue,
            ot,
            hpid,
            hn,
            matchType,
            isInplay,
            canComboSelection
        )
        val cds = ol.cds

        // The line's hid is reused here as mbasr for the money selection.
        val mbasr = hl.hid
        // A null mmp is sent as an empty string.
        val mmp = mmp ?: ""
        // ol.ov is divided by 100000 before two-digit formatting, so 185000 becomes 1.85.
        // oddValueFixed keeps the raw ov.
        val oddVal = BigDecimalUtils.div(ol.ov.toDouble(), 100_000.0).toStringWithTwoDigits()
        val oddValueFixed = ol.ov
        val hpidForMoney = market.hpid
        val oddCode = ol.oid
        val matchId = mid
        val completeOddName = ol.on
        val homeTeam = homeTeamName()
        val awayTeam = awayTeamName()
        // The scores and sportId here come from the inherited state, not from csid.
        val homeTeamScore = this.homeTeamScore
        val awayTeamScore = this.awayTeamScore
        val oddType = ol.ot
        val sportId = this.sportId
        val money = BetInfoRequest.BetSelection.OrderMaxBetMoney(
            cds,
            mbasr,
            matchId,
            mmp,
            matchType,
            oddVal,
            oddValueFixed,
            oddCode,
            betOn,
            hpidForMoney,
            betTypeName,
            homeTeam,
            awayTeam,
            betTeam,
            completeOddName,
            false,
            homeTeamScore,
            awayTeamScore,
            playOptions = oddType,
            scoreBenchmark = null,
            seriesType = "1",
            sportId = sportId.toString(),
            tournamentId = tid,
            tournamentLevel = tlev,
            tourname=tn,
            userId = userId
        )


        return Market.Odd.Platform.OB(info, money, vr)
    }
}
