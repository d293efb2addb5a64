/*
 * Turns numeric bet identifiers into Chinese display text, layout choices and bet counts for a
 * betting UI, in two groups, IM and OB. IM uses integer ids. Selection ids map to a heading, a
 * backed side and a full option label, and each also picks a list layout. Integer combination
 * codes map to a name and to the number of single bets they expand to. OB does the same for
 * combination codes written as strings. The shared handicapForAH and handicapForOU turn a numeric
 * line into text, and write quarter lines as the two half-lines they sit between. Every function
 * is a pure lookup with no shared state, so calls can come in any order.
 */
package com.welvarix.sport.sdk.core.common

import com.welvarix.sport.sdk.core.network.utils.getNoMoreThanTwoDigits
import kotlin.math.abs

/**
 * Holds the IM and OB lookups and the two handicap formatters. IM.handicapForAH forwards to the
 * handicapForAH at this level, passing a sign it has worked out.
 */
object BetType {

    /**
     * Lookups keyed by integers. Bet type ids feed the BETTYPE_ constants and canComboSelection.
     * Selection ids feed getBetTypeTitle, getBetTeam, getBetTypeSelection and getLayoutId.
     * Combination codes 1..17 feed getComboSelection and getNoOfCombination. The same selection id
     * is passed to all four selection functions, so a new id usually needs an entry in each of
     * them.
     */
    object IM {

        /**
         * 非独赢
         * */
        const val BETTYPE_AH = 1

        /**
         * 大小球
         * */
        const val BETTYPE_OU = 2

        /**
         * 1 x 2
         * */
        const val BETTYPE_1X2 = 3

        /**
         * 独赢
         * */
        const val BETTYPE_DU_YING = 4

        /**
         * 单双
         * */
        const val BETTYPE_DAN_SHUANG = 5

        /**
         * 欧冠联赛
         * */
        const val BETTYPE_CHAMPIONS_LEAGUE = 11

        /**
         * Reports whether a bet type id may join a combination bet. Only 1 to 7, 9 and 12 give
         * true. BETTYPE_CHAMPIONS_LEAGUE (11), 8, 10, zero, negatives and anything above 12 give
         * false.
         */
        fun canComboSelection(betTypeId: Int): Boolean {
            return when (betTypeId) {
                1, 2, 3, 4, 5, 6, 7, 9, 12 -> true
                else -> false
            }
        }

        /**
         * Picks the heading for a selection: the home name, the away name, the fixed text 和局 or
         * 其他, or "" for any id not listed. It overlaps getBetTeam, but the two tables differ. For
         * example, 93 gives 其他 here but falls back to betOn there, and 128 gives the home name
         * here but 和局 there. Editing one table leaves the other unchanged.
         */
        fun getBetTypeTitle(selectionId: Int, homeTeamName: String, awayTeamName: String): String {
            return when (selectionId) {
                1 -> homeTeamName
                2 -> awayTeamName
                // Among the correct-score ids 12..36, the level scores (12 is 0-0, 18 is 1-1 and
                // so on up to 36, 4-4) and 439, 其他比分 in getBetTypeSelection, come out as 和局.
                12, 18, 24, 30, 36, 439 -> "和局"
                // Correct-score ids where the away figure is larger, e.g. 13 (0-1) and 31 (3-4),
                // go to the away team. So do 370 and 371. The ids 37 and 38 are in neither list,
                // so they give "".
                13, 14, 15, 16, 19, 20, 21, 25, 26, 31, 370, 371 -> awayTeamName
                // Correct-score ids where the home figure is larger, e.g. 17 (1-0) and 35 (4-3),
                // go to the home team, along with 368 and 369.
                17, 22, 23, 27, 28, 29, 32, 33, 34, 35, 368, 369 -> homeTeamName
                // These follow the pairs in getBetTypeSelection. 67, 68, 73 and 74 carry the home
                // name, and 79..82 are home goal counts.
                67, 68, 73, 74, 79, 80, 81, 82
                    -> homeTeamName
                69, 70, 75, 76
                    -> "和局"
                71, 72, 77, 78, 83, 84, 85, 86
                    -> awayTeamName
                89, 90
                    -> homeTeamName
                91, 92
                    -> awayTeamName
                93
                    -> "其他"
                96
                    -> "其他"
                97, 98
                    -> {
                    homeTeamName
                }
                99, 100
                    -> {
                    awayTeamName
                }
                105, 106
                    -> {
                    homeTeamName
                }
                107, 108
                    -> {
                    awayTeamName
                }
                118, 119, 122, 123, 126, 128
                    -> homeTeamName
                120, 121, 124, 125, 127
                    -> awayTeamName
                217, 218, 219, 220, 227, 229, 231, 233
                    -> {
                    homeTeamName
                }
                221, 226, 235, 236, 237
                    -> "其他"

                222, 223, 224, 225, 228, 230, 232, 234
                    -> {
                    awayTeamName
                }
                341, 342
                    -> homeTeamName
                343, 344
                    -> awayTeamName
                352, 353, 354, 355, 356, 357, 358
                    -> homeTeamName
                359, 360, 361, 362, 363, 364, 365
                    -> awayTeamName
                else -> ""
            }
        }

