@file:JvmName("EventStatusAnalysisResponseSoccer")
@file:JvmMultifileClass

package com.welvarix.sport.sdk.core.network.entities.response

import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.EventStatusAnalysis
import kotlin.math.roundToInt


/**计算进度数据**/
fun calculatePercentage(homeValue: Int, awayValue: Int): Pair<Double, Double> {
    // Shares are truncated, not rounded, to two decimals. Example: 1 and 2 give 33.33 and 66.66. A
    // total of 0 or less, including an Int sum that overflows to negative, returns 0.0 for both.
    val total = homeValue + awayValue
    var homePercentage = 0.0
    var awayPercentage = 0.0

    if (total > 0) {
        homePercentage = (homeValue.toDouble() / total.toDouble()) * 100.0
        awayPercentage = (awayValue.toDouble() / total.toDouble()) * 100.0
        // 保留两位小数
        homePercentage = (homePercentage * 100).toInt() / 100.0
        // toInt drops the fraction, so 66.666 becomes 66.66, not 66.67.
        awayPercentage = (awayPercentage * 100).toInt() / 100.0
    } else {
        homePercentage = 0.0
        awayPercentage = 0.0
    }

    return Pair(homePercentage, awayPercentage)
}

/**足球:事件状态统计分析数据模型转换**/
fun EventStatusSoccerAnalysisResponse?.toUiModel(request: NanoDataSourcesRequest.EventStatusAnalysisRequest): EventStatusAnalysis {
    // Keyed by stat id. The list in data holds these same objects, so the loop below updates it
    // through this map.
    val otherStatisticsMap = mapOf(
        1 to EventStatusAnalysis.OtherDataStatistics(1, "任意球", 100, 0, 0),
        2 to EventStatusAnalysis.OtherDataStatistics(2, "越位", 100, 0, 0),
        3 to EventStatusAnalysis.OtherDataStatistics(3, "界外球", 100, 0, 0),
        4 to EventStatusAnalysis.OtherDataStatistics(4, "点球", 100, 0, 0),
        5 to EventStatusAnalysis.OtherDataStatistics(5, "定位球", 100, 0, 0),
        6 to EventStatusAnalysis.OtherDataStatistics(6, "球门球", 100, 0, 0),
        7 to EventStatusAnalysis.OtherDataStatistics(7, "角球", 100, 0, 0),
    )

    val data = EventStatusAnalysis(
        matchType = "统计",
        sportId = request.sportId,
        homeTeamName = request.homeTeamName,
        awayTeamName = request.awayTeamName,
        soccer = EventStatusAnalysis.Soccer(
            EventStatusAnalysis.Info(title = "危险进攻"),
            EventStatusAnalysis.Info(title = "控球率"),
            EventStatusAnalysis.Info(title = "黄牌"),
            EventStatusAnalysis.Info(title = "红牌"),
            EventStatusAnalysis.Info(title = "角球"),
        ),
        basketball = EventStatusAnalysis.BasketBall(
            EventStatusAnalysis.Info(title = "三分命中率"),
            EventStatusAnalysis.Info(title = "投篮命中率"),
            EventStatusAnalysis.Info(title = "罚球命中率"),
            EventStatusAnalysis.Info(title = "犯规数"),
            EventStatusAnalysis.Info(title = "剩余暂停"),
        ),
        otherStatisticsMap.values.toMutableList()
    )

    // Skipped for a null response or when both stats_str and players_str are empty. The defaults
    // and titles are then returned as they are.
    this?.takeIf { !it.stats_str.isNullOrEmpty() || !it.players_str.isNullOrEmpty() }
        ?.let { soccerResponse ->
            val pairDangerAttack =
                calculatePercentage(
                    soccerResponse.stats_str?.getOrNull(19)?.getOrNull(1)?.toInt() ?: 0,
                    soccerResponse.stats_str?.getOrNull(19)?.getOrNull(2)?.toInt() ?: 0
                )
            // 危险进攻
            data.soccer.doubleAttack.apply {
                // These rows are picked by position in stats_str: 19 is dangerous attacks, 20
                // possession, 5 yellow cards, 6 red cards and 7 corners. Element 1 is home and
                // element 2 is away. Example: 1 and 2 show as "1" and "2", with progress 33 and
                // 67.
                homeTeam = soccerResponse.stats_str?.getOrNull(19)?.getOrNull(1)?.toString() ?: "0"
                homeTeamProgressValue = pairDangerAttack.first().roundToInt()
                awayTeam = soccerResponse.stats_str?.getOrNull(19)?.getOrNull(2)?.toString() ?: "0"
                awayTeamProgressValue = pairDangerAttack.second.roundToInt()
            }

            // 控球率
            val pairPossession =
                calculatePercentage(
                    soccerResponse.stats_str?.getOrNull(20)?.getOrNull(1)?.toInt() ?: 0,
                    soccerResponse.stats_str?.getOrNull(20)?.getOrNull(2)?.toInt() ?: 0
                )
            data.soccer.controlRate.apply {
                homeTeam = soccerResponse.stats_str?.getOrNull(20)?.getOrNull(1)?.toString() ?: "0"
                homeTeamProgressValue = pairPossession.first().roundToInt()
                awayTeam = soccerResponse.stats_str?.getOrNull(20)?.getOrNull(2)?.toString() ?: "0"
                awayTeamProgressValue = pairPossession.second.roundToInt()
            }

            // 黄牌
            data.soccer.yellowCard.apply {
                homeTeam = soccerResponse.stats_str?.getOrNull(5)?.getOrNull(1)?.toString() ?: "0"
                awayTeam = soccerResponse.stats_str?.getOrNull(5)?.getOrNull(2)?.toString() ?: "0"
            }

            // 红牌
            data.soccer.redCard.apply {
                homeTeam = soccerResponse.stats_str?.getOrNull(6)?.getOrNull(1)?.toString() ?: "0"
                awayTeam = soccerResponse.stats_str?.getOrNull(6)?.getOrNull(2)?.toString() ?: "0"
            }

            // 角球
            val pairCorner = calculatePercentage(
                soccerResponse.stats_str?.getOrNull(7)?.getOrNull(1)?.toInt() ?: 0,
                soccerResponse.stats_str?.getOrNull(7)?.getOrNull(2)?.toInt() ?: 0
            )
            data.soccer.corner.apply {
                homeTeam = soccerResponse.stats_str?.getOrNull(7)?.getOrNull(1)?.toString() ?: "0"
                homeTeamProgressValue = pairCorner.first().roundToInt()
                awayTeam = soccerResponse.stats_str?.getOrNull(7)?.getOrNull(2)?.toString() ?: "0"
                awayTeamProgressValue = pairCorner.second.roundToInt()
            }

            // This loop matches rows by the id in element 0, not by position. The corner row read
            // above at position 7 and the row with id 7 here are found independently.
            soccerResponse.stats_str?.forEach { item ->
                val id = item.getOrNull(0)?.toInt()
                if (id != null) {
                    // 处理otherData
                    when (id) {
                        in 1..7 -> {
                            // 任意球、越位、界外球、点球、定位球、球门球、角球
                            otherStatisticsMap[id]?.let { stat ->
                                stat.homeTeamValue = item.getOrNull(1)?.toInt() ?: 0
                                stat.awayTeamValue = item.getOrNull(2)?.toInt() ?: 0
                                // maxValue is the sum of both sides, so it is 0 when both are 0.
                                stat.maxValue = stat.homeTeamValue + stat.awayTeamValue
                            }
                        }
                    }
                }
            }

            // 处理球员统计数据
            soccerResponse.players_str?.getOrNull(2)?.let { homePlayers ->
                processSoccerTeamStats(
                    homePlayers as String,
                    {
                        data.basketball
                            .shootingPercentage.homeTeam = it
                    },
                    {
                        data.basketball
                            .threePointShootingPercentage.homeTeam = it
                    },
                    {
                        data.basketball
                            .freeThrowPercentage.homeTeam = it
                    },
                )
            }

            // players_str index 3 is the away team, and it must be a String for the cast.
            soccerResponse.players_str?.getOrNull(3)?.let { awayPlayers ->
                processSoccerTeamStats(
                    awayPlayers as String,
                    {
                        data.basketball
                            .shootingPercentage.awayTeam = it
                    },
                    {
                        data.basketball
                            .threePointShootingPercentage.awayTeam = it
                    },
                    {
                        data.basketball
                            .freeThrowPercentage.awayTeam = it
                    },
                )
            }
        }

    return data
}

