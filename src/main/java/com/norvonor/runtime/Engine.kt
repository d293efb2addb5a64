/*
 * Keeps a process-wide handle on the Application and tracks the current AppCompatActivity through
 * registered lifecycle callbacks.
 */
package com.norvonor.runtime

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.norvonor.runtime.components.adapter.CurrentActivityCallbacks

@Suppress("unused")
object Engine {
    @JvmStatic
    val currentActivity: AppCompatActivity?
        inline get() = activityCallbacks.currentActivityWeak?.get()

    @JvmStatic
    var activityCallbacks = CurrentActivityCallbacks()

    /**
     * Stores the app for getAppContext, then registers the callbacks that feed currentActivity.
     */
    fun initialize(app: Application) {
        com.norvonor.runtime.app = app
        app.registerActivityLifecycleCallbacks(activityCallbacks)
    }
}
