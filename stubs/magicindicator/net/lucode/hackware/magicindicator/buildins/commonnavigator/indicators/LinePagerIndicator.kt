// Stand-in for MagicIndicator's LinePagerIndicator (not served by any registry): a line under the
// selected title that slides with the pages; MODE_EXACTLY gives it lineWidth, MODE_WRAP_CONTENT
// the title text's width, MODE_MATCH_EDGE the whole title's.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

open class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {
    var mode = MODE_MATCH_EDGE
    var lineWidth = 0f
    var lineHeight = 3 * context.resources.displayMetrics.density
    var roundRadius = 0f
    private var colors: List<Int> = emptyList()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val rect = RectF()
    private var positions: List<PositionData> = emptyList()

    fun setColors(vararg colors: Int) {
        this.colors = colors.toList()
    }

    override fun onDraw(canvas: Canvas) {
        // Only the first colour is used; the library picks a colour per page from the list and
        // blends it into the next one's while scrolling.
        paint.color = colors.firstOrNull() ?: 0
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint)
    }

    private fun span(p: PositionData): Pair<Float, Float> = when (mode) {
        MODE_WRAP_CONTENT -> p.mContentLeft.toFloat() to p.mContentRight.toFloat()
        MODE_EXACTLY -> {
            val center = (p.mLeft + p.mRight) / 2f
            center - lineWidth / 2 to center + lineWidth / 2
        }
        else -> p.mLeft.toFloat() to p.mRight.toFloat()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positions.isEmpty()) return
        val (l1, r1) = span(FragmentContainerHelper.getImitativePositionData(positions, position))
        val (l2, r2) = span(FragmentContainerHelper.getImitativePositionData(positions, position + 1))
        rect.left = l1 + (l2 - l1) * positionOffset
        rect.right = r1 + (r2 - r1) * positionOffset
        rect.bottom = height.toFloat()
        rect.top = height - lineHeight
        invalidate()
    }

    override fun onPageSelected(position: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positions = dataList
    }

    companion object {
        const val MODE_MATCH_EDGE = 0
        const val MODE_WRAP_CONTENT = 1
        const val MODE_EXACTLY = 2
    }
}
