/*
 * Wraps the search_result_item_message_summary layout. It expects the same five child ids and view
 * types as the message-detail binding: avatar image, content container, and date, extra-info and
 * name text views under a LinearLayout root. inflate creates the tree and passes it to bind. bind
 * finds each child by id in a fixed order and constructs the binding only when none is missing.
 * The fields are final and set once in the constructor.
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
public final class SearchResultItemMessageSummaryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView searchResultItemAvatarView;

    @NonNull
    public final LinearLayout searchResultItemContentLL;

    @NonNull
    public final TextView searchResultItemDateView;

    @NonNull
    public final TextView searchResultItemMoreInfoView;

    @NonNull
    public final TextView searchResultItemNameView;

    /**
     * Stores the views as given. bind is the path that verifies each view exists before reaching
     * this constructor.
     */
    public SearchResultItemMessageSummaryBinding(@NonNull LinearLayout rootView, @NonNull ImageView searchResultItemAvatarView,
                                                  @NonNull LinearLayout searchResultItemContentLL, @NonNull TextView searchResultItemDateView, @NonNull TextView searchResultItemMoreInfoView, @NonNull TextView searchResultItemNameView) {
        this.rootView = rootView;
        this.searchResultItemAvatarView = searchResultItemAvatarView;
        this.searchResultItemContentLL = searchResultItemContentLL;
        this.searchResultItemDateView = searchResultItemDateView;
        this.searchResultItemMoreInfoView = searchResultItemMoreInfoView;
        this.searchResultItemNameView = searchResultItemNameView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultItemMessageSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is returned detached, without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultItemMessageSummaryBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so only the attachToParent flag adds the view, and it needs
        // a non-null parent to do so.
        View root = inflater.inflate(R.layout.search_result_item_message_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultItemMessageSummaryBinding bind(@NonNull View rootView) {
        // When a required view is missing, id holds its resource id.
        int id;
        // A null lookup breaks to the throw after this block. Completing all five lookups reaches
        // the return, so the throw is skipped.
        missingId: {
            id = R.id.search_result_item_avatarView;
            ImageView searchResultItemAvatarView = ViewBindings.findChildViewById(rootView, id);
            if (searchResultItemAvatarView == null) {
                break missingId;
            }

            id = R.id.search_result_item_contentLL;
            LinearLayout searchResultItemContentLL = ViewBindings.findChildViewById(rootView, id);
            if (searchResultItemContentLL == null) {
                break missingId;
            }

            // The checks run avatar, content container, date, extra info, then name. The first
            // missing view in that order is the one reported.
            id = R.id.search_result_item_dateView;
            TextView searchResultItemDateView = ViewBindings.findChildViewById(rootView, id);
            if (searchResultItemDateView == null) {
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

            // The layout's root must be a LinearLayout for this cast.
            return new SearchResultItemMessageSummaryBinding((LinearLayout) rootView, searchResultItemAvatarView, searchResultItemContentLL, searchResultItemDateView, searchResultItemMoreInfoView, searchResultItemNameView);
        }
        // id is the id of the first missing view. With only the extra-info view absent, the
        // message names search_result_item_moreInfoView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
