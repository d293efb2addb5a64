/*
 * Turns a list of past-match handicap records into the handicap section of a data-analysis UI
 * model. toUiModel splits the records into two groups by type and keeps the ten newest records
 * with odds in each group. It then finds the team id shared by every record in a group and passes
 * that group to processTeamMatches. processTeamMatches walks the matches once to build a result
 * string and an over/under string, recounts the home and away subsets through the helper
 * functions, and formats percentages with calculateWinRate. parseScore and getThreshold supply the
 * scores and the over/under line used by every count.
 */
@file:JvmMultifileClass
@file:JvmName("HandicapResponseKT")

package com.welvarix.sport.sdk.core.network.entities.response

import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis
import java.util.Formatter
import java.io.Serializable

/**
 * One past match record; because it is Serializable, its nested Round must be Serializable too.
 */
data class HandicapResponse(
    val status_id: Int,
    val type: Int,
    val odds: MutableList<String>? = null,
    val round: Round,
    val away_position: String,  //客场球队排名
    val home_position: String,  //主场球队排名
    val away_scores: String? = null,
    val home_scores: String? = null,
    val away_team_id: Long,
    val home_team_id: Long,
    val id: Long,
    val match_id: String,
    val match_time: Long,
    val neutral: Int,
    val nm_match_id: String,
    val season_id: Int,
    val sport_id: Int = 0,
    val away_score: Int = 0,
    val league_id: Long = 0,
    val away_team: String? = null,
    val home_team: String? = null,
    val home_score: Int = 0,
) : BaseMatchDataAnalysis(2), Serializable {
    /**
     * Java serialization throws NotSerializableException for a non-serializable field, so this
     * class also implements Serializable.
     */
    data class Round(
        val group_num: Int,
        val round_num: Int,
        val stage_id: Int,
    ) : Serializable
}

// 拓展函数
private fun List<HandicapResponse>.findTeamId(): Long {
    // Tries the first record's home id, then its away id, and returns the first one present in
    // every record. For example, (home 5, away 7) and (home 9, away 5) give 5. An empty list or a
    // list with no shared id gives -1.
    return takeIf { it.isNotEmpty() }?.let { items ->
        val firstItem = items.first()
        val candidates = setOf(firstItem.home_team_id, firstItem.away_team_id)

        candidates.firstOrNull { candidateId ->
            items.all { it.home_team_id == candidateId || it.away_team_id == candidateId }
        }
    } ?: -1L
}

/**
 * teamId is expected to appear in every record; a record matching neither side adds only an
 * over/under mark and is counted in no win/lose tally.
 */
