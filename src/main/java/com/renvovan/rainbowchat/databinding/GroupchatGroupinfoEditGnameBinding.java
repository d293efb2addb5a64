/*
 * Gives typed access to the groupchat_groupinfo_edit_gname layout, whose root is a LinearLayout
 * holding one required EditText. inflate builds the view tree and delegates to bind, which casts
 * the root, looks up the EditText by id, and fails with the id's resource name if it is absent.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

/**
 * 编辑群名称页面视图绑定类.
 */
public final class GroupchatGroupinfoEditGnameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * When built by bind, this is the same object as rootView. The constructor takes it as a
     * separate parameter whose name differs from the field.
     */
    @NonNull
    public final LinearLayout editNameLayout;

    @NonNull
    public final EditText editNameView;

    public GroupchatGroupinfoEditGnameBinding(@NonNull LinearLayout rootView,
                                               @NonNull LinearLayout groupchatGroupinfoEditGnameLL, @NonNull EditText groupchatGroupinfoEditGnameView) {
        this.rootView = rootView;
        this.editNameLayout = groupchatGroupinfoEditGnameLL;
        this.editNameView = groupchatGroupinfoEditGnameView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static GroupchatGroupinfoEditGnameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupchatGroupinfoEditGnameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root rather than parent.
        // Attaching is done by addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.groupchat_groupinfo_edit_gname, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupchatGroupinfoEditGnameBinding bind(@NonNull View rootView) {
        // 根布局本身即 editNameLayout
        LinearLayout rootLinear = (LinearLayout) rootView;

        // The cast above runs before this lookup, so a root that is not a LinearLayout throws
        // ClassCastException even when the EditText is present.
        int id;
        missingId: {
            id = R.id.groupchat_groupinfo_edit_gnameView;
            EditText groupchatGroupinfoEditGnameView = ViewBindings.findChildViewById(rootView, id);
            if (groupchatGroupinfoEditGnameView == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as editNameLayout.
            return new GroupchatGroupinfoEditGnameBinding(rootLinear, rootLinear,
                    groupchatGroupinfoEditGnameView);
        }
        // For example, "com.renvovan.rainbowchat:id/groupchat_groupinfo_edit_gnameView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
