/*
 * Keeps a MagicIndicator in step with a ViewPager2 by forwarding the pager's page events.
 * bindMagicIndicator registers one OnPageChangeCallback whose three overrides pass scroll state,
 * scroll offset and selection to the indicator's matching methods, with the arguments unchanged.
 */
package com.norvonor.sport.ui.utils

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

object ViewPager2Helper {
    @JvmStatic
    fun bindMagicIndicator(magicIndicator: MagicIndicator, viewPager2: ViewPager2) {
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // When the pager is halfway from page 2 to page 3, this passes position 2 with
                // offset 0.5, which lets the indicator draw its movement between tabs.
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                magicIndicator.onPageSelected(position)
            }
        })
    }
}