/**
 * This uses the same "made-attempts" parsing as processTeamStats but only emits rounded percentage
 * strings. No rates come back, so no progress values are derived from it.
 */
private fun processSoccerTeamStats(
    statsStr: String,
    setShootPercentageHome: (String) -> Unit,
    setThreePointPercentageHome: (String) -> Unit,
    setFreeThrowPercentageHome: (String) -> Unit,
) {
    val stats = statsStr.split("^")
    stats.forEachIndexed { index, value ->
        val parts = value.split("-")
        // Zero or unparseable attempt counts leave the target field unset.
        if (parts.size > 1 && parts[1] != "0") {
            val make = parts[0].toDoubleOrNull()
            val total = parts[1].toDoubleOrNull()

            if (make != null && total != null && total != 0.0) {
                val percentage = ((make / total) * 100).roundToInt().toString()
                when (index) {
                    1 -> {
                        setShootPercentageHome(percentage)
                    }

                    2 -> {
                        setThreePointPercentageHome(percentage)
                    }

                    3 -> {
                        setFreeThrowPercentageHome(percentage)
                    }
                }
            }
        }
    }
}

/**
 * 足球：
 - 危险进攻(type 24) 按主客队数值换算为百分比
 - 控球率(type 25) 按主客队数值换算为百分比
 - 黄牌(type 3) -> 黄牌 主队：home 客队：away
 - 红牌(type 4) -> 红牌 主队：home 客队：away
 - 角球(type 2) -> 角球 主队：home 客队：away
 */
