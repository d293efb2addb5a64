/*
 * Models a match-fundamentals response (standings groups, head-to-head history, recent results and
 * upcoming fixtures) and turns it into a DataAnalysis UI model. toUiModel accepts a null receiver
 * and fills four sections in a fixed order. Each section starts with a title bar and falls back to
 * a no-data bar when its source list is null or empty. Standings rows are deduplicated per team,
 * sorted by sport-specific keys and renumbered, then two rows are picked for the requested teams
 * by exact character matching and, failing that, by descending fuzzy thresholds. For the
 * match-list sections, analyzeMatchData first works out which names in the data stand for the
 * requested home and away teams, and every name comparison works on distinct characters left after
 * stripping parenthesised text.
 */
@file:JvmMultifileClass
@file:JvmName("FundamentalsResponseKT")

package com.welvarix.sport.sdk.core.network.entities.response

import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import java.io.Serializable
import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis
import com.welvarix.sport.sdk.core.network.utils.daysUntilMatch
import com.welvarix.sport.sdk.core.network.utils.millisecondsToYYYYmmddText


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
         * A null name becomes the empty string, so analyzeMatchData counts every unnamed side
         * under one "" key and compares it like any other name.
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

    /**
     * One standings group from the response; toUiModel walks each group's rows_str and pours the
     * rows of all groups into a single list before deduplicating by team name.
     */
    data class Fundamentals(
        val group_str: Int,
        val nm_league_id: Int,
        val ob_league_id: Int,
        val rows_str: List<RowsStr>?,
        val season_id: Int,
        val stage_id: Int
    ):Serializable{
        /**
         * One team's row in a standings group. For sportId 1 toUiModel reads total, won, loss,
         * draw and the goal fields; for sportId 2 it reads won, lost, position, streaks and
         * won_rate instead.
         */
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
                // Any sportId other than 1 or 2, and either branch without usable data, leaves
                // this placeholder as the result.
                var rt = "--"
                when (sportId) {
                    1 -> {
                        // Win rate counts only wins and losses, so draws do not lower it: won 6,
                        // loss 2, draw 4 gives 6 / 8 * 100 = 75.0, which is formatted and suffixed
                        // with "%". Zero decided games keep "--" instead of dividing by zero.
                        if ((won + loss) > 0) {
                            rt = (toStringWithTwoDigits(won.toDouble() / (won + loss) * 100) + "%")
                        }
                    }
                    2 -> {
                        // won_rate is multiplied by 100 before formatting, so a stored 0.625
                        // yields 62.5 plus "%"; a null won_rate keeps "--".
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

/**
 * 基于球队名称匹配度分析比赛数据
 * 根据传入的主客队名称智能识别并分配胜负关系
 *
 * @param items 比赛数据列表
 * @param knownHomeTeamName 明确的主队球队名称（用作主要判断依据）
 * @param knownAwayTeamName 明确的客队球队名称（用作备用判断依据）
 * @return 分析结果，包含主队和客队统计
 */
fun analyzeMatchData(
    items: List<FundamentalsResponse.BaseMatchInfo>,
    knownHomeTeamName: String,
    knownAwayTeamName: String
): Pair<DataAnalysis.TeamStats, DataAnalysis.TeamStats>? {

    // With no matches there is nothing to resolve or tally; toUiModel checks each list with
    // isNullOrEmpty before calling, so there it never gets null back.
    if (items.isEmpty()) return null

    // 收集所有球队名称及其出现次数
    val allTeamNames = mutableMapOf<String, Int>()
    // Each match adds one appearance for its home name and one for its away name, so in a list of
    // the two teams' fixtures their names rise to the top. mutableMapOf keeps insertion order and
    // sortedByDescending is stable, so names tied on count keep the order in which they first
    // appeared.
    items.forEach { match ->
        val homeTeam = match.homeTeamName()
        allTeamNames[homeTeam] = (allTeamNames[homeTeam] ?: 0) + 1

        val awayTeam = match.awayTeamName()
        allTeamNames[awayTeam] = (allTeamNames[awayTeam] ?: 0) + 1
    }

    // 找出出现频率最高的两个球队（应该是当前分析的两支球队）
    val mostFrequentTeams = allTeamNames.entries
        .sortedByDescending { it.value }
        .take(2)
        .map { it.key }

    // Both names are assigned on every path below; when a fallback uses the request's known names,
    // they may be names that appear in no match of items.
    var actualHomeTeam: String
    var actualAwayTeam: String

    // 基于已知球队名称进行智能匹配
    if (mostFrequentTeams.size == 2) {
        // Since items is non-empty the map holds at least one name; it holds only one when every
        // match has the same string on both sides, and that case goes to the else branch.
        val team1 = mostFrequentTeams[0]
        val team2 = mostFrequentTeams[1]

        // 按名称相似度分配主客队
        val team1HomeMatch = teamNameSimilarity(team1, knownHomeTeamName)
        val team2HomeMatch = teamNameSimilarity(team2, knownHomeTeamName)
        val team1AwayMatch = teamNameSimilarity(team1, knownAwayTeamName)
        val team2AwayMatch = teamNameSimilarity(team2, knownAwayTeamName)

        // The pairing with the higher summed similarity wins, and ties go to frequency order.
        // Example: known home "ABC", known away "XYZ", team1 "XYQ", team2 "ABD": team1-home 0 plus
        // team2-away 0 gives 0, team2-home 2 plus team1-away 2 gives 4, so 0 < 4 and team2 becomes
        // the home team.
        if (team1HomeMatch + team2AwayMatch >= team2HomeMatch + team1AwayMatch) {
            actualHomeTeam = team1
            actualAwayTeam = team2
        } else {
            actualHomeTeam = team2
            actualAwayTeam = team1
        }
    } else {
        // 如果无法找到两个频繁球队，使用改进的模糊匹配
        val homeTeamCandidates = mutableListOf<String>()
        // Reached only when the map holds a single name, so each candidate list ends up with at
        // most that one name. A name is added from any match where either side loosely matches the
        // known name, and the none checks keep duplicates out.
        val awayTeamCandidates = mutableListOf<String>()

        items.forEach { match ->
            // 使用改进的模糊匹配策略
            if (improvedFuzzyMatching(match.homeTeamName(), knownHomeTeamName) ||
                improvedFuzzyMatching(match.awayTeamName(), knownHomeTeamName)
            ) {
                // Both sides of a qualifying match are added, not only the side that matched, so
                // the count-based choice below is what decides between them.
                if (homeTeamCandidates.none { it == match.homeTeamName() }) {
                    homeTeamCandidates.add(match.homeTeamName())
                }
                if (homeTeamCandidates.none { it == match.awayTeamName() }) {
                    homeTeamCandidates.add(match.awayTeamName())
                }
            }
            if (improvedFuzzyMatching(match.homeTeamName(), knownAwayTeamName) ||
                improvedFuzzyMatching(match.awayTeamName(), knownAwayTeamName)
            ) {
                if (awayTeamCandidates.none { it == match.homeTeamName() }) {
                    awayTeamCandidates.add(match.homeTeamName())
                }
                if (awayTeamCandidates.none { it == match.awayTeamName() }) {
                    awayTeamCandidates.add(match.awayTeamName())
                }
            }
        }

        // 选择最合适的球队名称（优先选择比赛次数多的）
        actualHomeTeam = homeTeamCandidates.maxByOrNull { allTeamNames[it] ?: 0 } ?: knownHomeTeamName
        // The away choice skips the name already taken as home, so one candidate is not picked for
        // both sides; with no candidate left, the known away name from the request is used.
        actualAwayTeam =
            awayTeamCandidates.filter { it != actualHomeTeam }.maxByOrNull { allTeamNames[it] ?: 0 }
                ?: knownAwayTeamName
    }

    // 初始化统计数据
    var homeTeamStats = DataAnalysis.TeamStats(
        isHomeTeam = true,
        teamName = actualHomeTeam
    )
    // Starting counts come from the TeamStats defaults; each result below replaces the object
    // through copy, so only the final counts reach the returned pair.
    var awayTeamStats = DataAnalysis.TeamStats(
        isHomeTeam = false,
        teamName = actualAwayTeam
    )

    // Each match is tallied once for the home team and separately for the away team, so a
    // head-to-head game counts in both, and a match involving neither resolved name changes
    // nothing. Scores pass through extractScore, and anything that does not parse as an integer
    // counts as 0, so two unreadable scores tally as a draw.
    items.forEach { match ->
        val homeScore = extractScore(match.home_scores).toIntOrNull() ?: 0
        val awayScore = extractScore(match.away_scores).toIntOrNull() ?: 0

        // 处理主队的数据
        if (match.homeTeamName() == actualHomeTeam || match.awayTeamName() == actualHomeTeam) {
            // The result is judged from the resolved team's side: in a 1-2 game, the resolved home
            // team playing away gets a win, and playing at home gets a loss.
            if (match.homeTeamName() == actualHomeTeam) {
                // 主队在主场
                when {
                    homeScore > awayScore -> homeTeamStats =
                        homeTeamStats.copy(wins = homeTeamStats.wins + 1) // 胜
                    homeScore == awayScore -> homeTeamStats = homeTeamStats.copy(draws = homeTeamStats.draws + 1) // 平
                    else -> homeTeamStats =
                        homeTeamStats.copy(losses = homeTeamStats.losses + 1) // 负
                }
            } else {
                // 主队在客场
                when {
                    awayScore > homeScore -> homeTeamStats =
                        homeTeamStats.copy(wins = homeTeamStats.wins + 1) // 胜
                    awayScore == homeScore -> homeTeamStats = homeTeamStats.copy(draws = homeTeamStats.draws + 1) // 平
                    else -> homeTeamStats =
                        homeTeamStats.copy(losses = homeTeamStats.losses + 1) // 负
                }
            }
        }

        // 处理客队的数据
        if (match.homeTeamName() == actualAwayTeam || match.awayTeamName() == actualAwayTeam) {
            // This mirrors the block above but checks the away side first: a 3-0 in which the
            // resolved away team is listed as home counts as its win.
            if (match.awayTeamName() == actualAwayTeam) {
                // 客队在客场
                when {
                    awayScore > homeScore -> awayTeamStats =
                        awayTeamStats.copy(wins = awayTeamStats.wins + 1) // 胜
                    awayScore == homeScore -> awayTeamStats = awayTeamStats.copy(draws = awayTeamStats.draws + 1) // 平
                    else -> awayTeamStats =
                        awayTeamStats.copy(losses = awayTeamStats.losses + 1) // 负
                }
            } else {
                // 客队在主场
                when {
                    homeScore > awayScore -> awayTeamStats =
                        awayTeamStats.copy(wins = awayTeamStats.wins + 1) // 胜
                    homeScore == awayScore -> awayTeamStats = awayTeamStats.copy(draws = awayTeamStats.draws + 1) // 平
                    else -> awayTeamStats =
                        awayTeamStats.copy(losses = awayTeamStats.losses + 1) // 负
                }
            }
        }
    }

    return Pair(homeTeamStats, awayTeamStats)
}

/**
 * The two thresholds are ORed, so a known name under five characters needs one shared distinct
 * character and a longer one needs two. Example: known "ABCDEF" against "AXYZ" shares only A and
 * fails; against "ABXY" it shares two and passes.
 */
private fun improvedFuzzyMatching(
    teamName: String,
    knownName: String
): Boolean {
    // Parenthesised text is removed from both names first, so suffixes such as "(U21)" add no
    // shared characters.
    val cleanTeam = stripParentheses(teamName)
    val cleanKnown = stripParentheses(knownName)

    // 如果已知球队名为空，无法进行匹配
    if (cleanKnown.isEmpty()) return false

    // 计算共同字符
    val uniqueKnownChars = cleanKnown.toSet().intersect(cleanTeam.toSet()).size

    // 策略1：如果已知名称较长（>= 5个字符），要求更多匹配
    val strictMatch = if (cleanKnown.length >= 5) {
        uniqueKnownChars >= 3
    } else {
        uniqueKnownChars >= 2
    }

    // 策略2：如果已知名称较短，使用较宽松的匹配
    val looseMatch = if (cleanKnown.length < 5) {
        uniqueKnownChars >= 1
    } else {
        uniqueKnownChars >= 2
    }

    return strictMatch || looseMatch
}

/**
 * Removes each shortest "(...)" run, then trims the ends: "A (x) B (y)" becomes "A  B". Only ASCII
 * parentheses match the pattern, and an unclosed "(" stays in the text.
 */
private fun stripParentheses(input: String): String {
    return input.replace(Regex("\\(.*?\\)"), "").trim()
}

/**
 * Counts the distinct characters the two cleaned names share, ignoring order and repeats: "AAB"
 * against "BAC" gives 2. analyzeMatchData adds these counts to choose the home and away pairing.
 */
private fun teamNameSimilarity(teamName: String, knownName: String): Int {
    val cleanTeam = stripParentheses(teamName)
    val cleanKnown = stripParentheses(knownName)

    return cleanKnown.toSet().intersect(cleanTeam.toSet()).size
}

/**
 * 检查两个字符串是否包含相同的字符组合，忽略顺序
 */
fun areAllCharactersMatched(result: String, vararg strings: String): Boolean {
    // 将结果字符串的字符按字典序排序
    val sortedResultChars = result.toCharArray().sorted().joinToString("")

    // 检查是否有任何一个比较字符串的排序字符匹配结果字符串的排序字符
    return strings.any { compareString ->
        val sortedCompareChars = compareString.toCharArray().sorted().joinToString("")
        // Two strings match only if they hold the same characters the same number of times, so
        // "ABC" equals "CAB" but not "ABCC". With no strings passed, any returns false.
        sortedCompareChars == sortedResultChars
    }
}

/**
 * 使用模糊匹配算法进行队名匹配
 * @param responseTeamName API响应中的队名
 * @param threshold 相似度阈值，默认80
 * @param teamNames 请求中的参考队名列表
 * @return 是否匹配成功
 */
fun fuzzyTeamMatching(
    responseTeamName: String,
    threshold: Int = 80,
    vararg teamNames: String
): Boolean {
    // 清理队名中的括号内容
    val cleanResponse = stripParentheses(responseTeamName)

    // Each reference name is tried in turn, and the first one that passes ends the search with
    // true; with no reference names, or only blank ones, the result is false.
    for (requestName in teamNames) {
        val cleanRequest = stripParentheses(requestName)

        // Skips names that are empty after stripping, which also keeps the ratio below from
        // dividing by zero.
        if (cleanRequest.isEmpty()) continue

        // 获取共同的唯一字符数量（Number of Common Unique Characters）
        val setRequest = cleanRequest.toSet()
        val setResponse = cleanResponse.toSet()
        // The ratio divides distinct shared characters by the reference name's full length,
        // repeats included, using integer division. Reference "ABCDE" and response "ABCDX" share
        // 4, giving 400 / 5 = 80, which passes the default 80; "ABCD" sharing 3 gives 75 and
        // fails.
        val commonChars = setRequest.intersect(setResponse).size

        // 计算相似度比率（Fuzz Ratio）
        val ratio = (commonChars * 100) / cleanRequest.length

        // 设置最小字符匹配要求（至少匹配1-2个字符）
        val minCharsRequired = if (cleanRequest.length >= 5) 2 else 1

        // 同时满足相似度阈值和最小字符数量要求
        if (ratio >= threshold && commonChars >= minCharsRequired) {
            return true
        }
    }
    return false
}

/**
 * FundamentalsResponse转换为DataAnalysis UI模型
 *
 * 转换规则：
 * 1. 积分排名：按战绩/积分排序处理
 * 2. 历史交锋：分析双方历史战绩统计
 * 3. 近期战绩：分析两队近期状态
 * 4. 未来赛程：格式化未来比赛安排
 */

fun FundamentalsResponse?.toUiModel(request: NanoDataSourcesRequest.DataAnalysisRequest.Fundamentals): DataAnalysis {
    // One DataAnalysis is filled section by section and returned. The history, recent and future
    // lists are attached to fundamentals before they are filled, so later adds are seen through
    // the same reference.
    val uiModel = DataAnalysis()

    // ========== 转换积分排名 (Fundamentals -> LeaguePoints) ==========
    val fundamentals = DataAnalysis.Fundamentals()
    // This starts from the request's flag; if two standings rows cannot be picked, the flag is
    // forced to true further down.
    fundamentals.isExpanded = request.isExpanded
    uiModel.fundamentals = fundamentals


    val leaguePointsList = mutableListOf<DataAnalysis.Fundamentals.LeaguePoints>()

    // The list always starts with the title bar. A subtitle bar follows only when at least one
    // standings group exists; otherwise a no-data bar follows.
    leaguePointsList.add(DataAnalysis.Fundamentals.LeaguePoints.createTitleBar())

    // 处理联赛积分数据
    if (!this?.integral.isNullOrEmpty()) {
        val rows = this?.integral

        // The i == 0 check puts a single subtitle bar before all groups, not one per group.
        rows?.forEachIndexed { i, it ->
            if (i == 0) {
                leaguePointsList.add(DataAnalysis.Fundamentals.LeaguePoints.createSubTitleBar())
            }

            // Rows are built only for sportId 1 and 2, so any other id adds no team rows. Rows for
            // sportId 1 get position 0, which places all of them in the ranked part of the
            // partition below.
            it.rows_str?.forEach { team ->
                when (request.sportId.toInt()) {
                    1 -> leaguePointsList.add(
                        DataAnalysis.Fundamentals.LeaguePoints(
                            teamName = team.team_name,
                            leagueName = request.leagueName,
                            total = team.total,
                            wins = team.won, // 胜
                            losses = team.loss, // 负
                            draws = team.draw, // 平
                            goalDiff = team.goal_diff,
                            goals = team.goals,
                            goalsAgainst = team.goals_against,
                            points = "${team.points}",
                            winRate = "${team.getWinRate(1)}",
                            position = 0
                        )
                    )

                    // For sportId 2, draws and goal difference are set to -1, total is won + lost,
                    // and the streak is split by sign: a streak of 3 gives goals 3 and
                    // goalsAgainst 0, while -2 gives goals 0 and goalsAgainst -2. The response's
                    // position is kept for the final tiebreak.
                    2 -> leaguePointsList.add(
                        DataAnalysis.Fundamentals.LeaguePoints(
                            teamName = team.team_name,
                            leagueName = request.leagueName,
                            total = team.won + team.lost,
                            wins = team.won,
                            losses = team.lost,
                            draws = -1,
                            goalDiff = -1,
                            goals = if (team.streaks != null && team.streaks > 0) team.streaks else 0,
                            goalsAgainst = if (team.streaks != null && team.streaks < 0) team.streaks else 0,
                            points = "${team.points}",
                            winRate = "${team.getWinRate(2)}",
                            position = team.position
                        )
                    )

                }

            }

        }
    } else {
        leaguePointsList.add(DataAnalysis.Fundamentals.LeaguePoints.createNoMoreDataBar())
    }

    // 分离参与排名的数据行与标题等辅助行（位置为负）
    val (rankedLeaguePoints, headerLeaguePoints) = leaguePointsList.partition { it.position >= 0 }
    // Rows with a negative position are kept out of ranking and ordered by position, descending.
    // They are later placed ahead of the ranked rows in both the full list and the condensed list.
    val sortedHeaderLeaguePoints = headerLeaguePoints.sortedByDescending { it.position }

    // A team that appears in several groups keeps only its rows with total > 0, or its first row
    // if none has games. Rows with totals 0 and 10 collapse to the 10 row, while two non-zero rows
    // both stay.
    val sortedLeaguePointsAll = rankedLeaguePoints.groupBy { it.teamName }
        .values.map { teamRows ->
            val filtered = teamRows.filter { it.total > 0 }
            if (filtered.isNotEmpty()) filtered else teamRows.take(1)
        }.flatMap { it }

    // Points are parsed with toIntOrNull, and null compares as the smallest value, so rows with
    // non-numeric points sort last under the descending order. An unknown sportId yields an empty
    // list, which leaves nothing ranked or matched.
    val rankedLeaguePointsList: MutableList<DataAnalysis.Fundamentals.LeaguePoints> =
        when (request.sportId.toInt()) {
            1 -> {
                // For sportId 1 the order is points, then wins * 3 + losses * 2, then goal
                // difference, then goals, all descending; rows equal on every key keep their
                // grouped order because sortedWith is stable.
                sortedLeaguePointsAll.sortedWith(
                    compareByDescending<DataAnalysis.Fundamentals.LeaguePoints> { it.points.toIntOrNull() }
                        .thenByDescending { it.wins * 3 + it.losses * 2 }
                        .thenByDescending { it.goalDiff }
                        .thenByDescending { it.goals }
                ).toMutableList()
            }

            2 -> {
                // 10 wins and 4 losses score 24. The final tiebreak is the response's own
                // position, smaller first.
                sortedLeaguePointsAll.sortedWith(
                    compareByDescending<DataAnalysis.Fundamentals.LeaguePoints> { it.points.toIntOrNull() }
                        .thenByDescending { it.wins * 2 + it.losses }
                        .thenBy { it.position }
                ).toMutableList()
            }

            else -> {
                mutableListOf()
            }
        }

    // Positions and ranks are overwritten with the sorted order, so from here position means table
    // index: the top row gets position 0 and rank "1". Every later sortedBy on position therefore
    // orders the picked teams by table rank.
    rankedLeaguePointsList.forEachIndexed { index, leaguePoints ->
        leaguePoints.position = index
        leaguePoints.rank = "${index + 1}"
    }

    // Header rows are put back in front only after renumbering, so they keep their own positions
    // and get no rank.
    rankedLeaguePointsList.addAll(0, sortedHeaderLeaguePoints)

    fundamentals.leaguePoints = rankedLeaguePointsList

    // Only rows marked CONTENT take part in team matching.
    val sortedLeaguePoints =
        rankedLeaguePointsList.filter { it.uiComponentIdentifier == UIComponentIdentifier.CONTENT }

    // Exact candidates are rows whose name is an anagram of either requested name, identical names
    // included.
    val requestedTeams =
        sortedLeaguePoints.filter {
            areAllCharactersMatched(
                it.teamName,
                request.homeTeamName,
                request.awayTeamName
            )
        }

    // Seven thresholds from 80 down to 20 in steps of 10, so a closer fuzzy match is tried before
    // a looser one.
    val thresholds = (80 downTo 20 step 10).toList()

    // 匹配请求中的两支球队
    val matchedTeams: MutableList<DataAnalysis.Fundamentals.LeaguePoints> = when {
        // With fewer than two rows nothing can be paired, which leads to the isExpanded fallback
        // below.
        sortedLeaguePoints.size < 2 -> mutableListOf()

        // When more than two rows match exactly, only the first two in table order are kept.
        requestedTeams.size >= 2 -> requestedTeams.take(2).sortedBy { it.position }
            .toMutableList()

        requestedTeams.size == 1 -> {
            val first = requestedTeams.first()
            // With one exact row, the other requested name becomes the target. Which one is
            // decided by whether the row's name is an anagram of the home name.
            val targetTeam = if (areAllCharactersMatched(
                    first.teamName,
                    request.homeTeamName
                )
            ) request.awayTeamName else request.homeTeamName

            // Thresholds are tried from strictest to loosest, and the first row other than the
            // exact one that passes at a threshold wins; if none passes at any threshold, the
            // first other row in table order is used.
            val fallback = thresholds.asSequence().mapNotNull { t ->
                sortedLeaguePoints.filterNot { it.teamName == first.teamName }
                    .firstOrNull { fuzzyTeamMatching(it.teamName, t, targetTeam) }
            }.firstOrNull() ?: sortedLeaguePoints.first { it.teamName != first.teamName }

            listOf(first, fallback).sortedBy { it.position }.toMutableList()
        }

        else -> {
            // foundTeams and matchedRequests are updated inside the filter as the sequence is
            // pulled, so they change what later rows and thresholds are tested against, and
            // take(2) stops pulling once two teams are found.
            val foundTeams = mutableSetOf<String>()
            val matchedRequests = mutableSetOf<String>()

            // 使用惰性求值，逐步匹配直到找到2支球队
            val fuzzyMatched = thresholds.asSequence()
                .flatMap { threshold ->
                    sortedLeaguePoints.asSequence()
                        .filter { team ->
                            // 只处理未找到且请求未匹配的球队
                            team.teamName !in foundTeams && run {
                                // 动态构建请求名称列表
                                val unmatchedRequests = listOfNotNull(
                                    if (request.homeTeamName !in matchedRequests) request.homeTeamName else null,
                                    if (request.awayTeamName !in matchedRequests) request.awayTeamName else null
                                )

                                // 使用智能匹配
                                val matched = fuzzyTeamMatching(
                                    team.teamName,
                                    threshold,
                                    *unmatchedRequests.toTypedArray()
                                )

                                // Once a request name is marked as matched, it drops out of
                                // unmatchedRequests, so a second pick must match the remaining
                                // name; with both names marked the list is empty and no further
                                // row passes.
                                if (matched) {
                                    foundTeams.add(team.teamName)

                                    // 标记匹配的请求（需要重新计算匹配情况）
                                    val wasHomeMatch =
                                        fuzzyTeamMatching(team.teamName, threshold, request.homeTeamName)
                                    // The match is credited to the home request if the row also
                                    // passes the threshold against the home name alone; otherwise
                                    // it is credited to the away request.
                                    if (wasHomeMatch) {
                                        matchedRequests.add(request.homeTeamName)
                                    } else {
                                        matchedRequests.add(request.awayTeamName)
                                    }
                                }
                                matched
                            }
                        }
                }
                .distinctBy { it.teamName }
                .take(2)
                .toList()

            // A single match is paired with the first other row in table order, and no match at
            // all falls back to the top two rows; each result is ordered by table position.
            when (fuzzyMatched.size) {
                1 -> {
                    // 找到1支，取另一支球队作为第二支
                    val first = fuzzyMatched.first()
                    val fallback =
                        sortedLeaguePoints.first { it.teamName != first.teamName }
                    listOf(first, fallback).sortedBy { it.position }.toMutableList()
                }

                2 -> {
                    // 完美匹配2支
                    fuzzyMatched.sortedBy { it.position }.toMutableList()
                }

                else -> {
                    // 未匹配到，降级到前2支
                    sortedLeaguePoints.take(2).toMutableList()
                }
            }
        }
    }

    // When rows are picked, a condensed list is built from the header rows, those rows and a
    // footer, and the full table gets a footer created with true. Otherwise isExpanded is forced
    // to true and no condensed list is set.
    if (matchedTeams.isNotEmpty()) {
        matchedTeams.addAll(0, sortedHeaderLeaguePoints)
        val matchedTeamsFooter = DataAnalysis.Fundamentals.LeaguePoints.createFooter()
        matchedTeams.add(matchedTeamsFooter)
        fundamentals.leaguePointsFooterItemList = matchedTeams
        rankedLeaguePointsList.add(
            DataAnalysis.Fundamentals.LeaguePoints.createFooter(
                true
            )
        )
    } else {
        fundamentals.isExpanded = true
    }

    // ========== 转换历史交锋 (Fundamentals -> HistoricalBattles) ==========

    val historicalBattles = mutableListOf<DataAnalysis.Fundamentals.HistoricalBattles>()

    fundamentals.historicalBattles = historicalBattles

    historicalBattles.add(DataAnalysis.Fundamentals.HistoricalBattles.createTitleBar())

    // analyzeMatchData is used here only to find which name stands for the requested home team;
    // each row's result is then read from that team's side.
    val firstData = this?.history
    if (!firstData.isNullOrEmpty()) {
        val match = analyzeMatchData(firstData, request.homeTeamName, request.awayTeamName)

        firstData.forEachIndexed { i, it ->
            if (i == 0) {
                historicalBattles.add(DataAnalysis.Fundamentals.HistoricalBattles.createSubTitleBar())
            }

            val homeTeamName = match?.first?.teamName

            // isHomeTeam is false both when the resolved team played away and when it did not
            // play, so such rows are read from the away side. Example: a 2-1 row reads 胜 with the
            // resolved team at home and 负 with it away.
            val isHomeTeam = it.homeTeamName() == homeTeamName

            // The extracted score strings are shown as they are, while the parsed values, 0 when
            // not an integer, only decide the result.
            val homeScore = extractScore(it.home_scores)
            val awayScore = extractScore(it.away_scores)

            // 按数值比较比分
            val homeGoals = homeScore.toIntOrNull() ?: 0
            val awayGoals = awayScore.toIntOrNull() ?: 0

            val matchResult = when {
                homeGoals > awayGoals -> if (isHomeTeam) "胜" else "负"
                homeGoals < awayGoals -> if (isHomeTeam) "负" else "胜"
                else -> "平"
            }

            val dateText = it.match_time.millisecondsToYYYYmmddText()

            historicalBattles.add(
                DataAnalysis.Fundamentals.HistoricalBattles(
                    date = dateText,
                    leagueName = it.name_zh ?: "",
                    shortLeagueName = it.short_name_zh ?: "",
                    homeTeamName = it.homeTeamName(),
                    awayTeamName = it.awayTeamName(),
                    homeTeamScore = homeScore,
                    awayTeamScore = awayScore,
                    leagueLogo = it.logo ?: "",
                    result = matchResult,
                    currentHomeTeamName = request.homeTeamName,
                    currentAwayTeamName = request.awayTeamName,
                    fightAtHome = isHomeTeam
                )
            )
        }
    } else {
        historicalBattles.add(DataAnalysis.Fundamentals.HistoricalBattles.createNoMoreDataBar())
    }

    // ========== 转换近期战绩 (Fundamentals -> RecentTeamResults) ==========
    val recentTeamResults = mutableListOf<DataAnalysis.Fundamentals.RecentTeamResults>()
    fundamentals.recentTeamResults = recentTeamResults

    recentTeamResults.add(DataAnalysis.Fundamentals.RecentTeamResults.createTitleBar())

    val recent = this?.recent
    // analyzeMatchData returns null only for an empty list, so with recent non-empty the branch
    // below always runs.
    if (!recent.isNullOrEmpty()) {

        val match = analyzeMatchData(recent, request.homeTeamName, request.awayTeamName)

        if (match != null) {
            val homeTeamName = match.first.teamName
            val awayTeamName = match.second.teamName

            // A match between the two resolved teams appears in both filtered lists and counts in
            // both teams' tallies. Only exact name equality selects a match.
            val homeTeam = recent.filter {
                it.homeTeamName() == homeTeamName || it.awayTeamName() == homeTeamName
            }

            val awayTeam = recent.filter {
                it.homeTeamName() == awayTeamName || it.awayTeamName() == awayTeamName
            }

            // Each call judges results from its own team's side and returns rows newest first,
            // together with a (wins, draws, losses) triple.
            val (onlyHomeTeamRecentTeamResultsList, onlyHomeTeamRecentMatchStats) =
                homeTeam.toRecentTeamResultsListAndStats(
                    homeTeamName,
                    awayTeamName,
                    request,
                    homeTeamName,
                    true
                )

            val (onlyAwayTeamRecentTeamResultsList, onlyAwayTeamRecentMatchStats) =
                awayTeam.toRecentTeamResultsListAndStats(
                    homeTeamName,
                    awayTeamName,
                    request,
                    awayTeamName,
                    false
                )

            // The logo comes from the request first, then from the first match in that team's
            // list, then falls back to "". Because the triple is wins, draws, losses, losses are
            // read from third and draws from second.
            val homeTeamInfo = DataAnalysis.Fundamentals.RecentTeamResults.TeamInfo(
                teamName = homeTeamName,
                teamLogo = (request.homeTeamLogo ?: homeTeam.firstOrNull()?.logo) ?: "",
                true,
                total = onlyHomeTeamRecentTeamResultsList.size.toString(),
                wins = onlyHomeTeamRecentMatchStats.first.toString(),
                // 胜
                losses = onlyHomeTeamRecentMatchStats.third.toString(),
                // 负
                draws = onlyHomeTeamRecentMatchStats.second.toString() // 和
            )
            val awayTeamInfo = DataAnalysis.Fundamentals.RecentTeamResults.TeamInfo(
                teamName = awayTeamName,
                teamLogo = (request.awayTeamLogo ?: awayTeam.firstOrNull()?.logo) ?: "",
                false,
                total = onlyAwayTeamRecentTeamResultsList.size.toString(),
                wins = onlyAwayTeamRecentMatchStats.first.toString(),
                // 胜
                losses = onlyAwayTeamRecentMatchStats.third.toString(),
                // 负
                draws = onlyAwayTeamRecentMatchStats.second.toString() // 和
            )
            // 只添加主队
            recentTeamResults.add(
                DataAnalysis.Fundamentals.RecentTeamResults.createSubTitleBar(
                    homeTeamInfo
                )
            )
            // A team whose resolved name appears in none of the matches still gets its subtitle
            // bar, followed by a no-data bar.
            if (onlyHomeTeamRecentTeamResultsList.isEmpty()) {
                recentTeamResults.add(DataAnalysis.Fundamentals.RecentTeamResults.createNoMoreDataBar())
            } else {
                recentTeamResults.addAll(onlyHomeTeamRecentTeamResultsList)
            }
            // 只添加客队
            recentTeamResults.add(
                DataAnalysis.Fundamentals.RecentTeamResults.createSubTitleBar(
                    awayTeamInfo
                )
            )
            if (onlyAwayTeamRecentTeamResultsList.isEmpty()) {
                recentTeamResults.add(DataAnalysis.Fundamentals.RecentTeamResults.createNoMoreDataBar())
            } else {
                recentTeamResults.addAll(onlyAwayTeamRecentTeamResultsList)
            }
        }
    } else {
        recentTeamResults.add(DataAnalysis.Fundamentals.RecentTeamResults.createNoMoreDataBar())
    }

    // ========== 转换未来赛程 (Fundamentals -> FutureSchedule) ==========
    val futureSchedule = mutableListOf<DataAnalysis.Fundamentals.FutureSchedule>()
    fundamentals.futureSchedule = futureSchedule

    futureSchedule.add(DataAnalysis.Fundamentals.FutureSchedule.createTitleBar())

    val future = this?.future
    if (!future.isNullOrEmpty()) {

        // As with recent results, a non-empty list always yields a pair, so the team split below
        // always happens.
        val match = analyzeMatchData(future, request.homeTeamName, request.awayTeamName)

        if (match != null) {
            val homeTeamName = match.first.teamName
            val awayTeamName = match.second.teamName

            val homeTeam = future.filter {
                it.homeTeamName() == homeTeamName || it.awayTeamName() == homeTeamName
            }

            val awayTeam = future.filter {
                it.homeTeamName() == awayTeamName || it.awayTeamName() == awayTeamName
            }

            // Unlike recent results, no counts are taken and the rows keep the response order.
            val onlyHomeTeamFutureScheduleList =
                homeTeam.toFutureScheduleList(request, homeTeamName, awayTeamName, true)
            val onlyAwayTeamFutureScheduleList =
                awayTeam.toFutureScheduleList(request, homeTeamName, awayTeamName, false)


            val homeTeamInfo = DataAnalysis.Fundamentals.FutureSchedule.TeamInfo(
                homeTeamName,
                request.homeTeamLogo ?: homeTeam.firstOrNull()?.logo ?: "",
                true
            )
            val awayTeamInfo = DataAnalysis.Fundamentals.FutureSchedule.TeamInfo(
                awayTeamName,
                request.awayTeamLogo ?: awayTeam.firstOrNull()?.logo ?: "",
                false
            )
            futureSchedule.add(
                DataAnalysis.Fundamentals.FutureSchedule.createSubTitleBar(
                    homeTeamInfo
                )
            )
            if (onlyHomeTeamFutureScheduleList.isEmpty()) {
                futureSchedule.add(DataAnalysis.Fundamentals.FutureSchedule.createNoMoreDataBar())
            } else {
                futureSchedule.addAll(onlyHomeTeamFutureScheduleList)
            }
            futureSchedule.add(
                DataAnalysis.Fundamentals.FutureSchedule.createSubTitleBar(
                    awayTeamInfo
                )
            )
            if (onlyAwayTeamFutureScheduleList.isEmpty()) {
                futureSchedule.add(DataAnalysis.Fundamentals.FutureSchedule.createNoMoreDataBar())
            } else {
                futureSchedule.addAll(onlyAwayTeamFutureScheduleList)
            }
        }
    } else {
        futureSchedule.add(DataAnalysis.Fundamentals.FutureSchedule.createNoMoreDataBar())
    }

    // Every section list and the fundamentals object are set on every path, even for a null
    // receiver.
    return uiModel
}

/**
 * 将list转换为 近期战绩列表和主客队比分统计
 */
private fun List<FundamentalsResponse.Recent>.toRecentTeamResultsListAndStats(
    homeTeamName: String,
    awayTeamName: String,
    request: NanoDataSourcesRequest.DataAnalysisRequest.Fundamentals,
    whichTeam: String,
    isHomeTeam: Boolean
): Pair<List<DataAnalysis.Fundamentals.RecentTeamResults>, Triple<Int, Int, Int>> {
    // isHomeTeam selects which resolved name is this group's team, and the three counters are kept
    // in step with the result text.
    val recentTeamResults = mutableListOf<DataAnalysis.Fundamentals.RecentTeamResults>()
    var winsCount = 0
    var drawsCount = 0
    var lossesCount = 0
    this.forEach { recent ->

        val homeScore = extractScore(recent.home_scores).toIntOrNull() ?: 0
        val awayScore = extractScore(recent.away_scores).toIntOrNull() ?: 0

        // 判断本组球队在这场比赛中是否为主场
        val isOnlyMyTeamHome = if (isHomeTeam) {
            // Compares the group's own team with the match's home name, so 0-2 with the group team
            // listed away reads 胜.
            homeTeamName == recent.homeTeamName()
        } else {
            awayTeamName == recent.homeTeamName()
        }

        // 根据该球队的主客角色计算胜负结果
        val matchResult = when {
            homeScore > awayScore -> if (isOnlyMyTeamHome) "胜" else "负"
            homeScore < awayScore -> if (isOnlyMyTeamHome) "负" else "胜"
            else -> "平"
        }
        if (matchResult == "胜") {
            winsCount++
        } else if (matchResult == "平") {
            drawsCount++
        } else if (matchResult == "负") {
            lossesCount++
        }

        val dateText = recent.match_time.millisecondsToYYYYmmddText()

        // fightAtHome always compares against the resolved home team, even in the away team's
        // group, while groupTeamName names the group's own team. Scores are rebuilt from the
        // parsed integers, so an unreadable score shows as 0.
        val matchInfo = DataAnalysis.Fundamentals.RecentTeamResults.MatchInfo(
            date = dateText,
            leagueName = recent.name_zh ?: "",
            shortLeagueName = recent.short_name_zh ?: "",
            currentTeamName = whichTeam,
            homeTeamName = recent.home_team_name ?: "",
            awayTeamName = recent.away_team_name ?: "",
            homeTeamScore = "$homeScore",
            awayTeamScore = "$awayScore",
            currentHomeTeamName = request.homeTeamName,
            currentAwayTeamName = request.awayTeamName,
            leagueLogo = recent.logo ?: "",
            result = matchResult,
            fightAtHome = homeTeamName == recent.homeTeamName(),
            groupTeamName = if (isHomeTeam) homeTeamName else awayTeamName
        )
        val recentTeamResult = DataAnalysis.Fundamentals.RecentTeamResults(
            matchInfo = matchInfo
        )

        recentTeamResults.add(recentTeamResult)
    }

    // Sorting compares the formatted date strings, not match_time, and runs in descending order;
    // the counts do not depend on this order.
    val sortedRecentTeamResults = recentTeamResults.sortedByDescending { it.matchInfo?.date }

    // The triple order is wins, draws, losses, and toUiModel reads it back by position.
    return Pair(sortedRecentTeamResults, Triple(winsCount, drawsCount, lossesCount))
}

/**
 * 将列表转换为未来赛程列表
 */
private fun List<FundamentalsResponse.FutureSchedule>.toFutureScheduleList(
    request: NanoDataSourcesRequest.DataAnalysisRequest.Fundamentals,
    homeTeamName: String,
    awayTeamName: String,
    isHomeTeam: Boolean
): List<DataAnalysis.Fundamentals.FutureSchedule> {

    // Builds one schedule row per fixture, in input order.
    val futureScheduleList = mutableListOf<DataAnalysis.Fundamentals.FutureSchedule>()

    this.forEach { item ->
        val dateText = item.match_time.millisecondsToYYYYmmddText()
        // intervalDays is the string form of daysUntilMatch for the fixture's match_time.
        // fightAtHome compares against the resolved home team in both groups, and groupTeamName
        // tells which group the row belongs to.
        val matchInfo = DataAnalysis.Fundamentals.FutureSchedule.MatchInfo(
            date = dateText,
            leagueName = item.name_zh ?: "",
            shortLeagueName = item.short_name_zh ?: "",
            homeTeamName = item.homeTeamName(),
            awayTeamName = item.awayTeamName(),
            leagueLogo = item.logo ?: "",
            intervalDays = "${item.match_time.daysUntilMatch()}",
            currentHomeTeamName = request.homeTeamName,
            currentAwayTeamName = request.awayTeamName,
            fightAtHome = homeTeamName == item.homeTeamName(),
            groupTeamName = if (isHomeTeam) homeTeamName else awayTeamName
        )
        val futureSchedule = DataAnalysis.Fundamentals.FutureSchedule(
            matchInfo = matchInfo
        )
        futureScheduleList.add(futureSchedule)
    }

    return futureScheduleList
}
