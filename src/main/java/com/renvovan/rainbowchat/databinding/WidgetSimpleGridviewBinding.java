/*
 * Wraps a layout whose root is itself a GridView: inflate loads R.layout.widget_simple_gridview
 * and passes the root to bind, which casts it and stores that one object in both rootView and
 * gridView, so callers reach the grid through either field.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvovan.rainbowchat.R;

/** 此控件定义了一个简单的GridView控件 */
public final class WidgetSimpleGridviewBinding implements ViewBinding {
    @NonNull
    public final GridView rootView;

    @NonNull
    public final GridView gridView;

    public WidgetSimpleGridviewBinding(
            @NonNull GridView rootView,
            @NonNull GridView gridView) {
        this.rootView = rootView;
        this.gridView = gridView;
    }

    @Override
    @NonNull
    public GridView getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetSimpleGridviewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There is no child lookup here, so a root that is not a GridView fails with
        // ClassCastException rather than a missing-id error.
        GridView gridView = (GridView) rootView;

        return new WidgetSimpleGridviewBinding((GridView) rootView, gridView);
    }

    @NonNull
    public static WidgetSimpleGridviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetSimpleGridviewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params while attach is forced to false; the view is
        // added below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.widget_simple_gridview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
