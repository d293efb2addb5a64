/*
 * Models one market of an event, with its selections held in `ws`. The getters and
 * `isMainMarket`/`isFullTime`/`locked` return raw fields, or compare them with 1. `createGroupId`
 * builds a grouping key from the sport, the bet type and caller flags. The handicap and odd
 * properties read fixed positions of `ws`: index 0 is home, 1 is away and 2 is the draw. `WsModel`
 * turns handicap numbers into quarter-line display text. The only mutable state is `subEventId`,
 * and no call order is required.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import android.annotation.SuppressLint
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.utils.getNoMoreThanTwoDigits
import java.io.Serializable
import timber.log.Timber

/**
 * 玩法模型
 * @property bti Int 玩法ID
 * @property btn String 玩法名称
 * @property mi Long
 * @property ml Int 玩法级别，1 为主玩法
 * @property pi Int 时段，1 为全场
 * @property il Boolean 是否锁盘
 * @property ws List<WsModel>? 赔率列表
 * @property subEventId Int
 * @constructor
 */
data class MlsModel(
    val bti: Int,
    val btn: String,
    val mi: Long,
    val ml: Int,
    val pi: Int,
    val il: Boolean,
    val ws: List<WsModel>? = emptyList(),

    ): Serializable {
    /**
     * Declared in the class body rather than the constructor, so it is left out of the data-class
     * `equals`, `hashCode`, `copy` and `toString`. It stays 0 until a caller assigns it.
     */
    var subEventId: Int = 0

    /**
     * These accessors return the constructor fields unchanged, with no formatting.
     */
    fun getBetType(): String {
        return btn
    }

    fun getBetTypeId(): Int {
        return bti
    }

    fun getPeriods(): Int {
        return pi
    }


    /**
     * 玩法分类
     * @param platformIdentifier 平台标识
     * @param sportId Int
     * @param betTypeId Int
     * @param cornerKick Boolean
     * @param partTime Boolean 半场标识
     * @param isFullTime Boolean 全场标识
     * @return String
     */
    @SuppressLint("SwitchIntDef" )
    fun createGroupId(
        platformIdentifier: PlatformIdentifier,
        sportId: Int,
        betTypeId: Int,
        cornerKick :Boolean = false,
        partTime :Boolean = false ,
        isFullTime :Boolean = false
    ): String {
        // Tokens are appended in a fixed order, so the key's text depends on that order. For
        // example, sportId 1 and betTypeId 2 with no flags gives "|h|s": 2 is in the `|h` and `|s`
        // lists and in no later list.
        val stringBuilder = StringBuilder()
        // Only the IM platform produces tokens; any other platform returns an empty string.
        when (platformIdentifier) {
            PlatformIdentifier.IM -> {
                // Sport ids other than 1, 2, 8 and 19 add no token, so the result is empty.
                when (sportId) {
                    1 -> {

                        /**
                         * 当前是角球
                         */
                        if (cornerKick) {
                            // A corner-kick market gets `|c` first. The flag also blocks `|s`
                            // below and forces `|l` at the end, whatever the betTypeId.
                            stringBuilder.append("|c")
                        }

                        // Ids here can also match later lists. For example, 54 gives "|h|m" and 35
                        // gives "|h|l".
                        if (betTypeId == 1 || betTypeId == 2 || betTypeId == 31 || betTypeId == 32 || betTypeId == 35 || betTypeId == 54 || betTypeId == 93 || betTypeId == 94) {
                            stringBuilder.append("|h")
                        }

                        // `|s` is never added while `cornerKick` is true, even for a listed id
                        // such as 2.
                        if (!cornerKick && (betTypeId == 2 || betTypeId == 5 || betTypeId == 6 || betTypeId == 7 || betTypeId == 13 || betTypeId == 14 || betTypeId == 15 ||
                                    betTypeId == 16 || betTypeId == 17 || betTypeId == 18 || betTypeId == 21 || betTypeId == 22 || betTypeId == 23 || betTypeId == 93 ||
                                    betTypeId == 94 || betTypeId == 37 || betTypeId == 38 || betTypeId == 42 || betTypeId == 43 || betTypeId == 46 || betTypeId == 56 ||
                                    betTypeId == 57 || betTypeId == 58 || betTypeId == 59 || betTypeId == 60 || betTypeId == 61 || betTypeId == 62)
                        ) {
                            stringBuilder.append("|s")
                        }

                        // `partTime` adds `|2` for every betTypeId under this sport.
                        if (partTime) {
                            stringBuilder.append("|2")
                        }

                        // Id 158 appears only in this list, so with no flags it yields just "|d".
                        if (betTypeId == 6 || betTypeId == 62 || betTypeId == 158) {
                            stringBuilder.append("|d")
                        }

                        // For example, 47 is also in the `|l` list, so it yields "|m|l", while 48
                        // yields only "|m".
                        if (betTypeId == 48 || betTypeId == 49 || betTypeId == 50 || betTypeId == 51 || betTypeId == 52 || betTypeId == 53 || betTypeId == 54 || betTypeId == 47) {
                            stringBuilder.append("|m")
                        }

                        // 角球玩法全部归入 "|l"
                        if (cornerKick || betTypeId == 8 || betTypeId == 13 || betTypeId == 14 || betTypeId == 15 || betTypeId == 16 || betTypeId == 17 ||
                            betTypeId == 18 || betTypeId == 19 || betTypeId == 20 || betTypeId == 21 || betTypeId == 22 || betTypeId == 23 || betTypeId == 24 ||
                            betTypeId == 25 || betTypeId == 26 || betTypeId == 27 || betTypeId == 28 || betTypeId == 29 || betTypeId == 30 || betTypeId == 33 ||
                            betTypeId == 34 || betTypeId == 35 || betTypeId == 36 || betTypeId == 37 || betTypeId == 39 || betTypeId == 40 || betTypeId == 41 ||
                            betTypeId == 44 || betTypeId == 45 || betTypeId == 46 || betTypeId == 47 || betTypeId == 55 || betTypeId == 56 || betTypeId == 57 ||
                            betTypeId == 58 || betTypeId == 59 || betTypeId == 63 || betTypeId == 64 || betTypeId == 65 || betTypeId == 66 || betTypeId == 67 ||
                            betTypeId == 68 || betTypeId == 69 || betTypeId == 70 || betTypeId == 72 || betTypeId == 73 || betTypeId == 74 || betTypeId == 75 ||
                            betTypeId == 76 || betTypeId == 77 || betTypeId == 78 || betTypeId == 79 || betTypeId == 80
                        ) {
                            // Worked case: cornerKick true, partTime true, betTypeId 1 gives
                            // "|c|h|2|l", because `|s` is suppressed and `|l` comes from the flag.
                            stringBuilder.append("|l")
                        }

                    }
                    2 -> {
                        // `|1` needs `isFullTime` true, `partTime` false and a listed id, so the
                        // two flags together suppress it.
                        if (!partTime && isFullTime && (betTypeId == 1 || betTypeId == 2 || betTypeId == 4 || betTypeId == 5 || betTypeId == 9 || betTypeId == 35 ||
                                    betTypeId == 39 || betTypeId == 81 || betTypeId == 83 || betTypeId == 84 || betTypeId == 85 || betTypeId == 86 ||
                                    betTypeId == 87 || betTypeId == 88 || betTypeId == 92 || betTypeId == 93 || betTypeId == 94)
                        ) {
                            stringBuilder.append("|1")
                        }

                        // Unlike sport 1, the part-time token here is `|3`. Ids 1–5 and 39 can
                        // then also get `|2` when `isFullTime` is false, e.g. "|3|2" for id 1.
                        if (partTime) {
                            stringBuilder.append("|3")
                        }

                        if (!isFullTime && (betTypeId == 1 || betTypeId == 2 || betTypeId == 3 || betTypeId == 4 || betTypeId == 5 || betTypeId == 39)) {
                            stringBuilder.append("|2")
                        }

                        // Worked case: id 39, full time and not part time gives "|1|l"; the same
                        // id with no flags gives "|2|l".
                        if (betTypeId == 35 || betTypeId == 39 || betTypeId == 81 || betTypeId == 82 || betTypeId == 83 || betTypeId == 84 || betTypeId == 85 ||
                            betTypeId == 86 || betTypeId == 87 || betTypeId == 88 || betTypeId == 89 || betTypeId == 90 || betTypeId == 91 || betTypeId == 92 ||
                            betTypeId == 93 || betTypeId == 94
                        ) {
                            stringBuilder.append("|l")
                        }

                    }
                    8 -> {
                        // `|1` and `|2` are independent, so both flags set with id 1 yields
                        // "|1|2".
                        if (isFullTime && (betTypeId == 1 || betTypeId == 2 || betTypeId == 4 || betTypeId == 5)) {
                            stringBuilder.append("|1")
                        }

                        if (partTime) {
                            stringBuilder.append("|2")
                        }

                    }

                    19 -> {
                        // Same as sport 8, but id 4 is not in the `|1` list.
                        if (isFullTime && (betTypeId == 1 || betTypeId == 2 || betTypeId == 5)) {
                            stringBuilder.append("|1")
                        }

                        if (partTime) {
                            stringBuilder.append("|2")
                        }
                    }
                }
            }
            else ->{}
        }
        // The key is the tokens concatenated with no separator beyond each token's leading bar.
        return stringBuilder.toString()
    }

    /**
     * 主队 让球
     * @return String?
     */
    val homeHandicap: String? get() {
        // Reads `ws[0]`. If `ws` is null the result is null, but if the list is empty `get`
        // throws, and the catch returns "" instead. Callers therefore see null and "" for
        // different cases.
        return try {
            // 让球盘和大小盘单独格式化
            when (bti) {
                1 ->{
                  // For bti 1 the sign is computed from the home side; see
                  // `handicapForDisplayAboutBetTypeAH`.
                  ws?.get(0)?.handicapForDisplayAboutBetTypeAH(isHomeTeam = true)
                }

                2 ->{
                    ws?.get(0)?.handicapForDisplayAboutBetTypeOU()
                }

                else ->{
                    // For other bet types `hdp` is shown unformatted, using Double's `toString`.
                    ws?.get(0)?.hdp?.toString()
                }
            }
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
            ""
        }
    }

    /**
     * 客队 让球
     * @return String?
     */
    val awayHandicap: String? get() {
        // Mirrors `homeHandicap` with `ws[1]`, so a list holding one selection yields "" through
        // the catch.
        return try {
            // 让球盘和大小盘单独格式化
            when (bti) {
                1 ->{
                    // Passing `isHomeTeam = false` inverts the sign, so the away text is the home
                    // text with the opposite sign.
                    ws?.get(1)?.handicapForDisplayAboutBetTypeAH(isHomeTeam = false)
                }

                2 ->{
                    ws?.get(1)?.handicapForDisplayAboutBetTypeOU()
                }

                else ->{
                    ws?.get(1)?.hdp?.toString()
                }
            }
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
            ""
        }
    }

    /**
     * 主队 赔率
     * @return String?
     */
    val homeOdd: String? get() {
        return try {
            // The odd is Double's `toString`, with no rounding applied.
            ws?.get(0)?.o?.toString()
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
            ""
        }
    }

    /**
     * 主队 赔率id
     * @return String?
     */
    val homeOddId: String? get() {
        return try {
            // The selection id is the Long `wsi` as decimal text.
            ws?.get(0)?.wsi?.toString()
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
            ""
        }
    }

    /**
     * 客队 赔率
     * @return String?
     */
    val awayOdd: String? get() {
        return try {
            // Reads `ws[1]`, so it behaves like `homeOdd` for a list shorter than two.
            ws?.get(1)?.o?.toString()
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
            ""
        }
    }

    /**
     * 客队 赔率id
     * @return String?
     */
    val awayOddId: String? get() {
        return try {
            ws?.get(1)?.wsi?.toString()
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
            ""
        }
    }

    /**
     * 和
     * @return String?
     */
    val nOdd: String? get() {
        return try {
            // The draw is read from `ws[2]`. Two-way markets with only two selections reach the
            // catch and yield "", while a null `ws` yields null.
            ws?.get(2)?.o?.toString()
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
            ""
        }
    }

    /**
     * 和
     * @return String?
     */
    val nOddId: String? get() {
        return try {
            ws?.get(2)?.wsi?.toString()
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
            ""
        }
    }

    /**
     * One selection of the market: `hdp` is its line, `o` and `eo` are prices, and `wsi` is its
     * id.
     */
    data class WsModel(
        val hdp: Double,// 盘口
        val o: Double,// 赔率
        val eo: Double,// 欧赔赔率
        val si: Int,
        val wsi: Long,//赔率ID
        val ics: Boolean,
        val s: String,
    ) : Serializable {

        /**
         * 是否为欧赔
         * @return Boolean
         */
        fun isEuOdd(): Boolean {
           // Compares the two Doubles exactly, so prices that differ only by rounding count as
           // different.
           return o == eo
        }

        /**
         * 让球盘口显示：取绝对值，按主客队加正负号
         * @return String
         */
        fun handicapForDisplayAboutBetTypeAH(isHomeTeam: Boolean): String {
            // The initial "-" is always overwritten by one of the two branches below. The home
            // side gets "+" when `hdp` is negative, and the away side gets "+" when it is not
            // negative.
            var flag = "-"
            if (isHomeTeam){
                flag  = if ((hdp < 0)) "+" else "-"
            }else{
                // Worked case: hdp -0.25 gives home "+0/0.5" and away "-0/0.5".
                flag = if (!(hdp < 0)) "+" else "-"
            }

            // Matching is by exact Double value on the absolute line. Quarter values from 0.25 to
            // 20.75 become split lines "n/n+0.5", and 0.0 gives "0" with no sign.
            return when (Math.abs(hdp)) {
                0.0 -> "0"
                0.25 -> "${flag}0/0.5"
                0.75 -> "${flag}0.5/1"
                1.25 -> "${flag}1/1.5"
                1.75 -> "${flag}1.5/2"
                2.25 -> "${flag}2/2.5"
                2.75 -> "${flag}2.5/3"
                3.25 -> "${flag}3/3.5"
                3.75 -> "${flag}3.5/4"
                4.25 -> "${flag}4/4.5"
                4.75 -> "${flag}4.5/5"
                5.25 -> "${flag}5/5.5"
                5.75 -> "${flag}5.5/6"
                6.25 -> "${flag}6/6.5"
                6.75 -> "${flag}6.5/7"
                7.25 -> "${flag}7/7.5"
                7.75 -> "${flag}7.5/8"
                8.25 -> "${flag}8/8.5"
                8.75 -> "${flag}8.5/9"
                9.25 -> "${flag}9/9.5"
                9.75 -> "${flag}9.5/10"
                10.25 -> "${flag}10/10.5"
                10.75 -> "${flag}10.5/11"
                11.25 -> "${flag}11/11.5"
                11.75 -> "${flag}11.5/12"
                12.25 -> "${flag}12/12.5"
                12.75 -> "${flag}12.5/13"
                13.25 -> "${flag}13/13.5"
                13.75 -> "${flag}13.5/14"
                14.25 -> "${flag}14/14.5"
                14.75 -> "${flag}14.5/15"
                15.25 -> "${flag}15/15.5"
                15.75 -> "${flag}15.5/16"
                16.25 -> "${flag}16/16.5"
                16.75 -> "${flag}16.5/17"
                17.25 -> "${flag}17/17.5"
                17.75 -> "${flag}17.5/18"
                18.25 -> "${flag}18/18.5"
                18.75 -> "${flag}18.5/19"
                19.25 -> "${flag}19/19.5"
                19.75 -> "${flag}19.5/20"
                20.25 -> "${flag}20/20.5"
                20.75 -> "${flag}20.5/21"
                else -> "$flag${getNoMoreThanTwoDigits(Math.abs(hdp))}"
            }
        }

        /**
         * 大小盘口，盘口斜杠最小单位是0.5
         * @return String
         */
        fun handicapForDisplayAboutBetTypeOU(): String {
           // Unlike the handicap formatter, this uses `hdp` as is and adds no sign. A negative
           // quarter value therefore misses every branch and goes to `else`.
           return when (hdp) {
                0.0 -> "0"
                0.25 -> "0/0.5"
                0.75 -> "0.5/1"
                1.25 -> "1/1.5"
                1.75 -> "1.5/2"
                2.25 -> "2/2.5"
                2.75 -> "2.5/3"
                3.25 -> "3/3.5"
                3.75 -> "3.5/4"
                4.25 -> "4/4.5"
                4.75 -> "4.5/5"
                5.25 -> "5/5.5"
                5.75 -> "5.5/6"
                6.25 -> "6/6.5"
                6.75 -> "6.5/7"
                7.25 -> "7/7.5"
                7.75 -> "7.5/8"
                8.25 -> "8/8.5"
                8.75 -> "8.5/9"
                9.25 -> "9/9.5"
                9.75 -> "9.5/10"
                10.25 -> "10/10.5"
                10.75 -> "10.5/11"
                11.25 -> "11/11.5"
                11.75 -> "11.5/12"
                12.25 -> "12/12.5"
                12.75 -> "12.5/13"
                13.25 -> "13/13.5"
                13.75 -> "13.5/14"
                14.25 -> "14/14.5"
                14.75 -> "14.5/15"
                15.25 -> "15/15.5"
                15.75 -> "15.5/16"
                16.25 -> "16/16.5"
                16.75 -> "16.5/17"
                17.25 -> "17/17.5"
                17.75 -> "17.5/18"
                18.25 -> "18/18.5"
                18.75 -> "18.5/19"
                19.25 -> "19/19.5"
                19.75 -> "19.5/20"
                20.25 -> "20/20.5"
                20.75 -> "20.5/21"
                else -> {
                    // `toString` turns whatever `getNoMoreThanTwoDigits` returns into the display
                    // text. Whole and half lines such as 2.5 reach this branch.
                    getNoMoreThanTwoDigits(hdp).toString()
                }
            }
        }

    }

    /**
     * 是否是主玩法
     *
     * @return Boolean
     */
    fun isMainMarket(): Boolean {
        // Only level 1 counts as the main market; every other value is false.
        return ml == 1
    }

    /**
     * 是否是全场
     * @return Boolean
     */
    fun isFullTime(): Boolean {
        // Only period 1 counts as full time. This is separate from the `isFullTime` flag that
        // callers pass to `createGroupId`.
        return pi == 1
    }
    /**
     * 是否锁盘
     *
     * @return Boolean
     */
    fun locked(): Boolean {
        // Returns the lock flag exactly as it was received.
        return il
    }

}
