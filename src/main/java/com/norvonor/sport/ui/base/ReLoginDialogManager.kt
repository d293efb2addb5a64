/*
 * Keeps a weak reference to the resumed FragmentActivity through the application's lifecycle
 * callbacks and shows the re-login dialog in that activity on request. The single instance is
 * built lazily on first access, and the companion's showReLoginDialog forwards to it. The five
 * lifecycle overrides at the end are empty because only resume and pause matter.
 */
package com.norvonor.sport.ui.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

/**
 * Shows the re-login dialog over the activity currently resumed. [init] registers the activity
 * tracking once; before it, [showReLoginDialog] does nothing.
 */
class ReLoginDialogManager private constructor() : Application.ActivityLifecycleCallbacks {

    companion object {
        private const val TAG = "ReLoginDialog"

        /**
         * Created on first access; init must still be called on it before dialogs can appear.
         */
        val instance: ReLoginDialogManager by lazy { ReLoginDialogManager() }

        fun showReLoginDialog(onConfirm: () -> Unit) = instance.show(onConfirm)
    }

    private var application: Application? = null
    /**
     * Weak, so a finished activity can be collected even if no pause cleared it.
     */
    private var resumed: WeakReference<FragmentActivity>? = null

    fun init(application: Application) {
        // A second init is ignored, so the callbacks are registered only once.
        if (this.application != null) return
        this.application = application
        application.registerActivityLifecycleCallbacks(this)
    }

    private fun show(onConfirm: () -> Unit) {
        // Between one activity's pause and the next one's resume there is no target, and the
        // request is dropped rather than queued.
        val activity = resumed?.get() ?: return
        val manager = activity.supportFragmentManager
        // One dialog at a time: a second expiry while it shows adds nothing.
        if (manager.isStateSaved || manager.findFragmentByTag(TAG) != null) return
        // onConfirm is wired to the dialog's right button. The TAG given to show is what the
        // duplicate check above looks for.
        CommonReloginDialogFragment.newInstance("用户登录已过期，请重新登陆。", onRightClick = onConfirm)
            .show(manager, TAG)
    }

    override fun onActivityResumed(activity: Activity) {
        // Only FragmentActivity is tracked because show needs its supportFragmentManager; a
        // resumed plain Activity leaves the reference unchanged.
        if (activity is FragmentActivity) resumed = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // Compares by identity, so only pausing the tracked activity clears it.
        if (resumed?.get() === activity) resumed = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
