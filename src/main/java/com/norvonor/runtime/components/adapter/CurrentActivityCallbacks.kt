package com.norvonor.runtime.components.adapter

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference

/**
 * Keeps a weak reference to the AppCompatActivity most recently created or resumed, and drops it
 * when that activity is destroyed.
 */
class CurrentActivityCallbacks : ActivityLifecycleCallbacksAdapter {

    var currentActivityWeak: WeakReference<AppCompatActivity>? = null
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        track(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        track(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivityWeak?.get() === activity) {
            currentActivityWeak = null
        }
    }

    private fun track(activity: Activity) {
        if (activity is AppCompatActivity) {
            currentActivityWeak = WeakReference(activity)
        }
    }
}
