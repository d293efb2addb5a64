/*
 * Binds a full-screen title bar: a LinearLayout root holding left and right ImageViews, an inner
 * LinearLayout and a title TextView. inflate loads R.layout.widget_title_bar_4fullscreen and
 * passes the root to bind. bind looks up ivLeft, ivRight, ll and tvTitle in that order, stops at
 * the first one absent and throws with its name. The root fills both rootView and toolbar.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

/** 此控件定义了一个全屏标题栏的实现 */
public final class WidgetTitleBar4fullscreenBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final LinearLayout bodyLayout;

    /**
     * The same LinearLayout as rootView, not a separate child; bind assigns the root here.
     */
    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final TextView titleText;

    public WidgetTitleBar4fullscreenBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon,
            @NonNull LinearLayout bodyLayout,
            @NonNull LinearLayout toolbar,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.bodyLayout = bodyLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetTitleBar4fullscreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetTitleBar4fullscreenBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; the view is attached by addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.widget_title_bar_4fullscreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetTitleBar4fullscreenBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            // Setting id before each lookup keeps it on the view being searched, which is what the
            // message after the block reports.
            id = R.id.ivLeft;
            ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.ivRight;
            ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout bodyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            // The toolbar needs no lookup and cannot break out; id still holds R.id.ll at this
            // point but is reassigned before the next lookup can fail.
            LinearLayout toolbar = (LinearLayout) rootView;

            id = R.id.tvTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new WidgetTitleBar4fullscreenBinding((LinearLayout) rootView, leftIcon, rightIcon,
                    bodyLayout, toolbar, titleText);
        }
        // id names the first absent view, for example tvTitle when only the title is missing,
        // shown as its package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
