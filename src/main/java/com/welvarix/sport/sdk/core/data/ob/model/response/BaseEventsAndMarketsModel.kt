/*
 * Holds an event's raw feed fields (the msc score strings and the ms, mo, mct, mft and mmp codes)
 * along with mutable display fields, and derives score views from msc on each read. Every score
 * getter passes a prefix to getScoresBy, which splits the matching "Sxx|home:away" entry into a
 * two-item list. currentPartScores and scoreBoard choose those prefixes from sportId, mmp, mct and
 * mft. Nothing is cached, so changes to the inputs show up on the next read. The fields marked
 * @Transient are skipped by Java serialization, so they are null after deserialization.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import timber.log.Timber
import java.io.Serializable

/**
 * Event and Market Data Model。
 */
open class BaseEventsAndMarketsModel(
    /** msc:[比分詳情], ms: [比赛状态], hps: [盘赔信息], mat:[球权], mo: [是否完场], mct: [当前比赛时间, 换算成半数的数字， 滚球阶段], mfo: [走地队伍开球权(home:主队, away:客队, neutral: 中立场)], mft:[比赛时间 1:上半场, 2:下半场, 3:加时赛上半场, 4:加时赛下半场, 5:点球大战], mmp:[当前比赛阶段] */
    open val msc: List<String>? = emptyList(), // 滚球才有
    open val ms: Int = -1,
    open val hps: List<OBMatch.Hp>? = null,
    open val mat: String? = null,
    open val mo: Int = -1,
    open val mct: Int? = null,
    open val mfo: String? = null,
    open val mft: Int? = null,
    open val mmp: String? = null,
): Serializable {


    /**
     * The JVM transient flag keeps this field out of serialized output, so a deserialized copy has
     * null here until it is set again.
     */
    @Transient
    open var eventStatus: EventUiModel.Status? = null

    @Transient
    open var videoStatus: EventUiModel.VideoStatus? = null

    @Transient
    open var animationStatus: EventUiModel.AnimationStatus? = null

    open var isFavourite: Boolean = false // 收藏赛事

    open var hasSubHandicap = false // 单场详情滚球玩法独赢和让球是否有替补

    open var hasCornerHandicap = false // 是否有角球盘

    open var eventGroupId: Int = 0

    open var isLive: Boolean = false  // 是否為滾球

    open var cornerScores: List<String>? = null // 角球比分

    open var halfScores: List<String>? = null // 半场比分

    /**
     * Unlike the neighbouring fields this one is not open, so subclasses cannot override it.
     */
    var hasItemSubList: Boolean = true



    open var isHKOddsType: Boolean = false // 是否是香港盘口

    open var isN: Boolean = false // N1代表中立场

    open var bestOfXSets: String? = null // 最优盘数返固定BO(3,5,7)

    open var currentJiePanJuScoreParts: Pair<String, String>? = null

    /**
     * 盤口玩法（單場和滾球使用）
     * 1: 傳統盤(0, -0.25, -0.5, -0.75, -1, ......)
     * 2: 中歐盤(1, 0.9, 0.8,  0.7, 0.6, 0.5, ......)
     * 3: 古德盤(1.25, 1.00, 0.75, 0.50, 0.25, 0.00, ......)
     * 4: 美式盤 (+25, +20, +15, +10, +5, EVEN -5, -10, -15, -20, -25, -30, ......)
     */
    open var marketType: Int = -1

    open var sortedId: String = "0"

    open var leagueName: String = ""

    open var leagueId: String = ""

    open var sportId: Int = -1

    open var eventId: String = ""

    open var euid: String = ""

    open var sportName: String = ""

    open var homeTeamName: String = ""

    open var awayTeamName: String = ""

    open var eventDateTime: String = ""

    open var matchComingSoonMins: String = ""

    open var matchDuration: Int = -1

    open var homeTeamRedCards: String = ""

    open var awayTeamRedCards: String = ""

    open var homeTeamYellowCards: String = ""

    open var awayTeamYellowCards: String = ""

    open var fromNetwork: Boolean = true

    open var moreBetTypeCount: String = "0"


    open var liveTime: String? = ""

    open var timePart: String = ""

    open var homeTeamScore: String = ""

    open var awayTeamScore: String = ""

    open var homeTeamLogoUrl: List<String>? = null

    open var awayTeamLogoUrl: List<String>? = null

    open var leagueLogoUrl: List<String>? = null

    /**
     * This is false when mat is null or holds any value other than exactly "home". isAwayServe
     * follows the same rule for "away".
     */
    val isHomeServe: Boolean
        get() = mat == "home"

    val isAwayServe: Boolean
        get() = mat == "away"

    /**
     * The default mo of -1 counts as not finished. Only the exact code 1 returns true.
     */
    fun matchIsOver(): Boolean = mo == 1

    /**
     * Only the first msc entry that starts with the key is used, and later duplicates are ignored.
     * Keys include the trailing pipe, so "S1|" does not match "S10|1:0". For example, with msc
     * ["S10|1:0", "S5|2:3"] and key "S5|", the remainder "2:3" becomes ["2", "3"].
     */
    private fun getScoresBy(key: String): List<String>? {
        msc?.firstOrNull { it.startsWith(key) }?.let {
            val scoreStr = it.substring(key.length, it.length)
            // The remainder must contain a colon, otherwise reading list[1] throws. Extra
            // colon-separated parts are dropped.
            return scoreStr.split(":").let { list ->
                listOf(list[0], list[1])
            }
        }

        // Reached when msc is null or no entry starts with the key.
        return null
    }

    /**
     * * @return 获取角球比分<br></br>
     * @return 例如: [S10|1:0, S5|1:0] -> [1, 0]
     */
    val cornerSores: List<String>?
        get() {
            return getScoresBy("S5|")
        }



    /**
     * * @return 獲取黃牌比分<br></br>
     * @return 例如: [S12|1:0] -> [1, 0]
     */
    val yellowCards: List<String>?
        get() {
            return getScoresBy("S12|")
        }

    /**
     * @return 獲取紅牌比分<br></br>
     * @return 例如: [S11|1:0, S5|1:0] -> [1, 0]
     */
    val redCards: List<String>?
        get() {
            return getScoresBy("S11|")
        }

    /**
     * @return 獲取半場比分<br></br>
     * @return 例如: [S2|1:0] -> [1, 0]
     */
    val halfTimeScores: List<String>?
        get() {
            return getScoresBy("S2|")
        }


    val fullTimeScores: List<String>?
        get() {
            return getScoresBy("S1|")
        }

    /**
     * This reads the same "S1|" entry as fullTimeScores.
     */
    val currentScores: List<String>?
        get() {
            return fullTimeScores
        }

    val overTimeScores: List<String>?
        get() {
            return getScoresBy("S7|")
        }

    /**
     * 排球的局分
     */
    val juScores: List<String>?
        get() {
            // Only sportId 5 is looked up. Other sports get null, and a malformed entry is logged
            // and also yields null.
            return try {
                if (sportId == 5) getScoresBy("S103|") else null
            } catch (e: Exception) {
                Timber.e("Failed to . " + e.message)
                e.printStackTrace()
                null
            }
        }

    /**
     * 獲取當前節分比分（籃球/排球）
     */
    val currentPartScores: Pair<String, String>?
        get() {
            // Only a thrown exception makes this null. Otherwise the result is always a pair, with
            // "" for any side that is missing.
            return try {
                when (sportId) {
                    2 -> {
                        // An mmp value outside the listed codes gives ["", ""], so the pair is two
                        // empty strings rather than null.
                        val scores = when (mmp) {
                            // 籃球比分
                            "13", "301" -> getScoresBy("S19|") // S19 第一节
                            "14", "302", "31" -> getScoresBy("S20|") // S20 第二节
                            "15", "303" -> getScoresBy("S21|") // S21 第三节
                            "16", "304", "32", "100" -> getScoresBy("S22|") // S22 第四节
                            // 籃球加時賽比分
                            "40", "110" -> overTimeScores // S7

                            else -> listOf("", "")
                        }
                        Pair(scores?.get(0) ?: "", scores?.get(1) ?: "")
                    }

                    5 -> {
                        // Here the period comes from mct rather than mmp. An mct of null or
                        // outside 1 to 5 falls back to the "S7|" overtime entry.
                        val scores = when (mct) {
                            1 -> getScoresBy("S23|") // S23 第一局
                            2 -> getScoresBy("S39|") // S39 第二局
                            3 -> getScoresBy("S55|") // S55 第三局
                            4 -> getScoresBy("S71|") // S71 第四局
                            5 -> getScoresBy("S87|") // S87 第五局
                            else -> overTimeScores // S7
                        }

                        Pair(scores?.get(0) ?: "", scores?.get(1) ?: "")
                    }

                    else -> {
                        // The second element of the intermediate pair is never read. Only the
                        // looked-up list is mapped to strings. For example, mct 3 looks up
                        // "S122|".
                        Pair(
                            mct.let { part ->
                                if (part != null && part in 1..40) getScoresBy("S${part + 119}|") else overTimeScores
                            },
                            ""
                        ).let { pair ->
                            Pair(pair.first?.get(0) ?: "", pair.first?.get(1) ?: "")
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e("Failed to . " + e.message)
                e.printStackTrace()
                null
            }
        }

    /**
     * Each counted period's home and away numbers are added to running totals and recorded as a
     * "home-away" string. The last recorded period becomes finalScores. Example: basketball mmp
     * "15" with S19|20:18, S20|25:22 and S21|10:12 gives totals 55 and 52, total "107",
     * finalScores "10-12" and rounds ["20-18", "25-22"].
     */
    val scoreBoard: EventUiModel.Score.ScoreBoard
        get() {
            val round = arrayListOf<String>()
            val homeScores = arrayListOf<Int>()
            val awayScores = arrayListOf<Int>()
            var homeTotalScoreNumber = 0
            var awayTotalScoreNumber = 0

            fun buildScores(scores: List<String>?) {
                // A period with no msc entry is skipped without being counted. A non-numeric score
                // throws from toInt and is caught below.
                val homeScoreNumber = scores?.get(0)?.toInt() ?: return
                val awayScoreNumber = scores.get(1).toInt()
                homeTotalScoreNumber += homeScoreNumber
                awayTotalScoreNumber += awayScoreNumber
                homeScores.add(homeScoreNumber)
                awayScores.add(awayScoreNumber)
                round.add("${scores[0]}-${scores[1]}")
            }

            try {
                val volleyballJuScoreMapper = mapOf(
                    1 to "S23|", // S23 第一局
                    2 to "S39|", // S39 第二局
                    3 to "S55|", // S55 第三局
                    4 to "S71|", // S71 第四局
                    5 to "S87|" // S87 第五局
                )

                val basketballPartScoreMapper = mapOf(
                    "13" to listOf("S19|"), // S19 第一节
                    "301" to listOf("S19|"), // S19 第一节

                    "14" to listOf("S19|", "S20|"), // S20 第二节
                    "302" to listOf("S19|", "S20|"), // S20 第二节
                    "31" to listOf("S19|", "S20|"), // S20 第二节

                    "15" to listOf("S19|", "S20|", "S21|"), // S21 第三节
                    "303" to listOf("S19|", "S20|", "S21|"), // S21 第三节

                    "16" to listOf("S19|", "S20|", "S21|", "S22|"), // S22 第四节
                    "304" to listOf("S19|", "S20|", "S21|", "S22|"), // S22 第四节
                    "32" to listOf("S19|", "S20|", "S21|", "S22|"), // S22 第四节
                    "100" to listOf("S19|", "S20|", "S21|", "S22|"), // S22 第四节

                    // 籃球加時賽
                    "40" to listOf("S19|", "S20|", "S21|", "S22|"),
                    "110" to listOf("S19|", "S20|", "S21|", "S22|"),
                )

                when (sportId) {
                    // 籃球
                    2 -> {
                        // An mmp value with no mapping entry leaves the board empty. Both overtime
                        // codes sum only the four regular quarters.
                        mmp?.let { basketballPartScoreMapper[it] }?.forEach { key ->
                            buildScores(getScoresBy(key))
                        }
                    }
                    // 排球
                    5 -> {
                        // Parts 1 to mft are counted only up to mct, and a null mct becomes -1,
                        // which counts none. A part above 5 has no mapper entry and is skipped.
                        mft?.let { mft ->
                            (1..mft).forEach { part ->
                                if (part <= (mct ?: -1)) {
                                    volleyballJuScoreMapper[part]?.let {
                                        buildScores(getScoresBy(it))
                                    }
                                }
                            }
                        }
                    }
                    // 默認
                    else -> {
                        mft?.let { mft ->
                            (1..mft).forEach { part ->
                                if (part <= (mct ?: -1)) {
                                    // Parts map to prefixes offset by 119, so part 1 reads "S120|"
                                    // and part 2 reads "S121|".
                                    val key = 119 + part
                                    buildScores(getScoresBy("S${key}|"))
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Periods parsed before the failing one stay in the totals and lists, so the board
                // can be partial.
                Timber.e("Failed to . " + e.message)
                e.printStackTrace()
            }

            val finalScores = round.lastOrNull()

            // rounds holds every period except the last and is null when there are fewer than two.
            val rounds = if (round.size > 1) round.dropLast(1) else null

            // This is the sum of both teams' totals as text. It is "0" when no period was parsed.
            val total = "${homeTotalScoreNumber + awayTotalScoreNumber}"

            // An empty score list is returned as null rather than as an empty list, and the away
            // list follows the same rule.
            val homeScoreList = if (homeScores.isNotEmpty()) homeScores else null

            val awayScoreList = if (awayScores.isNotEmpty()) awayScores else null

            return EventUiModel.Score.ScoreBoard(
                total,
                rounds,
                finalScores,
                homeScoreList,
                awayScoreList,
                homeTotalScoreNumber,
                awayTotalScoreNumber
            )
        }


    /**
     * A code outside the listed ones is returned as its number, so the default ms gives "-1".
     */
    val status: String
        get() = when (ms) {
            0 -> "未开始"
            1 -> "滚球阶段"
            2 -> "暂停"
            3 -> "结束"
            4 -> "关闭"
            5 -> "取消"
            6 -> "比赛放弃"
            7 -> "延迟"
            8 -> "未知"
            9 -> "延期"
            10 -> "比赛中断"
            111 -> "滚球阶段，数据商未推送赛事数据[111]"
            else -> ms.toString()
        }


}
