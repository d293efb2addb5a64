/*
 * Represents a countdown as either a tick with milliseconds remaining, or finished.
 */
package com.mt.jxf.ui.utils

/**
 * 倒计时状态
 */
sealed class CountdownState {
    data class Tick(val remainingMillis: Long) : CountdownState()
    object Finished : CountdownState()
}
