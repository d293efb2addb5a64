/*
 * Wraps the search_result_item_see_more layout: a FrameLayout root holding one required
 * description text view. inflate builds the tree and passes it to bind. bind checks for the
 * description view and builds the binding only if it is found.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

/**
 * 本类由ViewBinding自动生成.
 */
public final class SearchResultItemSeeMoreBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView searchResultItemSeeMoreDescView;

    public SearchResultItemSeeMoreBinding(@NonNull FrameLayout rootView, @NonNull TextView searchResultItemSeeMoreDescView) {
        this.rootView = rootView;
        this.searchResultItemSeeMoreDescView = searchResultItemSeeMoreDescView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultItemSeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and returns the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultItemSeeMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. addView runs only when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.search_result_item_see_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultItemSeeMoreBinding bind(@NonNull View rootView) {
        // When a required view is missing, id holds its resource id.
        int id;
        // There is a single lookup, so a break here always reports
        // search_result_item_see_more_descView.
        missingId: {
            id = R.id.search_result_item_see_more_descView;
            TextView searchResultItemSeeMoreDescView = ViewBindings.findChildViewById(rootView, id);
            if (searchResultItemSeeMoreDescView == null) {
                break missingId;
            }

            // The root must be a FrameLayout or this cast throws.
            return new SearchResultItemSeeMoreBinding((FrameLayout) rootView, searchResultItemSeeMoreDescView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
