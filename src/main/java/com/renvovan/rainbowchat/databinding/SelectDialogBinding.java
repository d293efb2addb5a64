/*
 * Binds the select_dialog layout, whose root view is itself the only field besides rootView. bind
 * does no id lookup and uses the root for both fields, so rootView and selectDialogListview always
 * refer to the same object.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvovan.rainbowchat.R;

/**
 * 本类由ViewBinding自动生成.
 */
public final class SelectDialogBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View selectDialogListview;

    public SelectDialogBinding(@NonNull View rootView, @NonNull View selectDialogListview) {
        this.rootView = rootView;
        this.selectDialogListview = selectDialogListview;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; the view is added only when attachToParent is true,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.select_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectDialogBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The list view is the root itself, so no child search is needed and a null root is the
        // only failure checked.
        View selectDialogListview = rootView;

        return new SelectDialogBinding(rootView, selectDialogListview);
    }
}
