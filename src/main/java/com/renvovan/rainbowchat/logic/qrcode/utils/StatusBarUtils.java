/*
 * Lets an activity draw under a transparent or tinted status bar. The transparent and translucent
 * entry points both lead to applyTranslucentStatusBar, which changes window flags and system UI
 * visibility, pads the given top bar by the status bar height, and adds a dark placeholder view
 * from createTranslucentView over the status bar area. Heights come from platform dimension
 * resources, and getStatusBarHeight falls back to the app's own dimension. tintNavigationBar
 * separately colours the navigation bar.
 */
package com.renvovan.rainbowchat.logic.qrcode.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.FloatRange;
import androidx.core.view.WindowInsetsControllerCompat;

import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.utils.Logger;

/**
 * 一些useful的方法，比如透明状态条、透明导航条等。
 *
 */
public final class StatusBarUtils {

    /**
     * 设置透明状态栏
     *
     * @param act    当前activity
     * @param topbar 要作用的视图
     */
    public static void setTransparentStatusBar(Activity act, View topbar) {

        // An alpha of zero makes the placeholder view fully transparent, so only the padding and
        // layout flags have a visible effect.
        setTranslucentStatusBar(act, topbar, 0.0F);
    }

    /**
     * 设置半透明状态栏。
     *
     * @param act    当前activity
     * @param topbar 要作用的视图
     */
    public static void setTranslucentStatusBar(Activity act, View topbar, @FloatRange(from = 0.0, to = 1.0) float alpha) {

        boolean hideNavigation = false;
        applyTranslucentStatusBar(act, topbar, alpha, hideNavigation);
    }

    /**
     * 给topbar添加半透明状态栏。
     *
     * @param act            当前activity
     * @param topbar         要作用的视图
     * @param statusBarAlpha 状态栏透明度
     * @param hideNavigation 是否隐藏导航栏
     */
    public static void applyTranslucentStatusBar(Activity act, View topbar, @FloatRange(from = 0.0, to = 1.0) float statusBarAlpha, boolean hideNavigation) {
        final int sdkInt = Build.VERSION.SDK_INT;
        final Window window = act.getWindow();

        //状态栏透明
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);


        int systemUiVisibility;
        if (hideNavigation) {
            // 需要隐藏导航栏
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS); // 让窗口延伸到屏幕外部
            systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION // 布局延展到导航栏之后
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN  // 布局延展到状态栏之后（显示电量、时间等的状态栏）
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏导航栏
                    | View.SYSTEM_UI_FLAG_FULLSCREEN // 隐藏状态栏
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY; // 粘性隐藏导航栏，从屏幕边缘滑动时临时呼出，等待几秒后会重新消失
        } else {
            // Without hiding, content is still laid out behind the status bar while both bars stay
            // visible, which is why the top bar is padded further down.
            systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        window.getDecorView().setSystemUiVisibility(systemUiVisibility);


        // android 9.0及以上允许内容延伸到刘海区域
        if (sdkInt >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }


        ViewGroup decorView = (ViewGroup) window.getDecorView();

        // 找到内容区域的根视图
        View root = ((ViewGroup) window.getDecorView()
                .findViewById(android.R.id.content)).getChildAt(0);
        if (root != null) {
            root.setFitsSystemWindows(false);
        }

        // 给 topbar 顶部留出状态栏高度
        if (topbar != null) {
            int statusBarHeight = getStatusBarHeight(act);
            // Left, right and bottom padding are reset to zero here, replacing any padding the top
            // bar already had.
            topbar.setPadding(0, statusBarHeight, 0, 0);
        }

        // 在最顶部添加占位view，用来占取statusbar【状态栏】位置
        decorView.addView(createTranslucentView(act, statusBarAlpha));
    }

    /**
     * 顶部添加占位view，用来占取statusbar【状态栏】位置
     * @param act            当前activity
     * @param statusBarAlpha 状态栏透明度
     */
    public static View createTranslucentView(Activity act, @FloatRange(from = 0.0, to = 1.0) float statusBarAlpha) {
        final View translucentView = new View(act);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight(act));
        translucentView.setLayoutParams(params);
        // Alpha is scaled to the range 0 to 255 and truncated over black, so 0.5 gives 127.
        translucentView.setBackgroundColor(Color.argb((int) (statusBarAlpha * 255), 0, 0, 0));
        // 给状态栏占位view设置id
        translucentView.setId(R.id.translucent_view);
        return translucentView;
    }

    /**
     * 设置导航栏颜色
     *
     * @param activity 页面
     */
    public static void tintNavigationBar(Activity activity) {
        // 设置导航栏颜色
        final Window window = activity.getWindow();
        window.setNavigationBarColor(activity.getResources().getColor(R.color.navigation_bar_color));
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, window.getDecorView());
        // A light navigation bar appearance asks for dark buttons against the colour set above.
        controller.setAppearanceLightNavigationBars(true);// 设置导航栏颜色
    }




    /**
     * 获取statusBar的高度，获取失败时使用本应用的默认值。
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int realKarHeight = getStatusBarHeightRaw(context);
        Logger.info("statusBarHeight", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@getStatusBarHeight="+realKarHeight);
        // -1 is the value getStatusBarHeightRaw returns when the system dimension could not be
        // read.
        if (realKarHeight == -1) {
            realKarHeight = context.getResources().getDimensionPixelSize(R.dimen.status_bar_height);
        }
        return realKarHeight;
    }

    public static int getStatusBarHeightRaw(Context context) {
        int result = -1;
        try {
            Resources resources = context.getResources();
            // getIdentifier returns 0 for an unknown name, and getDimensionPixelSize then throws,
            // so the catch leaves the result at -1.
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            result = resources.getDimensionPixelSize(resourceId);
        }
        catch (Exception e) {
            Logger.error("getStatusBarHeightEx", e.getMessage());
        }
        return result;
    }

    public static int getNavigationBarHeight(Context context) {
        String heightDimenRes = "navigation_bar_height";
        // Unlike the status bar lookup, a failure here yields 0 with no fallback.
        int result = 0;
        try {
            Resources resources = context.getResources();
            int resId = resources.getIdentifier(heightDimenRes, "dimen", "android");
            result = resources.getDimensionPixelSize(resId);
        }
        catch (Exception e) {
            Logger.error("getNavigationBarHeight", e.getMessage());
        }
        return result;
    }


    /**
     * 私有构造
     */
    private StatusBarUtils() {
        // Throwing even from inside the class means the utility is never instantiated, including
        // through reflection.
        throw new AssertionError();
    }
}
