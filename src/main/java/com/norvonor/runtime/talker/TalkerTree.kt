package com.norvonor.runtime.talker

import android.util.Log
import timber.log.Timber

/**
 * Hands every Timber log to Talker.
 */
class TalkerTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val level = when (priority) {
            Log.VERBOSE -> LogLevel.VERBOSE
            Log.DEBUG -> LogLevel.DEBUG
            Log.INFO -> LogLevel.INFO
            Log.WARN -> LogLevel.WARN
            Log.ERROR -> LogLevel.ERROR
            else -> LogLevel.ASSERT
        }
        Talker.addLog(TalkerLog(message = message, tag = tag, level = level, throwable = t))
    }
}
