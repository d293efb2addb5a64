/*
 * Converts between epoch timestamps, calendar dates and display strings, and measures elapsed or
 * remaining time for match and message screens. Most helpers stand alone and read the device clock
 * each time they are called: java.util Calendar and SimpleDateFormat in the default zone, or
 * java.time with a fixed UTC or Asia/Shanghai zone. Some helpers take the receiver as milliseconds
 * and others as seconds, which they multiply by SEC; the suffix in a function's name does not
 * always say which. Parse failures are thrown by some functions and turned into an empty string,
 * 0, false or the input by others.
 */
package com.welvarix.sport.sdk.core.network.utils

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Formatter
import java.util.Locale
import java.util.TimeZone

import kotlin.jvm.JvmOverloads

/**
 * Unit sizes in milliseconds, so a millisecond count divided by SEC gives whole seconds.
 */
const val MSEC = 1
const val SEC = 1000
const val MIN = 60 * SEC
const val HOUR = 60 * MIN
/**
 * DAY is 86,400,000 ms, which still fits in Int; TOTAL_SECONDS_OF_ONE_DAY is the same span counted
 * in seconds (86,400).
 */
const val DAY = 24 * HOUR
const val TOTAL_SECONDS_OF_ONE_DAY = 24 * 60 * 60

/**
 * 获取当前时间
 */
fun timestampMillis() = System.currentTimeMillis()

/**
 * 判断时间是否比当前时间早在 seconds 秒之内
 * 接收者为时间戳（毫秒）
 * @param cur 当前时间，Unix时间戳
 * @param seconds 时间间隔，单位：秒
 */
fun Long.isWithin(seconds: Long, cur: Long = timestampMillis()): Boolean {
    // Integer division truncates toward zero, and a future receiver gives a negative difference,
    // which always passes; 9,500 ms ago gives 9, so isWithin(9) is true.
    val minutesDiff = (cur - this) / SEC  // 转换为秒
    return minutesDiff <= seconds
}

/**
 * 判断时间是否比当前时间 【小于】 1分钟
 * 接收者为时间戳（毫秒）
 * @param cur 当前时间，Unix时间戳
 */
fun Long.isWithinOneMinute(cur: Long = timestampMillis()): Boolean {
    // Strictly under 60 whole seconds: 59,999 ms ago gives 59 and passes, while 60,000 ms gives 60
    // and fails.
    val minutesDiff = (cur - this) / SEC  // 转换为秒
    return minutesDiff < 1L * 60
}

/**
 * 判断时间是否比当前时间 【小于】 1小时
 * 接收者为时间戳（毫秒）
 * @param cur 当前时间，Unix时间戳
 */
fun Long.isWithinOneHour(cur: Long = timestampMillis()): Boolean {
    val minutesDiff = (cur - this) / SEC  // 转换为秒
    // Seconds divided by 60 give whole minutes, so 3,599,999 ms ago gives 3599 s, then 59 min, and
    // passes.
    return minutesDiff / 60 < 1L * 60
}

/**
 * 判断时间是否比当前时间 【小于】 hours 小时
 * 接收者为时间戳（毫秒）
 * @param cur 当前时间，Unix时间戳
 */
fun Long.isWithinHours(cur: Long = timestampMillis(), hours: Int): Boolean {
    val minutesDiff = (cur - this) / SEC  // 转换为秒
    // Compares whole hours: with hours = 2, 7,199,999 ms ago gives 7199 s, then 1 h, and passes.
    return minutesDiff / 60L / 60L < hours
}

/**
 * 判断时间是否比当前时间 【小于等于】 10秒
 * 接收者为时间戳（毫秒）
 * @param cur 当前时间，Unix时间戳
 */
fun Long.isWithin10s(cur: Long = timestampMillis()): Boolean {
    val minutesDiff = (cur - this) / SEC  // 转换为秒
    // 10,999 ms ago truncates to 10 s and still passes, because the test is inclusive.
    return minutesDiff <= 1L * 10L
}

/**
 * 判断两个时间相差的分钟
 * 接收者为时间戳（毫秒）
 * @param cur 当前时间，Unix时间戳
 */
fun Long.minutesDifference(cur: Long? = null): Long {
    // A null cur falls back to the current time; 150,000 ms gives 2, since each division
    // truncates.
    return ((cur ?: timestampMillis()) - this) / SEC / 60
}

/**
 * 判断两个时间相差的小时
 * 接收者为时间戳（毫秒）
 * @param cur 当前时间，Unix时间戳
 */
fun Long.hoursDifference(cur: Long? = null): Long {
    // Truncates the same way: 7,199,999 ms gives 1 hour.
    return ((cur ?: timestampMillis()) - this) / SEC / 60 / 60
}

