/*
 * Draws a flat horizontal bar over a ProgressBar: a background rectangle fills the view, and a
 * fill rectangle whose width is progress/max of the view width is anchored to the left or the
 * right edge by direction. The colours and the direction come from XML attributes, with fallbacks
 * set in init. Data binding adapters can change the direction, set the progress at once through
 * setInitialProgress, or animate it through animateProgress. animateProgress runs one 500 ms
 * linear ValueAnimator that writes progress on every frame. Starting a new animation cancels the
 * running one, so only one animator drives the bar at a time.
 */
package com.norvonor.sport.ui.pages.matches.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import androidx.databinding.BindingAdapter
import com.norvonor.sport.R
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

/**
 * 横向进度条自定义View
 * 支持从左到右和从右到左两种方向的进度显示
 */
class HorizontalProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

    // 进度条绘制方向
    private var direction = Direction.LEFT_TO_RIGHT

    // 进度画笔
    private val progressPaint = Paint()
    // 背景画笔
    private val backgroundPaint = Paint()

    // 初始进度值
    private var initialProgress: Int = 0
    // 是否已设置初始进度
    private var initialProgressSet: Boolean = false

    // 进度动画
    private var progressAnimator: ValueAnimator? = null

    /**
     * The fallback values are set first so that typedArray.getColor and getInt use them when an
     * attribute is missing.
     */
    init {
        direction = Direction.LEFT_TO_RIGHT   // 从左向右
        // With max at 100, progress values read as percentages unless max is changed later.
        max = 100  // 最大进度值
        progressPaint.isAntiAlias = true
        backgroundPaint.isAntiAlias = true
        progressPaint.color = Color.parseColor("#D0021B")
        backgroundPaint.color = Color.parseColor("#E1E5E6")

        // 从XML属性中获取自定义样式
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.HorizontalProgressBar, 0, 0)

        try {
            // 从XML属性中获取属性，如果没有则使用默认值
            progressPaint.color = typedArray.getColor(
                R.styleable.HorizontalProgressBar_hp_progressColor,
                progressPaint.color
            )
            backgroundPaint.color = typedArray.getColor(
                R.styleable.HorizontalProgressBar_hp_backgroundColor,
                backgroundPaint.color
            )
            direction = Direction.fromValue(
                typedArray.getInt(
                    R.styleable.HorizontalProgressBar_hp_direction,
                    Direction.LEFT_TO_RIGHT.value
                )
            )
        } finally {
            // The TypedArray is recycled in finally, so it is returned even if reading an
            // attribute throws.
            typedArray.recycle()
        }
    }

    /**
     * 绘制进度条
     */
    override fun onDraw(canvas: Canvas) {
        // Whatever the base ProgressBar draws is then painted over by the full-size background
        // rectangle.
        super.onDraw(canvas)

        val width = width.toFloat()
        val height = height.toFloat()

        // 绘制背景
        canvas.drawRect(0f, 0f, width, height, backgroundPaint)

        // 计算进度宽度
        val progressWidth = (progress.toFloat() / max) * width

        // 根据方向绘制进度
        when (direction) {
            // Example: with progress 30, max 100 and width 200, the fill covers x from 0 to 60.
            Direction.LEFT_TO_RIGHT -> {
                canvas.drawRect(0f, 0f, progressWidth, height, progressPaint)
            }

            Direction.RIGHT_TO_LEFT -> {
                // With the same numbers, the fill covers x from 140 to 200.
                canvas.drawRect(width - progressWidth, 0f, width, height, progressPaint)
            }
        }
    }

    /**
     * 设置初始进度
     * @param progress 初始进度值
     */
    fun setInitialProgress(progress: Int) {
        this.initialProgress = progress
        // Progress jumps straight to the value with no animation, and invalidate queues a redraw.
        this.progress = progress
        this.initialProgressSet = true
        invalidate()
    }

    /**
     * 动画显示进度变化
     * @param targetProgress 目标进度值
     */
    fun animateProgress(targetProgress: Int) {
        val currentProgress = this.progress
        // The target is clamped to the range, so 150 becomes 100 and -5 becomes 0. If the clamped
        // target equals the current progress, the method returns before any animator is made.
        val newProgress = targetProgress.coerceIn(0, max)

        if (currentProgress == newProgress) return


        if (progressAnimator?.isRunning == true) {
            // A cancelled animator leaves progress at its last frame, and the new animation starts
            // from that value, which was read before the cancel.
            progressAnimator?.cancel()
        }

        // 创建动画
        progressAnimator = ValueAnimator.ofFloat(
            currentProgress.toFloat(),
            newProgress.toFloat()
        ).apply {
            duration = 500  // 动画持续时间
            interpolator = LinearInterpolator()
            addUpdateListener {
                val animatedValue = it.animatedValue as Float
                // The float is rounded for the int progress setter, so 42.6 becomes 43.
                // postInvalidate requests the redraw.
                progress = animatedValue.roundToInt()  // 四舍五入到整数
                postInvalidate()  // 请求重绘
            }
        }.also {
            it.start()
        }
    }

    companion object {
        @BindingAdapter("direction")
        @JvmStatic
        fun setDirection(customProgressBar: HorizontalProgressBar, direction: Direction) {
            // Set from binding after init, this value overrides the direction read from XML.
            customProgressBar.direction = direction
            customProgressBar.invalidate()  // 触发重绘
        }

        /**
         * 数据绑定适配器：设置初始进度
         * @param customProgressBar 自定义进度条实例
         * @param initialProgress 初始进度值
         */
        @BindingAdapter("initialProgress")
        @JvmStatic
        fun setInitialProgress2(customProgressBar: HorizontalProgressBar, initialProgress: Int?) {
            // A null binding value is ignored, so the bar keeps its current progress.
            initialProgress?.let {
                customProgressBar.setInitialProgress(it)
            }
        }

        @BindingAdapter("updateProgress")
        @JvmStatic
        fun updateProgress(customProgressBar: HorizontalProgressBar, newProgress: Int?) {
            // A null value is ignored. Otherwise the bar animates from its current progress to the
            // new value.
            newProgress?.let { progress ->
                customProgressBar.animateProgress(progress)
            }
        }
    }

    /**
     * 进度条方向枚举
     */
    enum class Direction(val value: Int) {
        LEFT_TO_RIGHT(0),   // 从左到右
        RIGHT_TO_LEFT(1);   // 从右到左

        companion object {
            /**
             * 根据值获取方向
             * @param value 方向值
             * @return 对应的方向枚举
             */
            fun fromValue(value: Int): Direction {
                // An unknown value falls back to LEFT_TO_RIGHT, so 5 gives LEFT_TO_RIGHT.
                return values().find { it.value == value } ?: LEFT_TO_RIGHT
            }
        }
    }
}
