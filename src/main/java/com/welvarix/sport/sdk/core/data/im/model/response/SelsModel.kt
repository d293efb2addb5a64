/*
 * Holds one event's selection data and turns its live state, partly inherited from
 * BaseEventsAndMarketsModel, into display text. getCurrentPartScores picks either the hs and as
 * scores or the per-team point-score helpers, based on isLive, the league name prefix and
 * SetsType.IM for sportId. liveTime and timePart both read the rbt string, split at a space into a
 * phase token and a clock. liveTime returns the clock, and timePart maps the phase token to a
 * Chinese label for each sportId. Both methods catch any exception, log it through Timber and
 * return an empty string.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.welvarix.sport.sdk.core.common.SetsType
import java.io.Serializable
import timber.log.Timber

/**
 * Every field is a constructor val, so the data class's generated equals, hashCode and copy cover
 * these fields and not the inherited base state.
 */
data class SelsModel(
    val on: Int,
    val shtn: String?,
    val st: Int,
    val egid: Int,
    val gtid: Int,
    val rbtSts: Int,
    val hv: Boolean,
    val `is`: Boolean,
    val il: Boolean,
    val iop: Boolean,
    val isFav: Boolean,
    val htid: Int,
    val htn: String,
    val atid: Int,
    val atn: String,
    val isrbt: Boolean,
    val isll: Boolean,
    val edt: String,
    val mlc: Int,
    val hs: Int,  // 主队分数
    val `as`: Int,    // 客队分数
    val hlsu: Boolean,
    val mdy: Int,
    val ssnid: Int,
    val esid: Int,
    val pid: Int,
    val pn: String?,
    val pon: Int,
    val cid: Int,
    val cn: String,
    val cpmon: Int,
    val crbon: Int,
    val scn: String,
    val m: Int,
    val io: Boolean,
    val arc: Int,
    val hrc: Int
) : BaseEventsAndMarketsModel(), Serializable {

    /**
     * 是否是串关单式 true 是
     */
    fun comboSelection(): Boolean {
        return iop
    }

    /**
     * 主队/客队的当前比分
     * @isHomeTeam true-home false-away
     */
    fun getCurrentPartScores(isHomeTeam: Boolean): String {
        // When the event is not live, or the league name starts with "ES -", no score is shown and
        // the method returns the empty string.
        if (isLive && !leagueName.startsWith("ES -")) {
            // When SetsType.IM says the sport may need current scores, the per-team point-score
            // helpers are used. Otherwise the Int score is converted as it is, so hs = 2 gives
            // "2".
            if (!SetsType.IM.maybeNeedToShowCurrentScores(sportId)) {
                val cs = if (isHomeTeam) this@SelsModel.hs else this@SelsModel.`as`
                return cs.toString()
            } else if (isHomeTeam) {
                // 主队总盘分
                return this@SelsModel.homeCurrentPointScores()
            } else {
                // 客队总盘分
                return this@SelsModel.awayCurrentPointScores()
            }
        }
        return ""
    }


    /**
     * 当前进行时间
     */
    fun liveTime(): String? {
        try {
            // An rbt of "HT" in any case gives no clock. A null rbt passes this check, but the
            // safe-call split then gives null and the block is skipped.
            if ((this.rbt == null || !this.rbt.equals("HT", true))) {
                var listString: List<String>? = this.rbt?.split(" ")
                if (!listString.isNullOrEmpty() && listString.size >= 2) {
                    // The second space-separated token is taken as the clock, so rbt "2H 45:12"
                    // gives "45:12".
                    listString[1].let {
                        var listString: List<String>? = it.split(":")
                        // A clock with no colon gets seconds appended, so "2H 45" gives "45:00".
                        if (listString.isNullOrEmpty() || listString.size <= 1) {
                            return it + ":00"
                        }
                        return it
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }

        // Reached when rbt is null, is "HT", has no space, or parsing threw.
        return ""
    }


    /**
     * 比赛所在阶段
     */
    fun timePart(): String? {
        try {
            var phase = ""
            if (this.rbt != null && this.rbt.isNotEmpty()) {
                // An rbt shorter than two characters keeps the empty phase.
                if (this.rbt.length >= 2) {
                    // An rbt that is exactly "HT" is halftime for every sport, and sportId 1 gets
                    // a different halftime label from the other sports.
                    if (this.rbt.equals("HT", true)) {
                        phase =
                            if (1 == this.sportId) "中场休息" else "半场"
                    } else {
                        when (this.sportId) {
                            1 -> {    // 足球
                                // Only the token before the first space is read, so "1H 23:10"
                                // maps to the first-half label. Unknown tokens are shown as they
                                // are.
                                var listString: List<String> = this.rbt.split(" ")
                                if (listString.isNotEmpty() && listString.size >= 2) {
                                    listString[0].let {
                                        phase = if (it.equals("1H", true)) {
                                            "上半场"
                                        } else if (it.equals("2H", true)) {
                                            "下半场"
                                        } else if (it.equals("HT", true)) {
                                            "中场休息"
                                        } else {
                                            it
                                        }
                                    }
                                }
                            }

                            2 -> {    // 篮球
                                var listString: List<String> = this.rbt.split(" ")
                                if (listString.isNotEmpty() && listString.size >= 2) {
                                    listString[0].let {
                                        // Unlike sportId 1, an unknown token here leaves the phase
                                        // empty instead of showing the raw token.
                                        if (it.equals("Q1", true)) {
                                            phase = "第一节"
                                        } else if (it.equals("Q2", true)) {
                                            phase = "第二节"
                                        } else if (it.equals("Q3", true)) {
                                            phase = "第三节"
                                        } else if (it.equals("Q4", true)) {
                                            phase = "第四节"
                                        } else if (it.equals("HT", true)) {
                                            phase = "半场"
                                        } else if (it.equals("OT", true)) {
                                            phase = "加时赛"
                                        }
                                    }
                                }
                            }

                            3 -> {
                                // The first character is dropped and the rest is wrapped as an
                                // ordinal, so rbt "S2" gives "第2盘".
                                phase = this.rbt.substring(1)
                                phase = "第" + phase + "盘"
                            }

                            7 -> {
                                // An rbt containing "!LIVE" in any case leaves the phase empty for
                                // this sport.
                                if (!this.rbt.contains("!LIVE", true)) {
                                    phase = this.rbt.substring(1)
                                    phase = "第" + phase + "局"
                                }
                            }

                            // Same slicing as sportId 3, but with a different suffix, so "G4"
                            // gives "第4局".
                            9, 36 -> {
                                phase = this.rbt.substring(1)
                                phase = "第" + phase + "局"
                            }

                            51 -> {
                                // Only when m is 3 does this sport get a label, chosen by whether
                                // rbt contains "!LIVE". Any other m leaves the phase empty.
                                if (this.m == 3) {
                                    phase = if (this.rbt.contains("!LIVE", true)) {
                                        "开市"
                                    } else {
                                        "休市"
                                    }
                                }

                            }
                        }
                    }
                }
            }

            // A sportId not matched by the when also returns the empty phase.
            return phase
        } catch (e: Exception) {
            // Any exception during parsing is logged, and the caller gets an empty label instead
            // of an error.
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
            return ""
        }

    }
}