        /**
         * Names the side a selection backs. Any id not listed returns betOn unchanged, so an
         * unknown id keeps whatever text the caller already had instead of becoming "".
         */
        fun getBetTeam(selectionId: Int, homeTeamName: String, awayTeamName: String, betOn: String): String {
            return when (selectionId) {
                1 -> homeTeamName
                2 -> awayTeamName
                // getBetTypeSelection labels 5 and 8 as 主胜 or the home name, 6 and 9 as 客胜 or the
                // away name, and 7 as 和局. This table maps them to home, away and 和局 in the same
                // way.
                5, 8 -> homeTeamName
                6, 9 -> awayTeamName
                7 -> "和局"
                12, 18, 24, 30, 36 -> "和局"
                // Unlike getBetTypeTitle, this table also lists 38 (away wins by five or more)
                // with the away correct scores, and 37 with the home ones below.
                13, 14, 15, 16, 19, 20, 21, 25, 26, 31, 38 -> awayTeamName
                17, 22, 23, 27, 28, 29, 32, 33, 34, 35, 37 -> homeTeamName
                55, 56 -> homeTeamName
                57, 58 -> awayTeamName
                // 60..62 and 63..65 are the home and away win-margin picks, 以1球胜出 and the like. 66
                // is grouped with the draws.
                60, 61, 62, 67, 68, 73, 74, 79, 80, 81, 82
                    -> {
                    homeTeamName
                }
                63, 64, 65, 71, 72, 77, 78, 83, 84, 85, 86
                    -> {
                    awayTeamName
                }
                66, 69, 70, 75, 76
                    -> {
                    "和局"
                }
                89, 90
                    -> homeTeamName
                91, 92
                    -> awayTeamName
                97, 98
                    -> {
                    homeTeamName
                }
                99, 100
                    -> {
                    awayTeamName
                }
                105, 106
                    -> {
                    homeTeamName
                }
                107, 108
                    -> {
                    awayTeamName
                }
                // Each id here is one that getBetTypeSelection labels with the home name or a
                // home-side phrase. For example, 144 reads "<home> 单" and 433 reads
                // "<home>以6分或以上胜出".
                112, 113, 114, 118, 119, 122, 123, 126, 129, 132, 135, 138, 142, 144, 145, 148, 149, 172, 175, 178, 181, 186,
                187, 188, 217, 218, 219, 220, 227, 229, 231, 233, 235, 310, 311, 312, 313, 322, 323, 328, 329, 334, 335, 341,
                342, 345, 352, 353, 354, 355, 356, 357, 358, 366, 368, 369, 394, 396, 404, 412, 433
                    -> {
                    homeTeamName
                }
                // The matching away list. For example, 146 reads "<away> 单" and 434 reads
                // "<away>以6分或以上胜出".
                115, 116, 117, 120, 121, 124, 125, 127, 131, 134, 137, 139, 141, 146, 147, 150, 151, 171, 174, 177, 180, 183,
                189, 190, 191, 222, 223, 224, 225, 228, 230, 232, 234, 236, 318, 319, 320, 321, 324, 325, 330, 331, 336, 337,
                343, 344, 346, 359, 360, 361, 362, 363, 364, 365, 367, 370, 371, 395, 397, 405, 413, 434
                    -> {
                    awayTeamName
                }
                // Ids whose labels are a draw, 没有 or 其他 all map to 和局 here. Examples are 133 (没有),
                // 237 (其他和局比分), 314..317 (和局或…) and 435 (其他).
                128, 130, 133, 136, 140, 143, 173, 179, 237, 314, 315, 316, 317, 326, 327, 332, 333, 435, 439
                    -> "和局"
                // 166 and 169 are home, 167 is 和局 and 168 is away. 170, which getBetTypeSelection
                // shows as 没有, is not listed and falls through to betOn.
                166, 169
                    -> homeTeamName
                167
                    -> "和局"
                168
                    -> awayTeamName

                else -> betOn
            }
        }

