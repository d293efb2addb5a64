package com.welvarix.commonlibrary.testing

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import org.robolectric.Shadows.shadowOf

/**
 * A user's finger, shared by every part's job tests: a control is reached where it shows, not by
 * performClick, so a test fails while the control is 0 px, off screen or covered by another view.
 */
object Touch {
    /**
     * Touches (down, then up) the centre of what shows of [target] (a control, or its label or icon),
     * through its window's root view, so the touch goes to whatever lies on top there.
     */
    @JvmStatic
    fun tap(target: View) {
        val shown = Rect()
        check(target.isShown && target.getGlobalVisibleRect(shown) && !shown.isEmpty) { "${name(target)} shows nothing on screen" }
        val root = target.rootView
        val at = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(at, SystemClock.uptimeMillis(), action, shown.exactCenterX(), shown.exactCenterY(), 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Fails unless [target] lies whole inside its window and no view drawn after it covers any of it. */
    @JvmStatic
    fun assertSeen(target: View) {
        val shown = Rect()
        check(target.isShown && target.getGlobalVisibleRect(shown) && shown.width() == target.width && shown.height() == target.height) {
            "${name(target)} does not lie whole inside its window (shows $shown of ${target.width}x${target.height})"
        }
        var child = target
        var parent = target.parent
        while (parent is ViewGroup) {
            for (i in parent.indexOfChild(child) + 1 until parent.childCount) {
                val cover = covering(parent.getChildAt(i), shown)
                check(cover == null) { "${name(target)} is covered by ${name(cover!!)}" }
            }
            child = parent
            parent = parent.parent
        }
    }

    /** The first view drawn in [view] (or [view] itself) that paints over [area]: a leaf or a view with a background. */
    private fun covering(view: View, area: Rect): View? {
        if (view.visibility != View.VISIBLE || view.alpha == 0f) return null
        val r = Rect()
        if (!view.getGlobalVisibleRect(r) || !Rect.intersects(r, area)) return null
        val background = view.background
        if (background != null && !(background is ColorDrawable && background.alpha == 0)) return view
        if (view !is ViewGroup) return view
        for (i in 0 until view.childCount) covering(view.getChildAt(i), area)?.let { return it }
        return null
    }

    private fun name(view: View): String =
        if (view.id == View.NO_ID) view.javaClass.simpleName else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
}
