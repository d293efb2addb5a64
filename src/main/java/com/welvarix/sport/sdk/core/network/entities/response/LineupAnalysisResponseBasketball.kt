/*
 * Converts basketball lineup responses into a LineupAnalysis of a home team and an away team for
 * display. toUiModel creates both teams from the request's names. When there is no data it fills
 * them with shared placeholder rows; otherwise it splits the items by type and hands each side to
 * populateTeamData. populateTeamData splits a side into starters and substitutes. For each it
 * writes a title bar, a sub-title bar and then either a no-data bar or the players sorted by
 * position weight, each converted by toLineup. The team lists are filled in place, so a team
 * should be populated only once.
 */
@file:JvmMultifileClass
@file:JvmName("LineupAnalysisResponseKT")

package com.welvarix.sport.sdk.core.network.entities.response

import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis

// 私有扩展函数：将 BasketballLineupAnalysisResponse 转换为 Lineup
private fun BasketballLineupAnalysisResponse.toLineup(): LineupAnalysis.Team.Lineup {
    // A missing position becomes "--", which getBasketballPositionStr also maps to "--", so both
    // position fields then show "--".
    val position = position ?: "--"
    val positionStr = getBasketballPositionStr(position)
    return LineupAnalysis.Team.Lineup(
        preferredFormation = "", // 篮球没有队形
        position = position,
        positionString = positionStr,
        name = name_zh ?: "",
        shirtNumber = shirt_number ?: "--",
        logo = logo ?: ""
    )
}

// 位置映射：英文简称 -> 显示位置
private fun getBasketballPositionStr(position:String?):String{
    // Only these seven codes get a label; any other text falls to "--", e.g. "PG" gives 组织后卫 but
    // "G-F" gives "--".
    return when (position) {
        "G" -> "后卫"
        "F" -> "前锋"
        "C" -> "中锋"
        "PG" -> "组织后卫"
        "SG" -> "得分后卫"
        "SF" -> "小前锋"
        "PF" -> "大前锋"
        else -> "--"
    }
}

// 扩展函数：将集合转换为UIModel
fun List<BasketballLineupAnalysisResponse>?.toUiModel(
    request: NanoDataSourcesRequest.LineupAnalysisRequest
): LineupAnalysis {
    // Formation is always null here, so preferredFormation starts as an empty string.
    val homeTeam = createTeam(request.homeTeamName, null)
    val awayTeam = createTeam(request.awayTeamName, null)

    // Null and empty input are handled alike: both teams get only placeholder rows.
    if (this.isNullOrEmpty()) {
        addPlaceholderData(homeTeam, awayTeam)
    } else {
        // Items with type 1 go to the home side; every other type value, null included, goes to
        // the away side.
        val (homeItems, awayItems) = this.partition { it.type == 1 }
        populateTeamData(homeTeam, homeItems)
        populateTeamData(awayTeam, awayItems)
    }

    return LineupAnalysis(homeTeam, awayTeam)
}

// 辅助函数：创建占位符数据
private fun addPlaceholderData(
    homeTeam: LineupAnalysis.Team,
    awayTeam: LineupAnalysis.Team
) {
    val placeholderLineups = listOf(
        LineupAnalysis.Companion.createTitleBar(),
        LineupAnalysis.Companion.createSubTitleBar(),
        LineupAnalysis.Companion.createNoMoreDataBar()
    )

    // The same three row objects go into all four lists, so the lists share these instances rather
    // than holding separate ones.
    homeTeam.preferredLineup.addAll(placeholderLineups)
    homeTeam.substitutesLineup.addAll(placeholderLineups)
    awayTeam.preferredLineup.addAll(placeholderLineups)
    awayTeam.substitutesLineup.addAll(placeholderLineups)
}

// 辅助函数：创建球队
private fun createTeam(teamName: String, formation: String?): LineupAnalysis.Team {
    return LineupAnalysis.Team(
        preferredFormation = formation ?: "",
        preferredFormationMap = linkedMapOf(),
        teamName = teamName,
        preferredLineup = mutableListOf(),
        substitutesLineup = mutableListOf()
    )
}

// 辅助函数：填充球队数据
private fun populateTeamData(
    team: LineupAnalysis.Team,
    teamItemList: List<BasketballLineupAnalysisResponse>
) {
    // 将 List<BasketballLineupAnalysisResponse> 分类为首发名单和替补名单
    // confirmed=0 为首发，其余为替补
    val (prefData, substData) = teamItemList.partition { it.confirmed == 0 }

    // 定义位置映射：英文简称 -> 排序权重
    val positionMapping = mapOf(
        "G" to 1,   // 后卫（综合）
        "PG" to 2,  // 组织后卫
        "SG" to 3,  // 得分后卫
        "C" to 4,   // 中锋
        "F" to 5,   // 前锋（综合）
        "SF" to 6,  // 小前锋
        "PF" to 7,  // 大前锋
        "--" to 99
    )

    // 首发名单：按位置排序（后卫 -> 中锋 -> 前锋）
    team.preferredLineup.apply {
        add(LineupAnalysis.Companion.createTitleBar())
        add(LineupAnalysis.Companion.createSubTitleBar())
        // An empty starter list still gets its two title rows, followed by one no-data bar.
        if (prefData.isNullOrEmpty()) {
            add(LineupAnalysis.Companion.createNoMoreDataBar())
        } else {
            prefData.sortedWith(
                Comparator<BasketballLineupAnalysisResponse> { a, b ->
                    val aOrder = positionMapping[a.position ?: "--"]
                    val bOrder = positionMapping[b.position ?: "--"]
                    // A position absent from positionMapping looks up null, and compareValues
                    // orders null before any number. sortedWith is stable, so two "C" players keep
                    // their response order.
                    compareValues(aOrder, bOrder)
                }
            ).forEach {
                add(it.toLineup())
            }

            // groupBy runs over the whole preferredLineup, including the title and sub-title bars
            // added above, keyed by each row's position. It runs only when starters exist.
            team.preferredFormationMap.putAll(
                team.preferredLineup
                    .groupBy { it.position }
            )
        }
    }

    // 替补名单：按位置排序（后卫 -> 中锋 -> 前锋）
    team.substitutesLineup.apply {
        // Same layout as the starters, but titled 替补名单 and with no formation map filled.
        add(LineupAnalysis.Companion.createTitleBar("替补名单"))
        add(LineupAnalysis.Companion.createSubTitleBar())
        if (substData.isNullOrEmpty()) {
            add(LineupAnalysis.Companion.createNoMoreDataBar())
        } else {
            substData.sortedWith(
                Comparator<BasketballLineupAnalysisResponse> { a, b ->
                    val aOrder = positionMapping[a.position ?: "--"]
                    // A null position is looked up as "--" here, so its order is 99 and the player
                    // sorts last.
                    val bOrder = positionMapping[b.position ?: "--"]
                    compareValues(aOrder, bOrder)
                }
            ).forEach {
                add(it.toLineup())
            }
        }
    }
}
