package com.welvarix.sport.sdk.core.network.utils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    /** "yyyy-MM-dd HH:mm" in the default locale; a new instance each call (SimpleDateFormat isn't thread-safe). */
    @JvmStatic
    fun getYMDHMDefaultFormat(): DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    /** Parses [time] with [format]; null when it doesn't parse. */
    @JvmStatic
    fun string2Date(time: String?, format: DateFormat): Date? = try {
        if (time == null) null else format.parse(time)
    } catch (e: ParseException) {
        null
    }
}
