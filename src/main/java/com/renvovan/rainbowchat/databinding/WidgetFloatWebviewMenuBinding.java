/*
 * Binds the widget_float_webview_menu layout: a FrameLayout root with a close icon, a RecyclerView
 * indicator list, a WebViewFloatMenuViewPager and a LinearLayout container. inflate builds the
 * tree and hands its root to bind. bind resolves the four children in the order close,
 * indicator_list, viewPager, webview_layout_box, and stops with a NullPointerException naming the
 * first one that is absent. Every field of a returned binding is non-null and fixed for the
 * binding's lifetime.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.WebViewFloatMenuViewPager;
import com.renvovan.rainbowchat.R;

/**
 * <p>WebView上的浮动图层控件的view_binding实现类。</p>
 */
public final class WidgetFloatWebviewMenuBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView close;

    /**
     * Declared as the androidx RecyclerView, so the view under indicator_list must be that class
     * or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final RecyclerView indicatorList;

    /**
     * Declared as the custom pager class from com.selsatec.android.widget, and the same cast rule
     * applies to the view under viewPager.
     */
    @NonNull
    public final WebViewFloatMenuViewPager viewPager;

    @NonNull
    public final LinearLayout webviewLayoutBox;

    public WidgetFloatWebviewMenuBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
                                     @NonNull RecyclerView indicatorList,
                                     @NonNull WebViewFloatMenuViewPager viewPager,
                                     @NonNull LinearLayout webviewLayoutBox) {
        this.rootView = rootView;
        this.close = close;
        this.indicatorList = indicatorList;
        this.viewPager = viewPager;
        this.webviewLayoutBox = webviewLayoutBox;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetFloatWebviewMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetFloatWebviewMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // parent only lends the root its LayoutParams; addView below runs only when attachToParent
        // is true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.widget_float_webview_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetFloatWebviewMenuBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup leaves the block with id naming the missing view; reaching the return
        // means all four were found.
        missingId: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.indicator_list;
            RecyclerView indicatorList = ViewBindings.findChildViewById(rootView, id);
            if (indicatorList == null) {
                break missingId;
            }

            id = R.id.viewPager;
            WebViewFloatMenuViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.webview_layout_box;
            LinearLayout webviewLayoutBox = ViewBindings.findChildViewById(rootView, id);
            if (webviewLayoutBox == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed and throws ClassCastException if the
            // root is not a FrameLayout.
            return new WidgetFloatWebviewMenuBinding(
                    (FrameLayout) rootView, close, indicatorList, viewPager, webviewLayoutBox);
        }
        // Example: if close and indicator_list are found but viewPager is not, the message reads
        // "Missing required view with ID: <package>:id/viewPager".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
