/*
 * Keeps an ordered list of live activities by listening to application lifecycle callbacks, so the
 * most recently created one is last. Nothing is tracked until register is called; create appends,
 * destroy removes, and finishAllExcept finishes and drops entries early.
 */
package com.mt.jxf.ui.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

object ActivityStackManager : Application.ActivityLifecycleCallbacks {

    private val activities = mutableListOf<Activity>()

    fun topFragmentActivity(): FragmentActivity? {
        // Gives null when the list is empty or the newest activity is not a FragmentActivity; it
        // does not search further down.
        return activities.lastOrNull() as? FragmentActivity
    }

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun finishAllExcept(except: Class<out Activity>? = null) {
        // Iterates a copy because entries are removed inside the loop; a null except finishes
        // every tracked activity, and the match is on the exact class.
        activities.toList().forEach { activity ->
            if (except == null || activity::class.java != except) {
                activity.finish()
                activities.remove(activity)
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }
    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
}
