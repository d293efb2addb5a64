package com.welvarix.sport.sdk.core.network.entities.response

import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import java.io.Serializable

/**
 * 基本面分析
 */
data class FundamentalsResponse (
    val integral: List<Fundamentals>?, //积分排名
    val history: List<History>?,       //历史对战
    val recent: List<Recent>?,         //最近赛果
    val future: List<FutureSchedule>?  //未来赛程
):BaseMatchDataAnalysis(2),Serializable{

    /**未来赛程、历史对战、最后赛果*/
    open class BaseMatchInfo(
        val home_scores: String? = null,
        val away_scores: String? = null,
        val home_team_name: String? = null,
        val away_team_name: String? = null,
        val logo: String? = null,
        val match_time: Long = 0,
        val name_zh: String? = null,
        val short_name_zh: String? = null,
        val nm_competition_id: Int = 0,
        val nm_match_id:Int = 0,
        val ob_match_id:String? = null,
    ):Serializable{
        /**
         * A null team name becomes an empty string, so callers never get null.
         */
        fun homeTeamName() = home_team_name ?: ""
        fun awayTeamName() = away_team_name ?: ""
    }

    /**未来赛程*/
    class FutureSchedule : BaseMatchInfo()

    /**历史对战*/
    class History : BaseMatchInfo()

    /**最后赛果*/
    class Recent : BaseMatchInfo()

    data class Fundamentals(
        val group_str: Int,
        val nm_league_id: Int,
        val ob_league_id: Int,
        val rows_str: List<RowsStr>?,
        val season_id: Int,
        val stage_id: Int
    ):Serializable{
        data class RowsStr(
            val away_draw: Int,
            val away_goal_diff: Int,
            val away_goals: Int,
            val away_goals_against: Int,
            val away_loss: Int,
            val away_points: Int,
            val away_position: Int,
            val away_total: Int,
            val away_won: Int,
            val deduct_points: Int,
            val draw: Int,
            val goal_diff: Int,
            val goals: Int,
            val goals_against: Int,
            val home_draw: Int,
            val home_goal_diff: Int,
            val home_goals: Int,
            val home_goals_against: Int,
            val home_loss: Int,
            val home_points: Int,
            val home_position: Int,
            val home_total: Int,
            val home_won: Int,
            val note: String,
            val points: Int,
            val position: Int,
            val promotion_id: Int,
            val team_id: Int,
            val team_name: String,
            val total: Int,
            val won: Int,

            val loss: Int,
            val lost: Int,
            val points_against_avg: Double?,
            val points_avg: Double?,
            val streaks: Int?,
            val won_rate: Double?,
        ):Serializable{
            /**
             * 获取胜率 (仅处理 sportId 为 1、2 的情况，其余返回 "--")
             * @param sportId 赛事类型
             */
            fun getWinRate(sportId:Int):String {
                // Returned unchanged for any sportId other than 1 or 2, or when the data above is
                // missing.
                var rt = "--"
                when (sportId) {
                    1 -> {
                        // Guards the division: with no won or loss games, both ints are zero and
                        // the result would be NaN, so "--" stays.
                        if ((won + loss) > 0) {
                            // Rate is won out of won plus loss, scaled to percent before
                            // formatting; draws and lost are left out. For example, won 3 and loss
                            // 1 gives 3.0 / 4 * 100 = 75.0.
                            rt = (toStringWithTwoDigits(won.toDouble() / (won + loss) * 100) + "%")
                        }
                    }
                    2 -> {
                        // won_rate is taken as a fraction and scaled by 100, so 0.5 becomes 50.0;
                        // a null won_rate leaves "--".
                        won_rate?.let {
                            rt = (toStringWithTwoDigits(it * 100) + "%")
                        }
                    }
                }
                return rt
            }
        }
    }
}
