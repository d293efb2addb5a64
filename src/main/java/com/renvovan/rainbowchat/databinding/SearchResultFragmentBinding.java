/*
 * Binds the search_result_fragment layout: a FrameLayout root with a description container, a
 * description TextView, a no-data container and a RecyclerView for results. inflate creates the
 * layout and hands its root to bind. bind looks up these four views by id, in that order, and
 * returns a binding only if all of them exist. The first missing id stops the search and is named
 * in the thrown NullPointerException.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

/**
 * 布局文件search_result_fragment.xml对应的binding类。
 *
 */
public final class SearchResultFragmentBinding implements ViewBinding {
    /** 布局文件根布局控件(即FrameLayout控件) */
    @NonNull
    public final FrameLayout rootLayout;
    /** 搜索结果描述信息的父控件 */
    @NonNull
    public final LinearLayout descLayout;
    /** 搜索结果描述信息 */
    @NonNull
    public final TextView descText;
    /** 搜索结果为空时的数据显示 */
    @NonNull
    public final LinearLayout noDataLayout;
    /** 搜索结果列表控件 */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Keeps the views exactly as passed. Nothing here checks that they come from one layout, so
     * bind is the way to get a matching set.
     */
    public SearchResultFragmentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout searchResultFragmentDescLL
            , @NonNull TextView searchResultFragmentDescTextView, @NonNull LinearLayout searchResultFragmentNodataLL
            , @NonNull RecyclerView searchResultFragmentRecyclerView) {
        this.rootLayout = rootView;
        this.descLayout = searchResultFragmentDescLL;
        this.descText = searchResultFragmentDescTextView;
        this.noDataLayout = searchResultFragmentNodataLL;
        this.recyclerView = searchResultFragmentRecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and no attaching, leaving the caller to place getRoot().
     */
    @NonNull
    public static SearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return SearchResultFragmentBinding.inflate(inflater, null, false);
    }

    /**
     * parent, if given, only sets the root's layout params during inflation. The explicit addView
     * runs only when attachToParent is true, and then needs a non-null parent.
     */
    @NonNull
    public static SearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
            , boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_result_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return SearchResultFragmentBinding.bind(root);
    }

    @NonNull
    public static SearchResultFragmentBinding bind(@NonNull View rootView) {
        int id;
        // For example, if search_result_fragment_nodataLL is absent, the first two lookups
        // succeed, id is left at R.id.search_result_fragment_nodataLL, and the RecyclerView lookup
        // is skipped.
        missingId:
        {
            id = R.id.search_result_fragment_descLL;
            LinearLayout searchResultFragmentDescLL = ViewBindings.findChildViewById(rootView, id);
            if (searchResultFragmentDescLL == null) {
                break missingId;
            }

            id = R.id.search_result_fragment_descTextView;
            TextView searchResultFragmentDescTextView = ViewBindings.findChildViewById(rootView, id);
            if (searchResultFragmentDescTextView == null) {
                break missingId;
            }

            id = R.id.search_result_fragment_nodataLL;
            LinearLayout searchResultFragmentNodataLL = ViewBindings.findChildViewById(rootView, id);
            if (searchResultFragmentNodataLL == null) {
                break missingId;
            }

            id = R.id.search_result_fragment_recyclerView;
            // The view under this id must be an AndroidX RecyclerView, or the assignment's cast
            // throws ClassCastException.
            RecyclerView searchResultFragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (searchResultFragmentRecyclerView == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or the cast throws ClassCastException.
            return new SearchResultFragmentBinding((FrameLayout) rootView, searchResultFragmentDescLL
                    , searchResultFragmentDescTextView, searchResultFragmentNodataLL, searchResultFragmentRecyclerView);
        }
        // Converts the id that failed into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