fun EventStatusSoccerAnalysisResponse?.toUiModel(request: NanoDataSourcesRequest.EventStatusAnalysisRequest): EventStatusAnalysis {
    // Order here sets the order of the extra statistics rows, and maxValue stays 100 until
    // matching data for that type arrives.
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

    // With no response or no items, the caller gets the placeholder model: the extra rows are 0 vs
    // 0 with max 100, and soccer and basketball Info hold only titles.
    if (this == null || this.stats_str.isNullOrEmpty()){
        return initialUiData
    }

    // 将StatsItem列表转换为Map方便根据类型查找
    val statsMap = this.stats_str.associateBy { it.type }

    // associateBy keeps the last item for each type, so with duplicate types the later entry wins.
    val soccerCornerKickResponse = statsMap[2] // 角球
    val soccerYellowCardResponse = statsMap[3] // 黄牌
    val soccerRedCardResponse = statsMap[4] // 红牌
    val soccerDangerousOffenseResponse = statsMap[24] // 危险进攻
    val soccerPossessionRateResponse = statsMap[25] // 控球率

    // These stay 0.0 to 0.0 when a type is missing, so both sides then show 0 rather than 50.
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
        statsMap[otherStat.type]?.let { statsItem ->
            otherStat.homeTeamValue = statsItem.home
            otherStat.awayTeamValue = statsItem.away
            // The bar maximum is the two-team total, so a row where both sides are 0 gets maxValue
            // 0.
            otherStat.maxValue = statsItem.home + statsItem.away
        }
    }

    // 更新足球统计数据
    with(initialUiData.soccer){
        redCardCount.homeTeam = soccerRedCardResponse?.let { it.home.toString() } ?: "0"
        redCardCount.awayTeam = soccerRedCardResponse?.let { it.away.toString() } ?: "0"
        yellowCardCount.homeTeam = soccerYellowCardResponse?.let { it.home.toString() } ?: "0"
        yellowCardCount.awayTeam = soccerYellowCardResponse?.let { it.away.toString() } ?: "0"
        cornerKickCount.homeTeam = soccerCornerKickResponse?.let { it.home.toString() } ?: "0"
        cornerKickCount.awayTeam = soccerCornerKickResponse?.let { it.away.toString() } ?: "0"
        // Each side is rounded on its own, so the shown pair can add up to 101: home 101, away 99
        // gives 50.5 and 49.5, which round to 51 and 50.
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
    return if (sum > 0) {
        val homePercentage = (home.toDouble() / sum.toDouble()) * 100
        // Away is derived from home, so the two doubles always add up to exactly 100 before
        // rounding.
        val awayPercentage = 100 - homePercentage
        homePercentage to awayPercentage
    } else {
        // A total of zero or below gives 0 to 0, not an even split.
        0.0 to 0.0 // 当总和为0时避免除以零的错误
    }
}
