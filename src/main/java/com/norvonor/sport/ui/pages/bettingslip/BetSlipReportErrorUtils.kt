package com.norvonor.sport.ui.pages.bettingslip

import android.app.Activity
import android.util.Log

/**
 * Entry of the unsettled-record error report. The report screen is not part of this module, so
 * the call only records which gesture asked for it.
 */
object BetSlipReportErrorUtils {
    fun toUnSettledRecord(activity: Activity?, fromLongPress: Boolean) {
        Log.d("BetSlipReportError", "unsettled record report (long press: $fromLongPress) from $activity")
    }
}
