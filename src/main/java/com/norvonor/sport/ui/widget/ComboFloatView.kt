/*
 * A floating combo entry view that attachTo places at the bottom-end of an Activity's root
 * FrameLayout. Count methods write the number into tv_combo_count and show or hide the view with
 * fade or slide animations, and the icon depends on the current platform. playIfCountIncreased
 * reads the old count from the same TextView, so callers run it before overwriting the text. endXy
 * and cachedWidth live in the companion and are shared by every instance. endXy holds the last
 * non-zero on-screen position, which is captured after a post, after which the view is hidden.
 */
package com.norvonor.sport.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.norvonor.runtime.extension.android.animations.addOnAnimEnd
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.utils.dp
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.ui.extension.android.app.animateFlyToFloatView
import com.norvonor.sport.ui.extension.android.app.playShakeAnimation
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * 串关悬浮入口 FrameLayout。
 *
 * 非编辑模式下构造时 inflate `view_combo_float` 子布局。可通过 [attachTo]
 * 添加到 `Activity` 根视图右下角。公开带动画显示、刷新计数、记录终点坐标、隐藏等方法。
 *
 * @param context    Android 上下文。
 * @param attr       `XML` 属性。
 * @param defStyleAttr 默认样式属性。
 */
class ComboFloatView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr) {

    /**
     * These fields are static and shared by all ComboFloatView instances.
     */
    companion object {

        /** 视图的缓存宽度（在 [onLayout] 中首次测量后写入）。 */
        var cachedWidth = 0

        /** 悬浮入口在屏幕上的 `[x, y]` 坐标。 */
        @JvmStatic
        val endXy = IntArray(2)

        /**
         * Builds a new view on each call; it is added to the hierarchy only when the content
         * child's root view is a FrameLayout.
         */
        @JvmStatic
        fun attachTo(appCompatActivity: AppCompatActivity): ComboFloatView {
            // 取 content 首个子视图的根视图
            val decorView =
                appCompatActivity.findViewById<View>(android.R.id.content) as ViewGroup
            val rootViewGroup = decorView.getChildAt(0).rootView
            val comboFloatView = ComboFloatView(appCompatActivity)
            // For any other root type the returned view has no parent.
            if (rootViewGroup is FrameLayout) {
                rootViewGroup.addView(comboFloatView)
                // 把悬浮按钮定位到右下角，底部留 50dp 边距
                val lp = (comboFloatView.layoutParams as FrameLayout.LayoutParams).apply {
                    width = 70.dp
                    height = 70.dp
                    setMargins(0, 0, 0, 50.dp)
                    gravity = Gravity.BOTTOM or Gravity.END
                }
                comboFloatView.layoutParams = lp
            }
            return comboFloatView
        }
    }