        /**
         * Builds the Chinese label for one selection from fixed words, team names and hd. A null
         * or unknown selectionId falls to the else branch, which prints the id itself; a null id
         * becomes "null". betTypeName affects only ids 8 and 9. periodId and eventGroupTypeId
         * affect only ids 39..42.
         */
        fun getBetTypeSelection(
            selectionId: Int?,
            betTypeName: String,
            homeTeamName: String,
            awayTeamName: String,
            periodId: Int,
            eventGroupTypeId: Int,
            special: String?
        ): String {
            // hd is the second "="-separated piece of special. For example, "x=2.5" gives "2.5"
            // and "x=2:1=y" gives "2:1". A null or empty special gives "". A non-empty special
            // must contain "=", because get(1) throws IndexOutOfBoundsException on a one-piece
            // list. hd is worked out on every call, even for ids that never use it.
            val hd = special?.takeIf { it.isNotEmpty() }?.split("=")?.get(1) ?: ""
            return when (selectionId) {
                1 -> "主"
                2 -> "客"
                3 -> "大"
                4 -> "小"
                5 -> "主胜"
                6 -> "客胜"
                7, 66, 140, 130, 143, 173, 179, 167 -> "和局"
                // 8 and 9 read 主胜 and 客胜 when betTypeName contains 独赢, and the plain team name
                // otherwise.
                8 -> if (betTypeName.contains("独赢")) "主胜" else homeTeamName
                9 -> if (betTypeName.contains("独赢")) "客胜" else awayTeamName
                10 -> "单"
                11 -> "双"
                // 12..36 spell a score as home-away goals, five per home count: id = 12 + 5 × home
                // + away. For example, 12 + 5 × 2 + 1 = 23 gives "2-1".
                12 -> "0-0"
                13 -> "0-1"
                14 -> "0-2"
                15 -> "0-3"
                16 -> "0-4"
                17 -> "1-0"
                18 -> "1-1"
                19 -> "1-2"
                20 -> "1-3"
                21 -> "1-4"
                22 -> "2-0"
                23 -> "2-1"
                24 -> "2-2"
                25 -> "2-3"
                26 -> "2-4"
                27 -> "3-0"
                28 -> "3-1"
                29 -> "3-2"
                30 -> "3-3"
                31 -> "3-4"
                32 -> "4-0"
                33 -> "4-1"
                34 -> "4-2"
                35 -> "4-3"
                36 -> "4-4"
                37 -> "$homeTeamName" + "净胜5球或更多"
                38 -> "$awayTeamName" + "净胜5球或更多"
                439 -> "其他比分"
                // 39..42 choose between four range sets using two checks: whether eventGroupTypeId
                // is 1 and whether periodId is 1. For example, 40 gives "2-3" for (1, 1), "1" for
                // (1, other), "6-8" for (other, 1) and "4-5" when neither is 1.
                39 -> if (eventGroupTypeId == 1) {
                    if (periodId == 1) "0-1" else "0"
                } else {
                    if (periodId == 1) "0-5" else "0-3"
                }
                40 -> if (eventGroupTypeId == 1) {
                    if (periodId == 1) "2-3" else "1"
                } else {
                    if (periodId == 1) "6-8" else "4-5"
                }
                41 -> if (eventGroupTypeId == 1) {
                    if (periodId == 1) "4-6" else "2"
                } else {
                    if (periodId == 1) "9-12" else "6-7"
                }
                42 -> if (eventGroupTypeId == 1) {
                    if (periodId == 1) "7或以上" else "3或以上"
                } else {
                    if (periodId == 1) "角球：13或以上" else "角球：8或以上"
                }
                // 46..54 cover the nine X/Y pairs of 主, 和 and 客 in order. 43..45 reuse three of
                // those texts, so 43 and 47 both read 主/和, and 45 and 48 both read 主/客.
                43 -> "主/和"
                44 -> "和/客"
                45 -> "主/客"
                46 -> "主/主"
                47 -> "主/和"
                48 -> "主/客"
                49 -> "和/主"
                50 -> "和/和"
                51 -> "和/客"
                52 -> "客/主"
                53 -> "客/和"
                54 -> "客/客"
                55, 56
                    -> {
                    homeTeamName
                }
                57, 58
                    -> {
                    awayTeamName
                }
                59 -> "没有进球"
                60 -> "$homeTeamName" + "以1球胜出"
                61 -> "$homeTeamName" + "以2球胜出"
                62 -> "$homeTeamName" + "以3球或以上胜出"
                63 -> "$awayTeamName" + "以1球胜出"
                64 -> "$awayTeamName" + "以2球胜出"
                65 -> "$awayTeamName" + "以3球或以上胜出"
                433 -> "$homeTeamName" + "以6分或以上胜出"
                434 -> "$awayTeamName" + "以6分或以上胜出"
                435 -> "其他"
                // 67..72 join a result with a 小于/大于 line taken from hd. For example, special
                // "x=2.5" makes 68 read "<home> & 大于2.5". With no special, hd is "" and the text
                // ends at 大于.
                67 -> {
                    "$homeTeamName & 小于$hd"
                }
                68 -> {
                    "$homeTeamName & 大于$hd"
                }
                69 -> {
                    "和局 & 小于$hd"
                }
                70 -> "和局 & 大于$hd"
                71 -> {
                    "$awayTeamName & 小于$hd"
                }
                72 -> {
                    "$awayTeamName & 大于$hd"
                }
                73 -> "$homeTeamName & 是"
                74 -> "$homeTeamName & 不是"
                75 -> "和局 & 是"
                76 -> "和局 & 不是"
                77 -> "$awayTeamName & 是"
                78 -> "$awayTeamName & 不是"
                // 79..86 pair a team name with a goal count of 0, 1, 2 or 3+, separated by one
                // space.
                79 -> "$homeTeamName 0"
                80 -> "$homeTeamName 1"
                81 -> "$homeTeamName 2"
                82 -> "$homeTeamName 3+"
                83 -> "$awayTeamName 0"
                84 -> "$awayTeamName 1"
                85 -> "$awayTeamName 2"
                86 -> "$awayTeamName 3+"
                87 -> "是"
                88 -> "不是"
                89 -> "$homeTeamName 是"
                90 -> "$homeTeamName 不是"
                91 -> "$awayTeamName 是"
                92 -> "$awayTeamName 不是"
                93 -> "两队皆不进球"
                94 -> "仅" + "$homeTeamName" + "进球"
                95 -> {
                    "仅$awayTeamName" + "进球"
                }
                96 -> "两队皆进球"
                97 -> {
                    "$homeTeamName 是"
                }
                98 -> {
                    "$homeTeamName 不是"
                }
                99 -> {
                    "$awayTeamName 是"
                }
                100 -> {
                    "$awayTeamName 不是"
                }
                // 101..104 insert special itself, not hd. The whole string, "=" included, appears
                // after 大于 or 小于.
                101 -> {
                    "双半场大于$special 是"
                }
                102 -> {
                    "双半场大于$special 不是"
                }
                103 -> {
                    "双半场小于$special 是"
                }
                104 -> {
                    "双半场小于$special 不是"
                }
                105 -> {
                    "$homeTeamName 是"
                }
                106 -> {
                    "$homeTeamName 不是"
                }
                107 -> {
                    "$awayTeamName 是"
                }
                108 -> {
                    "$awayTeamName 不是"
                }
                109 -> {
                    "上半场"
                }
                110 -> {
                    "下半场"
                }
                111 -> {
                    "双半场平分"
                }
                112 -> {
                    "$homeTeamName 上半场"
                }
                113 -> {
                    "$homeTeamName 下半场"
                }
                114 -> {
                    "$homeTeamName 双半场平分"
                }
                115 -> {
                    "$awayTeamName 上半场"
                }
                116 -> {
                    "$awayTeamName 下半场"
                }
                117 -> {
                    "$awayTeamName 双半场平分"
                }
                118 -> {
                    "$homeTeamName 小于$hd"
                }
                119 -> {
                    "$homeTeamName 大于$hd"
                }
                120 -> {
                    "$awayTeamName 小于$hd"
                }
                121 -> {
                    "$awayTeamName 大于$hd"
                }
                122 -> {
                    "$homeTeamName 是"
                }
                123 -> {
                    "$homeTeamName 不是"
                }
                124 -> {
                    "$awayTeamName 是"
                }
                125 -> {
                    "$awayTeamName 不是"
                }
                // 126 reads hd as "a:b", with a as the home figure and b as the away figure, and
                // shows their difference. For example, "2:0" gives "<home>(2)" and "0:1" gives
                // "<home>(-1)". hd must hold two integers separated by ':'; a missing piece throws
                // from the index and a non-number throws NumberFormatException from toInt.
                126 -> {
                    val list = hd.split(":")
                    val home = list[0].toInt()
                    val away = list[1].toInt()
                    "$homeTeamName(" + (home - away) + ")"
                }
                // 127 reads the pair the other way round, first value as away and second as home,
                // and still shows home minus away. For example, "0:1" gives "<away>(1)" and "2:0"
                // gives "<away>(-2)".
                127 -> {
                    val list = hd.split(":")
                    val away = list[0].toInt()
                    val home = list[1].toInt()
                    "$awayTeamName(" + (home - away) + ")"
                }
                // 128 reads the pair like 126 and writes the difference straight after the home
                // name. For example, "1:0" gives "和 (<home>1)".
                128 -> {
                    val list = hd.split(":")
                    val home = list[0].toInt()
                    val away = list[1].toInt()
                    "和 (" + "$homeTeamName" + (home - away) + ")"
                }
                129 -> {
                    homeTeamName
                }
                131 -> {
                    awayTeamName
                }
                132 -> {
                    homeTeamName
                }
                // 133, 136, 170, 176 and 182 all read 没有. 130, 140 and 143 are handled with 7 at
                // the top and read 和局.
                133 -> {
                    "没有"
                }
                134 -> {
                    awayTeamName
                }
                135 -> {
                    homeTeamName
                }
                136 -> {
                    "没有"
                }
                137 -> {
                    awayTeamName
                }
                138 -> {
                    homeTeamName
                }
                139 -> {
                    awayTeamName
                }
                141 -> {
                    awayTeamName
                }
                142 -> {
                    homeTeamName
                }
                144 -> {
                    "$homeTeamName 单"
                }
                145 -> {
                    "$homeTeamName 双"
                }
                146 -> {
                    "$awayTeamName 单"
                }
                147 -> {
                    "$awayTeamName 双"
                }
                148 -> {
                    "$homeTeamName" + "零失球并获胜 是"
                }
                149 -> {
                    "$homeTeamName" + "零失球并获胜 不是"
                }
                150 -> {
                    "$awayTeamName" + "零失球并获胜 是"
                }
                151 -> {
                    "$awayTeamName" + "零失球并获胜 不是"
                }
                // 152..155 combine an over/under line from hd with 是 or 不是. 152 and 154 use 大, 153
                // and 155 use 小.
                152 -> {
                    "大${hd} & 是"
                }
                153 -> {
                    "小${hd} & 是"
                }
                154 -> {
                    "大${hd} & 不是"
                }
                155 -> {
                    "小${hd} & 不是"
                }
                // 156..164 are ten-minute windows from 1-10 to 81-90, and 165 means no goal.
                156 -> "1-10分钟"
                157 -> "11-20分钟"
                158 -> "21-30分钟"
                159 -> "31-40分钟"
                160 -> "41-50分钟"
                161 -> "51-60分钟"
                162 -> "61-70分钟"
                163 -> "71-80分钟"
                164 -> "81-90分钟"
                165 -> "没有进球"
                166
                    -> {
                    homeTeamName
                }
                168
                    -> {
                    awayTeamName
                }
                169
                    -> {
                    homeTeamName
                }
                170
                    -> {
                    "没有"
                }
                171
                    -> {
                    awayTeamName
                }
                172
                    -> {
                    homeTeamName
                }
                174
                    -> {
                    awayTeamName
                }
                175
                    -> {
                    homeTeamName
                }
                176
                    -> {
                    "没有"
                }
                177
                    -> {
                    awayTeamName
                }
                178
                    -> {
                    homeTeamName
                }
                180
                    -> {
                    awayTeamName
                }
                181
                    -> {
                    homeTeamName
                }
                182
                    -> {
                    "没有"
                }
                183
                    -> {
                    awayTeamName
                }
                184
                    -> {
                    "大${hd}"
                }
                185
                    -> {
                    "小${hd}"
                }
                // 186..191 put hd into 入第…球 and then add the result. For example, hd "2" makes 187
                // read "<home>入第2球 & 和".
                186
                    -> {
                    "${homeTeamName}入第${hd}球 & $homeTeamName"
                }
                187
                    -> {
                    "${homeTeamName}入第${hd}球 & 和"
                }
                188
                    -> {
                    "${homeTeamName}入第${hd}球 & $awayTeamName"
                }
                189
                    -> {
                    "${awayTeamName}入第${hd}球 & $homeTeamName"
                }
                190
                    -> {
                    "${awayTeamName}入第${hd}球 & 和"
                }
                191
                    -> {
                    "${awayTeamName}入第${hd}球 & $awayTeamName"
                }
                192
                    -> {
                    "没有进球"
                }
                // 193..210 form three blocks of six with identical labels, so 193, 199 and 205 all
                // read "<home>/和 & 是".
                193, 199, 205
                    -> "$homeTeamName" + "/和 & 是"
                194, 200, 206
                    -> "$homeTeamName" + "/和 & 不是"
                195, 201, 207
                    -> "$homeTeamName" + "/$awayTeamName & 是"
                196, 202, 208
                    -> "$homeTeamName" + "/$awayTeamName & 不是"
                197, 203, 209
                    -> "和/$awayTeamName & 是"
                198, 204, 210
                    -> "和/$awayTeamName & 不是"
                // 211..216 replace 是/不是 with 大 or 小 followed directly by hd.
                211
                    -> "$homeTeamName" + "/和 & 大" + hd
                212
                    -> "$homeTeamName" + "/和 & 小" + hd
                213
                    -> "和/$awayTeamName & 大" + hd
                214
                    -> "和/$awayTeamName & 小" + hd
                215
                    -> "$homeTeamName" + "/$awayTeamName & 大" + hd
                216
                    -> "$homeTeamName" + "/$awayTeamName & 小" + hd
                // 217..226 use the fixed words 主队 and 客队, not the team names passed in.
                217 -> "主队1-2球"
                218 -> "主队1-3球"
                219 -> "主队2-3球"
                220 -> "主队4+球"
                221 -> "主队无进球"
                222 -> "客队1-2球"
                223 -> "客队1-3球"
                224 -> "客队2-3球"
                225 -> "客队4+球"
                226 -> "客队无进球"
                // 227..234 list groups of scores with home goals first. 235..237 are the leftover
                // home-win, away-win and draw scores.
                227 -> "1-0/2-0/3-0"
                228 -> "0-1/0-2/0-3"
                229 -> "4-0/5-0/6-0"
                230 -> "0-4/0-5/0-6"
                231 -> "2-1/3-1/4-1"
                232 -> "1-2/1-3/1-4"
                233 -> "3-2/4-2/4-3/5-1"
                234 -> "2-3/2-4/3-4/1-5"
                235 -> "其他主队赢比分"
                236 -> "其他客队赢比分"
                237 -> "其他和局比分"

                // 238..255 and 256..273 are two blocks with the same texts. Within a block, ids
                // walk the nine X/Y pairs of home, 和 and away, each giving 大 and then 小. For
                // example, 244 and 262 both read "和/<home> & 大" + hd.
                238, 256 -> "$homeTeamName/$homeTeamName & 大" + hd
                239, 257 -> "$homeTeamName/$homeTeamName & 小" + hd
                240, 258 -> "$homeTeamName/和 & 大" + hd
                241, 259 -> "$homeTeamName/和 & 小" + hd
                242, 260 -> "$homeTeamName/$awayTeamName & 大" + hd
                243, 261 -> "$homeTeamName/$awayTeamName & 小" + hd
                244, 262 -> "和/$homeTeamName & 大" + hd
                245, 263 -> "和/$homeTeamName & 小" + hd
                246, 264 -> "和/和 & 大" + hd
                247, 265 -> "和/和 & 小" + hd
                248, 266 -> "和/$awayTeamName & 大" + hd
                249, 267 -> "和/$awayTeamName & 小" + hd
                250, 268 -> "$awayTeamName/$homeTeamName & 大" + hd
                251, 269 -> "$awayTeamName/$homeTeamName & 小" + hd
                252, 270 -> "$awayTeamName/和 & 大" + hd
                253, 271 -> "$awayTeamName/和 & 小" + hd
                254, 272 -> "$awayTeamName/$awayTeamName & 大" + hd
                255, 273 -> "$awayTeamName/$awayTeamName & 小" + hd

                // 274..309 pair a 主/和/客 half-and-full result with a count of 0, 1, 2, 3, 4 or 5+,
                // using fixed words rather than team names. Not every pair appears for each count.
                274 -> "和/和 & 0"
                275 -> "主/主 & 1"
                276 -> "和/主 & 1"
                277 -> "和/客 & 1"
                278 -> "客/客 & 1"
                279 -> "主/主 & 2"
                280 -> "主/和 & 2"
                281 -> "和/主 & 2"
                282 -> "和/和 & 2"
                283 -> "和/客 & 2"
                284 -> "客/和 & 2"
                285 -> "客/客 & 2"
                286 -> "主/主 & 3"
                287 -> "主/客 & 3"
                288 -> "和/主 & 3"
                289 -> "和/客 & 3"
                290 -> "客/主 & 3"
                291 -> "客/客 & 3"
                292 -> "主/主 & 4"
                293 -> "主/和 & 4"
                294 -> "主/客 & 4"
                295 -> "和/主 & 4"
                296 -> "和/和 & 4"
                297 -> "和/客 & 4"
                298 -> "客/主 & 4"
                299 -> "客/和 & 4"
                300 -> "客/客 & 4"
                301 -> "主/主 & 5+"
                302 -> "主/和 & 5+"
                303 -> "主/客 & 5+"
                304 -> "和/主 & 5+"
                305 -> "和/和 & 5+"
                306 -> "和/客 & 5+"
                307 -> "客/主 & 5+"
                308 -> "客/和 & 5+"
                309 -> "客/客 & 5+"

                // 310..339 state an "or" condition. Even ids end in 是 and odd ids end in 不是
                // throughout.
                310 -> "${homeTeamName}或大${hd} 是"
                311 -> "${homeTeamName}或大${hd} 不是"
                312 -> "${homeTeamName}或小${hd} 是"
                313 -> "${homeTeamName}或小${hd} 不是"
                314 -> "和局或大${hd} 是"
                315 -> "和局或大${hd} 不是"
                316 -> "和局或小${hd} 是"
                317 -> "和局或小${hd} 不是"
                318 -> "${awayTeamName}或大${hd} 是"
                319 -> "${awayTeamName}或大${hd} 不是"
                320 -> "${awayTeamName}或小${hd} 是"
                321 -> "${awayTeamName}或小${hd} 不是"
                322 -> "${homeTeamName}或双方球队皆入球 是"
                323 -> "${homeTeamName}或双方球队皆入球 不是"
                324 -> "${awayTeamName}或双方球队皆入球 是"
                325 -> "${awayTeamName}或双方球队皆入球 不是"
                326 -> "和局或双方球队皆入球 是"
                327 -> "和局或双方球队皆入球 不是"
                328 -> "${homeTeamName}或零失球 是"
                329 -> "${homeTeamName}或零失球 不是"
                330 -> "${awayTeamName}或零失球 是"
                331 -> "${awayTeamName}或零失球 不是"
                332 -> "和局或零失球 是"
                333 -> "和局或零失球 不是"
                334 -> "${homeTeamName}赢 是"
                335 -> "${homeTeamName}赢 不是"
                336 -> "${awayTeamName}赢 是"
                337 -> "${awayTeamName}赢 不是"
                338 -> "任一队伍赢 是"
                339 -> "任一队伍赢 不是"
                // 340 has no branch, so it reaches the else branch and shows "340".
                345 -> {
                    homeTeamName
                }

                346 -> {
                    awayTeamName
                }

                // 347..350 name the four 节, and 351 reads 平分.
                347 -> "第一节"
                348 -> "第二节"
                349 -> "第三节"
                350 -> "第四节"
                351 -> "平分"

                // Margin bands for the home side. 359..365 give the same bands for away, so 352 +
                // n and 359 + n share a band.
                352 -> "${homeTeamName}净胜1-5分"
                353 -> "${homeTeamName}净胜6-10分"
                354 -> "${homeTeamName}净胜11-15分"
                355 -> "${homeTeamName}净胜16-20分"
                356 -> "${homeTeamName}净胜21-25分"
                357 -> "${homeTeamName}净胜11+分"
                358 -> "${homeTeamName}净胜26+分"

                359 -> "${awayTeamName}净胜1-5分"
                360 -> "${awayTeamName}净胜6-10分"
                361 -> "${awayTeamName}净胜11-15分"
                362 -> "${awayTeamName}净胜16-20分"
                363 -> "${awayTeamName}净胜21-25分"
                364 -> "${awayTeamName}净胜11+分"
                365 -> "${awayTeamName}净胜26+分"

                366 -> {
                    homeTeamName
                }
                367 -> {
                    awayTeamName
                }
                // 368..374 use hd as the line. 374 puts 精确 in front of it, so hd "200" gives
                // 精确200.
                368 -> "${homeTeamName} & 大$hd"
                369 -> "${homeTeamName} & 小$hd"
                370 -> "${awayTeamName} & 大$hd"
                371 -> "${awayTeamName} & 小$hd"
                372 -> "大$hd"
                373 -> "小$hd"
                374 -> "精确" + hd

                // 375..389 are ten-point total bands from 101-110 to 241-250. 390..393 are fixed
                // wider ranges.
                375 -> "101-110"
                376 -> "111-120"
                377 -> "121-130"
                378 -> "131-140"
                379 -> "141-150"
                380 -> "151-160"
                381 -> "161-170"
                382 -> "171-180"
                383 -> "181-190"
                384 -> "191-200"
                385 -> "201-210"
                386 -> "211-220"
                387 -> "221-230"
                388 -> "231-240"
                389 -> "241-250"
                390 -> "0-100"
                391 -> "0-150"
                392 -> "180.5+"
                393 -> "250.5+"
                394
                    -> {
                    homeTeamName
                }
                395
                    -> {
                    awayTeamName
                }

                // 396..429 use hd as the 节 number. For example, hd "3" makes 404 read "第3节<home>".
                // 404 and 412 give the same text, as do 405 and 413.
                396 -> "第${hd}节${homeTeamName}净胜3+分"
                397 -> "第${hd}节${awayTeamName}净胜3+分"
                429 -> "第${hd}节其他比分"
                404 -> "第${hd}节${homeTeamName}"
                405 -> "第${hd}节${awayTeamName}"
                412 -> "第${hd}节${homeTeamName}"
                413 -> "第${hd}节${awayTeamName}"
                // 420..426 are margin bands with no team name.
                420 -> "净胜1-5分"
                421 -> "净胜6-10分"
                422 -> "净胜11-15分"
                423 -> "净胜16-20分"
                424 -> "净胜21-25分"
                425 -> "净胜26-30分"
                426 -> "净胜31+分"
                // 341..344 come after 426 in the list. when matches these constants by value, not
                // by position, so their place does not change the result.
                341 -> "$homeTeamName" + "大" + hd
                342 -> "$homeTeamName" + "小" + hd

                343 -> "$awayTeamName" + "大" + hd
                344 -> "$awayTeamName" + "小" + hd

                // 609..633 repeat the 12..36 layout: id = 609 + 5 × home + away. For example, 620
                // gives "2-1". 634 reads 其他比分.
                609 -> "0-0"
                610 -> "0-1"
                611 -> "0-2"
                612 -> "0-3"
                613 -> "0-4"
                614 -> "1-0"
                615 -> "1-1"
                616 -> "1-2"
                617 -> "1-3"
                618 -> "1-4"
                619 -> "2-0"
                620 -> "2-1"
                621 -> "2-2"
                622 -> "2-3"
                623 -> "2-4"
                624 -> "3-0"
                625 -> "3-1"
                626 -> "3-2"
                627 -> "3-3"
                628 -> "3-4"
                629 -> "4-0"
                630 -> "4-1"
                631 -> "4-2"
                632 -> "4-3"
                633 -> "4-4"
                634 -> "其他比分"
                635 -> {
                    homeTeamName
                }
                636 -> {
                    awayTeamName
                }
                637 -> "没有"
                // 638 and 640 both read 大 + hd, and 639 and 641 both read 小 + hd.
                638 -> "大$hd"
                639 -> "小$hd"
                640 -> "大$hd"
                641 -> "小$hd"

                else -> {
                    "$selectionId"
                }
            }
        }

