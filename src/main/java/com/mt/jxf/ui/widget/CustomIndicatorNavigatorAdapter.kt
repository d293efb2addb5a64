/*
 * Supplies AppNavigatorAdapter with a fixed-width line indicator, and passes every constructor
 * argument straight to the base class.
 */
package com.mt.jxf.ui.widget

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewpager2.widget.ViewPager2
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.sport.ui.widget.indicator.AppNavigatorAdapter
import com.welvarix.commonlibrary.utils.DensityUtil
import com.mt.jxf.R
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * 自定义指示器，
 */
@StabilityInferred(parameters = 1)
class CustomIndicatorNavigatorAdapter(
    itemList: List<Any>,
    magicIndicator: MagicIndicator,
    viewPager: ViewPager2,
    fillSelectBackgroundDeductMargins: Int,
    roundRadius: Float = 20f,
    lineWidths: Float = 25f,
    createContentView: ((CommonPagerTitleView, Int) -> Unit)? = null,
) : AppNavigatorAdapter(
    itemList,
    magicIndicator,
    viewPager,
    fillSelectBackgroundDeductMargins,
    roundRadius,
    lineWidths,
    createContentView
) {
    /**
     * Builds a new LinePagerIndicator on each call. lineWidths (25f by default) and a fixed 3f
     * height are passed through DensityUtil.dp2px and converted to Float for its setters.
     */
    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            // MODE_EXACTLY keeps the line at lineWidth instead of stretching it to the title
            // width.
            mode = LinePagerIndicator.MODE_EXACTLY
            lineWidth = DensityUtil.dp2px(context, lineWidths).toFloat()
            lineHeight = DensityUtil.dp2px(context, 3f).toFloat()
            // Only one color is given, so every selected tab uses the same accent.
            setColors(context.getColorFromRes(R.color.jxf_colorAccent))
        }
    }
}
