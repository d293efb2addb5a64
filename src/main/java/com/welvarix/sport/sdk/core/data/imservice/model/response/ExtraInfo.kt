package com.welvarix.sport.sdk.core.data.imservice.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 额外信息
 * @param hasCorner 是否有角球
 * @param server 主队/客队（0 = 无，1 = 主队， 2 = 客队）
 * @param previousClose 上次收盘指数
 * @param todayOpen 今日开启指数
 * @param todayHighest 今日最高指数
 * @param todayLowest 今日最低指数
 * @param currentIndex 当前指数
 * @param currentRunning 当前小节所有指数的次数
 */
data class ExtraInfo(
    @SerializedName("HasCorner") val hasCorner: Boolean,
    @SerializedName("Server") val server: String?,
    @SerializedName("BestOfN") val bestOfN: Int,
    @SerializedName("HPoints") val hPoints: String?,
    @SerializedName("APoints") val aPoints: String?,
    @SerializedName("PreviousClose") val previousClose: Double?,
    @SerializedName("TodayOpen") val todayOpen: Double?,
    @SerializedName("TodayHighest") val todayHighest: Double?,
    @SerializedName("TodayLowest") val todayLowest: Double?,
    @SerializedName("CurrentIndex") val currentIndex: Double?,
    @SerializedName("CurrentRunning") val currentRunning: Int?
) : Serializable
