package com.welvarix.sport.sdk.core.network.entities.uiModels.nano

import java.io.Serializable

data class DataAnalysis(
    var fundamentals: Fundamentals? = null,
    var handicap: MutableList<Handicap>? = null,
    var technical: MutableList<Technical>? = null,
    var lineup: LineupAnalysis? = null
): Serializable {
    data class Fundamentals(
        var isExpanded: Boolean = true,
        var leaguePoints: MutableList<LeaguePoints>? = null,
        var historicalBattles: MutableList<HistoricalBattles>? = null,
        var recentTeamResults: MutableList<RecentTeamResults>? = null,
        var futureSchedule: MutableList<FutureSchedule>? = null
    ): Serializable {
        /**
         * Declared outside the constructor, so equals, hashCode, toString and copy ignore it, and
         * a copy starts with it null.
         */
        var leaguePointsFooterItemList: MutableList<LeaguePoints>?=null
    }

}
