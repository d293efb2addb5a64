/*
 * Holds a serializable response record and checks whether a given cid and time match it: the
 * result is true only when the given cid equals this cid and the time, after timeFormatForIM and
 * parsing with TimeUtils' default year-month-day-hour-minute format, passes isWithinRangeDate
 * against mindt and maxdt.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.welvarix.sport.sdk.core.network.utils.TimeUtils
import com.welvarix.sport.sdk.core.network.utils.isWithinRangeDate
import com.welvarix.sport.sdk.core.network.utils.timeFormatForIM
import java.io.Serializable
import timber.log.Timber

data class Com(
    val c: Int,
    val cid: Int,
    val cn: String,
    val il: Boolean,
    val io: Boolean,
    val m: Int,
    val maxdt: String,
    val mindt: String

) : Serializable{

    fun joinGroupIfWithinRangeTimeAndSameLeagueId(cid: Int, time: String): Boolean {

        return try {
            var joinGroup = false
            // A cid mismatch skips all time parsing and leaves the result false.
            if (this.cid == cid) {
                val formattedStartTime = timeFormatForIM(time)
                val formattedStartLeagueTime = timeFormatForIM(this.mindt)
                val formattedEndLeagueTime = timeFormatForIM(this.maxdt)
                val sdf = TimeUtils.getYMDHMDefaultFormat()
                // The !! turns an unparseable time into an exception, which the catch below logs
                // and reports as false.
                val start = TimeUtils.string2Date(formattedStartTime, sdf)!!
                val startLeagueDate = TimeUtils.string2Date(formattedStartLeagueTime, sdf)!!
                val endLeagueDate = TimeUtils.string2Date(formattedEndLeagueTime, sdf)!!
                joinGroup = isWithinRangeDate(start, startLeagueDate, endLeagueDate)
            }
            joinGroup
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
            false
        }
    }
}