/*
* check if the two input dates are on the same day
* */
@Throws(ParseException::class)
fun inSameDay(d1: String, d2: String): Boolean {
    // Each input is parsed and then reformatted, so the comparison is made on the normalized
    // yyyyMMdd text; lenient parsing rolls an out-of-range month or day into a later date, and
    // unparseable text throws ParseException.
    val sdf = SimpleDateFormat("yyyyMMdd")
    return sdf.format(sdf.parse(d1)) == sdf.format(sdf.parse(d2))
}

/**
 * 获取指定范围的UTC起止时间
 */
fun utc(timeRange: Int, pattern: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"): Pair<String, String> {
    // 获取当前时间并转换为UTC时间
    val currentZoneId = ZoneOffset.UTC
    // Today's date on the UTC clock, so near midnight it can differ from the device's local date.
    val nowTime = LocalDateTime.now(currentZoneId).toLocalDate()
    val yesterday = nowTime.minusDays(1)
    val tomorrow = nowTime.plusDays(1)
    // Despite its name, this value is three days before today and is used by case 2.
    val oneDayAgo = nowTime.minusDays(3)
    val sevenDaysAgo = nowTime.minusDays(7)
    val oneMonthAgo = nowTime.minusMonths(1)
    val sixMonthsAgo = nowTime.minusMonths(6)
    val oneYearAgo = nowTime.minusYears(1)

    // 创建格式化器
    val formatter = java.time.format.DateTimeFormatter.ofPattern(pattern)
    val today = nowTime.atStartOfDay(currentZoneId)
    // The end of a day is the next midnight minus one nanosecond; with the millisecond pattern it
    // prints as 23:59:59.999.
    val todayEnd = today.plusDays(1).minusNanos(1)

    // Codes -1, 0 and 1 give a single UTC day; codes 2 to 6 run from midnight of an earlier day to
    // the end of today, so code 3 spans eight calendar days including today; any other code throws
    // with a localized message.
    return when (timeRange) {
        // 昨天
        -1 -> {
            val yesterday = yesterday.atStartOfDay(currentZoneId)
            val yesterdayEnd = yesterday.plusDays(1).minusNanos(1)
            Pair(formatter.format(yesterday), formatter.format(yesterdayEnd))
        }

        // 当天
        0 -> Pair(formatter.format(today), formatter.format(todayEnd))

        // 明天
        1 -> {
            val tomorrow = tomorrow.atStartOfDay(currentZoneId)
            val tomorrowEnd = tomorrow.plusDays(1).minusNanos(1)
            Pair(formatter.format(tomorrow), formatter.format(tomorrowEnd))
        }

        // 最近3天
        2 -> {
            val oneDayAgo = oneDayAgo.atStartOfDay(currentZoneId)
            Pair(formatter.format(oneDayAgo), formatter.format(todayEnd))
        }

        // 最近1周
        3 -> {
            val sevenDaysAgo = sevenDaysAgo.atStartOfDay(currentZoneId)
            Pair(formatter.format(sevenDaysAgo), formatter.format(todayEnd))
        }

        // 最近1个月
        4 -> {
            val oneMonthAgo = oneMonthAgo.atStartOfDay(currentZoneId)
            Pair(formatter.format(oneMonthAgo), formatter.format(todayEnd))
        }

        // 最近6个月
        5 -> {
            val sixMonthsAgo = sixMonthsAgo.atStartOfDay(currentZoneId)
            Pair(formatter.format(sixMonthsAgo), formatter.format(todayEnd))
        }

        // 最近一年
        6 -> {
            val oneYearAgo = oneYearAgo.atStartOfDay(currentZoneId)
            Pair(formatter.format(oneYearAgo), formatter.format(todayEnd))
        }

        // 默认情况抛出异常
        else -> throw IllegalArgumentException(
            App.context.getString(
                R.string.sdk_request_type_could_not_be_matched,
                "utc",
                "$timeRange"
            )
        )
    }
}

/**
 * 毫秒转时间
 * @return 返回时间字符串
 */
fun Long.millisecondsToMMddHHmmText(): String {
    // Fields come from a Calendar in the default zone; MONTH is zero-based, hence the +1, and two
    // spaces separate the date from the time.
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this  // 直接设置毫秒数
    val month = (calendar.get(Calendar.MONTH) + 1).to2BitText()
    val day = calendar.get(Calendar.DATE).to2BitText()
    val hour = calendar.get(Calendar.HOUR_OF_DAY).to2BitText()
    val minute = calendar.get(Calendar.MINUTE).to2BitText()
    return "$month-$day  $hour:$minute"
}

