package com.welvarix.sport.sdk.core.data

import java.io.Closeable

/**
 * Owner of the coroutine scope that [viewModelScope] hands out: the scope is kept as a tag and is
 * closed, which cancels its coroutines, when [clear] runs (presenters call it from onDestroy).
 */
open class AutomaticallyCancelCoroutine {

    private val tags = HashMap<String, Any>()

    @Volatile
    private var cleared = false

    @Suppress("UNCHECKED_CAST")
    internal fun <T> getTag(key: String): T? = synchronized(tags) { tags[key] as T? }

    /**
     * Keeps the first value stored under [key] and returns it. After [clear] a new Closeable value
     * is closed at once, so a scope asked for late starts cancelled.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun <T : Any> setTagIfAbsent(key: String, newValue: T): T {
        val result = synchronized(tags) {
            (tags[key] as T?) ?: newValue.also { tags[key] = it }
        }
        if (cleared) closeWithRuntimeException(result)
        return result
    }

    fun clear() {
        cleared = true
        synchronized(tags) {
            tags.values.forEach { closeWithRuntimeException(it) }
        }
    }

    private fun closeWithRuntimeException(value: Any) {
        if (value is Closeable) {
            try {
                value.close()
            } catch (e: java.io.IOException) {
                throw RuntimeException(e)
            }
        }
    }
}
