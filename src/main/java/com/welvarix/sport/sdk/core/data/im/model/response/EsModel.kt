/*
 * Holds one event's data as a serializable data class and turns it into display strings for scores
 * and live match time. Score text depends on the inherited live flag, league name and sport id.
 * liveTime and timePart both parse the inherited rbt string. liveTime returns the clock part, and
 * timePart returns a phase label chosen per sport id. Both catch any exception, log it and fall
 * back to a string result instead of throwing.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.welvarix.sport.sdk.core.common.SetsType
import java.io.Serializable
import timber.log.Timber

/**
 * Description: 电竞。
 */
data class EsModel(
        val `as`: Int,
        val atid: Int,
        val atn: String,
        val breid: Int,
        val cid: Int,
        val cn: String,
        val edt: String,
        val arc: Int,
        val hrc: Int,
        val egid: Int,
        val gtid: Int,
        val hlsu: Boolean,
        val hs: Int,
        val htid: Int,
        val htn: String,
        val hv: Boolean,
        val il: Boolean,
        val io: Boolean,
        val iop: Boolean,
        val `is`: Boolean,
        val isFav: Boolean,
        val isll: Boolean,
        val isrbt: Boolean,
        val m: Int,
        val mdy: Int,
        val mlc: Int,
        val rbtSts: Int,
        val satn: String,
        val shtn: String,
        val ssnid: Int,
        val st: Int,
        val tz: String
) : BaseEventsAndMarketsModel(), Serializable {
    fun comboSelection(): Boolean = iop

    /**
     * Returns an empty string unless the event is live and the league name does not start with "ES
     * -". Otherwise SetsType.IM decides, by sport id, between the per-point score helpers and the
     * plain hs or `as` values, so a home score of 2 gives "2".
     */
    fun getCurrentScores(isHomeTeam: Boolean): String {
        val scores = if (isLive && !leagueName.startsWith("ES -")) {
            if (SetsType.IM.maybeNeedToShowCurrentScores(sportId))
                (if (isHomeTeam) homeCurrentPointScores() else awayCurrentPointScores())
            else
                (if (isHomeTeam) hs else `as`).toString()
        } else
            ""
        return scores
    }

    fun isSubHandicap(): Boolean = !hv

    fun liveTime(): String? {
        //rbt 以空格分隔，第一段表示当前所属阶段，第二段表示当前时段的时间
        var result = ""
        try {
            // A null rbt makes the safe call yield null, which fails the == true test and goes to
            // the else branch. There the split also yields null, so the empty result is returned.
            if (rbt?.equals("HT", true) == true) {
                result = if (sportId == 1) "中场休息" else "半场"
            } else {
                val strList = rbt?.split(" ")
                // Only the second token is returned, so "2H 35:12" gives "35:12", while a single
                // token such as "1H" gives an empty string.
                return if (!strList.isNullOrEmpty() && strList!!.size >= 2)
                    strList[1]
                else
                    result
            }
        } catch (e: Exception) {
            // After an exception, whatever result holds at that point is returned.
            Timber.e("Failed to . " + e.message)
            e.printStackTrace()
        }
        return result
    }

    /**
     * 通过rbt拼接时段部分显示
     */
    fun timePart(): String? {
        try {
            var result = ""
            // A null, empty or one-character rbt yields an empty string, which also keeps the
            // substring(1) calls below away from values that are too short.
            if (!rbt.isNullOrEmpty() && rbt!!.length >= 2) {
                val splits = rbt!!
                if (splits.equals("HT", true)) {
                    result = if (sportId == 1) "中场休息" else "半场"
                } else {
                    // Sport ids not listed here leave result empty.
                    when (sportId) {
                        1 -> {
                            val split = rbt!!.split(" ")
                            if (split.size < 2) {
                                return ""
                            } else {
                                val time = split[0]
                                result = if (time.equals("1H", true)) {
                                    "上半场"
                                } else if (time.equals("2H", true)) {
                                    "下半场"
                                } else if (time.equals("HT", true)) {
                                    "中场休息"
                                } else {
                                    // Unrecognised phase tokens are shown as they stand.
                                    time
                                }
                            }
                        }
                        9, 36 -> {
                            // Drops the first character and wraps the rest, so a value such as
                            // "G3" becomes 第3局.
                            val set = rbt!!.substring(1)
                            result = "第" + set + "局"
                        }
                        7 -> {
                            // For sport 7, values containing "!LIVE" in any letter case leave
                            // result empty.
                            if (!splits.contains("!LIVE", true)) {
                                val set = splits.substring(1)
                                result = "第" + set + "局"
                            }
                        }
                        3 -> {
                            val set = splits.substring(1)
                            result = "第" + set + "盘"
                        }
                        2 -> {
                            val split = rbt!!.split(" ")
                            if (split.size < 2) {
                                return ""
                            } else {
                                val time = split[0]
                                // Only Q1 to Q4 and HT map to text; any other first token yields
                                // an empty string, unlike sport 1, which shows the token itself.
                                result = if (time.equals("Q1", true)) {
                                    "第一节"
                                } else if (time.equals("Q2", true)) {
                                    "第二节"
                                } else if (time.equals("Q3", true)) {
                                    "第三节"
                                } else if (time.equals("Q4", true)) {
                                    "第四节"
                                } else if (time.equals("HT", true)) {
                                    "半场"
                                } else {
                                    ""
                                }
                            }
                        }
                    }
                }
            }
            return result
        } catch (e: Exception) {
            Timber.e("Failed to . " + e.message)
            e.printStackTrace()
        }
        // Reached only after an exception, so every failure in timePart gives an empty string.
        return ""
    }
}
