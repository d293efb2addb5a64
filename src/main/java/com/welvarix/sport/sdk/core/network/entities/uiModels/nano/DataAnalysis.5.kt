package com.welvarix.sport.sdk.core.network.entities.uiModels.nano

import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class DataAnalysis @JvmOverloads constructor(val fundamentals: Fundamentals? = null) :
    Serializable {

    data class Fundamentals @JvmOverloads constructor(val recentTeamResults: RecentTeamResults? = null) :
        Serializable {

        /**
         * Rows of the recent-results list. The identifier selects the row kind: title bar,
         * sub-title bar carrying teamInfo, match row carrying matchInfo, or no-more-data bar.
         */
        class RecentTeamResults(
            var uiComponentIdentifier: UIComponentIdentifier,
            var teamInfo: TeamInfo? = null,
            var matchInfo: MatchInfo? = null
        ) : Serializable {

            companion object {
                @JvmStatic
                fun createNoMoreDataBar() = RecentTeamResults(
                    uiComponentIdentifier = UIComponentIdentifier.NO_MORE_DATA
                )

                @JvmStatic
                fun createSubTitleBar(teamInfo: TeamInfo) = RecentTeamResults(
                    uiComponentIdentifier = UIComponentIdentifier.SUB_TITLE_BAR,
                    teamInfo = teamInfo
                )

                @JvmStatic
                fun createTitleBar(): RecentTeamResults {
                    val identifier = UIComponentIdentifier.TITLE_BAR
                    // The label is assigned onto the identifier object itself before the row is
                    // built, not passed to the constructor.
                    identifier.description = "近期战绩"
                    return RecentTeamResults(
                        uiComponentIdentifier = identifier
                    )
                }

            }

            override fun hashCode(): Int {
                // Nullable parts count as 0, so a row with only an identifier hashes to 961 times
                // the identifier's hash (31 * 31).
                var result = uiComponentIdentifier.hashCode()
                result = 31 * result + (teamInfo?.hashCode() ?: 0)
                result = 31 * result + (matchInfo?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "RecentTeamResults(uiComponentIdentifier=$uiComponentIdentifier, teamInfo=$teamInfo, matchInfo=$matchInfo)"
            }

            data class MatchInfo(
                var date: String, //日期
                var leagueName: String, //赛事名称
                var shortLeagueName: String, //赛事名称({简称})
                var currentTeamName: String, //球队名称
                var homeTeamName: String, //主场球队名称
                var awayTeamName: String, //客场球队名称
                var homeTeamScore: String, //主场球队比分
                var awayTeamScore: String, //客场球队比分
                var leagueLogo: String, //赛事图标
                var result: String, //结果
                var currentHomeTeamName: String, //主队
                var currentAwayTeamName: String, //客队
                var fightAtHome: Boolean, //主客
                var groupTeamName: String //用于高亮比对的球队名称
            ) : Serializable {
                /**
                 * Compares all fourteen constructor fields, including fightAtHome and
                 * groupTeamName, so two matches that differ only in highlight target are not
                 * equal.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is MatchInfo) return false

                    if (date != other.date) return false
                    if (leagueName != other.leagueName) return false
                    if (shortLeagueName != other.shortLeagueName) return false
                    if (currentTeamName != other.currentTeamName) return false
                    if (homeTeamName != other.homeTeamName) return false
                    if (awayTeamName != other.awayTeamName) return false
                    if (homeTeamScore != other.homeTeamScore) return false
                    if (awayTeamScore != other.awayTeamScore) return false
                    if (leagueLogo != other.leagueLogo) return false
                    if (result != other.result) return false
                    if (currentHomeTeamName != other.currentHomeTeamName) return false
                    if (currentAwayTeamName != other.currentAwayTeamName) return false
                    if (fightAtHome != other.fightAtHome) return false
                    if (groupTeamName != other.groupTeamName) return false

                    return true
                }

                override fun hashCode(): Int {
                    var result = date.hashCode()
                    result = 31 * result + leagueName.hashCode()
                    result = 31 * result + shortLeagueName.hashCode()
                    result = 31 * result + currentTeamName.hashCode()
                    result = 31 * result + homeTeamName.hashCode()
                    result = 31 * result + awayTeamName.hashCode()
                    result = 31 * result + homeTeamScore.hashCode()
                    result = 31 * result + awayTeamScore.hashCode()
                    result = 31 * result + leagueLogo.hashCode()
                    result = 31 * result + this.result.hashCode()
                    result = 31 * result + currentHomeTeamName.hashCode()
                    result = 31 * result + currentAwayTeamName.hashCode()
                    // On the JVM a Boolean hashes to 1231 for true and 1237 for false, so home and
                    // away rows otherwise identical hash differently.
                    result = 31 * result + fightAtHome.hashCode()
                    result = 31 * result + groupTeamName.hashCode()
                    return result
                }

                /**
                 * 主客队名称 是否高亮显示
                 * @param isHomeTeamTextView 主队true
                 */
                fun teamNameHighLight(isHomeTeamTextView: Boolean) =
                    if (isHomeTeamTextView) {
                        // Exact, case-sensitive string match. If groupTeamName equals both team
                        // names, both sides highlight; if it matches neither, neither does.
                        groupTeamName == homeTeamName
                    } else {
                        groupTeamName == awayTeamName
                    }

            }
        }

    }

}
