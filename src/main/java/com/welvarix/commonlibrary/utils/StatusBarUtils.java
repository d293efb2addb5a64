package com.welvarix.commonlibrary.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.Window;

import androidx.annotation.ColorInt;
import androidx.core.view.WindowCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Status bar colour and icon appearance of an activity's window.
 */
public class StatusBarUtils {

    /**
     * Colours the status bar of an activity whose content is a DrawerLayout; the drawer draws the
     * colour behind the bar, so it stays under an open drawer too.
     */
    public static void setColorForDrawerLayout(Activity activity, DrawerLayout drawerLayout, @ColorInt int color) {
        activity.getWindow().setStatusBarColor(color);
        drawerLayout.setStatusBarBackgroundColor(color);
    }

    /**
     * Icons follow the configuration: light icons in night mode, dark icons otherwise.
     */
    public static void setStatusBarMode(Activity activity) {
        int nightMode = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
            setDarkMode(activity);
        } else {
            setLightMode(activity);
        }
    }

    /**
     * Light status bar icons, for a dark bar.
     */
    public static void setDarkMode(Activity activity) {
        setLightStatusBars(activity, false);
    }

    /**
     * Dark status bar icons, for a light bar.
     */
    public static void setLightMode(Activity activity) {
        setLightStatusBars(activity, true);
    }

    private static void setLightStatusBars(Activity activity, boolean light) {
        Window window = activity.getWindow();
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }
}
