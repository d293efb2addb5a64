package com.norvonor.runtime.extension.event

/**
 * Wraps a value that is handed out once: the first [consume] returns it, later calls return null.
 * [content] still reads it at any time.
 */
open class Event<out T>(val content: T) {

    var consumed: Boolean = false
        private set

    fun consume(): T? {
        return if (consumed) {
            null
        } else {
            consumed = true
            content
        }
    }
}
