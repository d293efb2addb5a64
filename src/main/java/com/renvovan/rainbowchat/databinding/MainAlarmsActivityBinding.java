/*
 * Binds main_alarms_activity's two required views, a FrameLayout content area and a title bar, to
 * final fields under a LinearLayout root. inflate builds the tree and passes its root to bind.
 * bind finds both views by id and either builds the binding or throws a NullPointerException
 * naming the first missing id.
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
import com.renvovan.rainbowchat.R;

/**
 * {@link ViewBinding} 变量 {@code R.layout.main_alarms_activity} 布局的 {@code xml} 相关系类
 */
public final class MainAlarmsActivityBinding implements ViewBinding {

    /**
     * 此变量的根视图. 通常这是此文件中最顶层的视图
     * <p>若要获取根视图, 请使用 {@code getRoot()} 方法
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * This field holds the view whose layout id is contentLayout, so search the layout by that id,
     * not by the field name.
     */
    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final CustomeTitleBar titleBar;

    /**
     * Takes the content area first and the title bar second, the same order in which bind looks
     * them up.
     */
    public MainAlarmsActivityBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout contentLayout, @NonNull CustomeTitleBar mainAlarmsListTitleBar) {
        this.rootView = rootView;
        this.contentFrame = contentLayout;
        this.titleBar = mainAlarmsListTitleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainAlarmsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainAlarmsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is always this layout's root; a given parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.main_alarms_activity, parent, false);
        if (attachToParent) {
            // attachToParent set to true with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view fails with the root already in parent.
        return bind(root);
    }

    @NonNull
    public static MainAlarmsActivityBinding bind(@NonNull View rootView) {
        // 任一必需视图缺失时跳出, 抛出带资源名的异常
        int id;
        missingId: {
            // contentLayout is checked before the title bar, so if both are absent, only
            // contentLayout is named.
            id = R.id.contentLayout;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.main_alarms_list_titleBar;
            CustomeTitleBar mainAlarmsListTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (mainAlarmsListTitleBar == null) {
                break missingId;
            }

            // Throws a ClassCastException if the root is not a LinearLayout, even when both views
            // were found.
            return new MainAlarmsActivityBinding((LinearLayout) rootView, contentLayout,
                    mainAlarmsListTitleBar);
        }
        // Turns the failing id into its resource name, such as one ending in
        // id/main_alarms_list_titleBar, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
