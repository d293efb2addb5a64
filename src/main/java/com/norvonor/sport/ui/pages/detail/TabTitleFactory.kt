/*
 * Builds each indicator tab from item_app_navigator, sets its title, and attaches a
 * TabTitleChangeListener so that later selection changes restyle the tab.
 */
package com.norvonor.sport.ui.pages.detail

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.norvonor.sport.R
import com.norvonor.sport.databinding.ActivityMatchDetailBinding

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * Factory for creating tab title views.
 */
internal class TabTitleFactory(
    private val tabs: List<String>,
    private val navigator: CommonNavigator,
    private val binding: ActivityMatchDetailBinding
) : (CommonPagerTitleView, Int) -> Unit {
    override fun invoke(pagerTitleView: CommonPagerTitleView, index: Int) {
        // index must fall within tabs; otherwise this throws IndexOutOfBoundsException.
        val title = tabs[index]
        val view = LayoutInflater.from(navigator.context).inflate(R.layout.item_app_navigator, null)
        // Both views must exist in the inflated layout; a missing id fails here with a
        // NullPointerException.
        val tvName = view.findViewById<TextView>(R.id.tvName)!!
        tvName.text = title
        // Sets the first selected state from the pager's current page, because the listener reacts
        // only to later changes.
        tvName.isSelected = index == binding.vpContentFragmentContainer.currentItem
        val background = view.findViewById<View>(R.id.background)!!
        pagerTitleView.setContentView(view)
        val listener = TabTitleChangeListener(tvName, background)
        pagerTitleView.onPagerTitleChangeListener = listener
    }
}