    init {
        if (!isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.view_combo_float, this, true)
        }
    }

    // ==================== 计数与动画 ====================

    /**
     * 当前显示的数量不小于 1 且小于新数量时，延迟 300ms 播放图标动画。
     *
     * @param newCount 最新数量。
     */
    fun playIfCountIncreased(newCount: Int) {
        val tvComboCount: TextView = findViewById(R.id.tv_combo_count)!!
        // Blank text counts as 0; non-numeric text makes toInt throw NumberFormatException.
        val currentCount = tvComboCount.text.toString().let {
            if (it.isNotEmpty()) it.toInt() else 0
        }
        // For example, old 2 and new 3 shakes the icon, while old 0 and new 1 does not, and
        // neither does a decrease.
        if (currentCount in 1..<newCount) {
            postDelayed({
                playShakeAnimation(findViewById<View>(R.id.iv_combo))
            }, 300)
        }
    }

    /**
     * 播放目标视图飞入入口的动画。
     *
     * @param target 起点视图。
     */
    fun playTargetAnimation(
        target: View
    ) {
        animateFlyToFloatView(target)
    }

    // ==================== 数量刷新 ====================

    /**
     * 把数量刷成新值，并在数量增加时播放图标动画。
     *
     * @param count 新的串关数量。`<=0` 时隐藏。
     */
    fun refreshCount(count: Int) {
        // The show or hide step runs before the text is written, and playIfCountIncreased must
        // also run before that write because it reads the old count.
        if (count > 0) {
            slideInFloatView()
        } else {
            hideFloatView()
        }
        // 只在数量增加时播放动画
        playIfCountIncreased(count)
        val tvComboCount: TextView = findViewById(R.id.tv_combo_count)!!
        tvComboCount.text = "$count"
    }

    /**
     * 直接设置串关数量。
     *
     * @param count 目标数量。`<=0` 时隐藏。
     */
    fun setComboCount(count: Int) {
        // This path only hides; for a positive count it sets the text without showing the view or
        // playing any animation.
        findViewById<TextView>(R.id.tv_combo_count)!!.text = "$count"
        if (count <= 0) {
            hideFloatView()
        }
    }

    /**
     * 以渐显方式显示并刷新数量。
     *
     * @param count 新数量。`<=0` 时隐藏。
     * @param delay 渐显动画的延迟（毫秒）。
     */
    fun refreshCountWithAnimation(count: Int, delay: Long = 0) {
        // showFloatView can still return without showing anything when the combo pool in
        // DataManager is empty, even if count is positive.
        if (count > 0) {
            showFloatView(startDelay = delay)
        } else {
            hideFloatView()
        }
        playIfCountIncreased(count)
        findViewById<TextView>(R.id.tv_combo_count)!!.text = "$count"
    }

    /**
     * 带渐显效果的显示。
     *
     * @param durationMillis 动画时长（毫秒）。
     * @param startDelay     延迟时间（毫秒）。
     */
    fun showFloatView(durationMillis: Long = 400L, startDelay: Long = 0L) {
        // 串关池为空时不显示
        if (DataManager.getOrCreate().oddsStorage.getComboPoolCount() <= 0) return

        // 根据平台设置图标
        val iconView = findViewById<ImageView>(R.id.iv_combo)!!
        // The FB platform gets its own icon, and every other platform shares ic_chuan.
        if (DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.FB) {
            iconView.setImageResource(R.mipmap.ic_chuan_fb)
        } else {
            iconView.setImageResource(R.mipmap.ic_chuan)
        }

        // Running view and property animations are cancelled first so the fade always starts from
        // alpha 0.
        clearAnimation()
        animate().cancel()
        alpha = 0f
        visibility = VISIBLE
        animate()
            .alpha(1f)
            .setDuration(durationMillis)
            .setStartDelay(startDelay)
            .start()
    }

    // ==================== 显示与隐藏 ====================

    /**
     * 通过从右侧滑入的动画显示悬浮入口。
     */
    fun slideInFloatView() {
        val iconView = findViewById<ImageView>(R.id.iv_combo)!!
        // 根据平台选择图标
        if (DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.FB) {
            iconView.setImageResource(R.mipmap.ic_chuan_fb)
        } else {
            iconView.setImageResource(R.mipmap.ic_chuan)
        }
        // The view is made visible before the slide-in so the animation is drawn.
        visibility = VISIBLE
        val anim = AnimationUtils.loadAnimation(context, com.norvonor.runtime.R.anim.anim_right_in).apply {
            duration = 550
        }
        startAnimation(anim)
    }

    fun hideFloatView() {
        // When the view is already invisible or gone, nothing happens.
        if (visibility != VISIBLE) return
        val anim = AnimationUtils.loadAnimation(context, com.norvonor.runtime.R.anim.anim_right_out).apply {
            duration = 550
        }
        // The view is set to gone only when the slide-out ends.
        anim.addOnAnimEnd {
            gone()
        }
        startAnimation(anim)
    }

    /**
     * Same as scheduleCaptureEndXy.
     */
    fun refreshEndXy() {
        scheduleCaptureEndXy()
    }

    fun scheduleCaptureEndXy() {
        // Posting defers the read until the view has had a chance to be laid out, so
        // getLocationOnScreen reflects its placed position.
        post {
            captureEndXyAndHide()
        }
    }

    private fun captureEndXyAndHide() {
        val location = IntArray(2)
        getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        // If either coordinate is 0, the view is treated as not yet positioned and the previous
        // endXy is kept, e.g. (0, 1800) is ignored.
        if (x != 0 && y != 0) {
            endXy[0] = x
            endXy[1] = y
        }
        // The view is hidden whether or not a position was captured.
        gone()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // 缓存首次测量的宽度
        if (cachedWidth == 0) {
            cachedWidth = measuredWidth
        }
    }
}
