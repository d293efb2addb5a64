/*
 * Builds the home and away lineup UI model from a soccer lineup response that may be null. Both
 * teams are created first with names from the request and the formation, or an empty string if
 * none. With no response, every team list gets the same title, subtitle and no-data rows.
 * Otherwise players are split into starters and substitutes, sorted by position and appended after
 * header rows into each team's mutable lists. The lists are filled in place, so the teams must
 * exist before any populating call.
 */
@file:JvmName("LineupAnalysisResponseKT")
@file:JvmMultifileClass

package com.welvarix.sport.sdk.core.network.entities.response

import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis

/**
 * [SoccerLineupAnalysisResponse] 的扩展函数，用于将其转换为UI模型 [LineupAnalysis]。
 */
fun SoccerLineupAnalysisResponse?.toUiModel(request: NanoDataSourcesRequest.LineupAnalysisRequest): LineupAnalysis {
    val response = this

    val homeTeam = createTeam(request.homeTeamName, response?.home_formation)
    val awayTeam = createTeam(request.awayTeamName, response?.away_formation)

    // A null response means no players at all, so only placeholder rows are added.
    if (response == null) {
        addPlaceholderData(homeTeam, awayTeam)
    } else {
        // 使用真实数据填充两支球队
        populateTeamData(homeTeam, response.home_str, response.home_formation ?: "")
        // A missing formation becomes an empty string, which then labels the starters' title bar.
        populateTeamData(awayTeam, response.away_str, response.away_formation ?: "")
    }

    return LineupAnalysis(homeTeam = homeTeam, awayTeam = awayTeam)
}

// 将位置简写转换为中文名称的辅助函数
private fun getSoccerPositionStr(position: String?): String {
    return when (position) {
        "G" -> "门将"
        "F" -> "前锋"
        "M" -> "中场"
        "D" -> "后卫"
        else -> "--"
    }
}

// 将单个球员数据转换为 Lineup 对象
private fun SoccerLineupAnalysisResponse.TeamStr.toLineup(preferredFormation: String): LineupAnalysis.Team.Lineup {
    // The displayed position falls back to "--", while the Chinese label is derived from the raw
    // value, which also yields "--" for null.
    val position = this.position ?: "--"
    return LineupAnalysis.Team.Lineup(
        preferredFormation = preferredFormation,
        position = position,
        positionString = getSoccerPositionStr(this.position),
        name = this.name ?: "",
        shirtNumber = this.shirt_number?.toString() ?: "--",
        logo = this.logo ?: ""
    )
}

// 填充单个球队阵容的辅助函数
private fun populateTeamData(
    team: LineupAnalysis.Team,
    playerData: List<SoccerLineupAnalysisResponse.TeamStr>,
    preferredFormation: String
) {
    // A player counts as a starter only when first equals 1; any other value, including null, goes
    // to substitutes. Partition keeps the response order within each group.
    val (mainLineup, substitutes) = playerData.partition { it.first == 1 }
    // The ranks put goalkeepers before defenders, midfielders and forwards. sortedBy is stable, so
    // for example two "D" players keep their response order.
    val positionOrder = mapOf("G" to 1, "D" to 2, "M" to 3, "F" to 4, "--" to 99)

    // 1. 填充首发数据
    team.preferredLineup.add(LineupAnalysis.createTitleBar(preferredFormation))
    team.preferredLineup.add(LineupAnalysis.createSubTitleBar())

    if (mainLineup.isEmpty()) {
        // 如果没有首发数据，添加一个占位符行来表示“无数据”
        team.preferredLineup.add(LineupAnalysis.createNoMoreDataBar())
    } else {
        mainLineup.sortedBy { positionOrder[it.position ?: "--"] }
            .forEach { teamStr -> team.preferredLineup.add(teamStr.toLineup(preferredFormation)) }
        // Every row already in preferredLineup is grouped by its position, header rows included,
        // in first-seen order.
        team.preferredFormationMap.putAll(team.preferredLineup.groupBy { it.position })
    }

    // 2. 填充替补数据
    val substitutesFormation = "替补名单"
    team.substitutesLineup.add(LineupAnalysis.createTitleBar(substitutesFormation))
    team.substitutesLineup.add(LineupAnalysis.createSubTitleBar())

    if (substitutes.isEmpty()) {
        // 如果没有替补数据，添加一个占位符行
        team.substitutesLineup.add(LineupAnalysis.createNoMoreDataBar())
    } else {
        substitutes.sortedBy { positionOrder[it.position] }
            .forEach { teamStr -> team.substitutesLineup.add(teamStr.toLineup(preferredFormation)) }
    }
}

// 创建球队数据
private fun createTeam(teamName: String, formation: String?) = LineupAnalysis.Team(
    formation ?: "",
    LinkedHashMap(),
    teamName,
    ArrayList(),
    ArrayList()
)

// 处理空响应的辅助函数
private fun addPlaceholderData(homeTeam: LineupAnalysis.Team, awayTeam: LineupAnalysis.Team) {
    // The same three row instances are shared by all four lists.
    val placeholderItems = listOf(
        LineupAnalysis.createTitleBar(),
        LineupAnalysis.createSubTitleBar(),
        LineupAnalysis.createNoMoreDataBar()
    )
    homeTeam.apply {
        preferredLineup.addAll(placeholderItems)
        substitutesLineup.addAll(placeholderItems)
    }
    awayTeam.apply {
        preferredLineup.addAll(placeholderItems)
        substitutesLineup.addAll(placeholderItems)
    }
}
