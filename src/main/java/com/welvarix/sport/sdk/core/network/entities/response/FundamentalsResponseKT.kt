@file:JvmMultifileClass
@file:JvmName("FundamentalsResponseKT")

package com.welvarix.sport.sdk.core.network.entities.response

import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis

/**
 * Stats are looked up by exact team name, so a null response or a missing name gives null for that
 * side.
 */
fun FundamentalsResponse?.toUiModel(request: NanoDataSourcesRequest.DataAnalysisRequest.Fundamentals): DataAnalysis {
    return DataAnalysis(
        homeTeamName = request.homeTeamName,
        awayTeamName = request.awayTeamName,
        homeTeamStats = this?.teamDataStatistics?.get(request.homeTeamName),
        awayTeamStats = this?.teamDataStatistics?.get(request.awayTeamName)
        )
}

/**
 * 分析比赛数据，统计各方（统计型、盘口型）胜平负表现。
 *
 * @param matches 比赛数据列表，每个比赛数据包含历史交锋(HA)和近期赛果(HT)信息。
 * @param homeTeamName 主队的初始名称。
 * @param awayTeamName 客队的初始名称。
 * @return 包含主队和客队最终数据表现的Pair，第一个元素是主队，第二个是客队；若数据不足以分析，则返回null。
 */
fun analyzeMatchData(
    matches: List<FundamentalsResponse.BaseMatchInfo>,
    homeTeamName: String,
    awayTeamName: String
): Pair<DataAnalysis.TeamStats, DataAnalysis.TeamStats>? {
    // 取前10场比赛数据用于分析
    val recentMatches = matches.take(10)

    // 如果没有足够的比赛数据，无法进行分析
    if (recentMatches.isEmpty()) {
        // Null only for an empty list. Otherwise a pair is returned even when no result was
        // counted.
        return null
    }

    // 提取第一场比赛的主客队名称，作为两队的标准名称
    val standardHomeName = recentMatches[0].eventName1
    // Both names from the first match are the reference for every match counted.
    val standardAwayName = recentMatches[0].eventName2

    // 初始化主客队的战绩统计数据
    val homeTeamStats = DataAnalysis.TeamStats(0, 0, 0, 0, 0, 0, 0, 0)
    val awayTeamStats = DataAnalysis.TeamStats(0, 0, 0, 0, 0, 0, 0, 0)

    // 遍历近期比赛，统计各项数据表现
    for (match in recentMatches) {
        // 直接提取相关字符串数组，减少重复调用
        val haStr = match.ht_ha_str.ha_str ?: arrayOf("", "")
        val htStr = match.ht_ha_str.ht_str ?: arrayOf("", "")

        // 处理统计型表现数据
        val haResult = if (haStr.size > 1) haStr[1] else ""
        // The first element is the team name and the second is the result. ha results count toward
        // the first stats and ht results toward the second.
        if (fuzzyTeamMatching(haStr.getOrElse(0) { "" }, 4, standardHomeName, standardAwayName)) {
            updateStats(homeTeamStats, haResult)
        }

        // 处理盘口型表现数据
        val htResult = if (htStr.size > 1) htStr[1] else ""
        if (fuzzyTeamMatching(htStr.getOrElse(0) { "" }, 4, standardHomeName, standardAwayName)) {
            updateStats(awayTeamStats, htResult)
        }
    }

    // 计算总结果和总得分
    calculateTotals(homeTeamStats)
    // Totals are rebuilt only from the home and away split counters, replacing any earlier values.
    calculateTotals(awayTeamStats)

    return Pair(homeTeamStats, awayTeamStats)
}

/**
 * 根据比赛结果更新战绩统计。
 *
 * @param stats 要更新的战绩统计对象。
 * @param result 比赛结果字符串，例如"主胜"。
 */
private fun updateStats(stats: DataAnalysis.TeamStats, result: String) {
    // Results that match no win, draw or loss label change nothing.
    if (!stats.isContainsLabel(result)) {
        return // 如果结果不属于胜平负中的任何一种，直接返回
    }

    // 根据结果更新胜平负(W/D/L)计数
    when {
        // The first matching check wins, in the order win, draw, loss.
        stats.isContainsWin(result) -> stats.win += 1 // 胜
        stats.isContainsFaith(result) -> stats.level += 1 // 平
        stats.isContainsLost(result) -> stats.loss += 1 // 负
    }

    // 根据结果更新主客队得分(SH/SA)计数
    // 注意：这里假设了统计表现中的结果字符串与盘口表现中的结果字符串是一致的
    // 如果不一致，需要根据stats.label来区分更新
    with(stats){
        // A label containing 主 sends the result to the home split counters. Any other label sends
        // it to the away counters.
        if ("主" in label) {
            // 主队统计
            if (isContainsWin(result)) {
                winHomeTeamScore += 1
            } else if (isContainsLost(result)) {
                loseHomeTeamScore += 1
            } else if (isContainsFaith(result)) {
                levelHomeTeamScore += 1
            }
        } else {
            // 客队统计
            if (isContainsWin(result)) {
                winAwayTeamScore += 1
            } else if (isContainsLost(result)) {
                loseAwayTeamScore += 1
            } else if (isContainsFaith(result)) {
                levelAwayTeamScore += 1
            }
        }
    }
}

/**
 * 计算并设置战绩的总结果和总得分。
 *
 * @param stats 要计算总数据的战绩统计对象。
 */
private fun calculateTotals(stats: DataAnalysis.TeamStats) {
    // 计算总胜场次
    stats.winTimes = stats.winHomeTeamScore + stats.winAwayTeamScore
    // 计算总平局场次
    stats.levelTimes = stats.levelHomeTeamScore + stats.levelAwayTeamScore
    // 计算总负场次
    stats.lostTimes = stats.loseHomeTeamScore + stats.loseAwayTeamScore
}

/**
 * 判断查询词是否能模糊匹配任一候选队名。
 */
fun fuzzyTeamMatching(query: String, threshold: Int = 4, vararg candidates: String): Boolean {
    return candidates.any { candidate ->
        areAllCharactersMatched(query, candidate)
    }
}

/**
 * 检查一个候选词中的所有字符是否都在某个参考词中按顺序出现（不要求连续）。
 *
 * @param candidate 要检查的候选词。
 * @param references 作为参考的词。
 * @return 如果候选词中的所有字符都在某个参考词中按顺序找到，则返回true；否则返回false。
 */
fun areAllCharactersMatched(candidate: String, vararg references: String): Boolean {
    // This is a subsequence test: "AC" is found in "ABC" but "CA" is not. An empty candidate
    // matches any reference, and passing no references returns false.
    return references.any { reference ->
        var refIndex = 0 // 参考词的当前位置指针
        // 遍历候选词中的每个字符，检查是否能在参考词中按顺序找到
        candidate.all { candidateChar ->
            // 从参考词的当前位置开始查找
            val foundIndex = reference.indexOf(candidateChar, startIndex = refIndex)
            // 如果找到了，更新指针为找到字符的下一个位置，并返回true
            if (foundIndex != -1) {
                // The search moves past the matched position, so a repeated character needs a
                // second occurrence: "AA" does not match "AB".
                refIndex = foundIndex + 1
                true
            } else {
                // 如果没找到，返回false
                false
            }
        }
    }
}
