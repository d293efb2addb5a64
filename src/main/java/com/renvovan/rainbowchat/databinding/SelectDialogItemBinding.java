/*
 * Wraps the select_dialog_item layout: a LinearLayout root containing one required TextView with
 * id text1. inflate builds the tree and passes it to bind. bind finds text1 and constructs the
 * binding only when it is present.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

/**
 * 本类由ViewBinding自动生成.
 */
public final class SelectDialogItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView text1;

    public SelectDialogItemBinding(@NonNull LinearLayout rootView, @NonNull TextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and returns the item detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; addView runs only for attachToParent true, which then requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.select_dialog_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectDialogItemBinding bind(@NonNull View rootView) {
        // When a required view is missing, id holds its resource id.
        int id;
        // The single lookup breaks to the throw if text1 is absent, so that case always reports
        // the id text1.
        missingId: {
            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            // The item root must be a LinearLayout for this cast to succeed.
            return new SelectDialogItemBinding((LinearLayout) rootView, text1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
