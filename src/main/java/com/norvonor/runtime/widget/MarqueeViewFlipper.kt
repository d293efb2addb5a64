/*
 * Shows a list of strings as a flipping announcement ticker, with each string becoming a TextView
 * child styled from XML attributes read once in init. Lists arrive through startWithAnnouncements,
 * either directly or from the data-binding adapter. initializeMarquee then rebuilds the children
 * and animations, and flips only when there are two or more items. Each child keeps its index in
 * its tag, which the click handler and getCurrentAnnouncementPosition both use. A tap goes to
 * onItemClickListener if one is set when the tap happens, and otherwise to the default navigation.
 */
package com.norvonor.runtime.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import com.norvonor.runtime.QYApp
import com.norvonor.runtime.R
import com.norvonor.runtime.utils.ArouterUtils
import com.welvarix.sport.sdk.core.App
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * 自定义跑马灯控件
 */
class MarqueeViewFlipper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewFlipper(context, attrs) {

    companion object {
        private const val GRAVITY_LEFT = 0
        private const val GRAVITY_CENTER = 1
        private const val GRAVITY_RIGHT = 2

        /**
         * With requireAll = false either attribute may be left out of the layout and then arrives
         * as null. A null list builds nothing, and a null onClick keeps the default tap
         * navigation.
         */
        @JvmStatic
        @BindingAdapter(value = ["marqueeTextList", "onClick"], requireAll = false)
        fun setMarqueeTextList(
            view: MarqueeViewFlipper,
            announcements: List<String>?,
            onClick: ((Int) -> Unit)?
        ) {
            view.startWithAnnouncements(announcements)
            // Setting the listener after the children are built still works, because each click
            // handler reads onItemClickListener at tap time rather than capturing it.
            view.onItemClickListener = onClick
        }
    }

    /** 循环一条跑马灯公告的间隔时间  */
    private var flipIntervalMillis = 2000
    /** 入场/离场的动画时间  */
    private var animationDurationMillis = 500
    /** 跑马灯文字大小  */
    private var marqueeTextSizeSp = 14f
    /** 跑马灯文字颜色  */
    private var marqueeTextColor = Color.WHITE
    /** 跑马灯文字的对齐方式，默认垂直居中靠左 */
    private var textGravity = Gravity.CENTER_VERTICAL or Gravity.START
    /** 滚动公告的点击事件 参数代表滚动到的公告的位置 */
    var onItemClickListener: ((Int) -> Unit)? = null

    /** 是否有设置自定义动画效果 */
    private var isAnimDurationSet = false
    /** 是否是单行文本 */
    private var isSingleLine = false

    // 要显示的公告标题列表
    private var announcementList: List<String>? = null

