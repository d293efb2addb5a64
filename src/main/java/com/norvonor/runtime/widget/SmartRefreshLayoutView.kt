/*
 * Provides a pull-to-refresh header for SmartRefreshLayout, built from an inflated layout that
 * holds a Lottie animation and a pull-down hint. Only onStateChanged does any work: it toggles the
 * hint and starts, pauses or cancels the animation as the refresh state changes. The drag and
 * progress callbacks are left empty.
 */
package com.norvonor.runtime.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.norvonor.runtime.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import kotlin.jvm.JvmOverloads

class SmartRefreshLayoutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), RefreshHeader {

    private val lottieAnimationView: LottieAnimationView
    private val tvPullDown: TextView

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val view = View.inflate(context, R.layout.layout_smart_refresh, this)
        // The double-bang makes a layout without these ids fail at construction.
        lottieAnimationView = view.findViewById(R.id.lottieView)!!
        tvPullDown = view.findViewById(R.id.tv_pull_down)!!
    }

    override fun getView(): View = this

    /**
     * Translate makes the header move together with the pulled content.
     */
    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    /**
     * The returned 200 is the delay in milliseconds that the refresh layout waits after finishing
     * before it closes the header.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int = 200
    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun isSupportHorizontalDrag(): Boolean = false

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            // The hint is shown and the animation cancelled both while pulling and on returning to
            // idle. After RefreshFinish the animation is only paused, and the hint stays invisible
            // until the state reaches None.
            RefreshState.PullDownToRefresh, RefreshState.None -> {
                tvPullDown.visibility = VISIBLE
                lottieAnimationView.cancelAnimation()
            }
            RefreshState.RefreshReleased -> {
                lottieAnimationView.playAnimation()
                tvPullDown.visibility = INVISIBLE
            }
            RefreshState.RefreshFinish -> {
                lottieAnimationView.pauseAnimation()
            }
            else -> {}
        }
    }
}
