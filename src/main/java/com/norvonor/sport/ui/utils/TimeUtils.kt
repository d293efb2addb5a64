package com.norvonor.sport.ui.utils

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * 时间相关工具方法集合。
 *
 * 说明：当前提供基于时间段的转换能力，默认按 Asia/Shanghai 时区输出 yyyy-MM-dd HH:mm:ss 格式
 */
object TimeUtils {

    /**
     * 按时间段返回起止时间对。
     *
     * @param startTimeMillis 起始时间戳（毫秒）
     * @param hours 区间偏移小时数（可正可负）
     * @param targetZoneId 目标时区，默认 Asia/Shanghai
     * @param outputPattern 输出格式，默认 "yyyy-MM-dd HH:mm:ss"；传 null 时返回毫秒字符串
     * @return Pair(start, end)，为格式化字符串或者毫秒时间戳字符串
     */
    fun getHourRangeFrom(
        startTimeMillis: Long = System.currentTimeMillis(),
        hours: Int,
        targetZoneId: ZoneId = ZoneId.of("Asia/Shanghai"),
        outputPattern: String? = "yyyy-MM-dd HH:mm:ss"
    ): Pair<String, String> {
        val startZdt = ZonedDateTime.ofInstant(Instant.ofEpochMilli(startTimeMillis), targetZoneId)
        // Negative hours make end precede start, e.g. hours = -2 gives an end two hours earlier.
        val endZdt = startZdt.plusHours(hours.toLong())
        return if (outputPattern != null) {
            val formatter = DateTimeFormatter.ofPattern(outputPattern).withZone(targetZoneId)
            startZdt.format(formatter) to endZdt.format(formatter)
        } else {
            // Epoch millis do not depend on the zone, so start equals startTimeMillis.
            startZdt.toInstant().toEpochMilli().toString() to endZdt.toInstant().toEpochMilli().toString()
        }
    }


}
