package com.welvarix.sport.sdk.core.network.entities.uiModels.nano

import java.io.Serializable

/**
 * Every list is nullable, so a section can be null as well as empty; check both before reading.
 * handicap is var so it can be replaced after construction.
 */
data class DataAnalysis(
    val europe: List<Europe>?,
    var handicap: List<Handicap>?,
    val recentMatches: List<RecentMatch>?,
    val europeStatistics: List<EuropeStatistic>?,
) : Serializable{
    data class Europe(
        val europeOdds:List<EuropeOd>?,
    )
    data class EuropeOd(
        val europeOddsDitch:List<EuropeOddsDitch>?,
        val europeOddsReturnRates:List<EuropeOddsReturnRate>?
    )
    data class EuropeOddsDitch(
        val plate:String?,
        val ditch:String?,
        val kellyEsRatio:String?,
        val chiCurrentRoundMoney:String?,
        val datas:List<Data>?
    )
    /**
     * Unlike the surrounding types, these fields are non-null; initial and instant values are
     * Float, while evolve and kellyStr stay text.
     */
    data class Data(
        val dateTime: String,
        val initial: Float,
        val initialKellyStr: Float,
        val instant:Float,
        val instantKellyStr: Float,
        val evolve: String,
        val kellyStr: String,
    )
    data class EuropeOddsReturnRate(
        val titInfo: String,
        val eachMatchData: List<EachMatchData>?,
        val proUnResultNum: String,
        val proDraPantographNum: String
    )
    data class EachMatchData(
        val matchResult: String,
        val good: String,
        val resultProportion: String
    )
    data class Handicap(
        val asia: List<AsiaHandicap>?,
    ):Serializable{
        /**
         * Counts and win rates are held as mutable Strings, so parse them before doing arithmetic
         * or comparisons.
         */
        data class AsiaHandicap(
            var wins: String,
            var losses: String,
            var draws: String,
            var winRate: String,
            var recentMatchesTeamCount: String,
            var recentMatchesHomeTeamWins: String,
            var recentMatchesHomeTeamLosses: String,
            var recentMatchesHomeTeamDraw: String,
            var recentMatchesHomeTeamWinRate: String,
            var recentMatchesHomeTeamCount: String,
            var recentMatchesAwayTeamWins: String,
            var recentMatchesAwayTeamLosses:  String,
            var recentMatchesAwayTeamDraws:  String,
            var recentMatchesAwayTeamWinRate: String,
            var recentMatchesAwayTeamCount:  String,
            var recentMatchesResults:  String,
            var recentMatchesResultsCount: String
        ):Serializable

    }

}
