/*
 * Wraps the comment-list layout: a LinearLayout root holding a title, a close icon, a list, a text
 * input and a release button, each exposed as a final field. Callers get an instance through
 * either inflate overload, which builds the view tree, or through bind on an existing tree. Both
 * paths end in bind, which resolves every child by id and fails at once if any is absent. The
 * object holds view references only and keeps no other state.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

/**
 * 评论列表布局
 */
public final class LayoutCommentListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button btnRelease;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final ImageView ivClose;

    /**
     * Same object as root: bind fills it by casting the root view rather than searching for a
     * child.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final RecyclerView rvCommentList;

    @NonNull
    public final TextView tvTitle;

    public LayoutCommentListBinding(@NonNull LinearLayout rootView, @NonNull Button btnRelease,
            @NonNull EditText etInput, @NonNull ImageView ivClose, @NonNull LinearLayout llRoot,
            @NonNull RecyclerView rvCommentList, @NonNull TextView tvTitle) {
        this.root = rootView;
        this.btnRelease = btnRelease;
        this.etInput = etInput;
        this.ivClose = ivClose;
        this.llRoot = llRoot;
        this.rvCommentList = rvCommentList;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutCommentListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot resolve layout params from a container, and the view
        // is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for that parent without
        // adding the view. Attaching is done separately below, so root is always the inflated
        // layout itself. When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.layout_comment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommentListBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so when a lookup fails, the code after the block
        // reports exactly that id.
        int id;
        missingId: {
            id = R.id.btn_release;
            // Lookups run in this fixed order, so if several children are missing, only the first
            // one in this order is named in the error.
            Button btnRelease = ViewBindings.findChildViewById(rootView, id);
            if (btnRelease == null) {
                break missingId;
            }

            id = R.id.et_input;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException rather than the
            // missing-view error.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.rv_comment_list;
            RecyclerView rvCommentList = ViewBindings.findChildViewById(rootView, id);
            if (rvCommentList == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutCommentListBinding((LinearLayout) rootView, btnRelease, etInput, ivClose, llRoot,
                    rvCommentList, tvTitle);
        }
        // Reached only through a break. It turns the numeric id into its resource name, so a
        // failed tv_title lookup produces a message ending in the resource name for tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
