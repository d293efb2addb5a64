/*
 * Holds typed references to the views of one row of the groupchat_groups_fragment_list_item
 * layout: a LinearLayout root plus text views, image views and a FrameLayout found below it.
 * inflate inflates the row and passes its root to bind, and bind may also be called directly on a
 * row that is already inflated. bind resolves seven child IDs in a fixed order and either returns
 * a binding with every field set or throws NullPointerException naming the first ID it could not
 * find. The content field is the root itself, not a separate child.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class GroupchatGroupsFragmentListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout groupchatGroupsListItemContentLL;

  @NonNull
  public final TextView groupchatGroupsListItemCreateTimeView;

  @NonNull
  public final FrameLayout groupchatGroupsListItemIconfl;

  @NonNull
  public final ImageView groupchatGroupsListItemImageView;

  @NonNull
  public final TextView groupchatGroupsListItemMembernumView;

  @NonNull
  public final TextView groupchatGroupsListItemNameView;

  @NonNull
  public final ImageView groupchatGroupsListItemOwnerView;

  @NonNull
  public final ImageView groupchatGroupsListItemSilentIconView;

  /**
   * Fields are stored unchecked; when built by bind, groupchatGroupsListItemContentLL and rootView
   * are the same object.
   */
  public GroupchatGroupsFragmentListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupchatGroupsListItemContentLL,
      @NonNull TextView groupchatGroupsListItemCreateTimeView,
      @NonNull FrameLayout groupchatGroupsListItemIconfl,
      @NonNull ImageView groupchatGroupsListItemImageView,
      @NonNull TextView groupchatGroupsListItemMembernumView,
      @NonNull TextView groupchatGroupsListItemNameView,
      @NonNull ImageView groupchatGroupsListItemOwnerView,
      @NonNull ImageView groupchatGroupsListItemSilentIconView) {
    this.rootView = rootView;
    this.groupchatGroupsListItemContentLL = groupchatGroupsListItemContentLL;
    this.groupchatGroupsListItemCreateTimeView = groupchatGroupsListItemCreateTimeView;
    this.groupchatGroupsListItemIconfl = groupchatGroupsListItemIconfl;
    this.groupchatGroupsListItemImageView = groupchatGroupsListItemImageView;
    this.groupchatGroupsListItemMembernumView = groupchatGroupsListItemMembernumView;
    this.groupchatGroupsListItemNameView = groupchatGroupsListItemNameView;
    this.groupchatGroupsListItemOwnerView = groupchatGroupsListItemOwnerView;
    this.groupchatGroupsListItemSilentIconView = groupchatGroupsListItemSilentIconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatGroupsFragmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no container to resolve
    // against and the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatGroupsFragmentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params for parent while returning
    // the row's own root, which bind requires. Attachment happens separately below, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.groupchat_groups_fragment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatGroupsFragmentListItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // A failed lookup breaks to the throw with id still holding that ID, and later IDs are not
    // checked. If both the name view and the owner view are absent, only the name view's ID
    // appears.
    missingId: {
      // The content LinearLayout is the root itself rather than a looked-up child. A root that is
      // not a LinearLayout therefore throws ClassCastException here, before any ID lookup and
      // without the missing-view message.
      LinearLayout groupchatGroupsListItemContentLL = (LinearLayout) rootView;

      id = R.id.groupchat_groups_list_item_createTimeView;
      TextView groupchatGroupsListItemCreateTimeView = ViewBindings.findChildViewById(rootView, id);
      if (groupchatGroupsListItemCreateTimeView == null) {
        break missingId;
      }

      id = R.id.groupchat_groups_list_item_iconfl;
      FrameLayout groupchatGroupsListItemIconfl = ViewBindings.findChildViewById(rootView, id);
      if (groupchatGroupsListItemIconfl == null) {
        break missingId;
      }

      id = R.id.groupchat_groups_list_item_imageView;
      ImageView groupchatGroupsListItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (groupchatGroupsListItemImageView == null) {
        break missingId;
      }

      id = R.id.groupchat_groups_list_item_membernumView;
      TextView groupchatGroupsListItemMembernumView = ViewBindings.findChildViewById(rootView, id);
      if (groupchatGroupsListItemMembernumView == null) {
        break missingId;
      }

      id = R.id.groupchat_groups_list_item_nameView;
      TextView groupchatGroupsListItemNameView = ViewBindings.findChildViewById(rootView, id);
      if (groupchatGroupsListItemNameView == null) {
        break missingId;
      }

      id = R.id.groupchat_groups_list_item_ownerView;
      ImageView groupchatGroupsListItemOwnerView = ViewBindings.findChildViewById(rootView, id);
      if (groupchatGroupsListItemOwnerView == null) {
        break missingId;
      }

      id = R.id.groupchat_groups_list_item_silentIconView;
      ImageView groupchatGroupsListItemSilentIconView = ViewBindings.findChildViewById(rootView, id);
      if (groupchatGroupsListItemSilentIconView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as the content layout, so both fields
      // point to the same view.
      return new GroupchatGroupsFragmentListItemBinding((LinearLayout) rootView,
          groupchatGroupsListItemContentLL, groupchatGroupsListItemCreateTimeView,
          groupchatGroupsListItemIconfl, groupchatGroupsListItemImageView,
          groupchatGroupsListItemMembernumView, groupchatGroupsListItemNameView,
          groupchatGroupsListItemOwnerView, groupchatGroupsListItemSilentIconView);
    }
    // getResourceName returns the package:type/entry form; for example, a missing owner view gives
    // "Missing required view with ID: <package>:id/groupchat_groups_list_item_ownerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
