/*
 * Binds the webview_float_menu_pager_indicator_item layout, whose root LinearLayout is the only
 * view it references. Both rootView and itemIndicator end up pointing to that root. With no child
 * lookups, bind can fail only on a null root or one that is not a LinearLayout.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvovan.rainbowchat.R;

/**
 * <p>WebView上的浮动图层控件中分页指示器单项的view_binding实现类。</p>
 */
public final class WebviewFloatMenuPagerIndicatorItemBinding implements ViewBinding{
    @NonNull
    public final LinearLayout rootView;

    /**
     * Alias of rootView; bind fills both from the same cast.
     */
    @NonNull
    public final LinearLayout itemIndicator;

    public WebviewFloatMenuPagerIndicatorItemBinding(@NonNull LinearLayout rootView,
                                                 @NonNull LinearLayout itemIndicator) {
        this.rootView = rootView;
        this.itemIndicator = itemIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebviewFloatMenuPagerIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebviewFloatMenuPagerIndicatorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Here parent only supplies the root's LayoutParams; attaching happens on the next line
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.webview_float_menu_pager_indicator_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebviewFloatMenuPagerIndicatorItemBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so this guard reports a null root by
        // name instead of letting the cast pass null through.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated root is not a LinearLayout.
        LinearLayout itemIndicator = (LinearLayout) rootView;

        return new WebviewFloatMenuPagerIndicatorItemBinding((LinearLayout) rootView, itemIndicator);
    }
}
