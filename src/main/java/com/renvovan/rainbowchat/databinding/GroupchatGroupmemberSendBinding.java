/*
 * Binds the groupchat_groupmember_send layout's list view and title bar to typed fields. inflate
 * creates the tree and calls bind, which looks up the two child ids in order. bind throws a
 * NullPointerException naming the first one missing. These are the same two ids
 * GroupchatGroupmemberListBinding looks up for its list view and title bar, so renaming either id
 * affects both bindings.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;

public final class GroupchatGroupmemberSendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView memberListView;

  @NonNull
  public final CustomeTitleBar titleBar;

  public GroupchatGroupmemberSendBinding(@NonNull LinearLayout rootView,
      @NonNull ListView memberListView, @NonNull CustomeTitleBar titleBar) {
    this.rootView = rootView;
    this.memberListView = memberListView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatGroupmemberSendBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatGroupmemberSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters because attachToRoot is false; the inflater returns
    // the layout root, which is attached by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.groupchat_groupmember_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatGroupmemberSendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The list view is checked first; if it is missing, id holds
    // groupchat_groupmember_list_listView and the title bar is never looked up.
    missingId: {
      id = R.id.groupchat_groupmember_list_listView;
      ListView memberListView = ViewBindings.findChildViewById(rootView, id);
      if (memberListView == null) {
        break missingId;
      }

      id = R.id.groupchat_groupmember_list_view_titleBar;
      CustomeTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast after both lookups, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new GroupchatGroupmemberSendBinding((LinearLayout) rootView, memberListView, titleBar);
    }
    // id still holds the id that failed, and its full resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
