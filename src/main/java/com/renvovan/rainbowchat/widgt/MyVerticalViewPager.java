/*
 * Makes a ViewPager page vertically by rescaling each touch so that vertical movement reaches the
 * horizontal paging logic as horizontal movement.
 */
package com.renvovan.rainbowchat.widgt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 自定义让ViewPager垂直滚动，使用 DefaultTransformer 让其拥有动画效果
 */

public class MyVerticalViewPager extends ViewPager {

    public MyVerticalViewPager(Context context) {
        this(context, null);
    }
    public MyVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, new DefaultTransformer());
    }

    public final MotionEvent swapCoordinates(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // The event is changed in place. Example: a touch at (270, 1440) on a 1080 by 1920 view
        // becomes (810, 480).
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean ret = super.onInterceptTouchEvent(swapCoordinates(ev));
        // Swapping again restores the original location, because the same event object is still
        // dispatched to children afterwards.
        swapCoordinates(ev);
        return ret;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapCoordinates(ev));
    }
}