        /**
         * Names an integer combination code. 1..8 are the full-cover types 3串4 to 10串1013, and
         * 9..17 are the n串1 types 2串1 to 10串1. Any other code, 0 included, is 单注. The same codes
         * are the comboSelection argument of getNoOfCombination.
         */
        fun getComboSelection(cs: Int): String = when (cs) {
            // Code k in 1..8 is the full-cover type for k + 2 legs. Its count is every subset of
            // two or more legs, 2^n − n − 1. For example, 3 legs give 8 − 3 − 1 = 4, hence 3串4.
            1 -> "3串4"
            2 -> "4串11"
            3 -> "5串26"
            4 -> "6串57"
            5 -> "7串120"
            6 -> "8串247"
            7 -> "9串502"
            8 -> "10串1013"
            // Code k in 9..17 takes k − 7 legs together as one bet: 9 is 2串1 and 17 is 10串1.
            9 -> "2串1"
            10 -> "3串1"
            11 -> "4串1"
            12 -> "5串1"
            13 -> "6串1"
            14 -> "7串1"
            15 -> "8串1"
            16 -> "9串1"
            17 -> "10串1"
            else -> "单注"
        }

        // 根据选项ID返回列表布局样式
        fun getLayoutId(selectionId: Int): RecyclerViewLayoutStyle {
            //三列
            if (selectionId == 439 || selectionId in 12..38) {
                // getLayoutId tests correct-score ids 12..38 and 439 first and gives them three
                // columns. Every other id goes on to the range list below.
                return RecyclerViewLayoutStyle.THREE_COLUMNS_UD
            }
            //单列
            return when (selectionId) {
                in 148..151, in 126..128, in 433..435, in 60..66, in 186..192, in 193..216,
                in 227..273, in 310..339, in 352..365, in 396..413, in 341..344,
                    -> {
                    // Ids with long labels get one column. For example, 200 falls in 193..216.
                    // 12..38 never reaches here, because the check above returns first.
                    RecyclerViewLayoutStyle.SINGLE_COLUMN
                }
                //默认
                else -> {
                    // Any other id, e.g. 1 or 5, keeps DEFAULT.
                    RecyclerViewLayoutStyle.DEFAULT
                }
            }
        }

