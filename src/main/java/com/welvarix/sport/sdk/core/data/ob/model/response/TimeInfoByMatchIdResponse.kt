/*
 * Models a real-time match payload as a list of per-match Data records whose raw server codes are
 * turned into display text only when asked. The sportId, timePart and defaultCountdownShowing
 * methods branch on csid, with 1 for football, 2 for basketball and any other value falling
 * through to a shared branch. The liveTime and eventDateTime methods format mst seconds and mgt
 * milliseconds through the shared extension helpers. Nothing is cached, and each call parses the
 * strings again, so a non-numeric csid, mst or mgt throws NumberFormatException when that method
 * is called, not when the record is built.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import com.welvarix.sport.sdk.core.network.utils.millisecondsToYYYYMMddHHmmText
import com.welvarix.sport.sdk.core.network.utils.secondsToMMss
import java.io.Serializable

/**
 * 比赛实时数据响应
 *
 * @property data 比赛实时数据列表
 */
data class TimeInfoByMatchIdResponse(
    val data: List<Data>
) : Serializable {
    /**
     * Phase codes in mmp are compared as exact strings, so a value such as "06" matches no branch
     * and yields an empty label.
     */
    data class Data(
        val cds: String?,            //时钟显示
        val csid: String,            //球类ID（sportId = csid.toInt()）
        val ctt: Int?,               //时钟总时间
        val mess: Int,               //比赛是否暂停，0：停赛
        val mgt: String,             //开赛时间(13位时间戳)
        val mhs: Int,                //主队比分
        val mid: String,             //比赛ID
        val mle: Int,                //赛事等级
        val mlet: String,            //赛事文本
        val mmp: String,             //比赛阶段
        val mpsc: List<Map<String, String>>?,   //阶段比分
        val ms: Int,                 //比赛状态
        val mst: String,             //比赛已进行时间，单位秒
        val mststr: String,          //赛事时间文本
    ) : Serializable {

        /**
         * 数据转换为Int类型，主要用于判断球类
         */
        fun sportId() = if (csid.isEmpty()) 0 else csid.toInt()

        /**
         * 比赛是否暂停，0：停赛
         */
        fun timeOut() = mess == 0

        /**
         * 秒数转 时间文本(已进行时间)
         */
        fun liveTime(): String {
            // The mst field holds elapsed seconds as text, for example "754", which becomes 754L
            // before formatting.
            val matchTime = mst.toLong()
            // Zero or negative elapsed seconds give an empty string, so "0" shows nothing instead
            // of a zero clock.
            return if (matchTime <= 0) {
                ""
            } else {
                matchTime.secondsToMMss()
            }
        }

        /**
         * 根据球类和比赛阶段返回阶段文本
         */
        fun timePart(): String {
            //1-足球 ； 2-篮球
            when (csid.toInt()) {
                // For football, a code not in this list, such as the basketball quarter "13",
                // returns an empty string.
                1 -> return when (mmp) {
                    "6" -> "上半场"
                    "7" -> "下半场"
                    "32" -> "即将加时"
                    "41" -> "加时赛上半场"
                    "42" -> "加时赛下半场"
                    "50" -> "点球大战"
                    "80" -> "比赛中断"
                    "90" -> "比赛放弃"
                    "999" -> "比赛结束"
                    "31" -> "中场休息"
                    "100" -> "全场结束"
                    "110" -> "加时赛下半场结束"
                    "120" -> "点球大战结束"
                    "34" -> "即将点球大战"
                    else -> ""
                }

                // Basketball gives codes 31, 32, 80, 90, 100 and 999 the same text as football,
                // and adds quarters 13–16 and breaks 301–304.
                2 -> return when (mmp) {
                    "13" -> "第一节"
                    "14" -> "第二节"
                    "15" -> "第三节"
                    "16" -> "第四节"
                    "301" -> "第一节休息"
                    "302" -> "第二节休息"
                    "303" -> "第三节休息"
                    "304" -> "第四节休息"
                    "31" -> "中场休息"
                    "40" -> "加时赛"
                    "61" -> "比赛延迟"
                    "80" -> "比赛中断"
                    "90" -> "比赛放弃"
                    "999" -> "比赛结束"
                    "110" -> "加时赛结束"
                    "32" -> "即将加时"
                    "100" -> "全场结束"
                    "1" -> "上半场"
                    "2" -> "下半场"
                    else -> ""
                }

                else -> return when (mmp) {
                    "6" -> "上半场"
                    "7" -> "下半场"
                    "41" -> "加时赛上半场"
                    "32" -> "即将加时"
                    "100" -> "全场结束"
                    else -> ""
                }
            }
        }

        /**
         * 开赛时间(13位时间戳)转时间文本
         */
        fun eventDateTime(): String {
            // The mgt field must be a numeric millisecond timestamp and goes to the formatter with
            // no empty-string check.
            return mgt.toLong().millisecondsToYYYYMMddHHmmText()
        }

        /**
         * 默认的倒计时显示
         * 篮球：下列阶段不显示，其余阶段显示 00:00；其他球类不显示
         */
        fun defaultCountdownShowing(): String {
            // Unlike sportId(), this parses csid directly, so an empty csid throws here.
            val sportId = csid.toInt()
            return if (sportId == 2) {
                // For basketball, the listed codes give an empty string, and any other code, for
                // example quarter "13", shows "00:00".
                when (mmp) {
                    "1", "2", "301", "302", "303", "304", "31", "40", "61", "80", "90", "999", "110", "32", "100", "0" -> ""
                    else -> "00:00"
                }
            } else {
                ""
            }
        }

    }
}
