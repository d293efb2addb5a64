/*
 * Fades each page by its distance from the current one and offsets it so that pages slide
 * vertically instead of sideways.
 */
package com.renvovan.rainbowchat.widgt;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DefaultTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position >= 0.0f && position <= 1.0f) {
            page.setAlpha(1.0f - position);
        } else if (position > -1.0f && position < 0.0f) {
            page.setAlpha(position + 1.0f);
        } else {
            page.setAlpha(0.0f);
        }
        // The X shift cancels the pager's horizontal scroll and the Y shift moves the page by its
        // offset: at position 0.5 a page sits half its height down at alpha 0.5.
        page.setTranslationX(page.getWidth() * -position);
        page.setTranslationY(page.getHeight() * position);
    }
}
