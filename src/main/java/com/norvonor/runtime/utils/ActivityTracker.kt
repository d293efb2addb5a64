/*
 * Tracks activities in one shared mutable list, in the order they were pushed. push adds an
 * activity once and pop removes it. The getters read the tail of the list, so the last entry is
 * the newest only if callers push and pop in step with the activity lifecycle.
 */
package com.norvonor.runtime.utils

import android.app.Activity
import androidx.compose.runtime.internal.StabilityInferred
import timber.log.Timber

/**
 * Activity生命周期追踪工具类
 */
@StabilityInferred(parameters = 0)
object ActivityTracker {
    private val activityStack = mutableListOf<Activity>()

    @JvmStatic
    fun push(activity: Activity) {
        // Duplicates are skipped, so a second push keeps the activity at its first position.
        if (!activityStack.contains(activity)) {
            activityStack.add(activity)
        }
    }

    @JvmStatic
    fun pop(activity: Activity) {
        activityStack.remove(activity)
    }

    @JvmStatic
    fun getLastActivity(): Activity? {
        Timber.tag("ActivityTracker")?.d("getLastActivity activityStack: $activityStack")
        return activityStack.lastOrNull().apply {
            Timber.tag("ActivityTracker")?.d("getLastActivity activity: $this")
        }
    }

    @JvmStatic
    fun getLastSdkActivity(): Activity? {
        Timber.tag("ActivityTracker")?.d("getLastActivity activityStack: $activityStack")
        // Returns the entry before last: for [A, B, C] it gives B, and with one or no entries it
        // gives null.
        return activityStack.dropLast(1).lastOrNull()
    }

    @JvmStatic
    fun clear() {
        activityStack.clear()
    }

    @JvmStatic
    fun finishAll() {
        // Works on a copy, so the list may change during finish calls without breaking the loop.
        val currentStack = activityStack.toList()
        Timber.tag("ActivityTracker")?.d("finishAll activityStack: $currentStack")
        currentStack.forEach { it.finish() }
        activityStack.clear()
    }
}
