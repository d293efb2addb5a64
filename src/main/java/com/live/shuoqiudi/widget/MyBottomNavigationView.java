package com.live.shuoqiudi.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarMenuView;

import java.lang.reflect.Field;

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

    /** Material 1.6's menu view measures its items into an array of five widths: give it six. */
    @Override
    protected NavigationBarMenuView createNavigationBarMenuView(Context context) {
        NavigationBarMenuView menuView = super.createNavigationBarMenuView(context);
        try {
            Field widths = BottomNavigationMenuView.class.getDeclaredField("tempChildWidths");
            widths.setAccessible(true);
            widths.set(menuView, new int[MAX_ITEM_COUNT]);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return menuView;
    }
}
