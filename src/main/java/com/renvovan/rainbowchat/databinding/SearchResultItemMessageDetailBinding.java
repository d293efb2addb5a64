/*
 * Wraps the search_result_item_message_detail layout: a LinearLayout root with an avatar image, a
 * content container and date, extra-info and name text views. inflate creates the tree from that
 * layout and passes it to bind. bind resolves the five children one by one and calls the
 * constructor only after all are found, so every public field of a returned binding refers to a
 * real view. The class holds no other state.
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
public final class SearchResultItemMessageDetailBinding implements ViewBinding {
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
     * The constructor does no checks of its own; bind performs the lookups and null checks before
     * calling it.
     */
    public SearchResultItemMessageDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView searchResultItemAvatarView,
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
    public static SearchResultItemMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates with no parent and leaves the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultItemMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root can take layout params from it. Adding the view to
        // the parent happens below, and only when attachToParent is true, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.search_result_item_message_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultItemMessageDetailBinding bind(@NonNull View rootView) {
        // When a required view is missing, id holds its resource id.
        int id;
        // Every lookup that returns null breaks out of this block. The return at its end is the
        // only way to leave without reaching the throw.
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

            // The date view is checked third, after the avatar and the content container. This
            // order decides which id is reported when several views are missing at once.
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

            // The root view must be a LinearLayout, or this cast throws ClassCastException.
            return new SearchResultItemMessageDetailBinding((LinearLayout) rootView, searchResultItemAvatarView, searchResultItemContentLL, searchResultItemDateView, searchResultItemMoreInfoView, searchResultItemNameView);
        }
        // id still holds the id that failed. For example, if both the date and name views are
        // absent, the lookup stops at the date view and the message names
        // search_result_item_dateView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
