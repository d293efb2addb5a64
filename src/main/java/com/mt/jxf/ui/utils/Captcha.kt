/*
 * Configured through chained setters on a fresh instance, then createBitmap() draws the code left
 * to right on a solid background; later setter calls affect later bitmaps only.
 */
package com.mt.jxf.ui.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import kotlin.random.Random

/**
 * 图形验证码：把服务器给的验证码文字画成图片（字符随机上下偏移、随机颜色），可加干扰线
 */
class Captcha private constructor() {
    /**
     * Defaults: a 140×60 bitmap, up to 4 characters at 40 px, 5 lines.
     */
    private var width = 140
    private var height = 60
    private var backgroundColor = Color.WHITE
    private var codeLength = 4
    private var lineNumber = 5
    private var fontSize = 40
    private var paddingLeft = 10
    private var paddingTop = 10
    private var paddingRight = 20
    private var paddingBottom = 20

    /**
     * Each setter returns this instance so calls can be chained.
     */
    fun setSize(width: Int, height: Int) = apply { this.width = width; this.height = height }

    fun setBackgroundColor(color: Int) = apply { backgroundColor = color }

    fun setCodeLength(length: Int) = apply { codeLength = length }

    fun setLineNumber(number: Int) = apply { lineNumber = number }

    fun setFontSize(size: Int) = apply { fontSize = size }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) = apply {
        paddingLeft = left; paddingTop = top; paddingRight = right; paddingBottom = bottom
    }

    /**
     * @param code 验证码文字，最多画 codeLength 个字符；为 null 时得到空图
     * @param withLines 是否画干扰线
     */
    fun createBitmap(code: String?, withLines: Boolean): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(backgroundColor)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = fontSize.toFloat() }
        val text = code.orEmpty().take(codeLength)
        // Splits the width inside the left and right padding evenly; with the defaults, 4
        // characters get (140 - 10 - 20) / 4 = 27 px each, at x 10, 37, 64 and 91.
        val step = if (text.isEmpty()) 0 else (width - paddingLeft - paddingRight) / text.length
        text.forEachIndexed { i, c ->
            paint.color = randomColor()
            paint.isFakeBoldText = Random.nextBoolean()
            // With the defaults the bound is 60 - 10 - 20 - 20 = 10, so the baseline falls in
            // 50..59; maxOf keeps the bound at least 1, as nextInt throws on a bound of 0 or less.
            val y = paddingTop + fontSize + Random.nextInt(0, maxOf(1, height - paddingTop - paddingBottom - fontSize / 2))
            // The baseline is capped at the bitmap's height.
            canvas.drawText(c.toString(), (paddingLeft + i * step).toFloat(), y.toFloat().coerceAtMost(height.toFloat()), paint)
        }
        if (withLines) {
            repeat(lineNumber) {
                paint.color = randomColor()
                paint.strokeWidth = 2f
                canvas.drawLine(
                    Random.nextInt(width).toFloat(), Random.nextInt(height).toFloat(),
                    Random.nextInt(width).toFloat(), Random.nextInt(height).toFloat(), paint
                )
            }
        }
        return bitmap
    }

    /**
     * Each channel is 0..199, so no color reaches white.
     */
    private fun randomColor(): Int = Color.rgb(Random.nextInt(200), Random.nextInt(200), Random.nextInt(200))

    companion object {
        // Each call returns a new instance with default settings.
        @JvmStatic
        fun getInstance(): Captcha = Captcha()
    }
}
