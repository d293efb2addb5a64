/*
 * Holds the display fields of one match card, all as strings except one integer count. The
 * companion builds a fixed list of such cards from literal values. Scores and odds are kept as
 * text such as "1" or "2.09", so a caller that wants to compare or add them must parse them first,
 * and parsing can fail on text that is not a number.
 */
package com.mt.jxf.data.model.sport.entity

import com.mt.jxf.core.net.base.BaseEntity

/**
 * Every property is a non-null val, so a card can only be built with all twelve values supplied,
 * and once built it cannot be changed; copy() is the way to get a variant. Data-class equals,
 * hashCode and copy cover all twelve fields.
 */
data class MatchCard(
    val matchTime: String,          // 时间，如 "5-3 01:45"
    val leagueName: String,         // 联赛名
    val leagueMatchCount: Int,      // 联赛场次数
    val panngkou: String,           // 盘口，如 "让球"、"大小"
    val homeTeamName: String,       // 主队名
    val homeTeamLogo: String,       // 主队 logo URL
    val homeScore: String,          // 主队分数
    val homeOdds: String,           // 主队赔率
    val awayTeamName: String,       // 客队名
    val awayTeamLogo: String,       // 客队 logo URL
    val awayScore: String,          // 客队分数
    val awayOdds: String            // 客队赔率
) : BaseEntity {

    companion object {
        /**
         * A new list and new cards are created on every call. The second and third cards match
         * field for field except panngkou ("大小" against "胜"), so they compare unequal only because
         * of that one field.
         */
        fun mockList(): List<MatchCard> {
            // listOf returns a read-only List that keeps declaration order: index 0 is the first
            // card, index 2 the last.
            return listOf(
                MatchCard(
                    matchTime = "5-3 01:45",
                    leagueName = "欧洲冠军联赛",
                    leagueMatchCount = 102,
                    panngkou = "让球",
                    homeTeamName = "布鲁日",
                    homeTeamLogo = "https://example.com/logo1.png",
                    homeScore = "0",
                    homeOdds = "2.09",
                    awayTeamName = "阿斯顿维拉",
                    awayTeamLogo = "https://example.com/logo2.png",
                    awayScore = "0",
                    awayOdds = "2.09"
                ),
                MatchCard(
                    matchTime = "5-4 22:00",
                    leagueName = "英超联赛",
                    leagueMatchCount = 88,
                    panngkou = "大小",
                    homeTeamName = "曼联",
                    homeTeamLogo = "https://example.com/logo3.png",
                    homeScore = "1",
                    homeOdds = "1.95",
                    awayTeamName = "曼城",
                    awayTeamLogo = "https://example.com/logo4.png",
                    awayScore = "2",
                    awayOdds = "1.88"
                ),
                MatchCard(
                    matchTime = "5-4 22:00",
                    leagueName = "英超联赛",
                    leagueMatchCount = 88,
                    panngkou = "胜",
                    homeTeamName = "曼联",
                    homeTeamLogo = "https://example.com/logo3.png",
                    homeScore = "1",
                    homeOdds = "1.95",
                    awayTeamName = "曼城",
                    awayTeamLogo = "https://example.com/logo4.png",
                    awayScore = "2",
                    awayOdds = "1.88"
                )
            )
        }
    }
}
