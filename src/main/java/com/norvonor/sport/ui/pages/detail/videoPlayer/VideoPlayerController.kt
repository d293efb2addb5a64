/*
 * Hosts a LayoutVideoPlayerFunctions that fills it and detects double taps from the timing of
 * touch-downs in dispatchTouchEvent. Each detected double tap is delivered on the main thread to
 * registered SimpleGestureListeners. The controller also resizes itself after a rotation and
 * forwards the auto-hide setting to the functions layout.
 */
package com.norvonor.sport.ui.pages.detail.videoPlayer

import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.norvonor.runtime.extension.android.getScreenHeight

/**
 * 视频播放器控制器组件
 * 该类作为视频播放器的顶层容器，承载UI控制层(LayoutVideoPlayerFunctions)。
 * 其主要功能包括添加播放器控制UI、检测双击并通知手势监听器、
 * 在横竖屏切换后调整自身高度以及设置控制栏是否自动隐藏。
 */
class VideoPlayerController @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Created eagerly with this view's context, but added as a child only outside edit mode.
     */
    var functionsLayout: LayoutVideoPlayerFunctions = LayoutVideoPlayerFunctions(this.context)

    init {
        if (!isInEditMode) this.addView(functionsLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private var lastTouchTime = 0L

    /**
     * Every down passes here before the children see it, so detection works even when a child
     * consumes the event. Example: downs at t=0 and t=250 post a notification; a third at t=500 is
     * also 250 after the last, so it posts again. Exactly 300 ms still counts here, unlike the
     * strict check in the functions layout.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastTouchTime <= 300) { // 判断为双击
                handler.post(doubleClickCallback)
            }
            lastTouchTime = currentTime
        }
        return super.dispatchTouchEvent(ev)
    }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Posting this reference rather than calling it runs the listeners after the current dispatch
     * finishes.
     */
    private var doubleClickCallback: () -> Unit = ::notifyDoubleTap
    /**
     * 横竖屏切换后延迟调整自身高度：
     * 横屏时为屏幕高度，其余情况为 MATCH_PARENT
     */
    fun applyOrientationLayout(orientation: Int) {
        // A fresh ConstraintLayout.LayoutParams replaces the current one, so any constraints or
        // margins set earlier are dropped. The 500 ms delay lets the rotation settle first, and
        // each call posts its own delayed change.
        this.postDelayed({
            when (orientation) {
                Configuration.ORIENTATION_PORTRAIT -> ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)

                Configuration.ORIENTATION_LANDSCAPE -> ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, context.getScreenHeight())

                else -> ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
            }.let { this.layoutParams = it }
        }, 500)
    }

    /**
     * Kept in insertion order; the same listener can be added twice, and remove drops only the
     * first match.
     */
    private val gestureListeners = mutableListOf<SimpleGestureListener>()

    fun addGestureListener(listener: SimpleGestureListener) {
        gestureListeners.add(listener)
    }

    fun removeGestureListener(listener: SimpleGestureListener) {
        gestureListeners.remove(listener)
    }

    fun clearGestureListeners() {
        gestureListeners.clear()
    }

    open class SimpleGestureListener {
        open fun onDoubleTap(controller: VideoPlayerController?) {}
    }

    inner class InnerGesture : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true from onDown makes GestureDetector keep delivering the gesture, so it can
         * report the double tap.
         */
        override fun onDown(e: MotionEvent): Boolean = true
        override fun onDoubleTap(e: MotionEvent): Boolean {
            notifyDoubleTap()
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean = true
    }

    private fun notifyDoubleTap() {
        // The list is iterated directly, so adding or removing a listener inside onDoubleTap
        // throws ConcurrentModificationException.
        for (listener in gestureListeners) {
            listener.onDoubleTap(this)
        }
    }

    /**
     * 设置控制栏是否自动隐藏，传入 false 时禁用自动隐藏
     */
    fun setAutoHide(autoHide: Boolean) {
        // Passing true also queues a hide 3 s later through the property setter.
        functionsLayout.autoHide = autoHide
    }
}
