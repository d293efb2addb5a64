/*
 * Binds the search_activity layout, whose LinearLayout root must hold a FrameLayout with the
 * contentLayout id. The inflate overloads create the layout and call bind. bind throws a
 * NullPointerException naming the id when that view is absent, and otherwise returns the binding.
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

import com.renvovan.rainbowchat.R;

/**
 * 布局文件search_activity.xml对应的binding类。
 *
 */
public final class SearchActivityBinding implements ViewBinding {
    /** 布局文件根布局控件(即LinearLayout控件) */
    @NonNull
    public final LinearLayout rootLayout;
    /** 内容容器Layout */
    @NonNull
    public final FrameLayout contentLayout;

    public SearchActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentLayout) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and no attaching, so the caller adds getRoot() where it is needed.
     */
    @NonNull
    public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return SearchActivityBinding.inflate(inflater, null, false);
    }

    /**
     * parent only provides layout params for the inflated root. Attaching happens through addView,
     * which requires a non-null parent when attachToParent is true.
     */
    @NonNull
    public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
            , boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return SearchActivityBinding.bind(root);
    }

    @NonNull
    public static SearchActivityBinding bind(@NonNull View rootView) {
        int id;
        // With only one view to look up, the null check throws directly instead of breaking out of
        // a labeled block.
        id = R.id.contentLayout;
        FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires rootView to be a LinearLayout, otherwise it throws ClassCastException.
        return new SearchActivityBinding((LinearLayout) rootView, contentLayout);
    }
}
