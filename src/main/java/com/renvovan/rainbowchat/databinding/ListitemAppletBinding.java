/*
 * Binds the applet list-item layout: a LinearLayout root with an icon ImageView and a title
 * TextView. Both inflate overloads funnel into bind, which requires both children and throws a
 * NullPointerException naming whichever id is missing first.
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

public final class ListitemAppletBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivAppletIco;

    @NonNull
    public final TextView tvAppletTitle;

    public ListitemAppletBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAppletIco,
            @NonNull TextView tvAppletTitle) {
        this.root = rootView;
        this.ivAppletIco = ivAppletIco;
        this.tvAppletTitle = tvAppletTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListitemAppletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemAppletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated against parent without attaching, so the parent can supply layout params.
        // Attaching, if requested, follows with addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.listitem_applet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemAppletBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the error after the block can name it.
        int id;
        missingId: {
            id = R.id.iv_applet_ico;
            ImageView ivAppletIco = ViewBindings.findChildViewById(rootView, id);
            if (ivAppletIco == null) {
                // Jumps past the return; when the icon is missing, the title is never searched
                // for.
                break missingId;
            }

            id = R.id.tv_applet_title;
            TextView tvAppletTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAppletTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a LinearLayout.
            return new ListitemAppletBinding((LinearLayout) rootView, ivAppletIco, tvAppletTitle);
        }
        // Reached only after a break. id is R.id.iv_applet_ico if the icon was missing, and
        // R.id.tv_applet_title if only the title was.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
