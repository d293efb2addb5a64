/*
 * Supplies MagicIndicator with one tab title per item in itemList and a rounded pager indicator,
 * and ties tab clicks to a ViewPager2. A FragmentContainerHelper bound to the indicator at
 * construction animates the indicator on clicks, over 300 ms with an overshoot. Each title is
 * either built by the caller's createContentView or inflated from a default layout. In the default
 * layout, a listener flips the title's selected state and its unselected background. Clicking any
 * title, custom or default, first animates the indicator and then smooth-scrolls the pager to that
 * index.
 */
package com.norvonor.sport.ui.widget.indicator

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.extension.android.invisible
import com.norvonor.runtime.extension.android.visible
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

open class AppNavigatorAdapter @JvmOverloads constructor(
    private val itemList: List<Any>,
    private val magicIndicator: MagicIndicator,
    private val viewPager: ViewPager2,
    private val fillSelectBackgroundDeductMargins: Int,
    private val roundRadius: Float = 40f,
    val lineWidths: Float = 25f,
    private val createContentView: ((views: CommonPagerTitleView, index: Int) -> Unit)? = null,
) : CommonNavigatorAdapter() {

    private val fragmentHelper: FragmentContainerHelper

    init {
        this.fragmentHelper = FragmentContainerHelper()
        this.fragmentHelper.setDuration(300)
        this.fragmentHelper.setInterpolator(OvershootInterpolator(0.5f))
        this.fragmentHelper.attachMagicIndicator(magicIndicator)
    }

    override fun getCount(): Int = itemList.size

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = AppNavigatorPagerIndicator(context, fillSelectBackgroundDeductMargins)
        indicator.roundRadius = this.roundRadius
        val platform = DataManager.getCurrentPlatformIdentifier()
        indicator.fillColor = if (platform == PlatformIdentifier.FB) {
            indicator.getColorFromRes(R.color.jxf_colorAccent)
        } else {
            indicator.getColorFromRes(R.color.jxf_colorAccent)
        }
        return indicator
    }

    @SuppressLint("InflateParams")
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        // Items are shown through toString(), so an item of any type works as a title.
        val title = itemList[index]
        val commonPagerTitleView = CommonPagerTitleView(context)
        // invoke returns Unit, not null, whenever the lambda exists, so the default layout is used
        // only when createContentView is null. A custom builder must then set its own content and
        // selection listener.
        createContentView?.invoke(commonPagerTitleView, index) ?: kotlin.run {
            val inflate = LayoutInflater.from(context).inflate(R.layout.item_match_data_analysis_categories, null)
            // The !! calls require the default layout to contain tv_title and v_bg; otherwise
            // creating the title throws.
            val tvTitle = inflate.findViewById<TextView>(R.id.tv_title)!!
            tvTitle.text = title.toString()
            // The initial selection is read from the pager once, at creation. Later changes arrive
            // only through onSelected and onDeselected.
            tvTitle.isSelected = index == this.viewPager.currentItem
            val unSelectedBackground = inflate.findViewById<View>(R.id.v_bg)!!
            commonPagerTitleView.setContentView(inflate)
            commonPagerTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                // Enter and leave progress is ignored, so a default title switches state at once
                // on selection instead of blending during a swipe.
                override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}

                override fun onLeave(mIndex: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

                override fun onSelected(index: Int, totalCount: Int) {
                    tvTitle.isSelected = true
                    unSelectedBackground.invisible()
                }

                override fun onDeselected(index: Int, totalCount: Int) {
                    tvTitle.isSelected = false
                    unSelectedBackground.visible()
                }
            }
        }
        commonPagerTitleView.setOnClickListener {
            // handlePageSelected moves the indicator with the helper's animation, and
            // setCurrentItem then scrolls the pager smoothly to the same index.
            fragmentHelper.handlePageSelected(index, true)
            viewPager.setCurrentItem(index, true)
        }
        return commonPagerTitleView
    }

}
