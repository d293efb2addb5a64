/*
 * Draws a filled, anti-aliased red circle centred in the view, with a diameter equal to the
 * shorter side: a 20 by 12 view gets a dot of radius 6 at (10, 6).
 */
package com.mt.jxf.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 未读红点：在自身范围内居中画一个实心红色圆点（消息、公告列表的未读标记）
 */
class RedDotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.RED
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = minOf(width, height) / 2f
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
    }
}
