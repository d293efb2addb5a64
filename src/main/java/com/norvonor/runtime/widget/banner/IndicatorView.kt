package com.norvonor.runtime.widget.banner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Dots under a [Banner], one per page; the current page's dot in the selector colour. Sizes are
 * in dp.
 */
class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    private var radius = 3f * density
    private var selectedRadius = 3f * density
    private var spacing = 4f * density

    /** 0: round dots; any other value: rounded bars twice as wide as high. */
    private var style = 0
    private var color = Color.GRAY
    private var selectorColor = Color.WHITE

    var pageCount = 0
        private set
    var currentPosition = 0
        private set

    fun setIndicatorRadius(radiusDp: Float) = apply { radius = radiusDp * density; requestLayout() }

    fun setIndicatorSelectedRadius(radiusDp: Float) =
        apply { selectedRadius = radiusDp * density; requestLayout() }

    fun setIndicatorSpacing(spacingDp: Float) = apply { spacing = spacingDp * density; requestLayout() }

    fun setIndicatorStyle(style: Int) = apply { this.style = style; invalidate() }

    fun setIndicatorColor(color: Int) = apply { this.color = color; invalidate() }

    fun setIndicatorSelectorColor(color: Int) = apply { selectorColor = color; invalidate() }

    internal fun onPageChanged(count: Int, position: Int) {
        val relayout = count != pageCount
        pageCount = count
        currentPosition = position
        if (relayout) requestLayout()
        invalidate()
    }

    private fun dotWidth(r: Float) = if (style == 0) r * 2 else r * 4

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxRadius = maxOf(radius, selectedRadius)
        val width = if (pageCount == 0) 0f
        else dotWidth(radius) * (pageCount - 1) + dotWidth(selectedRadius) + spacing * (pageCount - 1)
        setMeasuredDimension(
            resolveSize(width.toInt() + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize((maxRadius * 2).toInt() + paddingTop + paddingBottom, heightMeasureSpec),
        )
    }

    override fun onDraw(canvas: Canvas) {
        var left = paddingLeft.toFloat()
        val centerY = paddingTop + maxOf(radius, selectedRadius)
        for (i in 0 until pageCount) {
            val selected = i == currentPosition
            val r = if (selected) selectedRadius else radius
            paint.color = if (selected) selectorColor else color
            rect.set(left, centerY - r, left + dotWidth(r), centerY + r)
            canvas.drawRoundRect(rect, r, r, paint)
            left += dotWidth(r) + spacing
        }
    }
}
