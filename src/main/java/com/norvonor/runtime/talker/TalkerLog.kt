package com.norvonor.runtime.talker

/**
 * One log entry as Talker keeps and shows it.
 */
data class TalkerLog(
    val message: String,
    val tag: String?,
    val level: LogLevel,
    val timestamp: Long = System.currentTimeMillis(),
    val throwable: Throwable? = null,
)
