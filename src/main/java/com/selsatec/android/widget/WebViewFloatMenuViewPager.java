/*
 * A ViewPager that logs each construction and hands touch events unchanged to the standard
 * handling, so it pages like a plain ViewPager.
 */
package com.selsatec.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.renvovan.rainbowchat.utils.Logger;

public class WebViewFloatMenuViewPager extends ViewPager {
    public WebViewFloatMenuViewPager(@NonNull Context context) {
        super(context);
        Logger.info("float", "WebViewFloatMenuViewPager iinit");
    }

    public WebViewFloatMenuViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Logger.info("float", "WebViewFloatMenuViewPager attrs");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns the base class result unchanged, so swiping and paging behave exactly as in
        // ViewPager.
        return super.onTouchEvent(event);
    }
}
