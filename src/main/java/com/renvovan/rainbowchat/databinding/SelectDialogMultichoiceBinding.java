/*
 * Binds the select_dialog_multichoice layout, whose root is a single CheckedTextView. bind casts
 * that root and stores it in both fields, so rootView and text1 are always the same object.
 * inflate creates the view and passes it to bind.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvovan.rainbowchat.R;

/**
 * 本类由ViewBinding自动生成.
 */
public final class SelectDialogMultichoiceBinding implements ViewBinding {
    @NonNull
    public final CheckedTextView rootView;

    @NonNull
    public final CheckedTextView text1;

    public SelectDialogMultichoiceBinding(@NonNull CheckedTextView rootView,
                                          @NonNull CheckedTextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public CheckedTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectDialogMultichoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectDialogMultichoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. When attachToParent is true, addView is called
        // on it, so it must be non-null.
        View root = inflater.inflate(R.layout.select_dialog_multichoice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectDialogMultichoiceBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There is no child lookup: the whole layout is the checked text view, so a root of any
        // other type fails this cast with ClassCastException.
        CheckedTextView text1 = (CheckedTextView) rootView;

        return new SelectDialogMultichoiceBinding((CheckedTextView) rootView, text1);
    }
}
