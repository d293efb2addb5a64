/*
 * Overlays the video with a top and a bottom control bar that slide in and out through
 * translationY animations, with controlsShown tracking which state they are in. A single
 * touch-down posts a toggle 300 ms later, and a second down within 300 ms cancels it. Showing the
 * bars queues a hide after 3 s, and all of these delays run on one main-looper handler that is
 * cleared on detach. The full-screen and back buttons only ask VideoPlayerUtil to change
 * orientation. The resulting onConfigurationChanged is what updates fullScreen and the icons, then
 * re-runs the toggle.
 */
package com.norvonor.sport.ui.pages.detail.videoPlayer

import android.animation.ObjectAnimator
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.norvonor.sport.R

/**
 * 视频播放器功能层 UI 组件
 * 负责管理视频播放器顶部和底部操作栏的显示与隐藏，以及全屏切换、返回、切换线路等操作。
 * 该视图会根据用户交互（如触摸屏幕）判断是否显示/隐藏控制UI。
 */
class LayoutVideoPlayerFunctions @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnTouchListener {
    /**
     * Assigned only outside edit mode, so reading it in the layout editor throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: View

    /**
     * These lazy lookups run on first access and use !!, so reading one before inflation, or in
     * edit mode, throws a NullPointerException.
     */
    val container by lazy {
        findViewById<ConstraintLayout>(R.id.videoControlUi)!!
    }

    val actionBack by lazy {
        findViewById<FrameLayout>(R.id.action_back)!!
    }
    private val ivBack by lazy {
        findViewById<ImageView>(R.id.iv_back)!!
    }
    private val clVideoBottom by lazy {
        findViewById<ConstraintLayout>(R.id.cl_video_bottom)!!
    }
    private val flControlTop by lazy {
        findViewById<FrameLayout>(R.id.fl_control_top)!!
    }

    val actionChangeLine by lazy { findViewById<TextView>(R.id.tv_switch_line)!! }

    /**
     * 菜单控制按钮：注单列表
     */
    val showBetOrder by lazy { findViewById<ImageView>(R.id.iv_order_list)!! }

    /**
     * 菜单控制按钮：横竖屏切换
     */
    val ivScreenStatus by lazy { findViewById<ImageView>(R.id.iv_zoom_out_or_in)!! }
    var onIconsShowChangedCallbackForLiveFragment: com.norvonor.sport.ui.pages.detail.videoPlayer.OnIconsShowChangedListener? =
        null

    var videoType = 0

    /**
     * Written only by onConfigurationChanged, so it follows the actual orientation rather than
     * button clicks; the click handlers read it to pick a direction.
     */
    private var fullScreen = false

    fun updateBackIcon(fullMode: Boolean) {
        if (fullMode) {
            ivBack.setImageResource(com.norvonor.runtime.R.drawable.ic_back_white)
        } else {
            ivBack.setImageResource(R.mipmap.bg_video_player_close)
        }
    }

