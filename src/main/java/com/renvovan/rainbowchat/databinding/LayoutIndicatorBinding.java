/*
 * Binds the indicator layout, whose ConstraintLayout root holds a menu button, two inner
 * constraint layouts, a spacer view, a player control view, a carousel list and three text views.
 * inflate builds the tree from the layout resource, optionally adds it to a parent, then hands it
 * to bind. bind looks up nine children by id in a fixed sequence and builds the binding, or throws
 * naming the first id it cannot find. All fields are final and set once in the constructor, so a
 * binding always refers to the tree it was built from.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview;
import com.renvovan.rainbowchat.R;

public final class LayoutIndicatorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageButton btnMenu;

    @NonNull
    public final ConstraintLayout clFooter;

    @NonNull
    public final ConstraintLayout clIndicator;

    /**
     * Typed as plain View, so any widget carrying this id satisfies the lookup.
     */
    @NonNull
    public final View gap;

    /**
     * Refers to the same view as root, because bind fills it by casting the root view.
     */
    @NonNull
    public final ConstraintLayout indicatorDecor;

    @NonNull
    public final PlayerControlView playerControlView;

    @NonNull
    public final CarouselRecyclerview recycler;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvInfo;

    public LayoutIndicatorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnMenu,
            @NonNull ConstraintLayout clFooter, @NonNull ConstraintLayout clIndicator, @NonNull View gap,
            @NonNull ConstraintLayout indicatorDecor, @NonNull PlayerControlView playerControlView,
            @NonNull CarouselRecyclerview recycler, @NonNull TextView tvBack, @NonNull TextView tvDesc,
            @NonNull TextView tvInfo) {
        this.root = rootView;
        this.btnMenu = btnMenu;
        this.clFooter = clFooter;
        this.clIndicator = clIndicator;
        this.gap = gap;
        this.indicatorDecor = indicatorDecor;
        this.playerControlView = playerControlView;
        this.recycler = recycler;
        this.tvBack = tvBack;
        this.tvDesc = tvDesc;
        this.tvInfo = tvInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is always passed as false to the inflater, so the parent only supplies
        // layout params. Attaching is done by addView, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutIndicatorBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it names the view that was not found.
        int id;
        missingId: {
            id = R.id.btn_menu;
            ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
            if (btnMenu == null) {
                // break leaves the labeled block and skips the remaining lookups and the
                // constructor call.
                break missingId;
            }

            id = R.id.cl_footer;
            ConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
            if (clFooter == null) {
                break missingId;
            }

            id = R.id.cl_indicator;
            ConstraintLayout clIndicator = ViewBindings.findChildViewById(rootView, id);
            if (clIndicator == null) {
                break missingId;
            }

            id = R.id.gap;
            View gap = ViewBindings.findChildViewById(rootView, id);
            if (gap == null) {
                break missingId;
            }

            // No lookup here; a root that is not a ConstraintLayout throws ClassCastException
            // instead of the missing-view NullPointerException.
            ConstraintLayout indicatorDecor = (ConstraintLayout) rootView;

            id = R.id.playerControlView;
            PlayerControlView playerControlView = ViewBindings.findChildViewById(rootView, id);
            if (playerControlView == null) {
                break missingId;
            }

            id = R.id.recycler;
            CarouselRecyclerview recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.tv_back;
            TextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            return new LayoutIndicatorBinding((ConstraintLayout) rootView, btnMenu, clFooter, clIndicator, gap,
                    indicatorDecor, playerControlView, recycler, tvBack, tvDesc, tvInfo);
        }
        // For example, if recycler is absent, the five lookups before it succeed and id still
        // holds R.id.recycler here, so the message names recycler.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
