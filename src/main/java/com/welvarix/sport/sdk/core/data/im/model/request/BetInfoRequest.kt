/*
 * Carries a bet request: a list of selections (WssModel) plus the request-level values wt, bhk and
 * sdt. Each selection's raw wire fields are exposed through accessor methods that turn them into
 * display text or ids. Both classes are Serializable, and constructor properties marked @Transient
 * get JVM transient fields, so Java serialization skips them; a deserialized copy holds null or
 * false there rather than the Kotlin defaults. Most accessors wrap their conversion in try/catch,
 * print the stack trace and return a fallback, so callers get a non-null result.
 */
package com.welvarix.sport.sdk.core.data.im.model.request

import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.OddsChangeStatus
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.utils.toLimitText
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits

import java.io.Serializable

import kotlin.jvm.Transient

/**
 * As a data class, equals, hashCode and copy cover only wss, wt, bhk and sdt; copy() is shallow,
 * so the copy and the original share the same wss list.
 */
data class BetInfoRequest(
    var wss: MutableList<WssModel>,
    var wt: Int = 1,
    var bhk: String? = "",
    var sdt: String? = ""
) : Serializable, IBetInfoRequest {

    /**
     * 选择项
     *
     * @property spid                球类id
     * @property m                   赛事玩法主类型
     * @property eid                 赛事id
     * @property btid                盘修类型
     * @property btsid               投注项id
     * @property pid                 阶段id
     * @property o                   赔率
     * @property canComboSelection   是否可参与串关
     * @property leagueName          联赛名称
     */
    data class WssModel(
        var spid: Int,
        var m: Int,
        var eid: Int,
        var btid: Int,
        var pid: Int,
        /**
         * 赔率类型
         */
        var otid: Int = 3,
        /**
         * 盘口id
         */
        var mlid:  Number,
        /**
         * 盘口类型
         */
        var refid:  Number,
        /**
         * 投注id
         */
        var wsid: Long,
        /**
         * 投注选项id
         */
        var btsid:  Number,
        /**
         * 赔率值1
         */
        var o: Double,
        /**
         * 盘口信息
         */
        var spf: String? = "",

        /**
         * 赔率对应的key
         */
        var md: Number = 0,

        /**
         * 投注类型
         */
        var ortid: Number,

        var sid:  Number = 0,

        var h: String? = "0",

        @Transient private var betTypeName: String? = "",

        @Transient var betOn: String? = "",

        @Transient private var betTeam: String? = "",
        @Transient private var leagueName: String? = "",

        @Transient private var homeTeamName: String? = "",

        @Transient private var awayTeamName: String? = "",

        @Transient private var bhk: String? = null,

        @Transient val key: String? = null,

        @Transient var subHandicap:Boolean =false,

        /**
         * 是否可以串关
         */
        @Transient val canComboSelection: Boolean,

        /**
         * 赔率变化状态
         */
        @Transient var oddsStatus: OddsChangeStatus = OddsChangeStatus.NORMAL
    ) : Serializable {

        /**
         * 吧玩法变成对应的均名字
         */
        fun marketType(): String {
            return try {
                // The name lookup is keyed by the main play type m; any exception from it yields
                // an empty string instead of propagating.
                MarketType.IM.getMarketTypeName(m)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * 投注项
         */
        fun betTypeSelectionId(): Int {
            return try {
                // Number.toInt() truncates a fractional value (12.7 gives 12) and keeps only the
                // low 32 bits of a Long; the catch returns 0.
                btsid.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        }

        fun oddsType(): Int {
            return otid
        }

        fun isSubHandicap(): Boolean {
            return subHandicap
        }

        /**
         * 赛事Id
         */
        fun eventId(): String {
            return try {
                eid.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * 投注id
         */
        fun oddId(): String {
            return try {
                // wsid is the primary id; refid's text is returned only if this conversion throws.
                wsid.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                refid.toString()
            }
        }

        /**
         * 玩法类型id
         */
        fun betTypeId(): Int {
            return try {
                btid
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        }

        /**
         * 赔率
         */
        fun odd(): String {
            return try {
                // Formatting is delegated to toStringWithTwoDigits; on failure the result is
                // empty, not the raw odds.
                toStringWithTwoDigits(o)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * 让球内容
         */
        fun handicap(): String {
            return try {
                // Null, empty and the exact string "0.0" become "0"; any other value, such as
                // "0.00" or "-0.5", is returned unchanged.
                if (h.isNullOrEmpty() || h == "0.0")
                    "0"
                else h!!
            } catch (e: Exception) {
                e.printStackTrace()
                "0"
            }
        }

        /**
         * 玩法的类型名字
         */
        fun betTypeName(): String {
            try {
                // Null becomes empty. The same pattern serves leagueName, homeTeamName,
                // awayTeamName and betTeam, whose private transient fields can only be read
                // through these methods.
                return betTypeName ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }


        /**
         * 联赛名
         */
        fun leagueName(): String {
            try {
                return leagueName ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * 主队名
         */
        fun homeTeamName(): String {
            try {
                return homeTeamName ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * 客队名
         */
        fun awayTeamName(): String {
            try {
                return awayTeamName ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * 投注选项（ 投注选项数量 * 字节长度 ）
         */
        fun betOn(limitLength:Int=13): String {
            // Null or empty returns "" before trimming; a value of only spaces passes this check
            // and trims to "".
            if(betOn.isNullOrEmpty()) return ""
            return try {
                var original = betOn!!.trim()
                // 让或大/小
                if( original.contains("让") || original.contains("大/小") ){
                    // When 总 or & is present, only the four total-score and total-games labels
                    // below are shortened: "总分:大/小 200.5" is cut to limitLength, while another 总
                    // text containing 大/小 stays whole.
                    if( original.contains("总")|| original.contains("&") ) {
                        // 含“总”或“&”时，仅【总分:大/小】【总分:滚球大/小】【总局数:大/小】【总局数:滚球大/小】截断
                        original =
                            if( original.contains("总分:大/小") ||
                                original.contains("总分:滚球大/小") ||
                                original.contains("总局数:大/小") ||
                                original.contains("总局数:滚球大/小")){
                                toLimitText(original,limitLength)
                            }else  original
                    }else{
                        original = toLimitText(original,limitLength)
                    }
                }
                original
            } catch (e: Exception) {
                e.printStackTrace()
                // If shortening throws, the trimmed text is cut to double the limit instead, which
                // is 26 with the default of 13.
                toLimitText(betOn!!.trim(),limitLength*2)
            }
        }

        /**
         * 投注选队
         */
        fun betTeam(): String {
            try {
                return betTeam ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }
    }
}
