/*
 * Binds the error-state layout, exposing just its ConstraintLayout root. Both inflate overloads
 * build the view from its resource and pass it to bind, which only checks for null and casts.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvovan.rainbowchat.R;

public final class LayoutRecyclerErrorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public LayoutRecyclerErrorBinding(@NonNull ConstraintLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutRecyclerErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRecyclerErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated against parent but not attached, so the parent only shapes layout params;
        // addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_recycler_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRecyclerErrorBinding bind(@NonNull View rootView) {
        // Explicit null check, because this binding has no child lookup that would otherwise
        // report a missing view; a non-ConstraintLayout root fails at the cast with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutRecyclerErrorBinding((ConstraintLayout) rootView);
    }
}
