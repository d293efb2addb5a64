package com.welvarix.commonlibrary.widget.viewpagertransformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer for a ViewPager showing its neighbours: the page in the middle is full size,
 * the pages beside it shrink to {@link #DEFAULT_MIN_SCALE} as they move out, pivoting on their
 * inner edge so they stay close to the middle page.
 */
public class ScaleInTransformer implements ViewPager.PageTransformer {
    public static final float DEFAULT_MIN_SCALE = 0.85f;
    private final float minScale;

    public ScaleInTransformer() {
        this(DEFAULT_MIN_SCALE);
    }

    public ScaleInTransformer(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(View page, float position) {
        int width = page.getWidth();
        page.setPivotY(page.getHeight() / 2f);
        float scale;
        if (position < -1) {
            scale = minScale;
            page.setPivotX(width);
        } else if (position <= 1) {
            scale = minScale + (1 - Math.abs(position)) * (1 - minScale);
            // Left of the middle the pivot moves to the right edge, right of it to the left edge.
            page.setPivotX(position < 0 ? width * (0.5f + 0.5f * -position) : width * 0.5f * (1 - position));
        } else {
            scale = minScale;
            page.setPivotX(0);
        }
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