private fun List<HandicapResponse>.processTeamMatches(
    teamId: Long,
    sportId: Int
): DataAnalysis.Handicap {

    val asiaMatchResult = StringBuilder()
    val overOrUnderMatchResult = StringBuilder()

    // 存储不同类型的比赛记录
    val homeMatches = mutableListOf<HandicapResponse>()
    val awayMatches = mutableListOf<HandicapResponse>()

    // 主要统计变量
    var asiaWin = 0
    var asiaDraw = 0
    var asiaLose = 0
    // This value is overwritten for each match and holds only the current match's goal total.
    var total = 0.0

    var overWhatIs = 0
    var underWhatIs = 0

    forEach { item ->

        val currentHomeScore = parseScore(item.home_scores, sportId)
        val currentAwayScore = parseScore(item.away_scores, sportId)


        // Missing or unparsable odds give a line of 0.0, so any positive total counts as over.
        val threshold = getThreshold(item.odds)
        total = (currentHomeScore + currentAwayScore).toDouble()


        // 大小
        when {
            // A total equal to the line is a push, marked "走", and counts as neither over nor
            // under.
            total > threshold -> {
                overOrUnderMatchResult.append("大")
                overWhatIs++
            }

            total < threshold -> {
                overOrUnderMatchResult.append("小")
                underWhatIs++
            }

            else -> overOrUnderMatchResult.append("走")
        }

        // The home branch is tested first, so a record whose home and away ids are both teamId is
        // treated as a home match.
        when (teamId) {
            item.home_team_id -> {
                homeMatches.add(item)
                when {
                    // Results come from comparing the final scores directly; no handicap value is
                    // applied here.
                    currentHomeScore > currentAwayScore -> {
                        asiaMatchResult.append("赢")
                        asiaWin++
                    }

                    currentHomeScore < currentAwayScore -> {
                        asiaMatchResult.append("输")
                        asiaLose++
                    }

                    else -> {
                        asiaMatchResult.append("走")
                        asiaDraw++
                    }
                }
            }

            item.away_team_id -> {
                awayMatches.add(item)
                when {
                    currentAwayScore > currentHomeScore -> {
                        asiaMatchResult.append("赢")
                        asiaWin++
                    }

                    currentAwayScore < currentHomeScore -> {
                        asiaMatchResult.append("输")
                        asiaLose++
                    }

                    else -> {
                        asiaMatchResult.append("走")
                        asiaDraw++
                    }
                }
            }

            else -> {}
        }
    }

    // 统计计算
    val (homeWin, homeLose, homeDraw) = calculateMatchCounts(sportId, homeMatches, true)
    // These recount the same score comparisons on each subset, so homeWin + awayWin equals
    // asiaWin.
    val (awayWin, awayLose, awayDraw) = calculateMatchCounts(sportId, awayMatches, false)
    val (homeOver, homeUnder) = calculateOverUnderCounts(sportId, homeMatches)
    val (awayOver, awayUnder) = calculateOverUnderCounts(sportId, awayMatches)

    // 比率计算
    val homeWinRate = calculateWinRate(homeWin, homeMatches.size)
    val awayWinRate = calculateWinRate(awayWin, awayMatches.size)
    // size is the whole group's size, so this rate covers home and away matches together.
    val totalWinRate = calculateWinRate(asiaWin, size)

    val homeOverRate = calculateWinRate(homeOver, homeMatches.size)
    val homeUnderRate = calculateWinRate(homeUnder, homeMatches.size)
    val awayOverRate = calculateWinRate(awayOver, awayMatches.size)
    val awayUnderRate = calculateWinRate(awayUnder, awayMatches.size)

    // Pushes fall into neither rate, so totalOver and totalUnder can add up to less than 100.
    val totalOver = calculateWinRate(overWhatIs, size)
    val totalUnder = calculateWinRate(underWhatIs, size)


    // Each result character is joined with spaces, so "赢输走" becomes "赢 输 走". The "近N场" count is
    // the string length, which equals the number of matches processed.
    val asiaHandicap = DataAnalysis.Handicap.AsiaHandicap(
        wins = asiaWin.toString(),
        losses = asiaLose.toString(),
        draws = asiaDraw.toString(),
        winRate = "${totalWinRate}%",
        recentMatchesTeamCount = "总 $size",
        recentMatchesHomeTeamWins = homeWin.toString(),
        recentMatchesHomeTeamLosses = homeLose.toString(),
        recentMatchesHomeTeamDraw = homeDraw.toString(),
        recentMatchesHomeTeamWinRate = "${homeWinRate}%",
        recentMatchesHomeTeamCount = "主 ${homeMatches.size}",
        recentMatchesAwayTeamWins = awayWin.toString(),
        recentMatchesAwayTeamLosses = awayLose.toString(),
        recentMatchesAwayTeamDraws = awayDraw.toString(),
        recentMatchesAwayTeamWinRate = "${awayWinRate}%",
        recentMatchesAwayTeamCount = "客 ${awayMatches.size}",
        recentMatchesResults = asiaMatchResult.toString().toCharArray().joinToString(" "),
        recentMatchesResultsCount = "近${asiaMatchResult.length}场"
    )

    val overOrInderHandicap = DataAnalysis.Handicap.OverUnderHandicap(
        over = overWhatIs.toString(),
        overRate = "${totalOver}%",
        under = underWhatIs.toString(),
        underRate = "${totalUnder}%",
        recentMatchesTeamCount = "总 $size",
        recentMatchesHomeTeamOver = homeOver.toString(),
        recentMatchesHomeTeamOverRate = "${homeOverRate}%",
        recentMatchesHomeTeamUnder = homeUnder.toString(),
        recentMatchesHomeTeamUnderRate = "${homeUnderRate}%",
        recentMatchesHomeTeamCount = "主 ${homeMatches.size}",
        recentMatchesAwayTeamOver = awayOver.toString(),
        recentMatchesAwayTeamOverRate = "${awayOverRate}%",
        recentMatchesAwayTeamUnder = awayUnder.toString(),
        recentMatchesAwayTeamUnderRate = "${awayUnderRate}%",
        recentMatchesAwayTeamCount = "客 ${awayMatches.size}",
        recentMatchesResults = overOrUnderMatchResult.toString().toCharArray().joinToString(" "),
        recentMatchesResultsCount = "近${overOrUnderMatchResult.length}场",
    )

    // teamName and total are left empty; the team name is shown by the subtitle bar that toUiModel
    // adds before this item.
    return DataAnalysis.Handicap(
        uiComponentIdentifier = UIComponentIdentifier.CONTENT,
        teamName = "",
        total = "",
        asiaHandicap = asiaHandicap,
        overUnderHandicap = overOrInderHandicap,
    )
}

