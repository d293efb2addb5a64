/*
 * Groups precompiled Kotlin Regex constants in one singleton object: general text helpers at the
 * top, and keyword tests for titles in the nested BTI, FB and OB objects. Each nested pattern
 * pairs an alternation of Chinese or English keywords with lookaheads that reject titles
 * containing certain terms. Every pattern is an immutable Regex built once, on first access to its
 * object, so callers can share them freely. Whether a caller uses find, containsMatchIn or matches
 * decides how much of the text the unanchored lookaheads see.
 */
package com.welvarix.sport.sdk.core.utils

import kotlin.text.Regex
import kotlin.text.RegexOption

object RegexPatterns {
    // MARK: - 通用正则表达式模式

    /// 数字或特殊字符匹配模式
    val digitOrSpecialCharPattern: Regex =
        Regex("""\d|[.,:;!?\s]""")

    /// 数字和短横线匹配
    val digitOnly: Regex =
        Regex("""[\d-]*""")
    /// 中文字符匹配
    val singleChineseCharPattern: Regex =
        Regex("[\\u4e00-\\u9fa5]")
    /**
     * Matches runs of one to four characters from the CJK block U+4E00 to U+9FA5, so find on a
     * longer run returns its first four characters.
     */
    val multiChineseCharPattern: Regex =
        Regex("[\\u4e00-\\u9fa5]{1,4}")

    val digitFromString: Regex =
        Regex("""\d+""")

    /**
     * The lookarounds need a non-digit on both sides: "a12b" yields "12", but "12b" and "a12"
     * yield nothing.
     */
    val digitReplaceCharPattern: Regex =
        Regex("""(?<=\D)\d+(?=\D)""")

    /**
     * Finds text shaped like "1234/56": four digits, a slash, then two digits.
     */
    val championsLeagueYear: Regex =
        Regex("""\d{4}/\d{2}""")

    // MARK: - BTI 正则表达式
    object BTI {
        val PATTERN_1: Regex =
            Regex("下 \\d+ 分钟")

        val DEFAULT: Regex =
            Regex("(?!.*队伍)" +
                    "(进球数)")
        val SINGLE_COLUMN: Regex =
            Regex("进球球员|半场/全场|双重机会|&|下 \\d+ 分钟|击杀巨龙种类")
        val TWO_COLUMNS_ONLY_ODDS_WITH_TITLE: Regex =
            Regex("(?!.*&)" +
                    "(获胜者|独赢盘)")
        val THREE_COLUMNS_ONLY_ODDS_WITH_TITLE: Regex =
            Regex("(?!.*&)" +
                    "(1x2)", RegexOption.IGNORE_CASE)
        val THREE_COLUMNS_UD_WITH_TITLE: Regex =
            Regex("^(?=.*(?:波胆|正确比分|三项|Correct Round Score))(?!.*波胆.*正确比分)(?!.*波胆.*多重投注).*\$")

        val THREE_COLUMNS_UD: Regex =
            Regex("首先进|得分半场|个角球")
        val TWO_COLUMNS_LR_WITH_TITLE: Regex =
            Regex("(?!.*三项)" +
                    "(?!.*Odd)" +
                    "(?!.*单/双)" +
                    "(大小盘|让分盘|分钟进球|出现罚牌|总局数|大小|地图总数|Round Handicap|Total Rounds|击杀总数|总防御塔摧毁|比赛时间)")
        val TWO_COLUMNS_UD_WITH_TITLE: Regex =
            Regex("(?!.*任一队伍)" +
                    "(波胆 多重投注|队伍进球数|两项|净胜比分|波胆 正确比分)")
        val FOUR_COLUMNS_UD: Regex =
            Regex("角球范围")

