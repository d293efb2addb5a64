/*
 * Wraps the search_result_item_friend layout: a LinearLayout root holding an avatar image, a
 * content container and two text views, all required. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each child by resource id and only then calls the
 * constructor, so a returned binding has every field set once and none null.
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
public final class SearchResultItemFriendBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView searchResultItemAvatarView;

    @NonNull
    public final LinearLayout searchResultItemContentLL;

    @NonNull
    public final TextView searchResultItemMoreInfoView;

    @NonNull
    public final TextView searchResultItemNameView;

    public SearchResultItemFriendBinding(@NonNull LinearLayout rootView, @NonNull ImageView searchResultItemAvatarView, @NonNull LinearLayout searchResultItemContentLL, @NonNull TextView searchResultItemMoreInfoView, @NonNull TextView searchResultItemNameView) {
        this.rootView = rootView;
        this.searchResultItemAvatarView = searchResultItemAvatarView;
        this.searchResultItemContentLL = searchResultItemContentLL;
        this.searchResultItemMoreInfoView = searchResultItemMoreInfoView;
        this.searchResultItemNameView = searchResultItemNameView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultItemFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the parent supply layout params for the
        // root, while attaching stays under the flag below. parent must be non-null whenever
        // attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.search_result_item_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultItemFriendBinding bind(@NonNull View rootView) {
        // When a required view is missing, id holds its resource id.
        int id;
        // The labelled block sends each failed lookup straight to the throw. The only normal exit
        // is the return inside it, so the throw runs only after a null lookup.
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

            // The cast requires the layout's root to be a LinearLayout. Any other root type fails
            // here with ClassCastException, not with the missing-view message.
            return new SearchResultItemFriendBinding((LinearLayout) rootView, searchResultItemAvatarView, searchResultItemContentLL, searchResultItemMoreInfoView, searchResultItemNameView);
        }
        // Lookups stop at the first null, so id names the first absent view. For example, with the
        // avatar present but the content container absent, the message names
        // search_result_item_contentLL.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
