/*
 * Draws a filled rounded rectangle behind the content area of the current tab and slides it toward
 * the next tab as the pager scrolls. The navigator first hands over tab geometry through
 * onPositionDataProvide. Each onPageScrolled call then rebuilds the rectangle from that geometry
 * and invalidates the view, and onDraw paints the stored rectangle with fillColor. The rectangle
 * keeps the current tab's content width narrowed by the deduct-margin value on each side. Only its
 * horizontal position moves between tabs.
 */
package com.norvonor.sport.ui.widget.indicator

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.view.animation.LinearInterpolator
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 *指定顏色的指示器 扣除margins
 */
@SuppressLint("ViewConstructor")
class AppNavigatorPagerIndicator(
    context: Context,
    private val fillSelectBackgroundDeductMargins: Int = 0
) : View(context), IPagerIndicator {
    internal var roundRadius = 0F

    /**
     * Records that a radius was set explicitly, so onPageScrolled stops replacing it with half the
     * rectangle height.
     */
    private var roundRadiusSet = false

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val rect: RectF = RectF()
    private var positionDataList: List<PositionData>? = null
    internal var fillColor = 0

    fun setFillColor(color: Int) {
        fillColor = color
    }

    fun setRoundRadius(radius: Float) {
        roundRadius = radius
        roundRadiusSet = true
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = fillColor
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint)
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
        // Nothing is computed or redrawn until position data exists and is non-empty.
        positionDataList?.takeIf { it.isNotEmpty() }?.apply {
            val current =
                FragmentContainerHelper.getImitativePositionData(this, position)
            val next =
                FragmentContainerHelper.getImitativePositionData(this, position + 1)
            // Example: content from 100 to 200 with a deduct value of 10 gives 110 to 190.
            rect.left = (current.mContentLeft + fillSelectBackgroundDeductMargins).toFloat()
            rect.top = current.mContentTop.toFloat()
            rect.right = (current.mContentRight - fillSelectBackgroundDeductMargins).toFloat()
            rect.bottom = current.mContentBottom.toFloat()
            // LinearInterpolator returns the offset unchanged, so the shift is the left-edge
            // distance times the offset. Example: next left 260, offset 0.5 gives (260-100)*0.5 =
            // 80, so the rectangle moves to 190 to 270.
            next?.apply {
                val leftOffset =
                    (mContentLeft - current.mContentLeft) * LinearInterpolator().getInterpolation(
                        positionOffset
                    )
                rect.left = rect.left + leftOffset
                rect.right = rect.right + leftOffset
            }

            // Without an explicit radius the ends become semicircles, for example a 30px-high
            // rectangle gets radius 15.
            if (!roundRadiusSet) {
                roundRadius = rect.height() / 2
            }

            invalidate()
        }
    }

}
