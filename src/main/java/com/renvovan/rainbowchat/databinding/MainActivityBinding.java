/*
 * Binds the main_activity layout to final fields under a FrameLayout root: a bottom navigation
 * bar, a content LinearLayout, a ViewPager4Fixed, a title bar and a WebviewFloatMenuLayout.
 * inflate creates the tree and passes its root to bind. bind looks up the five views by id in a
 * fixed order and builds the binding only if all of them are present; otherwise it throws a
 * NullPointerException naming the first one that is absent. Unlike the LinearLayout-rooted
 * bindings here, bind casts the root to FrameLayout, and getRoot returns that type.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.CustomeTitleBar;
import com.selsatec.android.widget.ViewPager4Fixed;
import com.selsatec.android.widget.WebviewFloatMenuLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renvovan.rainbowchat.R;

/**
 * {@link ViewBinding} 变量 {@code R.layout.main_activity} 布局的 {@code xml} 相关系类
 */
public final class MainActivityBinding implements ViewBinding {

    /**
     * 此变量的根视图. 通常这是此文件中最顶层的视图
     * <p>若要获取根视图, 请使用 {@code getRoot()} 方法
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ViewPager4Fixed contentPager;

    @NonNull
    public final CustomeTitleBar titleBar;

    @NonNull
    public final WebviewFloatMenuLayout floatMenu;

    /**
     * The parameters follow bind's lookup order. All six have different types, so passing them out
     * of order fails to compile rather than miswiring a field.
     */
    public MainActivityBinding(@NonNull FrameLayout rootView,
            @NonNull BottomNavigationView bottomNavigationView,
            @NonNull LinearLayout contentLinearLayout, @NonNull ViewPager4Fixed contentViewPager,
            @NonNull CustomeTitleBar mainActivityTitleBar,
            @NonNull WebviewFloatMenuLayout webviewFloatMenu) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigationView;
        this.contentLayout = contentLinearLayout;
        this.contentPager = contentViewPager;
        this.titleBar = mainActivityTitleBar;
        this.floatMenu = webviewFloatMenu;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Narrows ViewBinding's View return type to FrameLayout, so callers can use the root as a
        // FrameLayout without a cast.
        return rootView;
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes get no params built for them until the
        // root is placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so root is always the layout's own top view;
        // when a parent is given, it only supplies layout params at this step.
        View root = inflater.inflate(R.layout.main_activity, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; otherwise addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        // Because bind comes after addView, a missing view throws while the root is already inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static MainActivityBinding bind(@NonNull View rootView) {
        // 任一必需视图缺失时跳出, 抛出带资源名的异常
        int id;
        // Any failed lookup breaks out with id set to the view that was absent; a full pass
        // returns from inside the block.
        missingId: {
            // The bottom navigation bar is checked first, so if it is missing together with
            // others, its id is the one reported.
            id = R.id.bottomNavigationView;
            BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationView == null) {
                break missingId;
            }

            id = R.id.contentLinearLayout;
            LinearLayout contentLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLinearLayout == null) {
                break missingId;
            }

            id = R.id.contentViewPager;
            ViewPager4Fixed contentViewPager = ViewBindings.findChildViewById(rootView, id);
            if (contentViewPager == null) {
                break missingId;
            }

            id = R.id.main_activity_titleBar;
            CustomeTitleBar mainActivityTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (mainActivityTitleBar == null) {
                break missingId;
            }

            id = R.id.webview_float_menu;
            WebviewFloatMenuLayout webviewFloatMenu = ViewBindings.findChildViewById(rootView, id);
            if (webviewFloatMenu == null) {
                break missingId;
            }

            // The cast to FrameLayout throws a ClassCastException if the layout's root is some
            // other type, even after all five lookups pass.
            return new MainActivityBinding((FrameLayout) rootView, bottomNavigationView, contentLinearLayout,
                    contentViewPager, mainActivityTitleBar, webviewFloatMenu);
        }
        // Converts the failing id into its resource name, for example one ending in
        // id/contentViewPager, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