/**
 * 毫秒转时间
 * @return 返回时间字符串
 */
fun Long.millisecondsToMMddHHmmText2(): String {
    // Same fields as the dash version, with a slash between month and day.
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this  // 直接设置毫秒数
    val month = (calendar.get(Calendar.MONTH) + 1).to2BitText()
    val day = calendar.get(Calendar.DATE).to2BitText()
    val hour = calendar.get(Calendar.HOUR_OF_DAY).to2BitText()
    val minute = calendar.get(Calendar.MINUTE).to2BitText()
    return "$month/$day  $hour:$minute"
}

/**
 * 毫秒转时间
 * @return 返回时间字符串
 */
fun Long.millisecondsToYYYYMMddHHmmssText(): String {
    // to2BitText leaves a four-digit year unchanged, so only the month, day and time fields are
    // padded.
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this  // 直接设置毫秒数
    val month = (calendar.get(Calendar.MONTH) + 1).to2BitText()
    val day = calendar.get(Calendar.DATE).to2BitText()
    val hour = calendar.get(Calendar.HOUR_OF_DAY).to2BitText()
    val minute = calendar.get(Calendar.MINUTE).to2BitText()
    val second = calendar.get(Calendar.SECOND).to2BitText()
    return "${calendar.get(Calendar.YEAR).to2BitText()}-$month-$day  $hour:$minute:$second"
}

/**
 * 毫秒转时间
 * @return 返回时间字符串
 */
fun Long.millisecondsToMMddHHmmssText(): String {
    // Same as the minute version, with seconds appended.
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    val month = (calendar.get(Calendar.MONTH) + 1).to2BitText()
    val day = calendar.get(Calendar.DATE).to2BitText()
    val hour = calendar.get(Calendar.HOUR_OF_DAY).to2BitText()
    val minute = calendar.get(Calendar.MINUTE).to2BitText()
    val second = calendar.get(Calendar.SECOND).to2BitText()
    return "$month-$day  $hour:$minute:$second"
}

/**
 * 毫秒转时间
 * @return 返回时间字符串
 */
fun Long.millisecondsToYYYYMMddHHmmText(): String {
    // Uses Chinese year, month and day markers, with a single space before the time.
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    val month = (calendar.get(Calendar.MONTH) + 1).to2BitText()
    val day = calendar.get(Calendar.DATE).to2BitText()
    val hour = calendar.get(Calendar.HOUR_OF_DAY).to2BitText()
    val minute = calendar.get(Calendar.MINUTE).to2BitText()
    return "${calendar.get(Calendar.YEAR).to2BitText()}年${month}月${day}日 $hour:$minute"
}

/**
 * 毫秒转时间
 * @return 返回时间字符串
 */
fun Long.millisecondsToYYYYMMddHHmmText2(): String {
    // Dots separate the date parts.
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    val month = (calendar.get(Calendar.MONTH) + 1).to2BitText()
    val day = calendar.get(Calendar.DATE).to2BitText()
    val hour = calendar.get(Calendar.HOUR_OF_DAY).to2BitText()
    val minute = calendar.get(Calendar.MINUTE).to2BitText()
    return "${calendar.get(Calendar.YEAR).to2BitText()}.$month.$day $hour:$minute"
}

/**
 * 毫秒转时间 06/17 18:31
 * @return 返回时间字符串
 */
fun Long.millisecondsToMMddHHmmTextByCalendar(): String {
    // Only one space separates date and time here, unlike millisecondsToMMddHHmmText2.
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    val month = (calendar.get(Calendar.MONTH) + 1).to2BitText()
    val day = calendar.get(Calendar.DATE).to2BitText()
    val hour = calendar.get(Calendar.HOUR_OF_DAY).to2BitText()
    val minute = calendar.get(Calendar.MINUTE).to2BitText()
    return "$month/$day $hour:$minute"
}

/*
* 数字转两个字符
* 0-9 -> 00-09
* */
fun Int.to2BitText(): String {
    // Pads single digits: 7 gives "07", while 12 stays "12".
    return if (this < 10 && this > -10) "0$this" else "$this"
}

/**
 * @param hours 小时偏移量：从当前时间减去该小时数，例如 12 表示减12小时，-12 表示加12小时
 * @param pattern "yyyy/MM/dd"
 * @param oneYear 是否加一年
 */
