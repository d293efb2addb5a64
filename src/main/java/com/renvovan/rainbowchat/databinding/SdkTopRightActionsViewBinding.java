/*
 * Binds the views of sdk_top_right_actions_view after inflating that layout straight into a
 * caller's container. inflateInto attaches the layout's contents to parent and then binds against
 * parent itself, so getRoot returns the container rather than a view from this layout. bind needs
 * two ImageButtons and a ConstraintLayout somewhere under the given view, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

/**
 * sdk_top_right_actions_view.xml对应的binding类：
 * 布局直接填充到parent中，并以parent为根进行绑定。
 */

public final class SdkTopRightActionsViewBinding implements ViewBinding {
    /**
     * The view bind was called with. After inflateInto this is the caller's parent, which may also
     * hold views that did not come from this layout.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageButton minimizeButton;
    @NonNull
    public final ImageButton moreButton;
    @NonNull
    public final ConstraintLayout actionsLayout;

    public SdkTopRightActionsViewBinding(@NonNull View rootView, @NonNull ImageButton btnSdkMinimize
            , @NonNull ImageButton btnSdkMore, @NonNull ConstraintLayout clActions) {
        this.rootView = rootView;
        this.minimizeButton = btnSdkMinimize;
        this.moreButton = btnSdkMore;
        this.actionsLayout = clActions;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The two-argument inflate with a non-null root attaches the inflated views to parent, so
     * there is no separate root to add; bind then searches under parent for the three ids.
     */
    @NonNull
    public static SdkTopRightActionsViewBinding inflateInto(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Throws with the message parent before inflating, so no container is touched when parent
        // is null.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.sdk_top_right_actions_view, parent);
        return SdkTopRightActionsViewBinding.bind(parent);
    }

    @NonNull
    public static SdkTopRightActionsViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_sdk_minimize;
            ImageButton btnSdkMinimize = ViewBindings.findChildViewById(rootView, id);
            if (btnSdkMinimize == null) {
                break missingId;
            }

            id = R.id.btn_sdk_more;
            ImageButton btnSdkMore = ViewBindings.findChildViewById(rootView, id);
            if (btnSdkMore == null) {
                break missingId;
            }

            id = R.id.cl_actions;
            ConstraintLayout clActions = ViewBindings.findChildViewById(rootView, id);
            if (clActions == null) {
                break missingId;
            }
            // No cast is needed, because this binding keeps its root as a plain View.
            return new SdkTopRightActionsViewBinding(rootView, btnSdkMinimize, btnSdkMore, clActions);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
