/*
 * Converts a nullable basketball event-status response into an EventStatusAnalysis UI model for
 * the given request. A default model with titled, empty entries is always built and returned, and
 * it is filled in only when stats_str or players_str has content. Rows of stats_str update the
 * score, timeout and foul figures by numeric id. The home and away strings at players_str indexes
 * 2 and 3 go through processTeamStats, whose callbacks write the percentage texts and hand back
 * raw rates. Those rates then become each team's share of the progress bars.
 */
@file:JvmMultifileClass
@file:JvmName("EventStatusAnalysisResponseBasketball")

package com.welvarix.sport.sdk.core.network.entities.response

import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.EventStatusAnalysis
import kotlin.math.roundToInt


/**
 * 篮球:事件状态统计分析数据模型转换
 */
fun EventStatusBasketballAnalysisResponse?.toUiModel(request: NanoDataSourcesRequest.EventStatusAnalysisRequest): EventStatusAnalysis {
    // Three score entries with ids 1 to 3 start with maxValue 100 and zero values. The model's
    // list below holds these same objects, so changes made through this map later show up in data.
    val otherStatisticsMap = mapOf(
        1 to EventStatusAnalysis.OtherDataStatistics(1, "三分球得分", 100, 0, 0),
        2 to EventStatusAnalysis.OtherDataStatistics(2, "两分球得分", 100, 0, 0),
        3 to EventStatusAnalysis.OtherDataStatistics(3, "罚球得分", 100, 0, 0)
    )

    // Every title and Info entry is set up front, so a null or empty response still yields a
    // complete model with default values.
    val data = EventStatusAnalysis(
        title = "统计",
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

    // Work is skipped, leaving the defaults, when the receiver is null or when both stats_str and
    // players_str are null or empty.
    this?.takeIf { !it.stats_str.isNullOrEmpty() || !it.players_str.isNullOrEmpty() }
        ?.let { baseballResponse ->
            // 处理otherData
            baseballResponse.stats_str?.forEach { item ->
                val id = item?.getOrNull(0)?.toInt()
                // A row whose first element is missing is skipped, and ids other than 1 to 5 fall
                // through the when without effect.
                if (id != null) {
                    when (id) {
                        in 1..3 -> {
                            // 三分球、两分球、罚球
                            otherStatisticsMap[id]?.let { stat ->
                                val scoreFactor = when (id) {
                                    1 -> 3  // 三分球
                                    2 -> 2  // 两分球
                                    3 -> 1  // 罚球
                                    else -> 1
                                }
                                stat.homeTeamValue = (item.getOrNull(1)?.toInt() ?: 0) * scoreFactor
                                stat.awayTeamValue = (item.getOrNull(2)?.toInt() ?: 0) * scoreFactor
                                stat.maxValue = stat.homeTeamValue + stat.awayTeamValue
                            }
                        }

                        4 -> {
                            // 剩余暂停
                            data.basketball.remainingTimeouts.homeTeam = item.getOrNull(1)?.toString() ?: "0"
                            data.basketball.remainingTimeouts.awayTeam = item.getOrNull(2)?.toString() ?: "0"
                        }

                        5 -> {
                            // 犯规数
                            data.basketball.foulCount.homeTeam = item.getOrNull(1)?.toString() ?: "0"
                            data.basketball.foulCount.awayTeam = item.getOrNull(2)?.toString() ?: "0"
                        }
                    }
                }
            }

            // 处理球员统计数据
            var homeShootMake = 0.0
            var awayShootMake = 0.0

            var homeThreeMake = 0.0
            var awayThreeMake = 0.0

            var homeFreeMake = 0.0
            var awayFreeMake = 0.0

            // Index 2 is read as the home team and index 3 as the away team. The `as String` cast
            // throws if the element is not a String.
            baseballResponse.players_str?.getOrNull(2)?.let { homePlayers ->
                processTeamStats(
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
                    { homeShootMake = it },
                    { homeThreeMake = it },
                    { homeFreeMake = it }
                )
            }

            baseballResponse.players_str?.getOrNull(3)?.let { awayPlayers ->
                processTeamStats(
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
                    { awayShootMake = it },
                    { awayThreeMake = it },
                    { awayFreeMake = it }
                )
            }

            // 计算进度值
            val homeShootProgress = homeShootMake + awayShootMake
            // A zero sum is guarded to avoid division by zero. In that case the progress values
            // keep their defaults.
            if (homeShootProgress > 0) {
                data.basketball.shootingPercentage.homeTeamProgressValue =
                    (homeShootMake / homeShootProgress * 100).roundToInt()
                data.basketball.shootingPercentage.awayTeamProgressValue =
                    (awayShootMake / homeShootProgress * 100).roundToInt()
            }

            val homeThreeProgress = homeThreeMake + awayThreeMake
            if (homeThreeProgress > 0) {
                data.basketball.threePointShootingPercentage.homeTeamProgressValue =
                    (homeThreeMake / homeThreeProgress * 100).roundToInt()
                data.basketball.threePointShootingPercentage.awayTeamProgressValue =
                    (awayThreeMake / homeThreeProgress * 100).roundToInt()
            }

            val homeFreeProgress = homeFreeMake + awayFreeMake
            if (homeFreeProgress > 0) {
                data.basketball.freeThrowPercentage.homeTeamProgressValue =
                    (homeFreeMake / homeFreeProgress * 100).roundToInt()
                data.basketball.freeThrowPercentage.awayTeamProgressValue =
                    (awayFreeMake / homeFreeProgress * 100).roundToInt()
            }
        }

    return data
}

/**
 * Splits statsStr on "^" into "make-total" segments and reads only segments 1, 2 and 3, which map
 * to field goals, three-pointers and free throws. For example, "…^5-10^2-8^3-4" yields 50, 25 and
 * 75. For each segment it sends the rounded text to a percentage setter and the raw rate to a make
 * setter.
 */
private fun processTeamStats(
    statsStr: String,
    setShootPercentageHome: (String) -> Unit,
    setThreePointPercentageHome: (String) -> Unit,
    setFreeThrowPercentageHome: (String) -> Unit,
    setShootMake: (Double) -> Unit,
    setThreeMake: (Double) -> Unit,
    setFreeMake: (Double) -> Unit
) {
    val stats = statsStr.split("^")
    stats.forEachIndexed { index, value ->
        val parts = value.split("-")
        if (parts.size > 1 && parts[1] != "0") {
            val make = parts[0].toDoubleOrNull()
            val total = parts[1].toDoubleOrNull()

            if (make != null && total != null && total != 0.0) {
                val rate = (make / total) * 100
                // Only the displayed text is rounded. The caller receives the unrounded rate,
                // which keeps the progress shares precise.
                val percentage = rate.roundToInt().toString()
                // Segment 0 and any index above 3 are ignored.
                when (index) {
                    1 -> {
                        setShootPercentageHome(percentage)
                        setShootMake(rate)
                    }

                    2 -> {
                        setThreePointPercentageHome(percentage)
                        setThreeMake(rate)
                    }

                    3 -> {
                        setFreeThrowPercentageHome(percentage)
                        setFreeMake(rate)
                    }
                }
            }
        }
    }
}
