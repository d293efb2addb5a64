/*
 * Empty defaults for all three ViewPager.OnPageChangeListener callbacks, so implementors override
 * only the page events they handle, such as onPageSelected.
 */
package com.norvonor.runtime.components.adapter;

import androidx.viewpager.widget.ViewPager;

public interface OnPageChangeListenerAdapter extends ViewPager.OnPageChangeListener{

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    default void onPageSelected(int position) {

    }

    @Override
    default void onPageScrollStateChanged(int state) {

    }
}
