/*
 * Gives typed access to the four named children of the full_video_activity layout: an ImageButton,
 * a nested ConstraintLayout, a TextView and a FrameLayout under a ConstraintLayout root. Both
 * inflate overloads end in bind, which finds each child by id before constructing the instance.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

/**
 * XML布局文件{@link R.layout#full_video_activity}的ViewBinding封装类。
 *
 */
public final class FullVideoActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnMenu;

    @NonNull
    public final ConstraintLayout clIndicator;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final FrameLayout videoLayout;

    public FullVideoActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnMenu,
                                    @NonNull ConstraintLayout clIndicator, @NonNull TextView tvBack,
                                    @NonNull FrameLayout videoLayout) {
        this.rootView = rootView;
        this.btnMenu = btnMenu;
        this.clIndicator = clIndicator;
        this.tvBack = tvBack;
        this.videoLayout = videoLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FullVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FullVideoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout root for bind. A
        // non-null parent only supplies layout params, and attachToParent true needs one.
        View root = inflater.inflate(R.layout.full_video_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FullVideoActivityBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the id of the first missing one is reported.
        int id;
        // Lookups run in the order btn_menu, cl_indicator, tv_back, videoLayout. If tv_back is
        // absent, id holds its constant when the break fires, the thrown message names it, and
        // videoLayout is never searched.
        missingId: {
            id = R.id.btn_menu;
            ImageButton btnMenu = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnMenu == null) {
                break missingId;
            }

            id = R.id.cl_indicator;
            ConstraintLayout clIndicator = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clIndicator == null) {
                break missingId;
            }

            id = R.id.tv_back;
            TextView tvBack = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.videoLayout;
            FrameLayout videoLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (videoLayout == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so bind throws ClassCastException for any
            // other root type.
            return new FullVideoActivityBinding((ConstraintLayout) rootView, btnMenu, clIndicator, tvBack,
                    videoLayout);
        }
        // Turns the id left by the failed lookup into its package:id/entry name, and the exception
        // below reports it in place of a binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
