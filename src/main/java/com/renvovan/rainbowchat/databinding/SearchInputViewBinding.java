/*
 * Binds the views of search_input_view after inflating that layout directly into a given
 * container. inflateInto adds the layout's contents to parent and binds against parent, so getRoot
 * returns that container. bind requires a cancel ImageView and an EditText under the given view,
 * looked up in that order. It throws a NullPointerException naming the first id it cannot find.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

/**
 * search_input_view.xml对应的binding类：
 * 布局直接填充到parent中，并以parent为根进行绑定。
 */

public final class SearchInputViewBinding implements ViewBinding {
    /**
     * The view passed to bind. When built through inflateInto, this is the caller's container, not
     * a view from search_input_view.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView cancelSearchImage;
    @NonNull
    public final EditText editText;

    public SearchInputViewBinding(@NonNull View rootView, @NonNull ImageView searchInputViewCancelSearch
            , @NonNull EditText searchInputViewEditText) {
        this.rootView = rootView;
        this.cancelSearchImage = searchInputViewCancelSearch;
        this.editText = searchInputViewEditText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflating with a non-null root and no attach flag attaches the inflated views to parent, so
     * bind can find the ids by searching under parent.
     */
    @NonNull
    public static SearchInputViewBinding inflateInto(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The explicit check fails with the message parent before the inflater or parent is used.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.search_input_view, parent);
        return SearchInputViewBinding.bind(parent);
    }

    @NonNull
    public static SearchInputViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.search_input_view_cancel_search;
            ImageView searchInputViewCancelSearch = ViewBindings.findChildViewById(rootView, id);
            if (searchInputViewCancelSearch == null) {
                break missingId;
            }

            id = R.id.search_input_view_editText;
            EditText searchInputViewEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchInputViewEditText == null) {
                break missingId;
            }
            // rootView is kept as given, with no cast, so any View type can serve as root.
            return new SearchInputViewBinding(rootView, searchInputViewCancelSearch, searchInputViewEditText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
