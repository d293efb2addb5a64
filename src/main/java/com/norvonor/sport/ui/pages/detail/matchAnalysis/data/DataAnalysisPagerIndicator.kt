/*
 * Draws one filled bar along the bottom of a tab strip that follows the pager as it scrolls. Tab
 * geometry arrives through onPositionDataProvide; onPageScrolled blends the bar's left and right
 * edges and its colour between the current and next tab, stores them in mLineRect and invalidates.
 * onDraw then fills mLineRect as a path whose rounded corners come from cornerType, which
 * onPageSelected picks from mTotalItemCount and the selected index. The setters only store values,
 * so they take effect on the next scroll or draw.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.data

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

import androidx.compose.runtime.internal.StabilityInferred

import kotlin.jvm.JvmOverloads
import kotlin.math.abs

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

@StabilityInferred(parameters = 0)
class DataAnalysisPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr), IPagerIndicator {

    companion object {
        const val MODE_MATCH_EDGE = 0 // 直线宽度 = title宽度 - 2 * mXOffset
        const val MODE_WRAP_CONTENT = 1 // 直线宽度 = title内容宽度 - 2 * mXOffset
        const val MODE_EXACTLY = 2 // 直线宽度 = mLineWidth
    }

    private var mLineHeight: Float = 8f
    private var mLineWidth = 10f
    private var mRoundRadius = 8f
    /**
     * Starts as ALL and changes only through setCornerType, which onPageSelected calls only for 1,
     * 2 or 3 tabs.
     */
    private var cornerType = CornerType.ALL
    private var mStartInterpolator: Interpolator = LinearInterpolator()
    private var mEndInterpolator: Interpolator = LinearInterpolator()

    private var mXOffset = 0f
    private var mYOffset = 0f
    /**
     * Any value other than MODE_MATCH_EDGE or MODE_WRAP_CONTENT takes the fixed-width branch in
     * onPageScrolled; setMode rejects values outside the three modes.
     */
    private var mMode = 0
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mLineRect = RectF()
    /**
     * While null, onPageScrolled never sets a colour, so the paint keeps its default colour.
     */
    private var mColors: List<Int>? = null
    private var mPositionDataList: List<PositionData>? = null
    /**
     * Read only by onPageSelected; at the default 0 the corner shape is never changed.
     */
    private var mTotalItemCount = 0

    init {
        mPaint.style = Paint.Style.FILL
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        val path = Path()
        // Path.addRoundRect takes four x/y radius pairs in the order top-left, top-right,
        // bottom-right, bottom-left, so LEFT rounds only the two left corners and RIGHT only the
        // two right ones.
        val radius = when (cornerType) {
            CornerType.ALL -> floatArrayOf(
                mRoundRadius,mRoundRadius,
                mRoundRadius,mRoundRadius,
                mRoundRadius,mRoundRadius,
                mRoundRadius,mRoundRadius)
            CornerType.LEFT -> floatArrayOf(
                mRoundRadius,mRoundRadius,
                0f,0f,
                0f,0f,
                mRoundRadius,mRoundRadius)
            CornerType.RIGHT -> floatArrayOf(
                0f,0f,
                mRoundRadius,mRoundRadius,
                mRoundRadius,mRoundRadius,
                0f,0f)
            CornerType.NONE -> floatArrayOf(
                0f,0f,
                0f,0f,
                0f,0f,
                0f,0f)
        }
        path.addRoundRect(mLineRect, radius, Path.Direction.CW)
        canvas.drawPath(path, mPaint)
    }

    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Returns before the rect is set, so nothing is positioned until tab data has been
        // provided.
        if (mPositionDataList.isNullOrEmpty()) {
            return
        }

        // 计算颜色
        mColors?.let { colors ->
            val current = position + 1
            // Blends only when both position and position + 1 have a colour. With 3 colours,
            // position 1 at offset 0.5 mixes colors[1] and colors[2] halfway. At position 2, index
            // 3 is out of range, so colors[2] is used unblended.
            if (colors.isNotEmpty() && position < colors.size && (current < colors.size)) {
                val currentColor = colors[abs(position) % colors.size]
                val nextColor = colors[abs(current) % colors.size]
                mPaint.setColor(ArgbEvaluatorHolder.eval(positionOffset, currentColor, nextColor))
            } else if (colors.isNotEmpty()) {
                val currentColor = colors[abs(position) % colors.size]
                mPaint.color = currentColor
            }
        }

        val currentPosition = FragmentContainerHelper.getImitativePositionData(
            mPositionDataList!!, position
        )
        // Asks for position + 1 even on the last tab, so the helper must accept an index one past
        // the list end.
        val nextPosition = FragmentContainerHelper.getImitativePositionData(
            mPositionDataList!!, position + 1
        )
        var leftX: Float
        var nextLeftX: Float
        var rightX: Float
        var nextRightX: Float
        when (mMode) {
            MODE_MATCH_EDGE -> {
                leftX = currentPosition.mLeft + mXOffset
                nextLeftX = nextPosition.mLeft + mXOffset
                rightX = currentPosition.mRight - mXOffset
                nextRightX = nextPosition.mRight - mXOffset
            }

            MODE_WRAP_CONTENT -> {
                leftX = currentPosition.mContentLeft + mXOffset
                nextLeftX = nextPosition.mContentLeft + mXOffset
                rightX = currentPosition.mContentRight - mXOffset
                nextRightX = nextPosition.mContentRight - mXOffset
            }

            else -> {
                leftX = currentPosition.mLeft + (currentPosition.width() - mLineWidth) / 2
                nextLeftX = nextPosition.mLeft + (nextPosition.width() - mLineWidth) / 2
                rightX = currentPosition.mLeft + (currentPosition.width() + mLineWidth) / 2
                nextRightX = nextPosition.mLeft + (nextPosition.width() + mLineWidth) / 2
            }
        }
        // Each edge moves from the current tab's value toward the next tab's by the interpolated
        // offset. With linear interpolators, leftX 125, nextLeftX 185 and offset 0.5 give 155.
        // Both interpolators are linear and have no setter.
        mLineRect.left = leftX + (nextLeftX - leftX) * mStartInterpolator.getInterpolation(
            positionOffset
        )
        mLineRect.right = rightX + (nextRightX - rightX) * mEndInterpolator.getInterpolation(
            positionOffset
        )
        // Places the bar at the bottom edge raised by mYOffset: height 48, line height 8 and
        // offset 0 give top 40 and bottom 48.
        mLineRect.top = height - mLineHeight - mYOffset
        mLineRect.bottom = height - mYOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        // Rounds only the outer ends of the strip: the first tab gets left corners, the last gets
        // right corners, and a middle tab gets none.
        when(mTotalItemCount){
            1 -> setCornerType(CornerType.ALL)
            2 -> {
                when(position){
                    0 -> setCornerType(CornerType.LEFT)
                    else -> setCornerType(CornerType.RIGHT)
                }
            }
            3 -> {
                when(position){
                    0 -> setCornerType(CornerType.LEFT)
                    1 -> setCornerType(CornerType.NONE)
                    else -> setCornerType(CornerType.RIGHT)
                }
            }
        }
    }

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        mPositionDataList = dataList
    }

    fun setColors(vararg colors: Int) {
        mColors = colors.toList()
    }

    fun setCornerType(type: CornerType) {
        // Redraws only on a real change, so calling this again with the same type costs nothing.
        if (type != this.cornerType) {
            this.cornerType = type
            invalidate()
        }
    }

    fun setLineHeight(lineHeight: Float) {
        mLineHeight = lineHeight
    }

    fun setLineWidth(lineWidth: Float) {
        mLineWidth = lineWidth
    }

    fun setMode(mode: Int) {
        // Throws IllegalArgumentException for any value other than 0, 1 or 2.
        require(!(mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY)) { "mode $mode not supported." }
        mMode = mode
    }

    fun setRoundRadius(roundRadius: Float) {
        mRoundRadius = roundRadius
    }

    /**
     * Must be set before pages are selected, or onPageSelected leaves the corner shape unchanged.
     */
    fun setTotalItemCount(totalItemCount: Int) {
        mTotalItemCount = totalItemCount
    }

    fun setXOffset(xOffset: Float) {
        mXOffset = xOffset
    }

    fun setYOffset(yOffset: Float) {
        mYOffset = yOffset
    }

    enum class CornerType{
        ALL,
        LEFT,
        RIGHT,
        NONE
    }
}
