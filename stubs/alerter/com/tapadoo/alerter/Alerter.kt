// Stand-in for Tapadoo's Alerter (com.tapadoo.android:alerter is not served by Maven Central);
// only what the runtime's ToastAlertManager calls. A custom layout is shown at the top of the
// activity's window and removed after the set duration.
package com.tapadoo.alerter

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import java.lang.ref.WeakReference

class Alerter private constructor(activity: Activity, @LayoutRes layoutId: Int) {

    private val activityRef = WeakReference(activity)
    private val layoutView: View = LayoutInflater.from(activity).inflate(layoutId, null, false)
    private val icon = ImageView(activity).apply { visibility = View.GONE }
    private val container = LinearLayout(activity).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        tag = ALERTER_TAG
        addView(icon)
        addView(layoutView)
    }
    private var duration = 3000L

    fun getLayoutView(): View? = layoutView

    fun setDuration(millis: Long): Alerter = apply { duration = millis }

    fun setIcon(@DrawableRes iconId: Int): Alerter = apply {
        icon.setImageResource(iconId)
        icon.visibility = View.VISIBLE
    }

    fun setIconVisibility(visibility: Int): Alerter = apply { icon.visibility = visibility }

    /**
     * Replaces any alert shown in the same activity and hides itself after the duration; callable
     * from any thread, the alert is added on the activity's UI thread.
     */
    fun show() {
        val activity = activityRef.get() ?: return
        activity.runOnUiThread { showIn(activity) }
    }

    private fun showIn(activity: Activity) {
        clearCurrent(activity)
        val decor = activity.window.decorView as? ViewGroup ?: return
        decor.addView(
            container,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP,
            ),
        )
        container.postDelayed({ (container.parent as? ViewGroup)?.removeView(container) }, duration)
    }

    companion object {
        private const val ALERTER_TAG = "com.tapadoo.alerter.Alerter"

        @JvmStatic
        fun create(activity: Activity, @LayoutRes layoutId: Int): Alerter = Alerter(activity, layoutId)

        /** Removes the alert currently shown in [activity], if any. */
        @JvmStatic
        fun clearCurrent(activity: Activity) {
            val decor = activity.window.decorView as? ViewGroup ?: return
            decor.findViewWithTag<View>(ALERTER_TAG)?.let { decor.removeView(it) }
        }
    }
}
