/*
 * Holds typed references to the views of the groupchat_groups_fragment layout: a LinearLayout
 * root, a RecyclerView, an add-group LinearLayout, an ImageView and two TextViews. Callers either
 * pass an already inflated view to bind, or call inflate, which inflates the layout and hands its
 * root to bind. bind resolves each required child by ID in a fixed order and either builds the
 * object or throws. A binding that is constructed this way therefore has every field filled.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class GroupchatGroupsFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView groupchatGroupsListListView;

  @NonNull
  public final LinearLayout groupchatGroupsListViewAddGroupLL;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView lblInfo;

  @NonNull
  public final TextView tvCreateGroupHint;

  /**
   * Stores the views as given with no checks; only bind guarantees they were all found under one
   * root.
   */
  public GroupchatGroupsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView groupchatGroupsListListView,
      @NonNull LinearLayout groupchatGroupsListViewAddGroupLL, @NonNull ImageView imageView1,
      @NonNull TextView lblInfo, @NonNull TextView tvCreateGroupHint) {
    this.rootView = rootView;
    this.groupchatGroupsListListView = groupchatGroupsListListView;
    this.groupchatGroupsListViewAddGroupLL = groupchatGroupsListViewAddGroupLL;
    this.imageView1 = imageView1;
    this.lblInfo = lblInfo;
    this.tvCreateGroupHint = tvCreateGroupHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatGroupsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatGroupsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent yet return the
    // layout's own root, which is what bind needs. Attaching is done by hand below, and a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.groupchat_groups_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatGroupsFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // Each failed lookup breaks to the throw with id still set to the ID that failed, so only the
    // first missing view is named: with both imageView1 and lblInfo absent, the message names
    // imageView1.
    missingId: {
      id = R.id.groupchat_groups_list_listView;
      RecyclerView groupchatGroupsListListView = ViewBindings.findChildViewById(rootView, id);
      if (groupchatGroupsListListView == null) {
        break missingId;
      }

      id = R.id.groupchat_groups_list_view_addGroupLL;
      LinearLayout groupchatGroupsListViewAddGroupLL = ViewBindings.findChildViewById(rootView, id);
      if (groupchatGroupsListViewAddGroupLL == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.lblInfo;
      TextView lblInfo = ViewBindings.findChildViewById(rootView, id);
      if (lblInfo == null) {
        break missingId;
      }

      id = R.id.tv_create_group_hint;
      TextView tvCreateGroupHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateGroupHint == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise it throws ClassCastException
      // instead of the missing-view error.
      return new GroupchatGroupsFragmentBinding((LinearLayout) rootView,
          groupchatGroupsListListView, groupchatGroupsListViewAddGroupLL, imageView1, lblInfo,
          tvCreateGroupHint);
    }
    // getResourceName gives the package:type/entry form, so a missing lblInfo yields "Missing
    // required view with ID: <package>:id/lblInfo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
