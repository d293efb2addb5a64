/*
 * Builds the tab strip for a MagicIndicator navigator tied to a ViewPager2: one clip-style title
 * per itemList entry, labelled by its toString, plus one rounded pager indicator. A
 * FragmentContainerHelper bound to the same indicator animates the selection when a title is
 * tapped, after which the pager is scrolled to that page. getCount and the indicator's total item
 * count both come from itemList.size.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.data

import android.content.Context
import android.view.animation.OvershootInterpolator
import androidx.viewpager2.widget.ViewPager2
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.utils.dp
import com.norvonor.sport.R
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

class DataAnalysisNavigatorAdapter(
    private val itemList: List<Any>,
    private val magicIndicator: MagicIndicator,
    private val viewPager: ViewPager2
) : CommonNavigatorAdapter()
{
    /**
     * Attached to magicIndicator at construction, so the indicator passed in must be the one this
     * adapter serves; selection moves animate over 300 ms with a mild overshoot.
     */
    private val fragmentHelper = FragmentContainerHelper().apply {
        setDuration(300)
        setInterpolator(OvershootInterpolator(0.5f))
        attachMagicIndicator(magicIndicator)
    }

    override fun getCount(): Int = itemList.size
    override fun getIndicator(context: Context): IPagerIndicator =
        DataAnalysisPagerIndicator(context).apply {
            val totalHeight = context.resources.getDimensionPixelSize(R.dimen.magic_navigator_height_by_data_analysis)
            val offsetY = 0.dp

            setMode(0)
            // Height is the navigator height minus offsetY above and below; with offsetY at 0 the
            // indicator fills the full navigator height.
            setLineHeight((totalHeight - (2 * offsetY)).toFloat())
            setRoundRadius(8.dp.toFloat())
            setYOffset(offsetY.toFloat())
            setColors(context.getColorFromRes(com.norvonor.runtime.R.color.jxf_colorAccent))
            setTotalItemCount(itemList.size)
        }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView = ClipPagerTitleView(context).apply {
        text = itemList[index].toString()
        setTextColor(context.getColorFromRes(com.norvonor.runtime.R.color.color_text_secondary))
        setClipColor(context.getColorFromRes(com.norvonor.runtime.R.color.color_FFFFFF))
        // The helper is told first so the indicator animation starts together with the pager's
        // smooth scroll to the same index.
        setOnClickListener {
            fragmentHelper.handlePageSelected(index, true)
            viewPager.setCurrentItem(index, true)
        }
    }
}
