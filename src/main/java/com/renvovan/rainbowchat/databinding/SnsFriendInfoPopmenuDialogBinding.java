/*
 * Inflates or binds a small pop-up menu layout and exposes its cancel button, delete button and
 * container. It follows the same path as the other binding: inflate leads to bind, which checks
 * each ID in order and throws if one is missing.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class SnsFriendInfoPopmenuDialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final Button deleteBtn;

    @NonNull
    public final LinearLayout popLayout;

    public SnsFriendInfoPopmenuDialogBinding(@NonNull RelativeLayout rootView,
                                              @NonNull Button cancelBtn,
                                              @NonNull Button deleteBtn,
                                              @NonNull LinearLayout popLayout) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.deleteBtn = deleteBtn;
        this.popLayout = popLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root element's layout_ attributes get no container to build params
     * from.
     */
    @NonNull
    public static SnsFriendInfoPopmenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SnsFriendInfoPopmenuDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout's own root for bind. attachToParent
        // true then requires a non-null parent.
        View root = inflater.inflate(R.layout.sns_friend_info_popmenu_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SnsFriendInfoPopmenuDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view in id.
        int id;
        // Each id is set before its lookup, so a break leaves it naming the first missing view.
        // The order checked is cancel, delete, then popLayout.
        missingId: {
            id = R.id.sns_friend_info_popmenu_dialog_btn_cancel;
            Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.sns_friend_info_popmenu_dialog_btn_delete;
            Button deleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteBtn == null) {
                break missingId;
            }

            id = R.id.sns_friend_info_popmenu_dialog_pop_layout;
            LinearLayout popLayout = ViewBindings.findChildViewById(rootView, id);
            if (popLayout == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout here, so a different root type fails with
            // ClassCastException after all three lookups succeed.
            return new SnsFriendInfoPopmenuDialogBinding((RelativeLayout) rootView, cancelBtn,
                    deleteBtn, popLayout);
        }
        // Resolves the numeric id to its resource name for the message. No partial binding is
        // returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
