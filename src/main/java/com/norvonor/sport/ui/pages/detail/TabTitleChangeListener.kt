/*
 * Keeps a tab's title selection state and its unselected background in step as the pager indicator
 * selects and deselects tabs.
 */
package com.norvonor.sport.ui.pages.detail

import android.view.View
import android.widget.TextView

import com.norvonor.runtime.extension.android.invisible
import com.norvonor.runtime.extension.android.visible

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * Listener for tab title change events.
 */
internal class TabTitleChangeListener(
    private val titleView: TextView,
    private val unSelectedBackground: View
) : CommonPagerTitleView.OnPagerTitleChangeListener {
    /**
     * A selected tab marks its title as selected and hides the unselected background; onDeselected
     * reverses both steps.
     */
    override fun onSelected(index: Int, totalCount: Int) {
        titleView.isSelected = true
        unSelectedBackground.invisible()
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        titleView.isSelected = false
        unSelectedBackground.visible()
    }

    /**
     * Scroll progress is ignored, so a title changes state only when selection changes and does
     * not fade during a swipe.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
}
