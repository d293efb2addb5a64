/*
 * Draws a circular progress indicator: a full circle in a base colour with a second-colour arc
 * laid over it, swept in proportion to progress over max. Colours, stroke width, draw style and
 * start angle come from XML attributes read once at construction. Data binding adapters in the
 * companion set max, animate progress and switch the base colour. onMeasure derives the centre,
 * radius and arc bounds from the measured width, and onDraw needs those values, so the view must
 * be measured before it draws; progress changes animate over 500 ms, and the animator is cancelled
 * on detach.
 */
package com.norvonor.sport.ui.pages.matches.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.databinding.BindingAdapter
import com.norvonor.sport.R

class CircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint()
    private var progress = 0f
    private var max = 100
    private var progressColor = 0
    private var updateProgressColor = 0
    private var currentColor = 0
    /**
     * When true, the base circle uses a fixed alternate colour instead of progressColor. The
     * setter redraws at once.
     */
    var useAlternateProgressColor = false
        set(value) {
            field = value
            currentColor = if (value) Color.parseColor("#EEEEEE") else progressColor
            invalidate()
        }
    private var roundWidth = 0f
    private var style = 0
    private var startAngle = 0
    private var animator: ValueAnimator? = null
    private var centerX = 0
    var radius = 0
    var oval: RectF? = null

    init {
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CircleProgressBar, 0, 0
        )
        try {
            progressColor = array.getColor(
                R.styleable.CircleProgressBar_cp_progressColor,
                Color.parseColor("#4FA4AA")
            )
            updateProgressColor = array.getColor(
                R.styleable.CircleProgressBar_cp_updateProgressColor,
                Color.parseColor("#FFA800")
            )
            useAlternateProgressColor = array.getBoolean(
                R.styleable.CircleProgressBar_cp_useAlternateProgressColor,
                false
            )
            currentColor =
                if (useAlternateProgressColor) Color.parseColor("#EEEEEE") else progressColor
            // Without the attributes, the stroke width falls back to 6 px and the start angle to
            // -90 degrees, the top of the circle.
            roundWidth = array.getDimension(R.styleable.CircleProgressBar_cp_roundWidth, 6f)
            style = array.getInt(R.styleable.CircleProgressBar_cp_style, 0)
            startAngle = array.getInt(R.styleable.CircleProgressBar_cp_startAngle, -90)
        } finally {
            array.recycle()
        }
        paint.apply {
            strokeWidth = roundWidth
            color = currentColor
            isAntiAlias = true
            // Any style value other than the two constants gets a stroke paint.
            this.style = when (this@CircleProgressBar.style) {
                STYLE_STROKE -> Paint.Style.STROKE
                STYLE_FILL_AND_STROKE -> Paint.Style.FILL_AND_STROKE
                else -> Paint.Style.STROKE
            }
        }
    }
    fun setMax(newMax: Int) {
        max = newMax
        postInvalidate()
    }

    fun animateProgress(newProgress: Int) {
        // The target is clamped to 0..max, so 150 with max 100 animates to 100. The animation
        // starts from the progress currently drawn, so an interrupted run continues from where it
        // stopped.
        val targetProgress = newProgress.toFloat().coerceIn(0f, max.toFloat())
        animator?.takeIf { it.isRunning }?.cancel()
        animator = ValueAnimator.ofFloat(progress, targetProgress).apply {
            duration = 500
            interpolator = LinearInterpolator()
            addUpdateListener { animation: ValueAnimator ->
                progress = (animation.animatedValue as Float)
                invalidate()
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The colour is set on every draw because one Paint serves both the base circle and the
        // progress arc.
        paint.color = currentColor
        canvas.drawCircle(centerX.toFloat(), centerX.toFloat(), radius.toFloat(), paint)
        paint.color = updateProgressColor
        // A negative sweep runs counter-clockwise from startAngle; for example, progress 25 of max
        // 100 gives -90 degrees, a quarter turn. Fill-and-stroke style joins the arc to the
        // centre, drawing a pie slice instead of an open arc.
        val angle = -360 * progress / max
        when (style) {
            STYLE_STROKE -> canvas.drawArc(oval!!, startAngle.toFloat(), angle, false, paint)
            STYLE_FILL_AND_STROKE -> canvas.drawArc(oval!!, startAngle.toFloat(), angle, true, paint)
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The vertical centre also uses the width, so the circle assumes a view at least as tall
        // as it is wide. The radius subtracts half the stroke so the stroke stays inside the view:
        // width 100 and stroke 6 give centre 50, radius 47 and bounds from 3 to 97.
        centerX = measuredWidth / 2
        radius = (centerX - roundWidth / 2).toInt()
        // The RectF is created once and reset in place on later measures.
        oval = oval ?: RectF(
            (centerX - radius).toFloat(),
            (centerX - radius).toFloat(),
            (centerX + radius).toFloat(),
            (centerX + radius).toFloat()
        )
        oval?.set(
            (centerX - radius).toFloat(),
            (centerX - radius).toFloat(),
            (centerX + radius).toFloat(),
            (centerX + radius).toFloat()
        )
    }

    companion object {
        const val STYLE_STROKE = 0
        const val STYLE_FILL_AND_STROKE = 1

        /**
         * These adapters let layouts set cp_max, cp_updateProgress and
         * cp_useAlternateProgressColor. Each progress binding starts a new animation from the
         * current value.
         */
        @JvmStatic
        @BindingAdapter("cp_max")
        fun bindMax(view: CircleProgressBar, max: Int) {
            view.setMax(max)
        }

        @JvmStatic
        @BindingAdapter("cp_updateProgress")
        fun bindUpdateProgress(view: CircleProgressBar, progress: Int) {
            view.animateProgress(progress)
        }

        @JvmStatic
        @BindingAdapter("cp_useAlternateProgressColor")
        fun bindUseAlternateProgressColor(view: CircleProgressBar, useAlternate: Boolean) {
            view.useAlternateProgressColor = useAlternate
        }
    }
}
