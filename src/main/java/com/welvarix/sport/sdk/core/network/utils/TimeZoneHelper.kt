/*
 * Converts times between zones with Asia/Shanghai as the fixed reference, and builds date labels
 * and day-range bounds. Each method reads "now" or interprets its input in Shanghai, shifts the
 * result to a target zone and then formats it. The range methods return a Pair whose end is the
 * last nanosecond before the next Shanghai midnight. A null output pattern makes the day and range
 * methods return epoch-millisecond strings instead of text.
 */
package com.welvarix.sport.sdk.core.network.utils

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

object TimeZoneHelper {

    /**
     * BTI input is parsed as UTC with a millisecond pattern. FB passes a null pattern, so its
     * string is read as epoch milliseconds and Etc/GMT+4 has no effect. Any other platform uses
     * the Shanghai-zone "yyyy-MM-dd HH:mm:ss" defaults.
     */
    fun convertDateToShanghaiTime(time: String, platformIdentifier: PlatformIdentifier, outputPattern: String="MM/dd HH:mm"): String{
        return when(platformIdentifier){
            PlatformIdentifier.BTI ->{
                // Parsing into LocalDateTime keeps only the wall-clock fields, so the offset
                // matched by X is dropped and the time is taken as UTC. For example, 10:00 in the
                // input formats as 18:00.
                convertDateToShanghaiTime(time = time, timeZone = ZoneId.of("UTC"), inputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX", outputPattern = outputPattern)
            }
            PlatformIdentifier.FB ->{
                convertDateToShanghaiTime(time = time, timeZone = ZoneId.of("Etc/GMT+4"), inputPattern = null, outputPattern = outputPattern)
            }
            else -> convertDateToShanghaiTime(time = time, outputPattern = outputPattern)
        }
    }
    /**
     * 将字符串时间从指定时区转换为上海时间
     * @param time 字符串时间
     * @param timeZone 指定时区
     * @param inputPattern 输入时间的格式
     * @param outputPattern 输出时间的格式
     * @return 上海时间的字符串表示
     */
    fun convertDateToShanghaiTime(time: String, timeZone: ZoneId = ZoneId.of("Asia/Shanghai"), inputPattern: String?="yyyy-MM-dd HH:mm:ss", outputPattern: String="MM/dd HH:mm"): String{

        // A null pattern switches to timestamp mode. Here time must be an epoch-millisecond
        // number, otherwise toLong throws, and timeZone is ignored.
        return if(inputPattern == null){
            convertTimestampToShanghaiTime(time.toLong(), outputPattern)
        }else{
            val targetZone = ZoneId.of("Asia/Shanghai")
            val inputFormatter = DateTimeFormatter.ofPattern(inputPattern)
            val outputFormatter = DateTimeFormatter.ofPattern(outputPattern)
            // The wall-clock time is pinned to timeZone and moved to the same instant in Shanghai.
            // With the default zone, only the format changes. Malformed input makes parse throw.
            LocalDateTime.parse(time, inputFormatter).atZone(timeZone).withZoneSameInstant(targetZone).format(outputFormatter)
        }
    }

    fun convertTimestampToShanghaiTime(timestamp: Long, outputPattern: String = "MM/dd HH:mm"): String{
        val targetZone = ZoneId.of("Asia/Shanghai")
        val outputFormatter = DateTimeFormatter.ofPattern(outputPattern)

        // The instant is rendered in Shanghai (UTC+8) regardless of the device zone, so timestamp
        // 0 shows 08:00.
        return Instant.ofEpochMilli(timestamp).atZone(targetZone).format(outputFormatter)
    }

    /**
     * 获取未来7天的日期列表 格式为月/日
     * @param targetZoneId
     * @param pattern 时间格式
     * @return 日期列表
     */
    fun getDateOfWeekList(targetZoneId: ZoneId = ZoneId.of("Asia/Shanghai"), pattern: String="MM/dd"): List<String>{
        val currentZone = ZoneId.of("Asia/Shanghai")
        val currentZonedDateTime = ZonedDateTime.now(currentZone)
        val formatter = DateTimeFormatter.ofPattern(pattern).withZone(targetZoneId)
        // Days 1 to 7 cover tomorrow through seven days ahead, not today. Each day is the current
        // Shanghai moment plus n days, shifted to targetZoneId, so in a zone well behind Shanghai
        // a label can fall one calendar day earlier.
        return (1..7).mapNotNull { day ->
            currentZonedDateTime.plusDays((day).toLong()).withZoneSameInstant(targetZoneId).format(formatter)
        }
    }

    /**
     * 获取未来7天的星期几列表 格式为中文（星期一到星期日）
     * @param targetZoneId
     * @return 星期几列表
     */
    fun getDayOfWeekList(targetZoneId: ZoneId = ZoneId.of("Asia/Shanghai")): List<String>{
        val currentZone = ZoneId.of("Asia/Shanghai")
        val currentZonedDateTime = ZonedDateTime.now(currentZone)
        val textStyle = TextStyle.FULL_STANDALONE
        // Uses the same 1..7 offsets as getDateOfWeekList. The names are full standalone Chinese
        // weekday names.
        return (1..7).mapNotNull { day ->
            currentZonedDateTime.plusDays((day).toLong()).withZoneSameInstant(targetZoneId).dayOfWeek.getDisplayName(textStyle, Locale.CHINA)
        }
    }

    /**
     * 获取当前时间前后dayOffset天某日
     * @param dayOffset 前后几天
     * @param targetZoneId 目标时区，默认为Asia/Shanghai
     * @param outputPattern 输出时间的格式，默认为yyyy-MM-dd
     * @return 指定日的字符串时间
     */
    fun getSpecificDay(dayOffset: Long, targetZoneId: ZoneId = ZoneId.of("Asia/Shanghai"), outputPattern: String?="yyyy-MM-dd"): String{
        val currentZone = ZoneId.of("Asia/Shanghai")
        // Takes midnight of the Shanghai calendar day dayOffset days away, then expresses that
        // instant in targetZoneId. For dayOffset −1 in UTC, the result is 16:00 on the day before
        // yesterday.
        val dayOfTarget = ZonedDateTime.now(currentZone).plusDays(dayOffset.toLong()).toLocalDate().atStartOfDay(currentZone).withZoneSameInstant(targetZoneId)

        return if(outputPattern != null){
            val outputFormatter = DateTimeFormatter.ofPattern(outputPattern).withZone(targetZoneId)
            dayOfTarget.format(outputFormatter)
        }else{
            dayOfTarget.toInstant().toEpochMilli().toString()
        }

    }

    /**
     * 获取目标时区，以当前日期为基准某时段的指定起始时间和结束时间，单位为天
     * @param dayOffset 出发日期，以当前时间作为基准，+则为dayOffset天后，-则为dayOffset天前
     * @param endDayOffset 结束时间日期，默认为当日
     * @param targetZoneId 目标时区，默认为Asia/Shanghai
     * @param outputPattern 输出时间的格式
     */
    fun getSpecificDayPeriod(dayOffset: Int, endDayOffset:Int = 0, targetZoneId: ZoneId = ZoneId.of("Asia/Shanghai"), outputPattern: String?="yyyy-MM-dd HH:mm:ss"): Pair<String, String>{
        val shanghaiZone = ZoneId.of("Asia/Shanghai")
        val nowShangHai = ZonedDateTime.now(shanghaiZone)
        val startShanghaiDate = nowShangHai.plusDays(dayOffset.toLong()).toLocalDate()
        // An endDayOffset of 0 means the range ends on the start day, not on today. dayOffset −3
        // alone gives the single day three days back, while adding endDayOffset −1 spans three
        // days ending yesterday.
        val endShanghaiDate = if (endDayOffset == 0){
            startShanghaiDate
        }else{
            nowShangHai.plusDays(endDayOffset.toLong()).toLocalDate()
        }

        // 转换成上海时间的当日00:00
        val startShanghaiTime = startShanghaiDate.atStartOfDay(shanghaiZone).withZoneSameInstant(targetZoneId)
        // The end is the next Shanghai midnight minus one nanosecond, so with the default zone the
        // pattern shows 23:59:59. The millisecond form ends in 999 because toEpochMilli drops the
        // sub-millisecond part.
        val endShanghaiTime = endShanghaiDate.atStartOfDay(shanghaiZone).plusDays(1).withZoneSameInstant(targetZoneId).minusNanos(1)

        return if(outputPattern != null){
            val outputFormatter = DateTimeFormatter.ofPattern(outputPattern).withZone(targetZoneId)
            val startTimeString = startShanghaiTime.format(outputFormatter)
            val endTimeString = endShanghaiTime.format(outputFormatter)
            Pair(startTimeString, endTimeString)
        }else{
            val startTime = startShanghaiTime.toInstant().toEpochMilli().toString()
            val endTime = endShanghaiTime.toInstant().toEpochMilli().toString()
            Pair(startTime, endTime)
        }
    }
    /**
     * 获取当前时间的指定时间段，以上海时区为基准，时间段为：今天、明天、一周内等
     * @param type 时间段类型，可以是以下类型：
     * - 今天
     * - 明天
     * - 昨天
     * - 一周内（6天前的0点到明天00:00）
     * - 一周（今天00:00到7天后00:00）
     * - 一个月内（一个月前次日的0点到明天00:00）
     * - 一个月（今天00:00到1个月后00:00）
     * - 三天
     * - 三天内（2天前的0点到明天00:00）
     * - 一年
     * - 一年内（一年前的0点到明天00:00）
     * - 一年外（1年后00:00到2年后00:00）
     * - 半年
     * - 半年内 （半年前的0点到明天00:00）
     *
     * @param targetZoneId 目标时区，默认为Asia/Shanghai
     * @param outputPattern 输出时间的格式，默认为yyyy-MM-dd HH:mm:ss
     * @return 指定时间段的起始时间和结束时间，格式为Pair<开始时间, 结束时间>
     *
     * */
    fun getTimePeriod(type: String, targetZoneId: ZoneId = ZoneId.of("Asia/Shanghai"), outputPattern: String?="yyyy-MM-dd HH:mm:ss"): Pair<String, String>{
        val shanghaiZone = ZoneId.of("Asia/Shanghai")
        val now = ZonedDateTime.now(shanghaiZone).toLocalDate()
        // Each case gives a Shanghai start date and an exclusive end date; both become midnights,
        // and the end is pulled back one nanosecond below. "今天" therefore runs from 00:00:00 to
        // 23:59:59 today, and "一周内" covers the six previous days plus today.
        val (startDate, endDate) = when(type){
            "今天" -> Pair(now, now.plusDays(1))
            "明天" -> Pair(now.plusDays(1), now.plusDays(2))
            "昨天" -> Pair(now.minusDays(1), now)
            "一周内" -> Pair(now.minusDays(6), now.plusDays(1))
            "一周" -> Pair(now, now.plusDays(7))
            "一个月内" -> Pair(now.minusMonths(1).plusDays(1), now.plusDays(1))
            "一个月" -> Pair(now, now.plusMonths(1))
            "一年" -> Pair(now, now.plusYears(1))
            "三天" -> Pair(now, now.plusDays(3))
            "半年内" -> Pair(now.minusMonths(6), now.plusDays(1))
            "半年" -> Pair(now, now.plusMonths(6))
            "一年内" -> Pair(now.minusYears(1), now.plusDays(1))
            "三天内" -> Pair(now.minusDays(2), now.plusDays(1))
            "一年外" -> Pair(now.plusYears(1), now.plusYears(2))

            else -> throw IllegalArgumentException(App.context.getString(R.string.sdk_request_type_could_not_be_matched, "getTimePeriod", type))
        }

        val startShanghaiTime = startDate.atStartOfDay(shanghaiZone).withZoneSameInstant(targetZoneId)
        val endShanghaiTime = endDate.atStartOfDay(shanghaiZone).withZoneSameInstant(targetZoneId).minusNanos(1)

        return if(outputPattern != null){
            val outputFormatter = DateTimeFormatter.ofPattern(outputPattern).withZone(targetZoneId)
            val startTimeString = startShanghaiTime.format(outputFormatter)
            val endTimeString = endShanghaiTime.format(outputFormatter)
            Pair(startTimeString, endTimeString)

        }else{
            val startTime = startShanghaiTime.toInstant().toEpochMilli().toString()
            val endTime = endShanghaiTime.toInstant().toEpochMilli().toString()
            Pair(startTime, endTime)
        }
    }
}
