/*
 * Keeps a process-wide list of activities in registration order, so callers can finish them all at
 * once or get the most recently registered one.
 */
package com.renvovan.rainbowchat.utils

import android.app.Activity

object ActivityTracker {
    private val activities = mutableListOf<Activity>()

    @JvmStatic
    fun register(activity: Activity) {
        // Duplicates are ignored, so an activity registered twice keeps its first position.
        if (!activities.contains(activity)) activities.add(activity)
    }

    @JvmStatic
    fun remove(activity: Activity) {
        activities.remove(activity)
    }

    @JvmStatic
    fun clearAll() {
        activities.clear()
    }

    @JvmStatic
    fun finishAll() {
        // 复制列表后遍历，避免遍历时列表被修改
        val copy = activities.toList()
        copy.forEach { it.finish() }
        activities.clear()
    }

    @JvmStatic
    fun getTopActivity(): Activity? {
        // 列表为空时返回 null
        return activities.lastOrNull()
    }
}
