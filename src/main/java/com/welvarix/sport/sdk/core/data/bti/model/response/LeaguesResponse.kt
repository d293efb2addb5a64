/*
 * Models a league list with its total count. Each league can derive an event count for a market
 * type and date filter, and decide whether it belongs in the hot league list.
 */
package com.welvarix.sport.sdk.core.data.bti.model.response

import java.io.Serializable

data class LeaguesResponse(
    val Leagues: List<League>?,
    val TotalCount: Int
): Serializable{
    data class League(
        val LeagueId: String,
        val LeagueName: String,
        val LeagueOrder: Int,
        val SportId: String,
        val SportName: String,
        val RegionId: String,
        val RegionCode: String,
        val IsTopLeague: Boolean,
        val MasterLeagueId: String,
        val EventCounts: CategoryListResponse.Sport.EventCountsModel
    ): Serializable {
        /**
         * Picks the count by marketType: 1 gives live fixtures and 2 gives the in-range total.
         * With dateFilter set, 3 and 4 also give the in-range total. Without it, 4 subtracts live
         * from total and 3 adds them. Any other type gives 0.
         */
        fun getEventCount(marketType: Int, dateFilter: Boolean): Int {
            return when(marketType){
                1->EventCounts.Live.FixturesTotalCount
                // For a total of 10 and live of 3 without dateFilter, type 4 gives 7 and type 3
                // gives 13.
                4->{
                    if (dateFilter) EventCounts.Total.FixturesInTimeRangeCount
                    else EventCounts.Total.FixturesTotalCount - EventCounts.Live.FixturesTotalCount
                }
                3-> {
                    if (dateFilter) EventCounts.Total.FixturesInTimeRangeCount
                    else EventCounts.Total.FixturesTotalCount + EventCounts.Live.FixturesTotalCount
                }
                2->EventCounts.Total.FixturesInTimeRangeCount
                else->0
            }
        }

        /**
         * @return 是否顯示到熱門聯賽列表
         */
        fun isTopLeague(): Boolean {
            // True when the server flag is set, when the name equals one of five fixed league
            // names exactly, or when it contains the NBA text; any other spelling of those names
            // is not matched.
            val flag = IsTopLeague ||
                    LeagueName == "英格兰 - 超级联赛" ||
                    LeagueName == "西班牙 - 甲级联赛" || LeagueName == "意大利 - 甲级联赛" ||
                    LeagueName == "德国 - 甲级联赛" || LeagueName == "法国 - 甲级联赛" ||
                    LeagueName.contains("NBA 美国职业")
            return flag
        }
    }
}
