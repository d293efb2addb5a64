/*
 * Exposes a slot category row under a ConstraintLayout root: a title frame, a more button, a title
 * text and a RecyclerView for the category's games. The binding only resolves and stores these
 * views. Adapters, listeners and text are set by whoever holds the instance. Either inflate
 * overload ends in bind, which checks each child ID in order and throws on the first missing one.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

/**
 * ViewBinding for item_slot_category layout
 */
public final class ItemSlotCategoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout titleLayout;

    @NonNull
    public final ImageButton moreButton;

    /**
     * Only the view is stored, and this class attaches no adapter or layout manager.
     */
    @NonNull
    public final RecyclerView gameItemsList;

    @NonNull
    public final TextView categoryTitle;

    public ItemSlotCategoryBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout titleLayout,
            @NonNull ImageButton moreButton,
            @NonNull RecyclerView gameItemsList,
            @NonNull TextView categoryTitle) {
        this.rootLayout = rootLayout;
        this.titleLayout = titleLayout;
        this.moreButton = moreButton;
        this.gameItemsList = gameItemsList;
        this.categoryTitle = categoryTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind received, which is the layout's top-level
        // view.
        return rootLayout;
    }

    @NonNull
    public static ItemSlotCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSlotCategoryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets layout parameters be generated from parent,
        // while attachToParent decides whether addView is called.
        View root = inflater.inflate(R.layout.item_slot_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSlotCategoryBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order fl_title, ib_more, recycler_game_items, tv_category_title, and
        // the first that returns null is the one reported.
        missingId: {
            id = R.id.fl_title;
            FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.ib_more;
            ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.recycler_game_items;
            RecyclerView gameItemsList = ViewBindings.findChildViewById(rootView, id);
            if (gameItemsList == null) {
                break missingId;
            }

            id = R.id.tv_category_title;
            TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (categoryTitle == null) {
                break missingId;
            }

            // The root is cast here, after every child was found, so a wrong root type surfaces as
            // ClassCastException only when all IDs exist.
            return new ItemSlotCategoryBinding(
                    (ConstraintLayout) rootView,
                    titleLayout,
                    moreButton,
                    gameItemsList,
                    categoryTitle);
        }
        // Throws NullPointerException rather than returning null, so callers never receive a
        // binding with absent views.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