        /**
         * Counts the single bets a combination expands to, given betCount legs and an IM code from
         * getComboSelection. For code k in 9..16, the count is C(betCount, k − 7), the number of
         * ways to choose k − 7 legs. The full-cover code gives 2^betCount − betCount − 1. Any pair
         * not listed returns 1. This includes betCount below 3 or above 10, and code 17 (10串1)
         * with 10 legs.
         */
        fun getNoOfCombination(betCount: Int, comboSelection: Int): Int = when (betCount) {
            // With 10 legs, 9 (2串1) gives C(10,2) = 45, 12 (5串1) gives C(10,5) = 252, and 8 gives
            // 1024 − 11 = 1013.
            10 -> when (comboSelection) {
                8 -> 1013
                9 -> 45
                10 -> 120
                11 -> 210
                12 -> 252
                13 -> 210
                14 -> 120
                15 -> 45
                16 -> 10
                else -> 1
            }
            // The 9-leg table lists n串1 codes only up to 15 (8串1), which gives C(9,8) = 9. 16
            // (9串1) reaches else and gives 1, which equals C(9,9).
            9 -> when (comboSelection) {
                7 -> 502
                9 -> 36
                10 -> 84
                11 -> 126
                12 -> 126
                13 -> 84
                14 -> 36
                15 -> 9
                else -> 1
            }
            8 -> when (comboSelection) {
                6 -> 247
                9 -> 28
                10 -> 56
                11 -> 70
                12 -> 56
                13 -> 28
                14 -> 8
                else -> 1
            }
            7 -> when (comboSelection) {
                5 -> 120
                9 -> 21
                10 -> 35
                11 -> 35
                12 -> 21
                13 -> 7
                else -> 1
            }
            6 -> when (comboSelection) {
                4 -> 57
                9 -> 15
                10 -> 20
                11 -> 15
                12 -> 6
                else -> 1
            }
            5 -> when (comboSelection) {
                3 -> 26
                9 -> 10
                10 -> 10
                11 -> 5
                else -> 1
            }
            // With 4 legs, 2 (4串11) gives 11, 9 gives C(4,2) = 6 and 10 gives C(4,3) = 4. 11 (4串1)
            // reaches else and gives 1.
            4 -> when (comboSelection) {
                2 -> 11
                9 -> 6
                10 -> 4
                else -> 1
            }
            // With 3 legs, 1 (3串4) gives 4 and 9 gives C(3,2) = 3. With 2 legs, every code reaches
            // the outer else and gives 1.
            3 -> when (comboSelection) {
                1 -> 4
                9 -> 3
                else -> 1
            }
            else -> 1
        }