    /**
     * Forces portrait; fullScreen itself flips only when the configuration change arrives.
     */
    private fun exitFullScreen() {
        // 退出全屏
        VideoPlayerUtil.showStatusBar(context)
        VideoPlayerUtil.showNavigationBar(context)
        VideoPlayerUtil.setScreenOrientation(context, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    private fun enterFullScreen() {
        VideoPlayerUtil.hideStatusBar(context)
        VideoPlayerUtil.hideNavigationBar(context)
        VideoPlayerUtil.setScreenOrientation(context, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
        this.isFocusableInTouchMode = true
        this.requestFocus()
    }

    // 是否自动隐藏,默认自动隐藏
    var autoHide: Boolean = true
        set(value) {
            if (value) {
                handler.postDelayed(hideRunnable, 3000)
            }
            field = value
        }

    /**
     * 横竖屏切换时更新全屏状态、缩放按钮和返回按钮图标
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Only portrait and landscape change fullScreen; any other value keeps the previous flag
        // but still refreshes the back icon and re-runs the toggle.
        when (newConfig?.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                fullScreen = false
                ivScreenStatus.setImageResource(R.mipmap.bg_video_player_full_screen_zoom_out)
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                fullScreen = true
                ivScreenStatus.setImageResource(R.mipmap.bg_video_player_full_screen_zoom_in)
            }

            else -> Unit
        }
        updateBackIcon(fullScreen)
        // 标记控制栏为显示状态
        controlsShown = true
        // 取消待执行的切换，短延迟后再切换一次（此时会隐藏控制栏）
        handler.removeCallbacks(toggleRunnable)
        handler.postDelayed(toggleRunnable, 300L)
    }

    /**
     * Animates from the current offset, so a running show reverses from wherever the bar stands;
     * if the bar has not been measured, its height is 0 and it stays in view.
     */
    private fun hideBottomBar() {
        val animator = ObjectAnimator.ofFloat(
            clVideoBottom,
            "translationY",
            clVideoBottom.translationY,
            clVideoBottom.measuredHeight.toFloat()
        )
        animator.duration = 300
        animator.start()
    }

    private var lastTouchTime = 0L

    var actionCloseCallback: (() -> Unit)? = null
    private var fullScreenCallback: ((Boolean) -> Unit)? = null
    var switchLineCallback: (() -> Unit)? = null

    /**
     * Example: a down at t=0 posts a toggle for t=300; a down at t=200 is 200 < 300, so it removes
     * that toggle, leaving the bars unchanged after a double tap. This also removes a toggle
     * queued by onConfigurationChanged. Returning false lets the event continue to other handlers.
     */
    override fun onTouch(p0: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastTouchTime < 300) { // 判断为双击
                handler.removeCallbacks(toggleRunnable)
            } else {
                handler.postDelayed(toggleRunnable, 300)
            }
            lastTouchTime = currentTime
        }
        return false
    }

    private val handler = object : Handler(Looper.getMainLooper()) {}

    /**
     * Starts true because the inflated bars begin in view.
     */
    private var controlsShown = true

    /**
     * The same instance is posted and removed, which lets cancelHide find earlier posts.
     */
    private var hideRunnable = Runnable { hideControls() }
    fun scheduleHide() {
        handler.postDelayed(hideRunnable, 3000)
    }

    fun cancelHide() = handler.removeCallbacks(hideRunnable)

    /**
     * The early returns make repeated or stale hide posts harmless.
     */
    private fun hideControls() {
        if (!autoHide) {
            return
        }
        if (!controlsShown) return
        hideBottomBar()
        hideTopBar()
        controlsShown = false
        onIconsShowChangedCallbackForLiveFragment?.onIconsHide()
        restoreOrientationIfFullScreen()
    }

    private val toggleRunnable = Runnable { toggleControls() }

    /**
     * The flag is flipped before the animations start, so a toggle arriving mid-animation takes
     * the opposite branch and reverses from the current offset.
     */
    private fun toggleControls() {
        if (controlsShown) {
            // 先把状态置为 false，避免重复触发
            controlsShown = false
            // 隐藏顶部和底部栏
            hideBottomBar()
            hideTopBar()

            restoreOrientationIfFullScreen()
            // 通知外部 icon 已隐藏
            onIconsShowChangedCallbackForLiveFragment?.onIconsHide()
        } else {
            // 显示顶部和底部栏
            controlsShown = true
            showBottomBar()
            showTopBar()

            resetFullScreenState()
            // 通知外部 icon 已显示
            onIconsShowChangedCallbackForLiveFragment?.onIconsShow()
            // 取消可能已有的 hide 并在 3 秒后再次隐藏
            cancelHide()
            // After cancelHide, one pending hide remains, so the bars stay up 3 s from the latest
            // show.
            handler.postDelayed(hideRunnable, 3000)
        }
    }

    /**
     * In full screen the status bar is shown together with the bars;
     * restoreOrientationIfFullScreen hides it again when they go.
     */
    private fun resetFullScreenState() {
        if (fullScreen) {
            VideoPlayerUtil.showStatusBar(context)
        }
    }

    private fun showBottomBar() {
        val animator = ObjectAnimator.ofFloat(
            clVideoBottom,
            "translationY",
            clVideoBottom.translationY,
            0f
        )
        animator.duration = 300
        animator.start()
    }

    private fun showTopBar() {
        val animator = ObjectAnimator.ofFloat(
            flControlTop,
            "translationY",
            flControlTop.translationY,
            0f
        )
        animator.duration = 300
        animator.start()
    }

    private fun hideTopBar() {
        val animator = ObjectAnimator.ofFloat(
            flControlTop,
            "translationY",
            flControlTop.translationY,
            -flControlTop.measuredHeight.toFloat()
        )
        animator.duration = 300
        animator.start()
    }

    private fun restoreOrientationIfFullScreen() {
        if (fullScreen) {
            VideoPlayerUtil.hideStatusBar(context)
        }
    }

    /**
     * 从窗口移除时清理 handler 和回调
     */
    override fun onDetachedFromWindow() {
        // Removing every pending hide and toggle first keeps them from running on a detached view.
        handler.removeCallbacksAndMessages(null) // 清理 handler
        super.onDetachedFromWindow()
        actionCloseCallback = null
        fullScreenCallback = null
        switchLineCallback = null
    }

    init {
        if (!isInEditMode) {
            view = inflate(context, R.layout.layout_video_player_functions, this)
            // The first automatic hide waits 5 s, longer than the 3 s used after later shows.
            handler.postDelayed(hideRunnable, 5000)

            ivScreenStatus.setOnClickListener {
                if (fullScreen) {
                    exitFullScreen()
                } else {
                    enterFullScreen()
                }
            }

            // In full screen, back returns to portrait instead of closing.
            actionBack.setOnClickListener {
                if (fullScreen) {
                    exitFullScreen()
                } else {
                    actionCloseCallback?.invoke()
                }
            }

            actionChangeLine.setOnClickListener {
                switchLineCallback?.invoke()
            }

            this.setOnTouchListener(this)
        }
    }
}
