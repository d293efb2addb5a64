/*
 * Draws a fixed-size square badge, with an optional drawable filling a size-by-size box inset by
 * padding and a number string centered over it. The setters only store the value and call
 * invalidate, so onDraw uses it on the next frame.
 */
package com.norvonor.sport.ui.pages.detail.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.norvonor.runtime.R
import com.norvonor.runtime.utils.getDp

class BasketballPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint()

    /** 背景图 */
    private var backgroundImage: Drawable? = null

    /** 球员号码 */
    private var playerNumber: String = ""

    /**
     * Edge of the square box in pixels, which both the drawable and the centered text use.
     */
    private val size = getDp(35)

    private val padding = getDp(4)

    init {
        paint.apply {
            isAntiAlias = true
            textSize = getDp(16).toFloat()
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            typeface = ResourcesCompat.getFont(context, R.font.pingfang_semibold)
        }
    }

    /** 设置背景图 */
    fun setBackgroundImage(drawable: Drawable) {
        backgroundImage = drawable
        invalidate()
    }

    /** 设置球员号码 */
    fun setPlayerNumber(number: String) {
        playerNumber = number
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制背景图片
        backgroundImage?.let { drawable ->
            drawable.setBounds(padding, padding, padding + size, padding + size)
            drawable.draw(canvas)
        }

        // 绘制球员号码（居中）
        val textY = padding + size / 2f - (paint.descent() + paint.ascent()) / 2
        canvas.drawText(playerNumber, padding + size / 2f, textY, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The view wants size plus padding on both sides, which is 35 + 8 = 43 dp; resolveSize
        // keeps that unless an exact spec overrides it or an at-most spec shrinks it.
        val desiredWidth = size + padding * 2
        val desiredHeight = size + padding * 2
        val width = View.resolveSize(desiredWidth, widthMeasureSpec)
        val height = View.resolveSize(desiredHeight, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }
}
