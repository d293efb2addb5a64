package com.live.shuoqiudi.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The main screen's bottom navigation. Material's view takes at most five items; this one holds
 * the six of main_bottom_nav (matches, chat, movies, TV, database, my centre), the screen hiding
 * those it doesn't use.
 */
public class MyBottomNavigationView extends BottomNavigationView {

    public static final int MAX_ITEM_COUNT = 6;

    public MyBottomNavigationView(Context context) {
        super(context);
    }

    public MyBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getMaxItemCount() {
        return MAX_ITEM_COUNT;
    }
}
