package com.welvarix.sport.sdk.core.network.entities.uiModels.nano

import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import java.io.Serializable

class DataAnalysis : Serializable {

    class Fundamentals : Serializable {
        /**
         * 基本面分析数据是否已经展开
         */
        private var isExpanded: Boolean = false

        /**
         * 基本面联赛积分数据类
         *
         * @param uiComponentIdentifier
         * 用来识别此数据应该属于哪一种ui类型。
         *
         * @param teamName
         * 队伍名称
         *
         * @param leagueName
         * 联赛名称
         *
         * @param total
         * 总 场次
         *
         * @param wins
         * 胜利场次
         *
         * @param losses
         * 失败场次
         *
         * @param draws
         * 平局场次
         *
         * @param goalDiff
         * 净胜球
         *
         * @param goals
         * 进球数量
         *
         * @param winRate
         * 胜率
         *
         * @param goalsAgainst
         * 丢球
         *
         * @param points
         * 总积分
         */
        data class LeaguePoints(
            var uiComponentIdentifier: UIComponentIdentifier = UIComponentIdentifier.CONTENT,
            var teamName: String,
            var leagueName: String,
            var total: Int,
            var wins: Int,
            var losses: Int,
            var draws: Int,
            var goalDiff: Int,
            var goals: Int,
            var winRate: String,
            var goalsAgainst: Int,
            var points: String,
            var position: Int = -1,
            var rank: String = "",
            var isFooter: Boolean = false
        ) : Serializable {

            /**
             * Joins goals and goals against with a slash, so 12 and 7 give "12/7".
             */
            val goalsAndGoalsAgainst: String get() = "${goals}/${goalsAgainst}"

            // 进球为正时取进球，否则丢球为负时取丢球，其余为 0
            val winningStreakOrLosingStreak: String
                get() {
                    // Goals take precedence over goals against. For example, goals 3 with
                    // goalsAgainst -2 gives "3", goals 0 with goalsAgainst -2 gives "-2", and
                    // goals 0 with goalsAgainst 5 gives "0".
                    val result = if (goals > 0) goals else if (goalsAgainst < 0) goalsAgainst else 0
                    return result.toString()
                }

            // 用于标识展开状态的文本，即非展开，展开或者收起
            var expandedStatus = ObservableField("展开")

            // 用来标识展开或收起状态，旋转的度数
            var expandedRotationStatus = ObservableFloat(180f)
            /**
             * The placeholder rows differ only by identifier and position. The title bar uses -1,
             * the sub title bar -2 and the footer 99999. All statistics are -1 and all texts are
             * empty.
             */
            companion object {
                // 创建联赛积分标题布局
                @JvmStatic
                fun createTitleBar() =
                    LeaguePoints(
                        UIComponentIdentifier.TITLE_BAR.apply { description = "联赛积分" },
                        "",
                        "",
                        -1,
                        -1,
                        -1,
                        -1,
                        -1,
                        -1,
                        "",
                        -1,
                        "",
                        position = -1
                    )

                // 创建子标题布局
                @JvmStatic
                fun createSubTitleBar() =
                    LeaguePoints(
                        UIComponentIdentifier.SUB_TITLE_BAR,
                        "",
                        "",
                        -1,
                        -1,
                        -1,
                        -1,
                        -1,
                        -1,
                        "",
                        -1,
                        "",
                        position = -2
                    )

                // Position is left at its default of -1, the same value the title bar uses.
                @JvmStatic
                fun createNoMoreDataBar() =
                    LeaguePoints(
                        UIComponentIdentifier.NO_MORE_DATA,
                        "",
                        "",
                        -1,
                        -1,
                        -1,
                        -1,
                        -1,
                        -1,
                        "",
                        -1,
                        ""
                    )

                /**
                 * 创建Footer的视图布局卡片。用以收起或展开在样式
                 *
                 * @param isExpanded
                 * 用来标识 当前视图状态是否被展开，如果被展开，占位文本将显示收起
                 */
                @JvmStatic
                fun createFooter(isExpanded: Boolean = false) : LeaguePoints {
                    // The footer row is marked by isFooter true and position 99999. Its numeric
                    // fields are -1 and its text fields are empty, like the other placeholder
                    // rows.
                    val footer = LeaguePoints(
                        UIComponentIdentifier.CONTENT,
                        "",
                        "",
                        -1,
                        -1,
                        -1,
                        -1,
                        -1,
                        -1,
                        "",
                        -1,
                        "",
                        position = 99999,
                        isFooter = true
                    )

                    // A new footer starts as "展开" at 180 degrees, and only the expanded case
                    // switches it to "收起" at 0 degrees. Both are body properties, so equals,
                    // hashCode and copy ignore them, and a copy starts again from those defaults.
                    if (isExpanded) {
                        footer.expandedStatus.set("收起")
                        footer.expandedRotationStatus.set(0f)
                    }
                    return footer
                }
            }
        }

        /**
         * 近期球队战绩数据类
         *
         * @param uiComponentIdentifier
         * 用来标识获文当前的卡片的视图模式
         *
         * @param teamInfo
         * 此对象用来标识 所有我方或对方球队的名称和背景ICON面板
         *
         * @param matchInfo
         * 此对象用来存放某一场比赛的数据
         */
        data class RecentTeamResults(
            var uiComponentIdentifier: UIComponentIdentifier = UIComponentIdentifier.CONTENT,
            var teamInfo: TeamInfo? = null,
            var matchInfo: MatchInfo? = null
        ) : Serializable {
        }
    }
}
