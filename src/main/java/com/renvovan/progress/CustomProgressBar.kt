/*
 * Draws a round ring over a download: a faint full circle as the track and a white arc on top.
 * While progress is below 0 the arc is a 90° segment whose start angle the inherited animator
 * turns. Once progress is 0 or more, the arc sweeps clockwise from the top in proportion to
 * progress. updateProgress is the only writer of progress and asks for the redraw.
 */
package com.renvovan.progress

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

/**
 * Round progress of a picture or video download: a turning arc while the size is unknown, the
 * loaded share once progress comes in. At 100 % it hides itself and the percentage label and
 * shows the play icon (videos).
 */
class CustomProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    InfiniteAnimateView(context, attrs, defStyleAttr) {

    /**
     * Track colour is white at alpha 80 of 255, so the full circle stays faint under the opaque
     * arc.
     */
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.argb(80, 255, 255, 255)
    }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }
    private val bounds = RectF()

    /** Loaded share in percent; below 0 while unknown. */
    var progress: Float = -1f
        private set

    private var startAngle = 0f

    /**
     * One turn per second at constant speed, repeating without end. Each frame stores the angle
     * and redraws, but the picture changes only while progress is below 0.
     */
    override fun createAnimator(): Animator =
        ValueAnimator.ofFloat(0f, 360f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                startAngle = it.animatedValue as Float
                invalidate()
            }
        }

    fun updateProgress(percent: Float, tvProgress: TextView?, playImageView: ImageView?) {
        progress = percent
        // Any value from 100 up counts as finished. progress keeps that value, so the view stays
        // hidden until a later call with a value below 100.
        if (percent >= 100f) {
            visibility = View.GONE
            tvProgress?.visibility = View.GONE
            playImageView?.visibility = View.VISIBLE
        } else {
            visibility = View.VISIBLE
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Stroke is a twelfth of the shorter side, with a floor of 2 px. A 120 × 90 view gives 7.5
        // px, and an 18 px view gives 2 px instead of 1.5.
        val stroke = Math.max(2f, Math.min(width, height) / 12f)
        trackPaint.strokeWidth = stroke
        arcPaint.strokeWidth = stroke
        // Bounds are inset by a full stroke width on every side, so the ring stays inside the
        // view.
        bounds.set(stroke, stroke, width - stroke, height - stroke)
        canvas.drawOval(bounds, trackPaint)
        if (progress < 0f) {
            canvas.drawArc(bounds, startAngle, 90f, false, arcPaint)
        } else {
            // Sweep starts at -90°, the top, and grows clockwise: 25 gives 90° and 100 gives the
            // full circle.
            canvas.drawArc(bounds, -90f, 360f * progress / 100f, false, arcPaint)
        }
    }
}