fun getTodayByGMT0400(
    hours: Int = 12,
    pattern: String = "yyyy/MM/dd",
    oneYear: Boolean = false,
    plusMonth: Int = 0
): String {
    // Any exception in the block is printed and turns the result into an empty string.
    var date: String
    try {
        val now = Date()
        val dateTime = SimpleDateFormat(pattern)
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTime(now)
        // HOUR is the 12-hour field; lenient Calendar rolls a negative or too-large value over
        // AM/PM and day, so at 09:00 with hours = 12 the value 9 - 12 = -3 lands on 21:00 of the
        // previous day.
        val calHour = calendar.get(Calendar.HOUR) - hours
        calendar.set(Calendar.HOUR, calHour)
        if (oneYear) calendar.add(Calendar.YEAR, 1)
        if (plusMonth > 0) {
            // Setting MONTH beyond 11 rolls into the next year under lenient rules; a plusMonth of
            // zero or less is ignored.
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + plusMonth)
        }
        date = dateTime.format(calendar.getTime())
    } catch (e: Exception) {
        e.printStackTrace()
        date = ""
    }
    return date
}

/**
 * 获取当天的零点的时间戳
 */
fun getWeeOfToday(): Long {
    // Clears the time fields of the current moment, giving local midnight in the default zone.
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
}

/**
 * 获取当天日期
 */
fun getToday(pattern: String = "yyyy/MM/dd"): String {
    // Uses the default zone's current date.
    return LocalDate.now().format(DateTimeFormatter.ofPattern(pattern))
}

/**
 * 当前时间 HH:mm
 */
fun getHHmm(): String = SimpleDateFormat("HH:mm").format(Date())

/**
 * 当前时间 MM/dd  HH:mm
 */
fun getMMddHHmm(): String = SimpleDateFormat("MM/dd  HH:mm").format(Date())

/**
 * Adds one calendar day in the default zone and formats the result.
 */
fun getTomorrow(format: String = "yyyy/MM/dd"): String {
    val sdf = SimpleDateFormat(format)
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.DATE, 1)
    val tomorrow = calendar.time
    return sdf.format(tomorrow)
}

/**
 * The amount may be negative; Calendar carries the change across month and year ends.
 */
fun getDateBy(format: String = "yyyy/MM/dd", amount: Int = 0): String {
    val sdf = SimpleDateFormat(format)
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.DATE, amount) //把日期往后增加amount天.正数往后推,负数往前移动
    return sdf.format(calendar.time)
}

/**
 * Same as getTomorrow, one day back.
 */
fun getYesterday(format: String = "yyyy/MM/dd"): String {
    val sdf = SimpleDateFormat(format)
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.DATE, -1)
    val yesterday = calendar.time
    return sdf.format(yesterday)
}

/**
 * whichDay chooses an hour offset for getTodayByGMT0400: 0 goes 36 hours back and 1 goes 12 hours
 * back; 2 goes 12 hours forward, and 3 to 8 go 60 to 180 hours forward in steps of 24; other
 * values use hours.
 */
fun whichDayDate(
    whichDay: Int = 1,
    pattern: String = "yyyy/MM/dd",
    hours: Int = 0,
    oneYear: Boolean = false,
    plusMonth: Int = 0
): String = when (whichDay) {
    0 -> getTodayByGMT0400(36, pattern, oneYear, plusMonth)
    1 -> getTodayByGMT0400(pattern = pattern, oneYear = oneYear, plusMonth = plusMonth)
    2 -> getTodayByGMT0400(-12, pattern, oneYear, plusMonth)
    3 -> getTodayByGMT0400(-60, pattern, oneYear, plusMonth)
    4 -> getTodayByGMT0400(-84, pattern, oneYear, plusMonth)
    5 -> getTodayByGMT0400(-108, pattern, oneYear, plusMonth)
    6 -> getTodayByGMT0400(-132, pattern, oneYear, plusMonth)
    7 -> getTodayByGMT0400(-156, pattern, oneYear, plusMonth)
    8 -> getTodayByGMT0400(-180, pattern, oneYear, plusMonth)
    else -> getTodayByGMT0400(hours, pattern, oneYear, plusMonth)
}

fun whichDayDateForGMT8(
    whichDay: Int = 1,
    pattern: String = "yyyy/MM/dd",
    timeZoneRule: String = "ETC/GMT-8",
    locale: Locale? = null,
    oneYear: Boolean = false
): String {
    // Moves whichDay days from now and resets the clock to 00:00:00 local; milliseconds are kept
    // but the default pattern does not print them.
    val calendar: Calendar = Calendar.getInstance()
    calendar.add(Calendar.DAY_OF_MONTH, whichDay)
    if (oneYear) calendar.add(Calendar.YEAR, 1)
    calendar.set(
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DATE),
        0,
        0,
        0
    )
    // The zone rule only applies when a locale is given; see timeRule.
    return timeRule(calendar.time, pattern, timeZoneRule, locale)
}