        /**
         * Picks the sign from hdp: "-" below zero, "+" above and nothing at zero. The outer
         * handicapForAH then formats the absolute value. For example, -0.75 gives "-0.5/1" and
         * 0.25 gives "+0/0.5".
         */
        fun handicapForAH(hdp: Double): String {
            val prefix = if (hdp < 0) "-" else if (hdp > 0) "+" else ""
            return BetType.handicapForAH(hdp, prefix)
        }
    }

    /**
     * The same combination lookups as IM, but keyed by string codes. Each code is matched as a
     * whole string, so "2001" and "02001" differ. getSeriesType goes from a leg count to the
     * full-cover code these functions accept.
     */
    object OB {

        /**
         * Returns 单注 for any code not listed. This includes "1" from getSeriesType(1) and "" from
         * getSeriesType for a count outside 1..10.
         */
        fun getComboSelection(type: String): String = when (type) {
            "10001013" -> "10串1013"
            "9001" -> "9串1"
            "8001" -> "8串1"
            "7001" -> "7串1"
            "6001" -> "6串1"
            "5001" -> "5串1"
            "4001" -> "4串1"
            "3001" -> "3串1"
            "2001" -> "2串1"
            "900502" -> "9串502"
            "800247" -> "8串247"
            "700120" -> "7串120"
            "60057" -> "6串57"
            "50026" -> "5串26"
            "40011" -> "4串11"
            "3004" -> "3串4"
            "10001" -> "10串1"
            else -> "单注"
        }

