/*
 * Builds the tab strip for the register screen, one title view per entry in titles. Each title's
 * typeface is switched between the fragment's bold and regular fonts as it is selected or
 * deselected. A click moves both the fragment's container helper and its view model to that tab's
 * index. The adapter reads its fonts and helpers from the fragment at call time, so they need to
 * be ready before the tabs are drawn or clicked.
 */
package com.mt.jxf.ui.login

import android.content.Context
import com.mt.jxf.R
import com.mt.jxf.ui.utils.UiUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class RegisterTabAdapter(private val titles: Array<String>, private val fragment: RegisterFragment) : CommonNavigatorAdapter() {
    override fun getCount(): Int = titles.size
    
    override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context).apply {
        mode = 2
        setColors(UiUtils.getColor2(R.color.transparent))
    }
    
    /**
     * super sets the colors first; then the typeface is swapped. A null font leaves the current
     * typeface unchanged.
     */
    override fun getTitleView(context: Context, index: Int): IPagerTitleView = object : SimplePagerTitleView(context) {
        override fun onDeselected(index: Int, totalCount: Int) {
            super.onDeselected(index, totalCount)
            fragment.regularFont?.let { typeface = it }
        }
        
        override fun onSelected(index: Int, totalCount: Int) {
            super.onSelected(index, totalCount)
            fragment.boldFont?.let { typeface = it }
        }
    }.apply {
        text = titles[index]
        normalColor = UiUtils.getColor2(R.color.color_666666)
        selectedColor = UiUtils.getColor2(R.color.color_B83A3F)
        textSize = 16f
        // Every tab starts with the regular font, matching what onDeselected applies before any
        // selection event.
        fragment.regularFont?.let { typeface = it }
        // Both calls get the same index, the title's position in titles, so the indicator and the
        // view model agree on the chosen tab.
        setOnClickListener {
            fragment.fragmentContainerHelper.handlePageSelected(index)
            fragment.registerVm.setTypeIndex(index)
        }
    }
}
