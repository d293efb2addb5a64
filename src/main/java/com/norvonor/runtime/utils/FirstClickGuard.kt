/*
 * Drops calls to run while one shared flag is set. Each accepted block sets the flag, and a post
 * to the main looper clears it interval ms later, even if the block throws.
 */
package com.norvonor.runtime.utils

object FirstClickGuard {
    private const val DEFAULT_INTERVAL = 800L

    @Volatile
    private var locked = false

    fun run(interval: Long = DEFAULT_INTERVAL, block: () -> Unit) {
        if (locked) return
        locked = true
        try {
            block()
        } finally {
            android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                locked = false
            }, interval)
        }
    }

    fun unlock() {
        locked = false
    }
}
