/*
 * Wraps an already inflated search-history row and looks up its delete button, icon and text once,
 * so callers reach them as final fields. inflate builds the view tree and hands it to bind, which
 * throws if any of the three child IDs is absent.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

/**
 * ViewBinding for item_search_history layout
 */
public final class ItemSearchHistoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final ImageButton deleteButton;

    @NonNull
    public final ImageView recordIcon;

    @NonNull
    public final TextView historyText;

    public ItemSearchHistoryBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout rootContainer,
            @NonNull ImageButton deleteButton,
            @NonNull ImageView recordIcon,
            @NonNull TextView historyText) {
        this.rootLayout = rootLayout;
        // rootContainer and rootLayout hold the same ConstraintLayout object, because bind passes
        // the root for both.
        this.rootContainer = rootContainer;
        this.deleteButton = deleteButton;
        this.recordIcon = recordIcon;
        this.historyText = historyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchHistoryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view afterwards, so parent still supplies
        // layout parameters. When attachToParent is true, parent must be non-null or addView
        // throws.
        View root = inflater.inflate(R.layout.item_search_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, so after a break the code below the block knows
        // which view was missing. Lookups run in order, so only the first absent view is reported.
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException rather than the missing-view error.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.ib_delete;
            ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.iv_record;
            ImageView recordIcon = ViewBindings.findChildViewById(rootView, id);
            if (recordIcon == null) {
                break missingId;
            }

            id = R.id.tv_history;
            TextView historyText = ViewBindings.findChildViewById(rootView, id);
            if (historyText == null) {
                break missingId;
            }

            return new ItemSearchHistoryBinding(layout, layout, deleteButton, recordIcon, historyText);
        }
        // getResourceName turns the numeric ID into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
