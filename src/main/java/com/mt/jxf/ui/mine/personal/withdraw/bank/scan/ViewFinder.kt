/*
 * Draws the scanner overlay: a translucent mask around a centred framing rectangle, corner marks
 * on its edges, and a line moving down inside it. updateFramingRect computes the rectangle when
 * the view size changes. Every drawing step reads it through getFramingRect, which also serves the
 * scanner library via IViewFinder. onDraw paints the mask, then the corners, then the line.
 * drawScanLine schedules the next redraw itself, so the animation keeps looping.
 */
package com.mt.jxf.ui.mine.personal.withdraw.bank.scan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import com.shouzhong.scanner.IViewFinder

class ViewFinder(context: Context?) : View(context), IViewFinder {

    /**
     * Null before the first size change; getFramingRect then returns an empty Rect, and drawMask's
     * bottom band covers the whole canvas.
     */
    private var framingRect: Rect? = null
    /**
     * Distance in px of the scan line below the inner top edge; grows by 2 each frame and wraps to
     * 0.
     */
    private var scanLineOffset = 0
    /**
     * Frame width is this share of the view width; frame height is heightRatio times that width.
     */
    private val widthRatio = 0.87f
    private val alternateWidthRatio = 0.8f
    private val heightRatio = 0.6544f
    /**
     * Negative values mean the frame is centred horizontally and placed at one third vertically; a
     * non-negative value would fix that coordinate.
     */
    private val fixedLeft = -1
    private val fixedTop = -1

    // 扫描线颜色
    private val scanLineColor = -0xff7a89

    // 蒙版颜色（黑色半透明）
    private val maskColor = 0x60000000

    private val cornerColor = scanLineColor

    // 框角线条宽度
    private val strokeWidth = 12f

    // 框角长度
    private val cornerLength = 72

    private val scanLinePaint = Paint()

    private val maskPaint = Paint()

    private val cornerPaint = Paint()

    init {
        // A View skips onDraw unless this flag is cleared, so without it no overlay would appear.
        setWillNotDraw(false)
        scanLinePaint.color = scanLineColor
        scanLinePaint.style = Paint.Style.FILL

        maskPaint.color = maskColor

        cornerPaint.color = cornerColor
        cornerPaint.style = Paint.Style.STROKE
        cornerPaint.strokeWidth = strokeWidth
        cornerPaint.isAntiAlias = true
    }

    @Synchronized
    fun updateFramingRect() {
        // For a 1080x1920 view: width 939, height 614, left (1080-939)/2=70, top (1920-614)/3=435,
        // giving Rect(70, 435, 1009, 1049).
        val size = Point(width, height)
        val viewfinderWidth = (width * widthRatio).toInt()
        val viewfinderHeight = (viewfinderWidth * heightRatio).toInt()
        val left = if (fixedLeft < 0) (size.x - viewfinderWidth) / 2 else fixedLeft
        val top = if (fixedTop < 0) (size.y - viewfinderHeight) / 3 else fixedTop
        framingRect = Rect(left, top, left + viewfinderWidth, top + viewfinderHeight)
    }

    fun drawScanLine(canvas: Canvas) {
        val frame = getFramingRect()
        // 四边各向内缩 10px
        val innerLeft = frame.left + 10f
        val innerTop = frame.top + 10f
        val innerRight = frame.right - 10f
        val innerBottom = frame.bottom - 10f

        val lineHeight = 5f
        val lineY = innerTop + scanLineOffset

        // 直接用 scanLinePaint 绘制矩形
        canvas.drawRect(innerLeft, lineY, innerRight, lineY + lineHeight, scanLinePaint)

        // 更新扫描线偏移
        if ((frame.bottom - frame.top - 25) < scanLineOffset) {
            scanLineOffset = 0
        } else {
            scanLineOffset += 2
        }

        // 只刷新内部矩形区域（避免浪费重绘）
        postInvalidateDelayed(
            20L,
            innerLeft.toInt(),
            innerTop.toInt(),
            innerRight.toInt(),
            innerBottom.toInt()
        )
    }

    fun drawCorners(canvas: Canvas) {
        val rect = getFramingRect()
        val left = rect.left.toFloat()
        val top = rect.top.toFloat()
        val right = rect.right.toFloat()
        val bottom = rect.bottom.toFloat()

        val path = Path()

        // 左上角
        path.moveTo(left, top + cornerLength)
        path.lineTo(left, top)
        path.lineTo(left + cornerLength, top)
        canvas.drawPath(path, cornerPaint)

        // 右上角
        path.moveTo(right, top + cornerLength)
        path.lineTo(right, top)
        path.lineTo(right - cornerLength, top)
        canvas.drawPath(path, cornerPaint)

        // 右下角
        path.moveTo(right, bottom - cornerLength)
        path.lineTo(right, bottom)
        path.lineTo(right - cornerLength, bottom)
        canvas.drawPath(path, cornerPaint)

        // 左下角
        path.moveTo(left, bottom - cornerLength)
        path.lineTo(left, bottom)
        path.lineTo(left + cornerLength, bottom)
        canvas.drawPath(path, cornerPaint)
    }

    fun drawMask(canvas: Canvas) {
        // Four bands cover the canvas above, left of, right of and below the frame, leaving the
        // frame clear.
        val width = canvas.width.toFloat()
        val height = canvas.height.toFloat()
        val rect = getFramingRect()

        // 上
        canvas.drawRect(0f, 0f, width, rect.top.toFloat(), maskPaint)
        // 左
        canvas.drawRect(0f, rect.top.toFloat(), rect.left.toFloat(), rect.bottom.toFloat(), maskPaint)
        // 右
        canvas.drawRect(rect.right.toFloat(), rect.top.toFloat(), width, rect.bottom.toFloat(), maskPaint)
        // 下
        canvas.drawRect(0f, rect.bottom.toFloat(), width, height, maskPaint)
    }

    override fun getFramingRect(): Rect {
        return framingRect ?: Rect()
    }

    override fun onDraw(canvas: Canvas) {
        // The mask goes first so the corners and line are painted on top of it.
        drawMask(canvas)
        drawCorners(canvas)
        drawScanLine(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The frame depends only on the view size, so it is rebuilt here before the next draw.
        updateFramingRect()
    }
}
