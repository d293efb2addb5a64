package com.welvarix.sport.sdk.core.network.utils

import android.util.Log

/** Logcat writes that split long messages (logcat cuts lines near 4 000 characters). */
object AndroidLogUtils {
    private const val MAX_LENGTH = 3_000

    @JvmStatic
    fun d(tag: String, message: String) {
        if (!DebugModeUtils.isDebugMode) return
        var start = 0
        while (start < message.length) {
            val end = minOf(start + MAX_LENGTH, message.length)
            Log.d(tag, message.substring(start, end))
            start = end
        }
    }
}