fun timeRule(
    date: Date = Date(),
    pattern: String = "yyyy/MM/dd",
    timeZoneRule: String = "ETC/GMT-8",
    locale: Locale?
): String {
    // With a null locale the formatter keeps the default zone and timeZoneRule is ignored; only
    // the locale branch sets the zone.
    val dateTime = if (locale == null) {
        SimpleDateFormat(pattern)
    } else {
        SimpleDateFormat(pattern, locale).also { it.timeZone = TimeZone.getTimeZone(timeZoneRule) }
    }
    return dateTime.format(date)
}

fun timeRuleTZ(
    date: Date = Date(),
    timeZoneRule: String = "ETC/GMT-8",
    pattern: String = "yyyy-MM-dd'T'HH:mm:ss'Z'"
): String {
    // The 'Z' is a quoted literal, so the text shows the clock in timeZoneRule's zone;
    // TimeZone.getTimeZone falls back to GMT for an ID it does not recognize.
    return SimpleDateFormat(pattern).also { it.timeZone = TimeZone.getTimeZone(timeZoneRule) }
        .format(date)
}

/**
 * Parses in the default zone and throws ParseException on text it cannot read.
 */
@Throws(ParseException::class)
fun String.toDate(format: String = "yyyy/MM/dd"): Date =
    SimpleDateFormat(format).parse(this)

fun isAfterStartDate(date: Date, startDate: Date): Boolean {
    // Both Calendars come from getInstance with identical settings, so equals comes down to the
    // same instant; the result is true when date is at or after startDate.
    val dateTime = Calendar.getInstance().apply { time = date }
    val startTime = Calendar.getInstance().apply { time = startDate }
    return dateTime == startTime || dateTime.after(startTime)
}

/**
 * True when date is at or before startDate.
 */
fun isBeforeStartDate(date: Date, startDate: Date): Boolean {
    val dateTime = Calendar.getInstance().apply { time = date }
    val startTime = Calendar.getInstance().apply { time = startDate }
    return dateTime == startTime || dateTime.before(startTime)
}

/**
 * Inclusive on both ends; the first branch covers a range where all three instants are equal,
 * which the second branch would also accept.
 */
fun isWithinRangeDate(date: Date, startDate: Date, endDate: Date): Boolean {
    var selectedDate = Calendar.getInstance()
    selectedDate.time = date
    val beforeDate = Calendar.getInstance()
    beforeDate.time = startDate
    val endTime = Calendar.getInstance()
    endTime.time = endDate
    return if (selectedDate == beforeDate && selectedDate == endTime) {
        true
    } else {
        (selectedDate.after(beforeDate) || selectedDate == beforeDate)
                &&
                (selectedDate.before(endTime) || selectedDate == endTime)
    }
}

/**
 * 剩余时间和现在的时间
 */
fun leftTimeToStart(
    edt: String,
    now: String,
    pattern: String = "MM/dd  HH:mm"
): Pair<Long, String> {
    var retV: Long
    var retStr: String
    // The default pattern has no year, so both strings parse into the same default year, and the
    // difference stays within that year.
    val dateTime = SimpleDateFormat(pattern)
    try {
        val edtD = dateTime.parse(edt)
        val ndt = dateTime.parse(now)
        // diff is in seconds, and retV is the whole number of minutes until the start. A 90-minute
        // gap gives 90, and a 2-hour gap gives 120.
        val diff = (edtD.time - ndt.time) / SEC
        retV = diff / 60
        retStr = "$retV 分钟后开赛"
    } catch (e: Exception) {
        e.printStackTrace()
        // Unparseable input yields 0 minutes and the "starting soon" text instead of an exception.
        retV = 0
        retStr = "即将开赛"
    }
    return retV to retStr
}

@Throws(ParseException::class)
fun String.plus8Hour(): String {
    // The quoted 'Z' is literal, so the text is read as default-zone time and then shifted 8 hours
    // before it is formatted.
    val http = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
    val httpCurrent = http.parse(this)
    val outputFormat = SimpleDateFormat("MM-dd HH:mm")
    val millis = httpCurrent.time
    // 8 * HOUR = 28,800,000 ms, which is 8 hours and fits in Int.
    return outputFormat.format(millis + 8 * HOUR)
}

@Throws(ParseException::class)
fun String?.plus8HourCn(pattern: String = "yyyy-MM-dd'T'HH:mm:ss'Z'"): String {
    // Null or blank input returns an empty string before any parsing, so only non-blank text can
    // throw.
    if (this.isNullOrBlank()) return ""
    val http = SimpleDateFormat(pattern)
    val httpCurrent = http.parse(this)
    val outputFormat = SimpleDateFormat("MM月dd日 HH:mm")
    val millis = httpCurrent.time
    return outputFormat.format(millis + 8 * HOUR)
}

