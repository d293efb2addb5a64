/*
 * Holds typed references to the default avatar placeholder layout: a FrameLayout root with one
 * required TextView. The inflate overloads build the tree from R.layout.default_avatar_layout and
 * pass it to bind, which finds the text view and creates the binding.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

/**
 * 头像默认占位图。
 */
public final class DefaultAvatarLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout flRoot;

    @NonNull
    public final TextView tvText;

    public DefaultAvatarLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
            @NonNull TextView tvText) {
        this.rootView = rootView;
        // Holds the same object as rootView, because bind passes the one root, cast to
        // FrameLayout, for both arguments.
        this.flRoot = flRoot;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DefaultAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DefaultAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates without attaching, so bind receives the layout root itself; when
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.default_avatar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DefaultAvatarLayoutBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if rootView is not a FrameLayout.
        FrameLayout flRoot = (FrameLayout) rootView;

        int id = R.id.tv_text;
        TextView tvText = ViewBindings.findChildViewById(rootView, id);
        // A missing tv_text fails at once, with the resource name in the message, instead of
        // leaving tvText null.
        if (tvText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        return new DefaultAvatarLayoutBinding((FrameLayout) rootView, flRoot, tvText);
    }
}