        val HasTeamNameInTitle: Regex =
            Regex("(?!.*&)" +
                    "(?!.*任一队伍)" +
                    "(?!.*单/双)" +
                    "(?!.*Odd)" +
                    "(大小盘|让分盘|1X2|获胜者|独赢盘|总局数|大小|分钟进球|出现罚牌|两项|净胜比分|波胆|三项|多重投注|正确比分|队伍进球数|Correct Round Score|地图总数|Round Handicap|Total Rounds|击杀总数|总防御塔摧毁|比赛时间)", RegexOption.IGNORE_CASE)
    }

    // MARK: - FB 正则表达式
    object FB {
        val SINGLE_COLUMN: Regex =
            Regex("进球球员|半场/全场|双重机会|获胜方式|进球时间| & ")
        val TWO_OR_THREE_COLUMNS_ONLY_ODDS_WITH_TITLE: Regex =
            Regex("(?!.*(?:&|.*全场比赛胜负.*))" +
                    "(独赢|胜负|个角球|让牌)")
        val TWO_COLUMNS_LR_WITH_TITLE: Regex =
            Regex("^(?!.*(?:胜平负|&|单双|全场正确比分)).*(大小|大/小|让分|让球|让盘|让垒|让局|总局数|总盘数|正确盘分|胜分差).*")
        val THREE_COLUMNS_UD_WITH_TITLE: Regex =
            Regex("^(?=.*(?:波胆|正确比分|三项|净胜球数|让球胜平负|粒进球|半场/全场|剩余时间获胜|双重机会|双方球队进球|最多进球半场|& 大/小))(?!.*进球球员).*\$")
        val FOUR_COLUMNS_UD: Regex =
            Regex("进球数|角球范围|比赛胜负|双方均进球")
        val HasTeamNameInTitle: Regex =
            Regex("(?:(?!.*&[^大双]).)*(让球|让局|让分|让盘|让垒|总局数|总盘数|大小|大/小|胜负|独赢|波胆|胜分差|正确比分|正确盘分|哪队会|净胜球数|胜平负|让牌|个角球)")
    }

    // MARK: - OB 正则表达式
    object OB {
        val PATTERN_1: Regex =
            Regex("场独赢|- 独赢|节独赢|局独赢|盘独赢")
        val PATTERN_2: Regex =
            Regex("准确局数")
        val PATTERN_3: Regex =
            Regex("胜平负")
        val PATTERN_4: Regex =
            Regex("个角球|-独赢|张罚牌|球的一方|加时赛-上半场独赢|加时赛-下半场独赢|角球大小盘3项")
        val PATTERN_5: Regex =
            Regex("进球球员|球的球员")
        val PATTERN_6: Regex =
            Regex("全场独赢\\(含加时和点球大赛\\)")
        val PATTERN_7: Regex =
            Regex("总数区间|准确罚牌分数|点球大战-准确进球数")
        val PATTERN_8: Regex =
            Regex("进球的半场|进球半场|加时赛-正确比分")
        val PATTERN_9: Regex =
            Regex("胜平负|场独赢")
        val PATTERN_10: Regex =
            Regex("加时赛-正确比分")

        /**
         * Accepts a whole string, including an empty one, only when it contains neither "&" nor
         * "单/双".
         */
        val PATTERN_11: Regex =
            Regex("^(?!.*&)(?!.*单/双).*\$")

        val PATTERN_12: Regex =
            Regex("(节大小| 让局\\(|局大小|盘大小|让分|总分|半场净胜分|让盘|让局|张罚牌|罚牌大小|角球大小|-大小|-让球| 大小\\(| 让球\\(| 让盘\\(| 让分\\(|- 大小|- 让球|场让球|场大小|个角球|球的一方)")

        val HasTeamNameInTitle: Regex =
            Regex("(节大小| 让局\\(|局大小|盘大小|让分|总分|半场净胜分|让盘|让局|节独赢|场独赢|-独赢|张罚牌|- 独赢|局独赢|罚牌大小|角球大小|-大小|-让球| 大小\\(| 让球\\(| 让盘\\(| 让分\\(|- 大小|- 让球|场让球|场大小|盘独赢|个角球|球的一方|胜平负)")
    }
}
