/*
 * Holds one recommended match for display: teams, score, status and competition details, plus
 * handicaps that each group their bet options. All of it is parcelable, so it can pass between
 * Android components. Helper methods turn the raw status code and score strings into display text.
 * Each bet option shortens its label by replacing a team name with a home or away marker, and
 * carries observable flags that bound views use for lock and odds-change states.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels.expert

import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecommendedBetOption(
    val platformIdentifier: PlatformIdentifier, //平台
    val hasBeenPurchasedPlan: Boolean, //是否已购买该方案
    val homeTeamName: String, //主队名
    val awayTeamName: String, //客队名
    val homeTeamScore: String, //主队比分
    val awayTeamScore: String, //客队比分
    val homeTeamLogo: String, //主队logo
    val awayTeamLogo: String, //客队logo
    val matchStatus: String, //比赛状态
    val sportId: Int, //球种id
    val sportName: String, //球种名字
    val eventId: String, //比赛id
    val competitionId: String, //赛事id
    val competitionName: String, //赛事名字
    val competitionLogo: String, //赛事logo
    val matchStartTime: String, //赛事开始时间
    val matchPeriod: String, //滚球剩下的时间
    val minutesUntilMatchStart: Long, //还有多少分钟比赛开始
    val isAddedToFavorites: Boolean, //是否添加到收藏
    val handicaps: List<Handicap>
) : Parcelable {
    fun getMatchStatusStr(): String {
        // Codes "1" to "7" map to fixed labels, and any other code, including an empty one, yields
        // an empty string.
        return when (matchStatus) {

            "1" -> "未开始"
            "2" -> "进行中"
            "3" -> "已结束"
            "4" -> "赛事取消"
            "5" -> "赛事延期"
            "6" -> "比赛延迟"
            "7" -> "比赛中断"

            else -> ""
        }
    }

    @JvmOverloads
    fun getTeamScore(default: String = "VS"): String {
        // Both scores must be non-blank, so with "2" and "1" this gives "2 : 1", and a single
        // missing score falls back to the default.
        return if (homeTeamScore.isNotBlank() && awayTeamScore.isNotBlank()) {
            "$homeTeamScore : $awayTeamScore"
        } else {
            default
        }
    }

    @JvmOverloads
    fun getTeamScoreList(default: String = "VS"): List<String> {
        // Under the same rule as getTeamScore, callers get two entries when both scores exist,
        // otherwise a single default entry.
        return if (homeTeamScore.isNotBlank() && awayTeamScore.isNotBlank()) {
            listOf(homeTeamScore, awayTeamScore)
        } else {
            listOf(default)
        }
    }


    fun isMatchStatusNormal() : Boolean{
        // Only "1", "2" and any unlisted code count as normal, so an unknown or empty status is
        // treated as normal.
        return listOf("3", "4", "5", "6", "7").contains(matchStatus).not()
    }

    @Parcelize
    data class Handicap(
        val handicapTitle: String, //盘口名字
        val handicapId: String, //玩法
        val betOptions: List<BetOption>
    ) : Parcelable

    @Parcelize
    data class BetOption(
        val platform: Market.Odd.Platform, //平台
        val matchStatus: String,//赛事状态
        val homeTeamName: String, //主队名
        val awayTeamName: String, //客队名
        val marketId: String,//盘口id
        val betOptionId: String, //投注选项id
        val betOption: String, //投注选项名字
        val odds: String, //赔率
        val isLocked: Boolean, //是否被锁盘
        val isRecommendedOdds: Boolean, //是不是推荐赔率
        val matchResult: String, // 赛事结果相关数据 标识投注结果
    ) : Parcelable {
        /**
         * These flags are declared outside the constructor, so Parcelize does not write them and
         * equals ignores them; an unparcelled copy starts with both false.
         */
        val showLockedView = ObservableBoolean(false)
        val showLottieWhenOddChanged = ObservableBoolean(false)

        fun getSimplifiedBetOption(): String {
            // The home name is checked first, so a label naming both teams takes the home branch.
            return if (betOption.contains(homeTeamName, ignoreCase = true)) {
                // For a home team "Arsenal", the label "arsenal -0.5" loses the name
                // case-insensitively and becomes "主 -0.5", while the bare name becomes "主胜".
                val inputText = betOption.replace(homeTeamName, "", ignoreCase = true)
                    .trim()
                if (inputText.isNotEmpty()) {
                    "主 $inputText"
                } else {
                    "主胜"
                }
            } else if (betOption.contains(awayTeamName, ignoreCase = true)) {
                val inputText = betOption.replace(awayTeamName, "", ignoreCase = true)
                    .trim()
                if (inputText.isNotEmpty()) {
                    "客 $inputText"
                } else {
                    "客胜"
                }
            } else {
                // A label with neither team name is returned unchanged.
                betOption
            }
        }
    }
}