        /**
         * Counts single bets for betCount legs. "n001" codes are n串1 and the longer codes are
         * full-cover types. For example, 10 legs with "2001" gives C(10,2) = 45. Pairs not listed
         * give 1, such as "9001" with 9 legs, "10001" with 10 legs, or any count outside 3..10.
         */
        fun getNoOfCombination(betCount: Int, type: String): Int = when (betCount) {
            10 -> when (type) {
                "10001013" -> 1013
                "9001" -> 10
                "8001" -> 45
                "7001" -> 120
                "6001" -> 210
                "5001" -> 252
                "4001" -> 210
                "3001" -> 120
                "2001" -> 45

                else -> 1
            }
            // The 9-leg table has no "9001" entry, so 9串1 reaches else and gives 1, which equals
            // C(9,9).
            9 -> when (type) {
                "8001" -> 9
                "7001" -> 36
                "6001" -> 84
                "5001" -> 126
                "4001" -> 126
                "3001" -> 84
                "2001" -> 36
                "900502" -> 502
                else -> 1
            }
            8 -> when (type) {
                "7001" -> 8
                "6001" -> 28
                "5001" -> 56
                "4001" -> 70
                "3001" -> 56
                "2001" -> 28
                "800247" -> 247
                else -> 1
            }
            7 -> when (type) {
                "6001" -> 7
                "5001" -> 21
                "4001" -> 35
                "3001" -> 35
                "2001" -> 21
                "700120" -> 120
                else -> 1
            }
            6 -> when (type) {
                "5001" -> 6
                "4001" -> 15
                "3001" -> 20
                "2001" -> 15
                "60057" -> 57
                else -> 1
            }
            5 -> when (type) {
                "4001" -> 5
                "3001" -> 10
                "2001" -> 10
                "50026" -> 26
                else -> 1
            }
            4 -> when (type) {
                "3001" -> 4
                "2001" -> 6
                "40011" -> 11
                else -> 1
            }
            // With 3 legs, "2001" gives C(3,2) = 3 and "3004" gives 4.
            3 -> when (type) {
                "2001" -> 3
                "3004" -> 4
                else -> 1
            }
            else -> 1
        }

