/*
 * Cycles a TextSwitcher through dataList on the main looper. The next runnable advances
 * currentPosition modulo the list size, sets the text with a slide-up animation and reposts itself
 * after the interval. startScroll and stopScroll set the running flag and the timer. Detaching
 * removes the pending post but keeps running, so attaching again restarts the timer. Assigning
 * dataList jumps to its first entry without animation.
 */
package com.mt.jxf.ui.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.TranslateAnimation
import android.widget.TextSwitcher
import android.widget.TextView

/**
 * A one-line ticker: shows the texts of [dataList] one after another, each sliding up out of view
 * as the next slides in.
 */
class VerticalScrollTextSwitcher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextSwitcher(context, attrs) {

    private val handler = Handler(Looper.getMainLooper())
    private var interval = 3000L
    private var running = false

    /** Index in [dataList] of the text on show. */
    var currentPosition = 0
        private set

    /**
     * An empty list shows an empty string. The position resets even while scrolling, so the next
     * tick shows index 1.
     */
    var dataList: List<String> = emptyList()
        set(value) {
            field = value
            currentPosition = 0
            setCurrentText(value.firstOrNull().orEmpty())
        }

    private val next = object : Runnable {
        override fun run() {
            // Lists with zero or one entry keep reposting but never change the text. With three
            // entries the index runs 0, 1, 2, 0.
            if (dataList.size > 1) {
                currentPosition = (currentPosition + 1) % dataList.size
                setText(dataList[currentPosition])
            }
            handler.postDelayed(this, interval)
        }
    }

    init {
        // The switcher asks this factory for the two TextViews it shows in turn.
        setFactory {
            TextView(context).apply {
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.END
                gravity = Gravity.CENTER_VERTICAL
            }
        }
        // The incoming view slides from one own height below into place, and the outgoing view
        // slides one height up, each over 300 ms.
        inAnimation = slide(1f, 0f)
        outAnimation = slide(0f, -1f)
    }

    private fun slide(from: Float, to: Float) = TranslateAnimation(
        TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
        TranslateAnimation.RELATIVE_TO_SELF, from, TranslateAnimation.RELATIVE_TO_SELF, to
    ).apply { duration = 300L }

    /** Moves to the next text every [intervalMillis]; calling it again restarts the timer. */
    fun startScroll(intervalMillis: Long) {
        interval = intervalMillis
        // The pending tick is removed first, so repeated calls do not run two loops.
        handler.removeCallbacks(next)
        running = true
        handler.postDelayed(next, interval)
    }

    fun stopScroll() {
        running = false
        handler.removeCallbacks(next)
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(next)
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes only if scrolling was started and not stopped; the first tick comes a full
        // interval after attach.
        if (running) {
            handler.removeCallbacks(next)
            handler.postDelayed(next, interval)
        }
    }
}
