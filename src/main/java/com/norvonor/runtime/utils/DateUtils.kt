package com.norvonor.runtime.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date text in the device's time zone.
 */
object DateUtils {

    private const val DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"
    private const val DATE_PATTERN = "yyyy-MM-dd"

    /** The current time as "yyyy-MM-dd HH:mm:ss". */
    @JvmStatic
    fun getDateTime(): String = SimpleDateFormat(DATE_TIME_PATTERN, Locale.US).format(Date())

    /** [millis] as "yyyy-MM-dd". */
    @JvmStatic
    fun formatDate(millis: Long): String = SimpleDateFormat(DATE_PATTERN, Locale.US).format(Date(millis))

    /** [time] read with [pattern], in milliseconds; 0 when it does not match. */
    @JvmStatic
    fun stringToLong(time: String?, pattern: String): Long {
        if (time.isNullOrEmpty()) return 0L
        return try {
            SimpleDateFormat(pattern, Locale.US).parse(time)?.time ?: 0L
        } catch (e: ParseException) {
            0L
        }
    }
}
