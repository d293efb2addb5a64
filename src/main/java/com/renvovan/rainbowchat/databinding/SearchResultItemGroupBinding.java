/*
 * Wraps the search_result_item_group layout: a LinearLayout root with an avatar image and two text
 * views, but no content container. inflate builds the tree and hands it to bind. bind checks the
 * three children in a fixed order and builds the binding only when all are found, so the final
 * fields are never null.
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

/**
 * 本类由ViewBinding自动生成.
 */
public final class SearchResultItemGroupBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView searchResultItemAvatarView;

    @NonNull
    public final TextView searchResultItemMoreInfoView;

    @NonNull
    public final TextView searchResultItemNameView;

    public SearchResultItemGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView searchResultItemAvatarView, @NonNull TextView searchResultItemMoreInfoView, @NonNull TextView searchResultItemNameView) {
        this.rootView = rootView;
        this.searchResultItemAvatarView = searchResultItemAvatarView;
        this.searchResultItemMoreInfoView = searchResultItemMoreInfoView;
        this.searchResultItemNameView = searchResultItemNameView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view is returned detached and gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that attaching is decided only by attachToParent. A true
        // flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.search_result_item_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultItemGroupBinding bind(@NonNull View rootView) {
        // When a required view is missing, id holds its resource id.
        int id;
        // Each break jumps past the return to the throw. Falling out of the block can only happen
        // through a break.
        missingId: {
            id = R.id.search_result_item_avatarView;
            ImageView searchResultItemAvatarView = ViewBindings.findChildViewById(rootView, id);
            if (searchResultItemAvatarView == null) {
                break missingId;
            }

            id = R.id.search_result_item_moreInfoView;
            TextView searchResultItemMoreInfoView = ViewBindings.findChildViewById(rootView, id);
            if (searchResultItemMoreInfoView == null) {
                break missingId;
            }

            id = R.id.search_result_item_nameView;
            TextView searchResultItemNameView = ViewBindings.findChildViewById(rootView, id);
            if (searchResultItemNameView == null) {
                break missingId;
            }

            // rootView must itself be a LinearLayout for this cast to succeed.
            return new SearchResultItemGroupBinding((LinearLayout) rootView, searchResultItemAvatarView, searchResultItemMoreInfoView, searchResultItemNameView);
        }
        // id holds the last id tried, which is the missing one. If the name view alone is absent,
        // the message names search_result_item_nameView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
