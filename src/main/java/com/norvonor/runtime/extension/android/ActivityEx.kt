/*
 * Extension helpers on Context, Activity and FragmentActivity for screen size in pixels,
 * running-task checks through ActivityManager, resolving an activity class, removing a fragment
 * and launching an activity. Each task check fetches a fresh task list and scans it in order.
 */
package com.norvonor.runtime.extension.android

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

val Context.screenHeight: Int
    get() = resources.displayMetrics.heightPixels

val Context.screenWidth: Int
    get() = resources.displayMetrics.widthPixels


/**根據Context 判斷指定Activity 有無存在*/
fun Context.isActivityInTaskStack(activityClassName: String): Boolean {
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val maxNum = 100
    // Scans up to 100 running tasks but compares only each task's top activity, so an activity
    // lower in a task's back stack is not found.
    for (task in activityManager.getRunningTasks(maxNum)) {
        val topActivity = task.topActivity
        if (topActivity?.className == activityClassName) {
            return true
        }
    }
    return false
}


fun Activity?.isExisted(packageName: String, className: String): Boolean {
    val intent: Intent = Intent().apply {
        setClassName(packageName, className)
    }
    // Returns false for a null receiver; otherwise true only when the package manager resolves
    // that explicit package and class pair to an activity.
    return this != null && packageManager.resolveActivity(intent, 0) != null
}


fun Context?.isTopActivity(activityName: String): Boolean {
    return this?.let { context ->
        val systemService = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val taskInfo = systemService.getRunningTasks(20)
        taskInfo.forEach {
            val activity = it.topActivity?.className
            val baseActivity = it.baseActivity?.className

            // The first task with a null or empty top or base class name ends the scan with false,
            // even if a later task would match; otherwise a match on either name returns true at
            // once.
            when (activity.isNullOrEmpty() || baseActivity.isNullOrEmpty()) {
                true -> return false
                false -> if (activity == activityName || baseActivity == activityName) return true
            }
        }
        false
    } ?: false
}

fun FragmentActivity.removeFragment(fragment: Fragment) {
    // Skipped on a dying activity; the commit runs synchronously and is allowed after state is
    // saved.
    if (isDestroyed || isFinishing) return

    supportFragmentManager.beginTransaction()
        .remove(fragment)
        .commitNowAllowingStateLoss()
}

/**
 * 使用Reified可以實現呼叫時不需要加::class.java
 * inline 關鍵字可以實現Reified關鍵字，因為inline 修飾的方法會在呼叫處展開，
 * 因此泛型型別的資訊會保留下來，
 */
inline fun <reified T : Activity> Activity.startActivity(bundle: Bundle? = null) {
    val intent = Intent(this, T::class.java).apply {
        bundle?.let {
            putExtras(it)
        }
    }
    startActivity(intent)
}
