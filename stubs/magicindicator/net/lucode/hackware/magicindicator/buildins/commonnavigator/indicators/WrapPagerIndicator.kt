// Stand-in for MagicIndicator's WrapPagerIndicator (not served by any registry): a rounded block
// behind the selected title's content that slides with the pages.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

open class WrapPagerIndicator(context: Context) : View(context), IPagerIndicator {
    var fillColor = 0
    var roundRadius = 0f
    var horizontalPadding = (10 * context.resources.displayMetrics.density).toInt()
    var verticalPadding = (4 * context.resources.displayMetrics.density).toInt()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val rect = RectF()
    private var positions: List<PositionData> = emptyList()

    override fun onDraw(canvas: Canvas) {
        paint.color = fillColor
        // A radius of 0 still gives half-height corners here; the library keeps any radius that
        // was set, 0 included, and uses half the height only when none was set.
        val radius = if (roundRadius > 0f) roundRadius else rect.height() / 2
        canvas.drawRoundRect(rect, radius, radius, paint)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positions.isEmpty()) return
        val current = FragmentContainerHelper.getImitativePositionData(positions, position)
        val next = FragmentContainerHelper.getImitativePositionData(positions, position + 1)
        rect.left = current.mContentLeft - horizontalPadding + (next.mContentLeft - current.mContentLeft) * positionOffset
        rect.top = (current.mContentTop - verticalPadding).toFloat()
        rect.right = current.mContentRight + horizontalPadding + (next.mContentRight - current.mContentRight) * positionOffset
        rect.bottom = (current.mContentBottom + verticalPadding).toFloat()
        invalidate()
    }

    override fun onPageSelected(position: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positions = dataList
    }
}
