/*
 * Shows short alerts with throttling and per-message deduplication. show drops empty text and asks
 * shouldShow whether the text may appear now. It then draws an Alerter banner on the current live
 * activity, or falls back to a plain toast when there is none. Shared state persists across calls:
 * a global last-show time and an insertion-ordered map from type-plus-normalized-text keys to
 * their last show time. The ToastType objects supply each kind's color and drawable.
 */
package com.norvonor.runtime.widget.toastalert

import android.app.Activity
import android.graphics.Color
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.norvonor.runtime.Engine
import com.norvonor.runtime.R
import com.welvarix.sport.sdk.core.toast
import com.tapadoo.alerter.Alerter

object ToastAlertManager {

    /**
     * These are per-type windows during which the same text of the same type is suppressed; errors
     * and warnings are held back longest.
     */
    private const val DEDUPE_WINDOW_MESSAGE_MS = 1500L
    private const val DEDUPE_WINDOW_SUCCESS_MS = 1000L
    private const val DEDUPE_WINDOW_ERROR_MS = 2500L
    private const val DEDUPE_WINDOW_WARN_MS = 2500L
    private const val GLOBAL_THROTTLE_MS = 300L

    private var lastAnyShowAt: Long = 0L

    /**
     * Insertion order matters here: trimIfNeeded removes from the front, which holds the
     * oldest-inserted keys. Re-showing a key updates its time without moving it.
     */
    private val lastShownAtByKey = LinkedHashMap<String, Long>()

    @JvmStatic
    fun showSuccess(content: CharSequence?) {
        show(ToastType.Success, content)
    }

    @JvmStatic
    fun showError(content: CharSequence?) {
        show(ToastType.Error, content)
    }

    @JvmStatic
    fun showWarn(content: CharSequence?) {
        show(ToastType.Warn, content)
    }


    @JvmStatic
    fun showMessage(content: CharSequence?) {
        show(ToastType.Message, content)
    }

    @JvmStatic
    fun clear(activity: Activity) {
        Alerter.clearCurrent(activity)
    }
    @JvmStatic
    fun show(type: ToastType, content: CharSequence?) {
        if (content.isNullOrEmpty()) return

        val text = content.toString()
        if (!shouldShow(type, text)) return

        // A finishing or destroyed activity counts as absent, so the text goes to the toast
        // fallback instead.
        val activity = Engine.currentActivity?.takeUnless {
            it.isDestroyed || it.isFinishing
        }

        if (activity != null) {
            showToast(text, type, activity)
        } else {
            text.toast()
        }
    }






    private fun shouldShow(type: ToastType, content: String): Boolean {
        val now = SystemClock.elapsedRealtime()
        // A suppressed call returns before touching any timestamp. For example, a Success shown at
        // 1000 ms and then the same Success at 1800 ms passes the 300 ms throttle but falls inside
        // the 1000 ms window, so the second one is dropped.
        if (now-lastAnyShowAt<GLOBAL_THROTTLE_MS)return false
        val key = buildKey(type, content)
        val lastShownAt = lastShownAtByKey[key]
        val dedupeWindow = dedupeWindowFor(type)

        if (lastShownAt != null && (now - lastShownAt) < dedupeWindow) {
            return false
        }
        lastAnyShowAt = now
        lastShownAtByKey[key] = now
        trimIfNeeded(now)
        return true
    }

    private fun normalizeContent(raw: String): String {
        val trimmed = raw.trim()
        // Because whitespace is collapsed and the text is capped at 120 characters, texts that
        // differ only in spacing or after the 120th character share one key.
        val singleWhitespace = trimmed.replace(Regex("\\s+"), " ")
        if (singleWhitespace.length <= 120) return singleWhitespace
        return singleWhitespace.substring(0, 120)
    }

    private fun buildKey(type: ToastType, content: String): String {
        return type::class.java.simpleName + "::" + normalizeContent(content)
    }

    private fun dedupeWindowFor(type: ToastType): Long {
        return when (type) {
            ToastType.Message -> DEDUPE_WINDOW_MESSAGE_MS
            ToastType.Success -> DEDUPE_WINDOW_SUCCESS_MS
            ToastType.Warn -> DEDUPE_WINDOW_WARN_MS
            ToastType.Error -> DEDUPE_WINDOW_ERROR_MS
        }
    }

    private fun trimIfNeeded(now: Long) {
        val maxSize = 64
        val trimTo = 16
        // Once the map exceeds 64 entries, the first 16 in insertion order are removed, so 65
        // entries shrink to 49.
        if (lastShownAtByKey.size <= maxSize) return

        val iterator = lastShownAtByKey.entries.iterator()
        var removed = 0
        while (iterator.hasNext() && removed < trimTo) {
            iterator.next()
            iterator.remove()
            removed++
        }
    }




    private fun showToast(text: CharSequence, type: ToastType, activity: Activity) {
        val alerter = Alerter.create(activity, R.layout.layout_toast_alert).setDuration(2000L)

        alerter.getLayoutView()?.findViewById<TextView>(R.id.tvText)?.apply {
            this.text = text
            // Message alerts use the drawable as the banner icon on a transparent text background;
            // the other types draw the icon at the start of the text itself.
            if (type == ToastType.Message) {
                alerter.setIcon(type.drawableRes)
                setBackgroundResource(R.color.transparent)
                setTextColor(type.textColor)
            } else {

                this.setTextColor(type.textColor)
                alerter.setIconVisibility(View.VISIBLE)
                this.setCompoundDrawablesRelativeWithIntrinsicBounds(type.drawableRes, 0, 0, 0)
            }
        }
        alerter.show()
    }

    sealed class ToastType(
        val textColor: Int,
        val drawableRes: Int
    ) {


        object Message : ToastType(
            Color.parseColor("#FFFFFF"),
            R.drawable.shape_message_toast_alert,

        )

        object Success : ToastType(
            Color.parseColor("#00A525"),
            R.drawable.ic_success_toast_alert
        )

        object Error : ToastType(
            Color.parseColor("#E20B0B"),
            R.drawable.ic_error_toast_alert
        )

        object Warn : ToastType(
            Color.parseColor("#F7B500"),
            R.drawable.ic_warn_toast_alert
        )
    }


}