@Throws(ParseException::class)
fun String?.plus12HourCn(pattern: String = "yyyy-MM-dd'T'HH:mm:ss"): String {
    // Same guard; the default input pattern has no zone marker, so parsing uses the default zone.
    if (this.isNullOrBlank()) return ""
    val http = SimpleDateFormat(pattern)
    val httpCurrent = http.parse(this)
    val outputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val millis = httpCurrent.time
    // 12 * HOUR = 43,200,000 ms, which is 12 hours.
    return outputFormat.format(millis + 12 * HOUR)
}

fun secondsOfToday(): Int {
    val calendar = Calendar.getInstance()
    val hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)
    val minute = calendar[Calendar.MINUTE]
    val second = calendar[Calendar.SECOND]
    // Seconds since local midnight: 13:05:09 gives 13 * 3600 + 5 * 60 + 9 = 47,109.
    return hourOfDay * 60 * 60 + minute * 60 + second
}

fun Long.secondsToMinutes(): String {
    // TimeUnit truncates, so 125 seconds gives 2, which is padded to "02"; 600 gives "10".
    val minutes = java.util.concurrent.TimeUnit.SECONDS.toMinutes(this)
    return if (minutes in 0..9)
        "0$minutes"
    else
        "$minutes"
}

fun Long.secondsToHourAndMinutes(): String {
    // The receiver is taken as epoch seconds and formatted as the local clock time of that
    // instant, so a zone offset shows up in the hours.
    val format = SimpleDateFormat("HH:mm")
    return format.format(Date(this * SEC))
}


fun Long.millisecondsTommssText(): String {
    // The receiver is multiplied by SEC, so it is taken as seconds; the UTC zone keeps the offset
    // out, so 125 gives "02:05" and whole hours are dropped.
    val format = SimpleDateFormat("mm:ss").also { it.timeZone = TimeZone.getTimeZone("UTC") }
    return format.format(Date(this * SEC))
}

fun Long.millisecondsToHHmmssText(): String {
    // Seconds again, formatted in the default zone, so the local offset is added to the hours.
    val format = SimpleDateFormat("HH:mm:ss")
    return format.format(Date(this * SEC))
}

fun Long.secondsToMonthAndDay(): String {
    // Epoch seconds formatted as month-day in the default zone.
    val format = SimpleDateFormat("MM-dd")
    return format.format(Date(this * SEC))
}

fun Long.millisecondsToMMddCnText(): String {
    // Despite the name, the receiver is multiplied by SEC and so is taken as seconds.
    val format = SimpleDateFormat("MM月dd日")
    return format.format(Date(this * SEC))
}

/** Milliseconds since the epoch as "MM月dd日 HH:mm" (local time). */
fun Long.millisecondsToMMddHHmmCnText(): String = SimpleDateFormat("MM月dd日 HH:mm").format(Date(this))

/**
 * Receiver in seconds, formatted with Chinese year, month and day markers.
 */
fun Long.millisecondsToYYYYMMddCnText(): String {
    val format = SimpleDateFormat("yyyy年MM月dd日")
    return format.format(Date(this * SEC))
}

/**
 * Receiver in seconds, formatted as a slashed date in the default zone.
 */
fun Long.millisecondsToYYYYMMddText(): String {
    val format = SimpleDateFormat("yyyy/MM/dd")
    return format.format(Date(this * SEC))
}

/**
 * Receiver in seconds, formatted as a dashed date in the default zone.
 */
fun Long.millisecondsToYYYYmmddText(): String {
    val format = SimpleDateFormat("yyyy-MM-dd")
    return format.format(Date(this * SEC))
}

fun Long.secondsToMMss(): String {
    // Minutes are not capped at 59: 125 gives "02:05" and 3,725 gives "62:05".
    val result = StringBuilder().run {
        Formatter(this)
            .format("%02d:%02d", (this@secondsToMMss / 60),
                (this@secondsToMMss % 60)).toString()
    }
    return result
}

fun Long?.secondsToTimeText(adjustToFullMinutes: Boolean = false): String {
    // Null becomes 0; toInt keeps only the low 32 bits of larger values.
    return (this ?: 0).toInt().secondsToTimeText(adjustToFullMinutes)
}

/**
 * 创建时间 视觉分割
 */
