/*
 * Binds a list item whose FrameLayout root holds a single ImageView. inflate builds and optionally
 * attaches the tree, and bind requires that one child by id.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class ListitemColFaceEmojiBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView ivColFace;

    public ListitemColFaceEmojiBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivColFace) {
        this.root = rootView;
        this.ivColFace = ivColFace;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListitemColFaceEmojiBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not tied to any container until
        // it is added elsewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemColFaceEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, only shapes layout params here. Attaching happens below, and
        // attachToParent true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.listitem_col_face_emoji, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemColFaceEmojiBinding bind(@NonNull View rootView) {
        // With one lookup, the only id that can appear in the error is iv_col_face.
        int id;
        missingId: {
            id = R.id.iv_col_face;
            ImageView ivColFace = ViewBindings.findChildViewById(rootView, id);
            if (ivColFace == null) {
                break missingId;
            }

            // The root must be a FrameLayout or this cast throws ClassCastException.
            return new ListitemColFaceEmojiBinding((FrameLayout) rootView, ivColFace);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
