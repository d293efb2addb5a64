/*
 * Binds the search_input_toolbar layout: a LinearLayout root holding a cancel TextView and a
 * SearchInputView widget. inflate creates the layout and passes its root to bind. bind finds the
 * two children by id, cancel text first, and throws a NullPointerException naming the first id
 * that is missing. getRoot returns the root LinearLayout that bind was given.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.SearchInputView;
import com.renvovan.rainbowchat.R;

/**
 * 搜索栏布局文件search_input_toolbar.xml对应的binding类。
 *
 */
public final class SearchInputToolbarBinding implements ViewBinding {
    /** 布局文件根布局控件(即LinearLayout控件) */
    @NonNull
    public final LinearLayout rootLayout;
    /** 取消搜索输入的按钮 */
    @NonNull
    public final TextView cancelInputText;
    /** 搜索输入框 */
    @NonNull
    public final SearchInputView searchInputView;

    public SearchInputToolbarBinding(@NonNull LinearLayout rootView, @NonNull TextView searchInputToolbarCancelInput
            , @NonNull SearchInputView searchInputToolbarSearchInputView) {
        this.rootLayout = rootView;
        this.cancelInputText = searchInputToolbarCancelInput;
        this.searchInputView = searchInputToolbarSearchInputView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and leaves the root detached for the caller to attach.
     */
    @NonNull
    public static SearchInputToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return SearchInputToolbarBinding.inflate(inflater, null, false);
    }

    /**
     * parent, if given, only shapes the root's layout params during inflation. The root is added
     * with addView only when attachToParent is true, and then parent must be non-null.
     */
    @NonNull
    public static SearchInputToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
            , boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_input_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return SearchInputToolbarBinding.bind(root);
    }

    @NonNull
    public static SearchInputToolbarBinding bind(@NonNull View rootView) {
        int id;
        // If the cancel text is missing, id stays at R.id.search_input_toolbar_cancel_input and
        // the search input view is never looked up.
        missingId:
        {
            id = R.id.search_input_toolbar_cancel_input;
            TextView searchInputToolbarCancelInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInputToolbarCancelInput == null) {
                break missingId;
            }

            id = R.id.search_input_toolbar_search_input_view;
            // findChildViewById is generic, so the result is cast to SearchInputView at this
            // assignment; a view of another class under this id fails with ClassCastException.
            SearchInputView searchInputToolbarSearchInputView = ViewBindings.findChildViewById(rootView, id);
            if (searchInputToolbarSearchInputView == null) {
                break missingId;
            }

            // rootView must be a LinearLayout for this cast to succeed.
            return new SearchInputToolbarBinding((LinearLayout) rootView, searchInputToolbarCancelInput
                    , searchInputToolbarSearchInputView);
        }
        // Reached only through a break, with id holding the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
