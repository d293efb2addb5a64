/*
 * Holds a match's markets as a serializable response model, with nested line (Hl), outcome (Ol),
 * play, team and title records, plus helpers that turn raw fields into display text. Market-level
 * methods build the bet type name from hpn and a score parsed out of hps. They show odds only when
 * both the line and the outcome are unlocked, and then hand off to Ol.getOdd. Ol resolves team and
 * selection labels from ots, ott, otv, on and titles in a fixed priority order. The helpers only
 * read fields and share no state, so they can be called in any order.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import com.welvarix.sport.sdk.core.network.utils.BigDecimalUtils
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import timber.log.Timber
import java.io.Serializable

data class MarketsByCategoryIdResponse(
    val hl: List<Hl>?,
    val hlid: String,
    val hids: Int?, //hids 可选 只有是1 时候才能与其他玩法组合
    val hmm: Int,
    val hpid: String,
    val hpn: String,
    val hpon: Int,
    val hps : String?,

    val hpt: Int?,
    val hshow: String?,
    val hsw: String,
    val hton: String,
    val mid: String,
    val title: List<Any>?,
    val jno: Any?,
    val topKey: String?,
    val chpid: String?,
    val hotName: String?, // 热门玩法名称
    val plays: List<Play>?,
    val team: List<Team>?
) : Serializable {

    /**
     * 从hps中解析比分
     * @return 比分列表 [home, away] 或 null
     */
    private fun getHpsSores(): List<String>? {
        return try {
            val hps = hps
            // Only a value containing "|" that splits into exactly two parts is parsed; for
            // example "x|2:1" yields ["2","1"]. A second part without ":" makes scores[1] throw,
            // and the catch turns that into null.
            if (hps != null && hps.contains("|")) {
                val parts = hps.split("|")
                if (parts.size == 2) {
                    val scores = parts[1].split(":")
                    listOf(scores[0], scores[1])
                } else null
            } else null
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace();
            null
        }
    }

    /**
     * 是否可以与其他玩法组合
     */
    fun canComboSelection():Boolean{
        return hids == 1
    }

    /**
     * 获取游戏类型名称
     */
    fun getBetTypeName(): String {
        val hpsSores = getHpsSores()
        var result = hpn.trim()
        
        // 如果有比分信息，附加到名称后
        if (hpsSores != null && hpsSores.isNotEmpty() && hpsSores.size == 2) {
            // With hpn " Total " and hps "a|1:0" the result is "Total(1-0)"; without a parsable
            // score only the trimmed hpn is returned.
            result += "(${hpsSores[0]}-${hpsSores[1]})"
        }
        
        return result
    }

    /**
     * 获取赔率显示值
     * 根据isHKOddsType判断是否使用香港盘格式
     *
     * @param hl Hl对象
     * @param odd Ol对象
     * @param isHKOddsType 是否使用香港盘格式
     * @return 格式化后的赔率字符串
     */
    fun getOdd(hl: Hl, odd: Ol, isHKOddsType: Boolean): String {
        try {
            // A locked line (no outcomes or non-zero hs) or a locked outcome (os 2) yields an
            // empty string, as does any exception thrown while formatting.
            if (!hl.locked() && !odd.locked()) {
                return odd.getOdd(isHKOddsType)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 对titleList进行排序，主队在前，其他居中，客队在最后
     * @param titleList 原始titleList
     * @param homeTeamName 主队名称
     * @param awayTeamName 客队名称
     * @return 排序后的titleList
     */
    fun sortTitleList(titleList: List<Title>, homeTeamName: String, awayTeamName: String): List<Title> {
        // sortedBy is stable, so titles keyed -1, 0 and 1 keep their original relative order
        // inside each group. If both team names are equal, the home key wins because it is checked
        // first.
        return titleList.sortedBy { title ->
            when {
                title.osn == homeTeamName -> -1
                title.osn == awayTeamName -> 1
                else -> 0
            }
        }
    }

    data class Hl(
        val ad1: String?,
        val ad2: String?,
        val hid: String,
        val hmt: Int,
        val hn: Number?,
        val hon: String?,
        val hs: Int,
        val hv: String?,//盘口
        val ol: List<Ol>? = emptyList()
    ) : Serializable {

        /**
         * 盘口直接读hv
         */
        fun getHandicap():String{
            return hv ?:""
        }

        /**
         * 盘口过滤
         */
        fun getHandicapStatus():String{
            // Status 1 and 11 both map to "1", 2 maps to "2", and every other status, including 0,
            // maps to "0".
            return when (hs){
                1 -> "1"//暂停
                2 -> "2"
                11 -> "1"//暂停
                else -> "0"
            }
        }

        fun getHandicapValue():String{
            var result = ""
            try {
                // A leading minus is stripped, so "-0.5" becomes "0.5"; a null or blank hv leaves
                // the result empty.
                hv?.takeIf { it.isNotBlank() }?.let { handicapValue ->
                    result = if (handicapValue.startsWith("-")) handicapValue.substring(1) else handicapValue
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
            return result
        }
        fun locked(): Boolean {
            // Any non-zero hs counts as locked, which covers the suspended state hs == 1 as well
            // as 2 and 11.
            return ol.isNullOrEmpty() || hs != 0
        }

        fun suspended(): Boolean {
            return hs == 1
        }
    }

    data class Ol(
        val cds: String,
        val obv: Long,
        val oid: String,
        val on: String,
        val os: Int,
        val ot: String,
        val otd: Int,
        val ots: String?,
        val ott: String,
        val otv: String?,
        val ov: Long,
        val teamId: String? = null,
        val otn: String? = null
    ) : Serializable {

        /**
         * 获取投注选项文本
         * @param betTeam 投注队伍标识
         * @return 投注选项文本
         */
        fun getBetOn(
            betTeam: String
        ): String {
            var result = betTeam
            // Runs of two spaces are replaced pairwise in one pass, so three spaces become two; a
            // null or blank otv falls back to betTeam.
            if (otv?.isNotBlank() == true) {
                // 使用赔率对象的投注文本
                return otv.replace("  ", " ")
            }
            return result
        }

        fun getBetOnFilterTeamName(
            betType: MarketsByCategoryIdResponse,
            betOn: String
        ): String {
            var result = betOn
            // For hpid "102", ott is returned unconditionally. For "1100423", otv is preferred
            // over on, and for all other ids on is preferred over otv. betOn is returned only when
            // neither value applies.
            if (betType.hpid == "102") {
                // 取ott
                return ott
            }
            if (betType.hpid == "1100423") {
                // 优先取otv，其次取on
                otv?.let { return otv }
                if (on.isNotEmpty()) return on
            } else {
                // 优先取on，其次取otv
                if (on.isNotEmpty()) return on
                otv?.let { return otv }
            }
            return result
        }
        /**
         * 获取投注队伍信息
         * 当ott为空时，尝试从title中获取队伍名称
         * @param title 当前投注类型的标题列表
         * @return 投注队伍标识或名称
         */
        fun getBetTeam(homeTeamName: String, awayTeamName: String, title: List<Title>?): String {
            // 规则1: 如果有ots，根据T1/T2返回主队/客队
            var result = if (!ots.isNullOrBlank() ) {
                // Any non-blank ots other than "T1" resolves to the away team name.
                if (ots == "T1") homeTeamName else awayTeamName
            } else if (ott.isNotBlank() ) {
                // 规则2: 如果有ott，返回队伍名称（去空格）
                ott.replace(" ", "")
            } else {
                // 规则3: 尝试从title中查找匹配的队伍名称
                val titleOdd = title?.find { it.otd == this.otd }
                // The title lookup takes the first entry whose otd matches; a null list or no
                // match gives an empty string.
                titleOdd?.osn ?: ""
            }
            return result
        }
        /**
         * 获取赔率显示值
         * @param isHKOddsType 是否使用香港盘格式（true: 香港盘, false: 欧洲盘）
         * @return 格式化后的赔率字符串
         */
        fun getOdd(isHKOddsType: Boolean): String {
            // ov is divided by 100000, so ov 185000 gives 1.85 in decimal format and 0.85 when
            // isHKOddsType is true. A zero or negative result returns an empty string before any
            // formatting.
            var originOdd = BigDecimalUtils.div(ov.toDouble(), 100000.0)
            if (originOdd <= 0.0) {
                return ""
            }
            if (isHKOddsType) {
                originOdd -= 1
            }
            return toStringWithTwoDigits(originOdd)
        }

        fun locked(): Boolean {
            return os == 2
        }
    }

    data class Play(
        val hl: List<Hl>? = emptyList(),
        val hmm: Int,
        val hpid: String,
        val hpn: String,
        val hpon: Int,
        val hpt: Int,
        val hshow: String,
        val hsw: String,
        val mid: String,
        val title: List<String>? = emptyList(),
        val topKey: String
    ) : Serializable

    data class Team(
        val teamId: String,
        val teamName: String
    ) : Serializable

    data class Title(
        val osn: String,
        val otd: Int
    ) : Serializable
}
