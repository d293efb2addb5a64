/*
 * Binds a layout whose views are inflated directly into a caller-supplied parent, so the binding's
 * root is that parent, not a new view. inflate adds the layout's views to the parent and then runs
 * bind on the parent. bind finds the category container, the top gap view and the category text
 * view, and builds the binding only if all three exist.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

/**
 * 本类由ViewBinding自动生成.
 */
public final class SearchResultItemSublayoutCatlogBinding implements ViewBinding {
    /**
     * This holds the parent passed to inflate, or whatever view was passed to bind, not a view
     * created from the layout.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout searchResultItemCategoryLL;

    @NonNull
    public final View searchResultItemCategoryTopGapView;

    @NonNull
    public final TextView searchResultItemCategoryView;

    public SearchResultItemSublayoutCatlogBinding(@NonNull View rootView, @NonNull LinearLayout searchResultItemCategoryLL,
                                                   @NonNull View searchResultItemCategoryTopGapView, @NonNull TextView searchResultItemCategoryView) {
        this.rootView = rootView;
        this.searchResultItemCategoryLL = searchResultItemCategoryLL;
        this.searchResultItemCategoryTopGapView = searchResultItemCategoryTopGapView;
        this.searchResultItemCategoryView = searchResultItemCategoryView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no parent-less overload, because the views must go into an existing container.
     */
    @NonNull
    public static SearchResultItemSublayoutCatlogBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout to parent, so the children become part of
        // parent. That is why bind is given parent rather than the returned view.
        inflater.inflate(R.layout.search_result_item_sublayout_catlog, parent);
        return bind(parent);
    }

    @NonNull
    public static SearchResultItemSublayoutCatlogBinding bind(@NonNull View rootView) {
        // When a required view is missing, id holds its resource id.
        int id;
        // A failed lookup breaks here to the throw. Success returns from inside the block.
        missingId: {
            id = R.id.search_result_item_categoryLL;
            LinearLayout searchResultItemCategoryLL = ViewBindings.findChildViewById(rootView, id);
            if (searchResultItemCategoryLL == null) {
                break missingId;
            }

            id = R.id.search_result_item_categoryTopGapView;
            View searchResultItemCategoryTopGapView = ViewBindings.findChildViewById(rootView, id);
            if (searchResultItemCategoryTopGapView == null) {
                break missingId;
            }

            id = R.id.search_result_item_categoryView;
            TextView searchResultItemCategoryView = ViewBindings.findChildViewById(rootView, id);
            if (searchResultItemCategoryView == null) {
                break missingId;
            }

            // No cast is applied, so any View passed to bind can serve as the root.
            return new SearchResultItemSublayoutCatlogBinding(rootView, searchResultItemCategoryLL, searchResultItemCategoryTopGapView, searchResultItemCategoryView);
        }
        // id holds the first id that failed. If the gap view is absent, the message names
        // search_result_item_categoryTopGapView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
