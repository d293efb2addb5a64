/*
 * Keeps an activity's content view sized to the space above the soft keyboard when the window does
 * not resize by itself. The constructor decides once whether a navigation bar is present and
 * caches the bar heights in that case. It then registers a global layout listener on the first
 * child of android.R.id.content. On each layout pass the listener measures the visible display
 * frame. When that height changes, it sets the child's layout height for a shown or hidden
 * keyboard and requests a new layout, and usableHeightPrevious carries the last height between
 * passes.
 */
package com.mt.jxf.ui.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.BarUtils;

import java.lang.reflect.Method;

/**
 * @description: 解决　Android 使用 windowSoftInputMode="adjustResize" 属性不生效的问题
 */
public class AndroidBug5497Workaround {
    public final Activity activity;
    /**
     * Both stay 0 unless a navigation bar was detected; only the nav-bar branches add them back.
     */
    public int statusBarHeight, navBarHeight;
    public View contentView;
    public FrameLayout.LayoutParams contentLayoutParams;
    /**
     * Starts at 0, so the first layout pass always recomputes the height.
     */
    public int usableHeightPrevious;

    /**
     * No reference is returned; the listener registered in the constructor keeps the instance
     * reachable. Call it after setContentView, because the constructor reads child 0 of the
     * content frame.
     */
    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }


    public AndroidBug5497Workaround(Activity activity) {
        this.activity = activity;
        // The activity field is assigned first because hasNavigationBar's fallback reads it.
        final boolean hasNavigationBar = hasNavigationBar(activity);
        if (hasNavigationBar) {
            this.statusBarHeight = BarUtils.getStatusBarHeight();
            this.navBarHeight = BarUtils.getNavBarHeight();
        }
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        // The listener captures the boolean decided here, so nav-bar detection is not repeated on
        // later layouts.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> possiblyResizeContent(hasNavigationBar));
        // This same params object is mutated later, which is why requestLayout alone applies the
        // new height.
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    /**
     * 计算内容区域当前可用高度
     */
    public final int computeUsableHeight(boolean hasNavigationBar) {
        // 有导航栏
        if (hasNavigationBar) {
            // If the frame top is above the cached status bar height, the cached value is
            // subtracted instead. Example: bottom 2200, top 0, status 80, nav 120 gives 2200 − 80
            // − 120 = 2000.
            Rect r = new Rect();
            this.contentView.getWindowVisibleDisplayFrame(r);
            if (r.top < statusBarHeight) {
                return r.bottom - statusBarHeight - navBarHeight;
            }
            return r.bottom - r.top - navBarHeight;
            // 无导航栏
        } else {
            Rect r1 = new Rect();
            // The decor view's visible top is taken as the status bar height and added back.
            // Example: top 80, bottom 1500 gives 1420 + 80 = 1500.
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r1);
            int statusBarHeight1 = r1.top;
            Rect r = new Rect();
            this.contentView.getWindowVisibleDisplayFrame(r);
            return r.bottom - r.top + statusBarHeight1;
        }
    }

    /**
     * 根据xml资源文件中的config_showNavigationBar来判断是否需要虚拟按键
     *
     * @return true - 有导航栏  false - 无
     */
    @SuppressLint({"PrivateApi", "DiscouragedApi"})
    public final boolean hasNavigationBar(Context context) {
        Resources resources = context.getResources();
        // Starts from the framework bool resource; if the resource is absent, the default stays
        // false.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        //获取系统定义：是否有虚拟键,默认无
        boolean hasNavigationBar = false;
        if (id > 0) {
            hasNavigationBar = resources.getBoolean(id);
        }
        String modifyHasNavigationBar = "qemu.hw.mainkeys";
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // SystemProperties.get is static, so the receiver passed to invoke is ignored.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, modifyHasNavigationBar);
            //若值为1，则不显示虚拟键，值为0，则显示虚拟键
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }else {
                // Any other value, including an empty one, replaces the resource result with the
                // metrics comparison on the stored activity.
                hasNavigationBar = hasNavigationBarByMetrics(activity);
            }
        } catch (Exception e) {
        }
        // If reflection throws, the resource value is returned unchanged.
        return hasNavigationBar;
    }

    /**
     * 判断手机是否有虚拟按键和导航栏
     *
     * @return true：有    fasle：没有
     */
    public final boolean hasNavigationBarByMetrics(Activity mainActivity) {
        // getRealMetrics covers the whole screen, while getMetrics leaves out system decorations.
        // Any difference in width or height counts as a bar; for example, 1080×2400 real against
        // 1080×2280 usable gives true.
        WindowManager windowManager = mainActivity.getWindowManager();
        Display d = windowManager.getDefaultDisplay();

        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        d.getRealMetrics(realDisplayMetrics);

        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        d.getMetrics(displayMetrics);

        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;

        return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
    }

    public final void possiblyResizeContent(boolean hasNavigationBar) {
        int usableHeight = computeUsableHeight(hasNavigationBar);
        if (usableHeight != usableHeightPrevious) {
            // This is the reference height with no keyboard: the content child's height when a nav
            // bar exists, otherwise the root view's height.
            int usableHeightSansKeyboard;
            if (hasNavigationBar) {
                usableHeightSansKeyboard = contentView.getHeight();
            } else {
                usableHeightSansKeyboard = contentView.getRootView().getHeight();
            }
            int heightDifference = usableHeightSansKeyboard - usableHeight;
            // More than a quarter of the height missing counts as a shown keyboard. Without a nav
            // bar, root 2340 and usable 1500 give a difference of 840 > 585, so the height becomes
            // 1500. With a nav bar, child 2000 and usable 1200 give 800 > 500, so the height
            // becomes 1200 + status + nav.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                if (hasNavigationBar) {
                    // keyboard probably just became visible
                    contentLayoutParams.height = usableHeightSansKeyboard - heightDifference + statusBarHeight + navBarHeight;
                } else {
                    contentLayoutParams.height = usableHeightSansKeyboard - heightDifference;
                }
            } else {
                // keyboard probably just became hidden
                if (hasNavigationBar) {
                    contentLayoutParams.height = usableHeight + statusBarHeight + navBarHeight;
                } else {
                    contentLayoutParams.height = usableHeightSansKeyboard;
                }
            }
            contentView.requestLayout();
            // Stored only after a change, so later layouts with the same height do nothing.
            usableHeightPrevious = usableHeight;
        }
    }

}
