/*
 * Shows custom-layout toasts from one shared set of fields: each call compares its text and time
 * with the last shown ones to drop repeats within 2000 ms, cancels the toast held from the
 * previous call, inflates and fades in a layout, then stores the new toast. The plain-message and
 * version variants share these fields, so a version title equal to the last plain message inside
 * the window is skipped as well. The context-free overload falls back to App.context and ignores
 * null messages.
 */
package com.norvonor.sport.ui.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import com.norvonor.sport.R
import com.welvarix.sport.sdk.core.App

object ToastUtils {
    /**
     * Updated only when a toast is actually shown, so skipped repeats do not extend the 2000 ms
     * window; it counts from the last display.
     */
    private var lastShownTime = 0L
    private var lastMessage: String? = null
    /**
     * Held only so the next call can cancel it before showing its own.
     */
    private var currentToast: Toast? = null

    /**
        显示自定义toast
        1、avoidRepeat 为 true 时，避免2秒内相同消息重复显示
        2、显示前取消当前的toast
     */
    @JvmStatic
    @SuppressLint("MissingInflatedId")
    @JvmOverloads
    fun Context.showCustomToast(
        message: String,
        duration: Int = Toast.LENGTH_SHORT,
        @DrawableRes iconResId: Int? = null,
        yOffsetDp: Int = 80,
        avoidRepeat: Boolean = true,
        showOnTop:Boolean = false
    ) {
        val currentTime = SystemClock.elapsedRealtime()

        // 使用 avoidRepeat 参数避免在极短时间内重复显示相同消息
        if (avoidRepeat && message == lastMessage && (currentTime - lastShownTime) < 2000) {
            return
        }

        lastShownTime = currentTime
        lastMessage = message

        // 取消前一个Toast
        currentToast?.cancel()

        val inflater = LayoutInflater.from(this)
        // Inflated with no parent, so the root's layout params from the XML are not applied.
        val layout = inflater.inflate(R.layout.toast_layout, null)
        // The !! throws if the inflated layout lacks these ids.
        val text = layout.findViewById<TextView>(R.id.toast_text)!!
        val iconView = layout.findViewById<ImageView>(R.id.toast_icon)!!
        text.text = message

        // 添加动画效果
        val animation: Animation = AlphaAnimation(0f, 1.0f) // 从透明到不透明
        animation.duration = 500 // 动画持续时间
        layout.startAnimation(animation)

        // 根据是否有图标来设置Toast的样式
        if (iconResId != null) {
            iconView.setImageResource(iconResId)
            iconView.visibility = View.VISIBLE
            layout.setBackgroundResource(R.drawable.shape_icon_toast_bg) // 有图标时的背景
        } else {
            iconView.visibility = View.GONE // 隐藏 ImageView
            layout.setBackgroundResource(R.drawable.shape_common_button_6_bg) // 没有图标时的背景
        }
        val toast = Toast(this)
        toast.view = layout
        toast.duration = duration
        val mGravity = if(showOnTop){
            Gravity.TOP or Gravity.CENTER_HORIZONTAL
        } else {
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        }
        // The offset is given in dp and scaled by density, e.g. 80 dp at density 2.75 is 220 px
        // from the top or bottom edge chosen above.
        toast.setGravity(mGravity, 0, (yOffsetDp * resources.displayMetrics.density).toInt())
        toast.show()
        currentToast = toast
    }

    @JvmStatic
    @JvmOverloads
    fun showCustomToast(
        message: String?,
        duration: Int = Toast.LENGTH_SHORT,
        context: Context = App.context
    ) {
        // A null message shows nothing and leaves the repeat state untouched; icon, offset and
        // placement take their defaults.
        message?.let {
            context.showCustomToast(message, duration)
        }
    }


    //带logo版本的
    fun Context.showVersionToast(
        title: String = getString(R.string.current_is_latest_version),
        version: String,
        yOffsetDp: Int = 130, // 距离底部的距离
        avoidRepeat: Boolean = true
    ) {
        val currentTime = SystemClock.elapsedRealtime()
        // 避免重复显示设定
        if (avoidRepeat && title == lastMessage && (currentTime - lastShownTime) < 2000) {
            return
        }

        lastShownTime = currentTime
        lastMessage = title
        // 取消之前的Toast
        currentToast?.cancel()

        // 绑定新布局控件
        val layout = LayoutInflater.from(this).inflate(R.layout.toast_version_layout, null)
        val tvTitle = layout.findViewById<TextView>(R.id.tv_title)!!
        val tvVersion = layout.findViewById<TextView>(R.id.tv_version)!!
        val ivIcon = layout.findViewById<ImageView>(R.id.iv_icon)!!

        // 设置文本
        tvTitle.text = title
        tvVersion.text = version

        // 设置透明动画
        layout.alpha = 0f
        // Fades with a view property animation over 300 ms, where the plain variant uses a 500 ms
        // AlphaAnimation.
        layout.animate()
            .alpha(1f)
            .setDuration(300)
            .start()

        // 使用Application Context创建Toast
        val toast = Toast(applicationContext).apply {
            view = layout
            // 使用LENGTH_SHORT时长
            duration = Toast.LENGTH_SHORT
            setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                0, (yOffsetDp * resources.displayMetrics.density).toInt())
        }
        // 显示并记录当前Toast
        toast.show()
        currentToast = toast
    }
}