fun createTimeTextFromTimeValues(hours: Int, minutes: Int, seconds: Int = 0): String {
    // (0, 0, 45) gives "45 秒", (2, 0) gives "2 小时", (1, 30) gives "1 小时30 分钟", and all zeros fall
    // through to "0 分钟".
    return when {
        hours == 0 && minutes == 0 && seconds != 0 -> "$seconds 秒"
        hours != 0 && (hours != 0 || minutes != 0) && minutes == 0 -> "$hours 小时"
        hours != 0 && (hours != 0 || minutes != 0) && minutes != 0 -> "$hours 小时$minutes 分钟"
        else -> "$minutes 分钟"
    }
}

/**
 * 传入的秒数需要补齐到整分钟，例如 15秒，在UI上显示 0小时1分钟
 */
fun Int.adjustToFullMinutes(): Int {
    // 计算剩余的秒数
    val remainingSeconds = this % 60
    // 如果剩余的秒数不为零，则补齐到下一个60的倍数
    return if (remainingSeconds != 0) {
        // 75 s has a remainder of 15, so 45 s is added to give 120; 120 s stays 120.
        this + (60 - remainingSeconds) // 增加相应的秒数
    } else {
        this // 如果正好是60的倍数，直接返回原秒数
    }
}

/**
 * 秒转时间文本
 */
fun Int?.secondsToTimeText(adjustToFullMinutes: Boolean = false): String {
    // Null counts as 0, which returns "0 分钟" through the seconds branch.
    val stylingSeconds = this ?: 0
    // 不足一分钟时只显示秒
    if (stylingSeconds < 60) return createTimeTextFromTimeValues(0, 0, stylingSeconds)
    // Rounding up happens only at 60 s or more, so 45 s still shows seconds.
    val processingStyleSeconds = if (adjustToFullMinutes) {
        stylingSeconds.adjustToFullMinutes()
    } else stylingSeconds
    // 按照自然时间切分
    val minutes = processingStyleSeconds / 60
    // 3,725 s gives 62 min, shown as "1 小时2 分钟"; with adjustToFullMinutes it becomes 3,780 s, then
    // 63 min, shown as "1 小时3 分钟".
    return createTimeTextFromTimeValues(minutes / 60, minutes % 60)
}

/**
 * 距离比赛开始的时间
 * 接收者为比赛时间戳（秒）
 * @return 离比赛开始的天数，返回负数表示比赛已经开始
 */
fun Long.daysUntilMatch(): Long {
    // 将时间戳转换为Instant，并指定时区为"Asia/Shanghai"
    val matchDate = Instant.ofEpochSecond(this)
        .atZone(ZoneId.of("Asia/Shanghai"))
        .toLocalDate()

    // 获取当前时间，并指定时区为"Asia/Shanghai"
    val today = LocalDate.now(ZoneId.of("Asia/Shanghai"))

    // Counts calendar dates, not 24-hour spans: a match at 00:30 tomorrow seen at 23:50 tonight
    // gives 1.
    return ChronoUnit.DAYS.between(today, matchDate)
}

/**
 * 当前时间是否已经开始比赛
 * @param matchTimestamp 比赛时间戳（毫秒）
 * @return 当前时间是否已经开始比赛
 */
