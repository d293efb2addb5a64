/*
 * Shows a short toast-like popup with an icon, a title and a subtitle in the centre of an
 * activity, then removes it after a delay. The success and fail entry points only choose the icon
 * and, by default, a 2000 ms duration before calling showToast. showToast inflates the layout into
 * a non-focusable PopupWindow 140 dp wide and posts its display to the activity's content view.
 * showWindowAndDismiss then shows it and schedules dismissWindow on that same view.
 */
package com.live.shuoqiudi.utils

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.live.shuoqiudi.R

object CustomToast {

    @JvmStatic
    fun showSuccess(activity: Activity?, title: String, subtitle: String) {
        showSuccessWithDuration(activity, title, subtitle, 2000)
    }

    @JvmStatic
    fun showFail(activity: Activity?, title: String, subtitle: String) {
        showFailWithDuration(activity, title, subtitle, 2000)
    }

    @JvmStatic
    fun showSuccessWithDuration(
        activity: Activity?,
        title: String,
        subtitle: String,
        durationMs: Long
    ) {
        showToast(activity, R.drawable.ic_toast_success_big, title, subtitle, durationMs)
    }

    @JvmStatic
    fun showFailWithDuration(
        activity: Activity?,
        title: String,
        subtitle: String,
        durationMs: Long
    ) {
        showToast(activity, R.drawable.ic_toast_fail_big, title, subtitle, durationMs)
    }

    private fun showToast(
        activity: Activity?,
        iconRes: Int,
        title: String,
        subtitle: String,
        durationMs: Long
    ) {
        // A null, finishing or destroyed activity returns before anything is inflated.
        if (activity == null || activity.isFinishing || activity.isDestroyed) return

        val popupView = LayoutInflater.from(activity).inflate(R.layout.toast_custom, null)
        // The non-null assertions throw if the layout lacks any of these three ids.
        popupView.findViewById<ImageView>(R.id.iv_toast_icon)!!.setImageResource(iconRes)
        popupView.findViewById<TextView>(R.id.tv_toast_title)!!.text = title
        popupView.findViewById<TextView>(R.id.tv_toast_subtitle)!!.text = subtitle

        val density = activity.resources.displayMetrics.density
        // Converts 140 dp to pixels; at density 3.0 this gives 420 px.
        val popupWidth = (140 * density).toInt()

        val popupWindow = PopupWindow(
            popupView,
            popupWidth,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            false
        )
        // With touches and focus turned off, input keeps going to the activity beneath the popup.
        popupWindow.isOutsideTouchable = false
        popupWindow.isFocusable = false

        val rootView = activity.findViewById<View>(android.R.id.content) ?: return
        // Posting delays the display until the view's queue reaches it, and the activity can
        // finish in the meantime.
        rootView.post { showWindowAndDismiss(activity, popupWindow, rootView, durationMs) }
    }

    private fun showWindowAndDismiss(
        activity: Activity,
        popupWindow: PopupWindow,
        rootView: View,
        durationMs: Long
    ) {
        // Checked again because the activity may have closed between the post and this call.
        if (activity.isFinishing || activity.isDestroyed) return
        try {
            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0)
            // The delay counts from when the popup is shown, not from the original call.
            rootView.postDelayed({ dismissWindow(popupWindow) }, durationMs)
        } catch (_: Exception) {
            // Failures to show the popup are ignored
        }
    }

    private fun dismissWindow(popupWindow: PopupWindow) {
        runCatching {
            // The window may already be gone by now, and any exception thrown while dismissing is
            // swallowed.
            if (popupWindow.isShowing) {
                popupWindow.dismiss()
            }
        }
    }
}
