/*
 * Draws one dashed horizontal line across the view's full width at its vertical center. The color,
 * dash length, gap and stroke width come from DashedLineView attributes.
 */
package com.mt.jxf.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.mt.jxf.R

@StabilityInferred(parameters = 0)
class DashedLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /**
     * STROKE style is needed for the path to render as a line. These values are replaced in init.
     */
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 1f
        pathEffect = DashPathEffect(floatArrayOf(6f, 4f), 0f)
    }

    private val path = Path()

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DashedLineView)
        try {
            paint.color = typedArray.getColor(R.styleable.DashedLineView_dashColor, Color.WHITE)
            // getDimension returns pixels, so the fallbacks 6f, 4f and 1f are raw pixels, not dp.
            val dashWidth = typedArray.getDimension(R.styleable.DashedLineView_dashWidth, 6f)
            val dashGap = typedArray.getDimension(R.styleable.DashedLineView_dashGap, 4f)
            val dashStrokeWidth = typedArray.getDimension(R.styleable.DashedLineView_dashStrokeWidth, 1f)
            paint.strokeWidth = dashStrokeWidth
            paint.pathEffect = DashPathEffect(floatArrayOf(dashWidth, dashGap), 0f)
        } finally {
            // Recycling in finally releases the TypedArray even if reading an attribute throws.
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The path is reset on every draw, because otherwise segments from earlier frames would
        // accumulate in it.
        path.reset()
        val y = height / 2f
        path.moveTo(0f, y)
        path.lineTo(width.toFloat(), y)
        canvas.drawPath(path, paint)
    }
}
