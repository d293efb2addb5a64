/*
 * Draws a colored bar near the bottom of the view that follows the pager's scroll between tabs.
 * onPositionDataProvide stores the tab geometry. onPageScrolled picks the bar edges for the
 * current and next tab according to mode, interpolates between them by the scroll offset and
 * blends the color from the cycling colors list. onDraw then fills the resulting rectangle with
 * the corners chosen by cornerType. Setters only store values, apart from setCornerType, so most
 * changes show up on the next scroll callback.
 */
package com.norvonor.sport.ui.widget.indicator

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import kotlin.jvm.JvmOverloads
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

class RadiusPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), IPagerIndicator {

    /**
     * Holds one of the three companion constants; setMode rejects any other value.
     */
    private var mode = MODE_MATCH_EDGE

    /**
     * 绘制x轴方向的偏移
     */
    private var xOffset = 0F

    /**
     * 线条高度
     */
    private var lineHeight = 8F

    /**
     * 线条宽度,仅当[mode]==[MODE_EXACTLY]生效
     */
    private var lineWidth = 10F

    /**
     * 绘制y轴方向的偏移,相对于默认绘制位置(矩形线段绘制在下边)
     */
    private var yOffset = 0F

    /**
     * 圆弧半径，单位px
     */
    private var roundRadius = 8F

    /**
     * 指示器圆角类型
     */
    private var cornerType: CornerType = CornerType.ALL

    /**
     * The left edge uses startInterpolator and the right edge uses endInterpolator, so different
     * curves let the two edges travel at different rates during a scroll.
     */
    private var startInterpolator: Interpolator = LinearInterpolator()
    private var endInterpolator: Interpolator = LinearInterpolator()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var positionDataList: List<PositionData>? = null
    /**
     * Colors are cycled by page index; while this is null the paint keeps whatever color it
     * already has.
     */
    private var colors: List<Int>? = null

    init {
        paint.style = Paint.Style.FILL
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {

        // The radii array holds x/y pairs for the top-left, top-right, bottom-right and
        // bottom-left corners, so LEFT rounds only the two left corners and RIGHT only the two
        // right ones.
        val path = Path()
        when (cornerType) {
            CornerType.ALL -> {
                path.addRoundRect(rect, floatArrayOf(
                    roundRadius, roundRadius, roundRadius, roundRadius,
                    roundRadius, roundRadius, roundRadius, roundRadius
                ), Path.Direction.CW)
            }

            CornerType.LEFT -> {
                path.addRoundRect(rect, floatArrayOf(
                    roundRadius, roundRadius, 0.0f, 0.0f,
                    0.0f, 0.0f, roundRadius, roundRadius
                ), Path.Direction.CW)
            }

            CornerType.RIGHT -> {
                path.addRoundRect(rect, floatArrayOf(
                    0.0f, 0.0f, roundRadius, roundRadius,
                    roundRadius, roundRadius, 0.0f, 0.0f
                ), Path.Direction.CW)
            }
        }
        canvas.drawPath(path, paint)
    }

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positionDataList = dataList
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {}

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        positionDataList?.let {
            // An empty list returns before any state changes, so the bar is not moved or redrawn.
            if (it.isEmpty()) {
                return
            }

            colors?.let {iter->
                val currentColor = iter[Math.abs(position) % iter.size]
                val nextColor = iter[Math.abs(position + 1) % iter.size]
                val color =
                    ArgbEvaluatorHolder.eval(positionOffset.toFloat(), currentColor, nextColor)
                paint.color = color
            }

            // 计算锚点位置
            val current = FragmentContainerHelper.getImitativePositionData(it, position)
            val next = FragmentContainerHelper.getImitativePositionData(it, position + 1)

            var leftX: Float
            var nextLeftX: Float
            var rightX: Float
            var nextRightX: Float

            // MATCH_EDGE uses the full tab bounds and WRAP_CONTENT uses the content bounds, both
            // shrunk by xOffset on each side. The remaining mode ignores xOffset and centers a bar
            // of lineWidth in the tab.
            when (mode) {
                MODE_MATCH_EDGE -> {
                    leftX = current.mLeft + xOffset
                    nextLeftX = next.mLeft + xOffset
                    rightX = current.mRight - xOffset
                    nextRightX = next.mRight - xOffset
                }

                MODE_WRAP_CONTENT -> {
                    leftX = current.mContentLeft + xOffset
                    nextLeftX = next.mContentLeft + xOffset
                    rightX = current.mContentRight - xOffset
                    nextRightX = next.mContentRight - xOffset
                }

                else -> {
                    // Example: a tab at mLeft 100 with width 80 and lineWidth 10 gives 100 + 35 =
                    // 135 to 145.
                    leftX = current.mLeft + (current.width() - lineWidth) / 2
                    nextLeftX = next.mLeft + (next.width() - lineWidth) / 2
                    rightX = current.mLeft + (current.width() + lineWidth) / 2
                    nextRightX = next.mLeft + (next.width() + lineWidth) / 2
                }
            }

            // Example: with linear interpolators, offset 0.5, left 135 and next left 235, the left
            // edge lands at 185.
            rect.left = leftX + (nextLeftX - leftX) * startInterpolator.getInterpolation(positionOffset)
            rect.right = rightX + (nextRightX - rightX) * endInterpolator.getInterpolation(positionOffset)
            // The bar sits on the bottom edge and yOffset lifts it up. Example: height 48,
            // lineHeight 8 and yOffset 0 give a top of 40 and a bottom of 48.
            rect.top = height - lineHeight - yOffset
            rect.bottom = height - yOffset
            invalidate()
        }
    }

    fun setColors(vararg colors: Int) {
        this.colors = colors.toList()
    }

    fun setCornerType(type: CornerType) {
        cornerType = type
        // Only this setter invalidates; the others wait for the next onPageScrolled to take
        // visible effect.
        invalidate()
    }

    fun setEndInterpolator(endInterpolator: Interpolator?) {
        // Passing null restores linear movement of the right edge.
        this.endInterpolator = endInterpolator ?: LinearInterpolator()
    }

    fun setLineHeight(lineHeight: Float) {
        this.lineHeight = lineHeight
    }

    fun setLineWidth(lineWidth: Float) {
        this.lineWidth = lineWidth
    }

    fun setMode(mode: Int) {
        // Any value other than the three companion constants throws IllegalArgumentException, and
        // the previous mode is kept.
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw IllegalArgumentException("mode $mode not supported.")
        }
        this.mode = mode
    }

    fun setRoundRadius(roundRadius: Float) {
        this.roundRadius = roundRadius
    }

    fun setStartInterpolator(startInterpolator: Interpolator?) {
        // Passing null restores linear movement of the left edge.
        this.startInterpolator = startInterpolator ?: LinearInterpolator()
    }

    fun setXOffset(xOffset: Float) {
        this.xOffset = xOffset
    }

    fun setYOffset(yOffset: Float) {
        this.yOffset = yOffset
    }

    companion object {
        const val MODE_MATCH_EDGE = 0
        const val MODE_WRAP_CONTENT = 1
        const val MODE_EXACTLY = 2
    }

    /**
     * 指示器圆角类型
     */
    enum class CornerType {
        ALL,
        LEFT,
        RIGHT
    }
}