/**
 * isHome chooses which side's score belongs to the team. Equal scores, and any case not matched
 * above, count as a draw.
 */
private fun calculateMatchCounts(
    sportId: Int,
    matches: List<HandicapResponse>,
    isHome: Boolean
): Triple<Int, Int, Int> {
    var win = 0
    var lose = 0
    var draw = 0

    matches.forEach { match ->
        val homeScore = parseScore(match.home_scores, sportId)
        val awayScore = parseScore(match.away_scores, sportId)

        when {
            isHome && homeScore > awayScore -> win++
            isHome && homeScore < awayScore -> lose++
            !isHome && awayScore > homeScore -> win++
            !isHome && awayScore < homeScore -> lose++
            else -> draw++
        }
    }

    return Triple(win, lose, draw)
}

/**
 * Returns (over, under); matches whose total equals the line are skipped.
 */
private fun calculateOverUnderCounts(sportId: Int, matches: List<HandicapResponse>): Pair<Int, Int> {
    var over = 0
    var under = 0

    matches.forEach { match ->
        val currentHomeScore = parseScore(match.home_scores, sportId)
        val currentAwayScore = parseScore(match.away_scores, sportId)
        val threshold = getThreshold(match.odds)
        val total = (currentHomeScore + currentAwayScore).toDouble()

        when {
            total > threshold -> over++
            total < threshold -> under++
        }
    }

    return over to under
}

/**
 * Formats the count as a percentage of total with one decimal place, so 3 of 7 gives 42.857 and
 * becomes "42.9". Formatter() uses the default locale, so the decimal separator follows that
 * locale. A total of zero returns "0" and avoids dividing by zero.
 */
private fun calculateWinRate(count: Int, total: Int): String {
    return if (total > 0) {
        "${
            Formatter().format(
                "%.1f",
                (count.toDouble() / total) * 100
            )
        }"
    } else "0"
}

/**
 * Reads the third odds entry, splits it on commas, and parses the second field. For example,
 * "0.9,2.5,0.95" gives 2.5. Fewer than three entries or a bad field gives 0.0.
 */
private fun getThreshold(odds: List<String>?): Double {
    return odds?.takeIf { it.size > 2 }
        ?.get(2)?.split(",")
        ?.getOrNull(1)
        ?.toDoubleOrNull()
        ?: 0.0
}

/**
 * Both branches return 0 for a null or unparsable string; any sport id other than 1 or 2 always
 * gives 0.
 */
