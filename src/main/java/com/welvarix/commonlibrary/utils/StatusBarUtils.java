package com.welvarix.commonlibrary.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Status bar helpers: light or dark status bar icons, and a status bar colour for a drawer
 * layout screen.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /** Dark mode: light (white) status bar icons. */
    public static void setDarkMode(Activity activity) {
        setLightStatusBar(activity, false);
    }

    /** Light mode: dark status bar icons. */
    public static void setLightMode(Activity activity) {
        setLightStatusBar(activity, true);
    }

    /** Status bar icons that read on the window's current status bar colour. */
    public static void setStatusBarMode(Activity activity) {
        int color = activity.getWindow().getStatusBarColor();
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color)
                + 0.114 * Color.blue(color)) / 255;
        setLightStatusBar(activity, luminance > 0.5);
    }

    /** Gives the screen's status bar [color] and lets the drawer layout draw under it. */
    public static void setColorForDrawerLayout(Activity activity, DrawerLayout drawerLayout, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        drawerLayout.setStatusBarBackgroundColor(color);
        drawerLayout.setFitsSystemWindows(true);
        drawerLayout.setSystemUiVisibility(drawerLayout.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Lets the screen draw under a status bar of the given alpha (0: fully transparent) and moves
     * [needOffsetView] (if any) down by the status bar's height, so it stays clear of the bar.
     */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (needOffsetView != null && needOffsetView.getTag(TAG_OFFSET) == null) {
            int height = com.blankj.utilcode.util.BarUtils.getStatusBarHeight();
            android.view.ViewGroup.LayoutParams lp = needOffsetView.getLayoutParams();
            if (lp instanceof android.view.ViewGroup.MarginLayoutParams) {
                ((android.view.ViewGroup.MarginLayoutParams) lp).topMargin += height;
                needOffsetView.setLayoutParams(lp);
            }
            needOffsetView.setTag(TAG_OFFSET, true);
        }
    }

    /** A fully transparent status bar over the screen; [needOffsetView] as above. */
    public static void setTransparentForImageView(Activity activity, View needOffsetView) {
        setTranslucentForImageView(activity, 0, needOffsetView);
    }

    private static final int TAG_OFFSET = -123;

    private static void setLightStatusBar(Activity activity, boolean light) {
        Window window = activity.getWindow();
        WindowInsetsControllerCompat controller =
                WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(light);
    }
}
