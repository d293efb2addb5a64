/*
 * Holds one soccer match's status payload: its two match ids plus nullable lists of incidents,
 * score data, paired stats and live text entries. It passes 1 to the BaseMatchDataAnalysis
 * constructor. Every nested type is Serializable, as the outer class is, so the whole object graph
 * can go through Java serialization.
 */
package com.welvarix.sport.sdk.core.network.entities.response

import java.io.Serializable

/**
 * Description : 足球赛事状态数据
 */

data class EventStatusSoccerAnalysisResponse(
    val incidents_str: List<IncidentsStr>?,
    val match_id: String,
    val nm_match_id: String,
    val score_str:  List<Any>?,
    val stats_str: List<StatsStr>?,
    val tlive_str: List<TliveStr>?
): BaseMatchDataAnalysis(1), Serializable {
    /**
     * One incident with the home and away score at that moment; its type is a raw Int code.
     */
    data class IncidentsStr(
        val away_score: Int,
        val home_score: Int,
        val position: Int,
        val second: Int,
        val time: Int,
        val type: Int
    ): Serializable

    /**
     * Number fields accept integer or decimal values, so callers must convert them explicitly.
     */
    data class ScoreStr(
        val id: Number,
        val matchStatus: Number, //赛事状态
        val homeMatchInfo: List<HomeMatchInfo>, // 主队比赛信息
        val awayMatchInfo: List<AwayMatchInfo>, //客队比赛信息
        val time: Number, //赛事时间
        val mark: String,
    ): Serializable{
        /**
         * Mirrors AwayMatchInfo field for field, with the home prefix.
         */
        data class HomeMatchInfo(
            val homeScore: Number, //主队全场比分
            val homeHalfScore: Number, //主队半场比分
            val homeRedCard: Number, //主队红牌数
            val homeYellowCard: Number, //主队黄牌数
            val homeCorner: Number, //主队角球数
            val homeOverTimeScore: Number, //主队加时赛比分
            val homePenaltyScore: Number, //主队点球得分
        ): Serializable

        data class AwayMatchInfo(
            val awayScore: Number, //客队全场比分
            val awayHalfScore: Number, //客队半场比分
            val awayRedCard: Number, //客队红牌数
            val awayYellowCard: Number, //客队黄牌数
            val awayCorner: Number, //客队角球数
            val awayOverTimeScore: Number, //客队加时赛比分
            val awayPenaltyScore: Number, //客队点球得分
        ): Serializable
    }

    /**
     * One statistic as a home and away value pair under an Int type code.
     */
    data class StatsStr(
        val away: Int,
        val home: Int,
        val type: Int
    ): Serializable

    /**
     * Here time is a String, unlike the Int time in IncidentsStr.
     */
    data class TliveStr(
        val data: String,
        val main: Int,
        val position: Int,
        val time: String,
        val type: Int
    ): Serializable
}
