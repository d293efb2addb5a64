/*
 * Forwards ViewPager2 scroll-state, offset and selection callbacks to a MagicIndicator so it
 * tracks swipes and page changes.
 */
package com.mt.jxf.ui.utils;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ViewPager2Helper {

    public static void bindToPager(MagicIndicator indicator, ViewPager2 viewPager) {
        // Each call registers a callback that nothing here removes, so binding twice forwards
        // every event twice.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }
        });
    }
}