fun hasMatchStarted(matchTimestamp: Long): Boolean {
    // The zone does not change the epoch value, so this is the current system time in
    // milliseconds; equality counts as started.
    val nowShanGhai = ZonedDateTime.now(ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli()
    return nowShanGhai >= matchTimestamp
}

/**
 * 当前时间还有多少分钟就要开始比赛
 * @param matchTimestamp 比赛时间戳（毫秒）
 * @return 距离比赛开始的分钟数
 */
fun minutesUntilMatchStart(matchTimestamp: Long): Long {
    val nowShanGhai = ZonedDateTime.now(ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli()
    val differenceInMillis = matchTimestamp - nowShanGhai
    // toMinutes truncates toward zero, so 90 s ahead gives 1, and the value turns negative once
    // the match has begun.
    return java.util.concurrent.TimeUnit.MILLISECONDS.toMinutes(differenceInMillis)
}

/**
 * 当前时间比赛已经开始了多少分钟
 * @param matchTimestamp 比赛时间戳（毫秒）
 * @return 比赛已经开始的分钟数，未开始时为0
 */
fun minutesSinceMatchStart(matchTimestamp: Long): Long {
    val nowShanGhai = ZonedDateTime.now(ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli()
    val differenceInMillis = nowShanGhai - matchTimestamp
    // Zero or negative differences return 0, so the result is never negative.
    return if (differenceInMillis > 0) {
        java.util.concurrent.TimeUnit.MILLISECONDS.toMinutes(differenceInMillis)
    } else {
        0L // 比赛尚未开始
    }
}

fun composeDate(year: Int, month: Int, day: Int, separator: String = ""): String {
    // Pads only month and day: composeDate(12, 3, 7, "/") gives "12/03/07".
    return arrayOf(year.toString(), month.to2BitText(), day.to2BitText()).joinToString(separator)
}

fun after8HourToday(): String {
    val calendar: Calendar = Calendar.getInstance()
    // Today at 16:00:00 on the device clock, in the default zone, later rendered in the GMT-8
    // rule's zone by timeRuleTZ.
    calendar.set(
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DATE),
        16,
        0,
        0
    )
    return timeRuleTZ(calendar.time)
}

/**
 * whichDay days from today, reset to local midnight, then formatted by timeRuleTZ.
 */
fun before8HourWhichDay(whichDay: Int = 1): String {
    val calendar: Calendar = Calendar.getInstance()
    calendar.add(Calendar.DAY_OF_MONTH, whichDay/*输入的天数*/)
    calendar.set(
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DATE),
        0,
        0,
        0
    )
    return timeRuleTZ(calendar.time)
}

fun isPastDate(dateString: String, format: String = "yyyy-MM-dd"): Boolean {
    // An unparseable string returns false, and today's date also returns false because the
    // comparison is strict.
    try {
        // 将输入字符串转换为LocalDate
        val inputDate = LocalDate.parse(dateString, DateTimeFormatter.ofPattern(format))

        // 获取今天的日期
        val today = LocalDate.now()

        // 比较日期
        return inputDate.isBefore(today)
    } catch (e: Exception) {
        // 捕获解析异常
        return false
    }
}

fun calcAgeFromBirthday(year: Int, month: Int, day: Int): Int {
    val calendar = Calendar.getInstance()
    val nowY = calendar.get(Calendar.YEAR)  // 当前年
    val nowM = calendar.get(Calendar.MONTH) + 1 // 月份范围0-11(要转成1-12)
    val nowD = calendar.get(Calendar.DAY_OF_MONTH) // 当前日
    // Year difference, reduced by one when this year's birthday is still ahead: with month and day
    // later than today the result is resultAge - 1.
    val resultAge = nowY - year   // 初步判断年龄
    return when {
        // A zero year difference returns 0 before the month checks.
        resultAge == 0 -> 0  // 如果计算的年龄是0岁, 就判断为是0岁
        nowM > month -> resultAge // 如果当前月份大于传入的月份  说明肯定过完生日了
        nowM < month -> resultAge - 1 // 如果当前月份小于传入的月份  那么肯定还没过生日哟
        nowD < day -> resultAge - 1 // 如果月份相同, 当前天数小于传入的天数那么年龄应该再减一
        else -> resultAge // 其余情况已过生日，即为正常年龄
    }
}

fun timeFormatForIM(
    time: String,
    inputPattern: String = "yyyy-MM-dd'T'HH:mm:ss",
    outputPattern: String = "yyyy-MM-dd HH:mm"
): String {
    return try {
        val inputFormat = SimpleDateFormat(inputPattern)
        val date = inputFormat.parse(time)
        val outputFormat = SimpleDateFormat(outputPattern)
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Adding 12 to the 12-hour HOUR field rolls AM/PM and, when needed, the date under lenient
        // rules, which shifts the time by 12 hours.
        calendar.set(Calendar.HOUR, calendar[Calendar.HOUR] + 12)
        outputFormat.format(calendar.time)
    } catch (e: Exception) {
        e.printStackTrace()
        // On any failure the input string is returned unchanged.
        time
    }
}

@JvmOverloads
fun convertShanghaiTimeToTimestamp(
    timeString: String,
    pattern: String = "yyyy-MM-dd HH:mm"
): Long {
    val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    val timeZone = TimeZone.getTimeZone("Asia/Shanghai")
    // The wall time is read as Asia/Shanghai time whatever the device zone is.
    dateFormat.timeZone = timeZone
    return try {
        val date = dateFormat.parse(timeString)
        // Parse errors and a null Date both return 0, so callers cannot tell a failure from the
        // epoch.
        date?.time ?: 0
    } catch (e: Exception) {
        0 // 解析失败时返回0
    }
}

/**
 * Unlike convertShanghaiTimeToTimestamp, this one has no catch, so text that does not match the
 * pattern throws DateTimeParseException.
 */
@JvmOverloads
fun String.convertShanghaiTime2Timestamp(
    pattern: String = "yyyy.MM.dd HH:mm"
): Long {
    val formatter = DateTimeFormatter.ofPattern(pattern)
    val localDateTime = LocalDateTime.parse(this, formatter)
    // The local date-time is fixed to Asia/Shanghai before it is converted to epoch milliseconds.
    return localDateTime.atZone(ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli()
}
