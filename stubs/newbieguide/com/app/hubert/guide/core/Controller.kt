// Stand-in for NewbieGuide's builder and controller (not served by any registry).
package com.app.hubert.guide.core

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage

class Builder(internal val activity: Activity) {
    internal var label: String? = null
    internal var alwaysShow = false
    internal val pages = ArrayList<GuidePage>()
    internal var listener: OnGuideChangedListener? = null

    fun setLabel(label: String) = apply { this.label = label }

    fun alwaysShow(b: Boolean) = apply { alwaysShow = b }

    fun addGuidePage(page: GuidePage) = apply { pages.add(page) }

    fun setOnGuideChangedListener(listener: OnGuideChangedListener) = apply { this.listener = listener }

    fun show(): Controller = Controller(this).also { it.show() }
}

class Controller internal constructor(private val builder: Builder) {
    private var current: GuideLayout? = null
    private var index = 0

    private val prefs get() = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun show() {
        val label = builder.label
        // A null label skips the once-only check and is never recorded, so the guide shows every
        // time; the real NewbieGuide throws IllegalArgumentException from show() when no label was
        // set.
        if (!builder.alwaysShow && label != null && prefs.getBoolean(label, false)) return
        if (builder.pages.isEmpty()) return
        index = 0
        showPage(index)
        builder.listener?.onShowed(this)
        if (label != null) prefs.edit().putBoolean(label, true).apply()
    }

    private fun showPage(i: Int) {
        val decor = builder.activity.window.decorView as ViewGroup
        val layout = GuideLayout(builder.activity, builder.pages[i]) { next() }
        decor.addView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        current = layout
    }

    private fun next() {
        removeCurrent()
        index++
        if (index < builder.pages.size) showPage(index) else builder.listener?.onRemoved(this)
    }

    private fun removeCurrent() {
        current?.let { (it.parent as? ViewGroup)?.removeView(it) }
        current = null
    }

    /** Removes the guide now. */
    fun remove() {
        if (current == null) return
        removeCurrent()
        index = builder.pages.size
        builder.listener?.onRemoved(this)
    }

    /** Forgets that [label] was shown. */
    fun resetLabel(label: String) {
        prefs.edit().remove(label).apply()
    }

    internal companion object {
        const val PREFS = "NewbieGuide"

        @Suppress("unused")
        fun viewOf(v: View?) = v
    }
}