        /**
         * Gives the full-cover code for a leg count. 3..10 map to the codes getComboSelection
         * names 3串4 to 10串1013, 2 maps to "2001" (2串1), 1 maps to "1", and any other count maps to
         * "". For example, 4 gives "40011": getComboSelection shows it as 4串11, and
         * getNoOfCombination(4, "40011") counts 11.
         */
        fun getSeriesType(count: Int): String = when (count) {
            10 -> "10001013"
            9 -> "900502"
            8 -> "800247"
            7 -> "700120"
            6 -> "60057"
            5 -> "50026"
            4 -> "40011"
            3 -> "3004"
            2 -> "2001"
            1 -> "1"
            else -> ""
        }
    }

    /**
     * Formats a handicap from its absolute value. Quarter lines x.25 and x.75 up to 20.75 become
     * the two half-lines they sit between, e.g. 1.25 gives "1/1.5". Other values go through
     * getNoMoreThanTwoDigits. prefix goes in front of every result except zero. IM.handicapForAH
     * supplies "+" or "-"; with the default "", the sign is dropped.
     */
    fun handicapForAH(hdp: Double, prefix: String? = ""): String {
        // The parameter is shadowed by its absolute value, so -1.75 and 1.75 give the same text
        // before prefix is added. when compares doubles by equality. Each quarter value listed is
        // exact in binary floating point. A value slightly off, such as 0.2500001, goes to else.
        val hdp = abs(hdp)
        return when (hdp) {
            // Zero returns "0" with no prefix, so a "+" or "-" from the caller never shows on a
            // level line.
            0.0 -> "0"
            0.25 -> prefix + "0/0.5"
            0.75 -> prefix + "0.5/1"
            1.25 -> prefix + "1/1.5"
            1.75 -> prefix + "1.5/2"
            2.25 -> prefix + "2/2.5"
            2.75 -> prefix + "2.5/3"
            3.25 -> prefix + "3/3.5"
            3.75 -> prefix + "3.5/4"
            4.25 -> prefix + "4/4.5"
            4.75 -> prefix + "4.5/5"
            5.25 -> prefix + "5/5.5"
            5.75 -> prefix + "5.5/6"
            6.25 -> prefix + "6/6.5"
            6.75 -> prefix + "6.5/7"
            7.25 -> prefix + "7/7.5"
            7.75 -> prefix + "7.5/8"
            8.25 -> prefix + "8/8.5"
            8.75 -> prefix + "8.5/9"
            9.25 -> prefix + "9/9.5"
            9.75 -> prefix + "9.5/10"
            10.25 -> prefix + "10/10.5"
            10.75 -> prefix + "10.5/11"
            11.25 -> prefix + "11/11.5"
            11.75 -> prefix + "11.5/12"
            12.25 -> prefix + "12/12.5"
            12.75 -> prefix + "12.5/13"
            13.25 -> prefix + "13/13.5"
            13.75 -> prefix + "13.5/14"
            14.25 -> prefix + "14/14.5"
            14.75 -> prefix + "14.5/15"
            15.25 -> prefix + "15/15.5"
            15.75 -> prefix + "15.5/16"
            16.25 -> prefix + "16/16.5"
            16.75 -> prefix + "16.5/17"
            17.25 -> prefix + "17/17.5"
            17.75 -> prefix + "17.5/18"
            18.25 -> prefix + "18/18.5"
            18.75 -> prefix + "18.5/19"
            19.25 -> prefix + "19/19.5"
            19.75 -> prefix + "19.5/20"
            20.25 -> prefix + "20/20.5"
            20.75 -> prefix + "20.5/21"
            else -> prefix + "${hdp.getNoMoreThanTwoDigits()}"
        }
    }

    /**
     * Uses the same table as handicapForAH, but with no abs and no prefix. For example, 2.75 gives
     * "2.5/3". A negative value matches no branch and goes through getNoMoreThanTwoDigits with its
     * sign kept.
     */
    fun handicapForOU(hdp: Double): String {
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
            else -> "${hdp.getNoMoreThanTwoDigits()}"
        }
    }

}
