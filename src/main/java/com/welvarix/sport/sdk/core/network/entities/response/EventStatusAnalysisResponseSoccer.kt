/*
 * Turns a nullable soccer stats response into an EventStatusAnalysis UI model. It first builds a
 * default model with titled, empty soccer and basketball entries and zeroed extra-stat rows. Null
 * or empty input returns that model as is. Otherwise stats are indexed by type, dangerous attacks
 * and possession go through calculatePercentage, and counts are written into the soccer entries
 * and the extra rows; basketball entries keep their defaults.
 */
@file:JvmName("EventStatusAnalysisResponseSoccer")
@file:JvmMultifileClass

package com.welvarix.sport.sdk.core.network.entities.response

import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.EventStatusAnalysis
import kotlin.math.roundToInt


/**
 * 足球：
 - 危险进攻(type 24) 按主客队数值换算为百分比
 - 控球率(type 25) 按主客队数值换算为百分比
 - 黄牌(type 3) -> 黄牌 主队：home 客队：away
 - 红牌(type 4) -> 红牌 主队：home 客队：away
 - 角球(type 2) -> 角球 主队：home 客队：away
 */
fun EventStatusSoccerAnalysisResponse?.toUiModel(request: NanoDataSourcesRequest.EventStatusAnalysisRequest): EventStatusAnalysis {
    // Each pair gives a row title and the stat type it is later looked up by, and rows keep this
    // list order; type 2 feeds both this list and the soccer corner-kick entry.
    val otherTypeConfigs = listOf(
        "进攻" to 23,        // type=23
        "射正" to 21,        // type=21
        "射偏" to 22,        // type=22
        "角球" to 2          // type=2
    )
    // 初始化附加数据统计列表
    val initialOtherStats = otherTypeConfigs.mapIndexed { index, (name, typeValue) ->
        EventStatusAnalysis.OtherDataStatistics(
            type = typeValue, // 直接使用typeValue
            title = name,
            maxValue = 100,
            homeTeamValue = 0,
            awayTeamValue = 0
        )
    }.toMutableList()

    // 初始化UI数据对象
    val initialUiData = EventStatusAnalysis(
        title = "统计",
        sportId = request.sportId,
        homeTeamName = request.homeTeamName,
        awayTeamName = request.awayTeamName,
        soccer = EventStatusAnalysis.Soccer(
            dangerousOffense = EventStatusAnalysis.Info("危险进攻"),
            possessionRate = EventStatusAnalysis.Info("控球率"),
            yellowCardCount = EventStatusAnalysis.Info("黄牌"),
            redCardCount = EventStatusAnalysis.Info("红牌"),
            cornerKickCount = EventStatusAnalysis.Info("角球")
        ),
        basketball = EventStatusAnalysis.BasketBall(
            threePointShootingPercentage = EventStatusAnalysis.Info("三分命中率"),
            shootingPercentage = EventStatusAnalysis.Info("投篮命中率"),
            freeThrowPercentage = EventStatusAnalysis.Info("罚球命中率"),
            foulCount = EventStatusAnalysis.Info("犯规数"),
            remainingTimeouts = EventStatusAnalysis.Info("剩余暂停")
        ),
        otherDataStatistics = initialOtherStats
    )

    // On null or empty input the extra rows keep maxValue 100 with zero values, and the soccer
    // entries get no team values at all.
    if (this == null || this.stats_str.isNullOrEmpty()){
        return initialUiData
    }

    // 将StatsItem列表转换为Map方便根据类型查找
    val statsMap = this.stats_str.associateBy { it.type }

    // associateBy keeps the last item for each type, so if the response repeats a type, only the
    // last one is used.
    val soccerCornerKickResponse = statsMap[2] // 角球
    val soccerYellowCardResponse = statsMap[3] // 黄牌
    val soccerRedCardResponse = statsMap[4] // 红牌
    val soccerDangerousOffenseResponse = statsMap[24] // 危险进攻
    val soccerPossessionRateResponse = statsMap[25] // 控球率

    // These stay at 0.0 when a type is absent, which later shows as "0" with a zero progress
    // value.
    var dangerousOffensePercent: Pair<Double, Double> = Pair(0.0, 0.0)
    var possessionRatePercent: Pair<Double, Double> = Pair(0.0, 0.0)

    soccerDangerousOffenseResponse?.let {
        dangerousOffensePercent = calculatePercentage(it.home, it.away)
    }
    soccerPossessionRateResponse?.let {
        possessionRatePercent = calculatePercentage(it.home, it.away)
    }

    // 更新附加数据统计列表
    for (otherStat in initialOtherStats) {
        // Rows are changed in place, and a row whose type is missing from the response keeps its
        // defaults.
        statsMap[otherStat.type]?.let { statsItem ->
            otherStat.homeTeamValue = statsItem.home
            otherStat.awayTeamValue = statsItem.away
            // The bar maximum becomes the total, e.g. home 5 and away 3 give 8; if both are 0 the
            // maximum becomes 0, not the default 100.
            otherStat.maxValue = statsItem.home + statsItem.away
        }
    }

    // 更新足球统计数据
    with(initialUiData.soccer){
        // A missing type shows "0" for both teams.
        redCardCount.homeTeam = soccerRedCardResponse?.let { it.home.toString() } ?: "0"
        redCardCount.awayTeam = soccerRedCardResponse?.let { it.away.toString() } ?: "0"
        yellowCardCount.homeTeam = soccerYellowCardResponse?.let { it.home.toString() } ?: "0"
        yellowCardCount.awayTeam = soccerYellowCardResponse?.let { it.away.toString() } ?: "0"
        cornerKickCount.homeTeam = soccerCornerKickResponse?.let { it.home.toString() } ?: "0"
        cornerKickCount.awayTeam = soccerCornerKickResponse?.let { it.away.toString() } ?: "0"
        // Each side is rounded on its own, so the pair may not add up to 100: home 1 and away 199
        // give 0.5 and 99.5, which round to 1 and 100.
        dangerousOffense.homeTeam = dangerousOffensePercent.first.roundToInt().toString()
        dangerousOffense.awayTeam = dangerousOffensePercent.second.roundToInt().toString()
        dangerousOffense.homeTeamProgressValue = dangerousOffensePercent.first.roundToInt()
        dangerousOffense.awayTeamProgressValue = dangerousOffensePercent.second.roundToInt()
        possessionRate.homeTeam = possessionRatePercent.first.roundToInt().toString()
        possessionRate.awayTeam = possessionRatePercent.second.roundToInt().toString()
        possessionRate.homeTeamProgressValue = possessionRatePercent.first.roundToInt()
        possessionRate.awayTeamProgressValue = possessionRatePercent.second.roundToInt()
    }

    return initialUiData
}

/**
 * 根据home和away数值计算百分比
 * 即：home,away的和当作总数100，home/(home+away) * 100
 */
fun calculatePercentage(home: Int, away: Int): Pair<Double, Double> {
    val sum = away + home
    // A zero or negative total gives 0 for both sides.
    return if (sum > 0) {
        val homePercentage = (home.toDouble() / sum.toDouble()) * 100
        // Away is taken as the rest of 100, so before rounding the pair always adds up to 100;
        // home 3 and away 1 give 75.0 and 25.0.
        val awayPercentage = 100 - homePercentage
        homePercentage to awayPercentage
    } else {
        0.0 to 0.0 // 当总和为0时避免除以零的错误
    }
}