private fun parseScore(scoreStr: String?, sportId: Int): Int {
    return when (sportId) {
        // Takes the first comma field and drops a leading "[" (the empty suffix always matches),
        // so "[2,1,0]" gives 2.
        1 -> scoreStr?.split(",")
            ?.firstOrNull()
            ?.removeSurrounding("[", "")
            ?.toIntOrNull() ?: 0

        // Brackets are removed only when both are present, then the fields are summed, so "[20,
        // 25, 18]" gives 63. Blank or non-numeric fields add 0.
        2 -> {
            // 去掉方括号后按逗号拆分，累加各项分数
            val scores = scoreStr?.removeSurrounding("[", "]")?.split(",") ?: emptyList()

            scores
                .filterIndexed { index, _ -> index >= 0 && index < scores.size }
                .filter { it.isNotBlank() } // 过滤掉空字符串
                .sumOf { it.trim().toIntOrNull() ?: 0 } // 将剩余的数字求和
        }

        else -> 0
    }
}

// 转换为盘路分析的 UI 模型
fun List<HandicapResponse>?.toUiModel(request: NanoDataSourcesRequest.DataAnalysisRequest.Handicap): DataAnalysis {
    val homeMatches = mutableListOf<HandicapResponse>()
    val awayMatches = mutableListOf<HandicapResponse>()

    val dataAnalysis = DataAnalysis()
    val handicapList = mutableListOf<DataAnalysis.Handicap>()
    dataAnalysis.handicap = handicapList

    //初始化
    handicapList.add(DataAnalysis.Handicap.createTitleBar())

    // With no data, the list still holds the title, then a subtitle and a no-data bar for each
    // team, in home-then-away order.
    if (isNullOrEmpty()) {
        // 主队部分
        handicapList.add(
            DataAnalysis.Handicap.createSubTitleBar(
                teamName = request.homeTeamName,
                teamLogo = request.homeTeamLogo
            )
        )
        handicapList.add(DataAnalysis.Handicap.createNoMoreDataBar())

        // 客队部分
        handicapList.add(
            DataAnalysis.Handicap.createSubTitleBar(
                teamName = request.awayTeamName,
                teamLogo = request.awayTeamLogo
            )
        )
        handicapList.add(DataAnalysis.Handicap.createNoMoreDataBar())

    } else {

        // 有数据：分组
        this.forEach {
            // Only type 1 goes to the home group; every other type value goes to the away group.
            if (it.type == 1) homeMatches.add(it) else awayMatches.add(it)
        }

        // 排序并过滤
        val homeMatchesList =
            homeMatches.sortedByDescending { it.match_time }
                .filter { it.odds?.isNotEmpty() ?: false }
                .take(10)

        // Filtering after sorting keeps the ten most recent matches that have non-empty odds. Null
        // odds count as empty.
        val awayMatchesList =
            awayMatches.sortedByDescending { it.match_time }
                .filter { it.odds?.isNotEmpty() ?: false }
                .take(10)

        // A result of -1 means the group is empty or has no common team, and it leads to the
        // no-data bar below.
        val homeTeamId = homeMatchesList.findTeamId()
        val awayTeamId = awayMatchesList.findTeamId()

        // 主队部分
        handicapList.add(
            DataAnalysis.Handicap.createSubTitleBar(
                teamName = request.homeTeamName,
                teamLogo = request.homeTeamLogo
            )
        )

        // The item order matches the empty case, so every path adds exactly five items after the
        // title.
        if (homeMatchesList.isNotEmpty() && homeTeamId != -1L) {
            handicapList.add(
                homeMatchesList.processTeamMatches(
                    teamId = homeTeamId,
                    sportId = request.sportId.toInt()
                )
            )
        } else {
            handicapList.add(DataAnalysis.Handicap.createNoMoreDataBar())
        }

        // 客队部分
        handicapList.add(
            DataAnalysis.Handicap.createSubTitleBar(
                teamName = request.awayTeamName,
                teamLogo = request.awayTeamLogo
            )
        )

        // sportId is converted to Int because parseScore only recognises the values 1 and 2.
        if (awayMatchesList.isNotEmpty() && awayTeamId != -1L) {
            handicapList.add(
                awayMatchesList.processTeamMatches(
                    teamId = awayTeamId,
                    sportId = request.sportId.toInt()
                )
            )
        } else {
            handicapList.add(DataAnalysis.Handicap.createNoMoreDataBar())
        }

        // This returns the same object as the final return, so both paths give the same shape of
        // result.
        return dataAnalysis
    }
    return dataAnalysis
}