    init {
        // In the layout editor preview no attributes are read and the flip interval is not set, so
        // the field defaults stay in place.
        if (!isInEditMode) {
            // 获取在xml里设置的属性
            val styledAttrs = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.MarqueeViewFlipper, 0, 0
            )
            try {
                // 获取循环一条跑马灯公告的间隔时间
                flipIntervalMillis = styledAttrs.getInteger(
                    R.styleable.MarqueeViewFlipper_marqueeInterval,
                    flipIntervalMillis
                )

                // 是否有设置自定义动画效果
                isAnimDurationSet = styledAttrs.hasValue(R.styleable.MarqueeViewFlipper_marqueeAnimationDuration)

                // 是否是单行文本
                isSingleLine =
                    styledAttrs.getBoolean(R.styleable.MarqueeViewFlipper_marqueeSingleLine, isSingleLine)

                // The duration is read whether or not it was given, but resetAnimations applies it
                // only when isAnimDurationSet is true. Otherwise the animation resources keep
                // their own durations and the 500 default goes unused.
                animationDurationMillis = styledAttrs.getInteger(
                    R.styleable.MarqueeViewFlipper_marqueeAnimationDuration,
                    animationDurationMillis
                )

                // 获取跑马灯文字大小
                if (styledAttrs.hasValue(R.styleable.MarqueeViewFlipper_marqueeTextSize)) {
                    // getDimension returns pixels, so dividing by scaledDensity turns the value
                    // back into sp for setTextSize with COMPLEX_UNIT_SP. For example, 16sp at a
                    // scaledDensity of 3 is read as 48 px and becomes 16 again.
                    marqueeTextSizeSp = styledAttrs.getDimension(
                        R.styleable.MarqueeViewFlipper_marqueeTextSize,
                        marqueeTextSizeSp
                    ) / styledAttrs.resources.displayMetrics.scaledDensity
                }

                // 获取跑马灯文字颜色
                marqueeTextColor =
                    styledAttrs.getColor(R.styleable.MarqueeViewFlipper_marqueeTextColor, marqueeTextColor)

                // 获取跑马灯文字对齐方式
                textGravity = when (styledAttrs.getInt(R.styleable.MarqueeViewFlipper_marqueeGravity, 0)) {
                    // Attribute values other than 1 and 2, including the unset default 0, fall
                    // back to start alignment centred vertically.
                    GRAVITY_CENTER -> Gravity.CENTER
                    GRAVITY_RIGHT -> Gravity.CENTER_VERTICAL or Gravity.END
                    GRAVITY_LEFT -> Gravity.CENTER_VERTICAL or Gravity.START
                    else -> Gravity.CENTER_VERTICAL or Gravity.START
                }
            } finally {
                styledAttrs.recycle()
            }
            // 设置滚动的动画间隔
            setFlipInterval(flipIntervalMillis)
        }
    }

    // 根据传进来的参数，创建关于跑马灯公告的 TextView
    private fun createAnnouncementTextView(text: CharSequence, position: Int): TextView {
        // Copied to a local before apply so that, with the TextView as receiver, the name cannot
        // bind to a same-named member of the TextView.
        val singleLine = isSingleLine
        return TextView(context).apply {
            // 文字对齐方式
            gravity = textGravity
            // 公告内容
            setText(text)
            // 字体颜色
            setTextColor(marqueeTextColor)
            // 字体大小
            setTextSize(TypedValue.COMPLEX_UNIT_SP, marqueeTextSizeSp)
            // 控制是否单行
            setSingleLine(singleLine)

            // 如果是单行文本，设置单行结尾显示省略号「...」
            if (singleLine) {
                ellipsize = TextUtils.TruncateAt.END
            }
            // 把位置放到tag里
            tag = position
            // 字体
            typeface = ResourcesCompat.getFont(context, R.font.pingfang_regular)
        }
    }

    // 初始化跑马灯
    private fun initializeMarquee(): Boolean {
        // A null or empty list returns false and nothing is rebuilt.
        if (announcementList.isNullOrEmpty()) return false

        removeAllViews()
        resetAnimations()
        announcementList?.forEachIndexed { index, title ->
            val tv = createAnnouncementTextView(title, index)
            tv.setOnClickListener {
                if (onItemClickListener != null) {
                    onItemClickListener?.invoke(index)
                } else {
                    // With no listener set, the tap opens the /messages/messages route with index
                    // 2 when App.get().isLoggedIn is true, and otherwise calls
                    // ArouterUtils.navigationLoginPage.
                    if (App.get().isLoggedIn) {
                        QYApp.appRouter.build("/messages/messages")
                            .withInt("index", 2)
                            .navigation()
                    } else {
                        ArouterUtils.navigationLoginPage()
                    }
                }
            }
            addView(tv)
        }

        // 多于一条公告时才开始滚动
        if ((announcementList?.size ?: 0) > 1) {
            startFlipping()
        } else {
            stopFlipping()
        }
        return true
    }

    /**
     * 重置跑马灯动画效果
     */
    private fun resetAnimations() {

        // 进入动画
        val inAnim = AnimationUtils.loadAnimation(
            context, R.anim.anim_marquee_view_flipper_text_in
        )
        if (isAnimDurationSet) {
            inAnim.duration = animationDurationMillis.toLong()
        }
        inAnimation = inAnim

        // 出场动画
        val outAnim = AnimationUtils.loadAnimation(
            context, R.anim.anim_marquee_view_flipper_text_out
        )
        if (isAnimDurationSet) {
            outAnim.duration = animationDurationMillis.toLong()
        }
        outAnimation = outAnim
    }

    /**
     * 获取公告内容
     */
    fun getAnnouncements(): List<String>? {
        return announcementList
    }

    /**
     * 获取当前公告的位置
     */
    fun getCurrentAnnouncementPosition(): Int {
        // The tag holds the child's index, set when the child was created. With no children
        // currentView is null and the result is 0, the same as for the first item.
        return currentView?.tag as? Int ?: 0
    }

    /**
     * 设置跑马灯文字颜色
     */
    fun setMarqueeTextColor(color: Int) {
        marqueeTextColor = color
        this.apply {
            // Only existing children are recoloured here; children built later read the updated
            // marqueeTextColor field.
            for (i in 0 until childCount) {
                (getChildAt(i) as? TextView)?.setTextColor(color)
            }
        }
    }

    /**
     * 设置要显示的内容，并启动跑马灯(如果公告内容中至少有一条的话)
     *
     * @param announcements 要显示的内容
     */
    fun startWithAnnouncements(announcements: List<String>?) {
        announcementList = announcements
        initializeMarquee()
    }
}
