/*
 * Binds the test_activity layout, whose root must be a ConstraintLayout, and exposes its one
 * required child, an ExoVideoView2 found by R.id.exoVideoView. inflate builds the tree and calls
 * bind, which throws a NullPointerException naming the ID when that child is absent.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.iielse.imageviewer.widgets.video.ExoVideoView2;
import com.renvovan.rainbowchat.R;

/**
 * 与[R.layout.test_activity]绑定的类
 */
public final class TestActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ExoVideoView2 exoVideoView;

    public TestActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ExoVideoView2 exoVideoView) {
        this.rootLayout = rootView;
        this.exoVideoView = exoVideoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TestActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TestActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root; attaching, when asked, is done by
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.test_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TestActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id keeps this value after the break, so the message below names exoVideoView.
            id = R.id.exoVideoView;
            ExoVideoView2 exoVideoView = ViewBindings.findChildViewById(rootView, id);
            if (exoVideoView == null) {
                break missingId;
            }

            // The cast runs only after the lookup succeeded; a root of another class throws
            // ClassCastException.
            return new TestActivityBinding((ConstraintLayout) rootView, exoVideoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
