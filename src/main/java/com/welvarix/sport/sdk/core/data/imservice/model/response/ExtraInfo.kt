package com.welvarix.sport.sdk.core.data.imservice.model.response

import java.io.Serializable

/**
 * 额外信息
 * @param HasCorner 是否有角球
 * @param Server 主队/客队（0 = 无，1 = 主队， 2 = 客队）
 * @param PreviousClose 上次收盘指数
 * @param TodayOpen 今日开启指数
 * @param TodayHighest 今日最高指数
 * @param TodayLowest 今日最低指数
 * @param CurrentIndex 当前指数
 * @param CurrentRunning 当前小节所有指数的次数
 */
data class ExtraInfo(
    val HasCorner: Boolean,
    val Server: String?,
    val BestOfN: Int,
    val HPoints: String?,
    val APoints: String?,
    val PreviousClose: Double?,
    val TodayOpen: Double?,
    val TodayHighest: Double?,
    val TodayLowest: Double?,
    val CurrentIndex: Double?,
    val CurrentRunning: Int?
) : Serializable
