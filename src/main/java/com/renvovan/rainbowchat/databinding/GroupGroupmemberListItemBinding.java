/*
 * Wraps the group_groupmember_list_item layout, whose LinearLayout root holds an icon frame, an
 * image and a name text. inflate builds the layout and passes its root to bind. bind checks the
 * three child ids in turn and either returns a binding or throws naming the first missing id. The
 * root is exposed twice, as rootView and as groupchatGroupmemberListItemContentLL, and both refer
 * to the same object.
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

public final class GroupGroupmemberListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView. bind fills both fields from the one root view.
   */
  @NonNull
  public final LinearLayout groupchatGroupmemberListItemContentLL;

  @NonNull
  public final FrameLayout groupchatGroupmemberListItemIconfl;

  @NonNull
  public final ImageView groupchatGroupmemberListItemImageView;

  @NonNull
  public final TextView groupchatGroupmemberListItemNameView;

  public GroupGroupmemberListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupchatGroupmemberListItemContentLL,
      @NonNull FrameLayout groupchatGroupmemberListItemIconfl,
      @NonNull ImageView groupchatGroupmemberListItemImageView,
      @NonNull TextView groupchatGroupmemberListItemNameView) {
    this.rootView = rootView;
    this.groupchatGroupmemberListItemContentLL = groupchatGroupmemberListItemContentLL;
    this.groupchatGroupmemberListItemIconfl = groupchatGroupmemberListItemIconfl;
    this.groupchatGroupmemberListItemImageView = groupchatGroupmemberListItemImageView;
    this.groupchatGroupmemberListItemNameView = groupchatGroupmemberListItemNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupGroupmemberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupGroupmemberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout parameters can be built for it. Attaching happens
    // below, so bind gets the item root rather than the parent.
    View root = inflater.inflate(R.layout.group_groupmember_list_item, parent, false);
    // parent must be non-null on this path. The item is added to it before bind checks the
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupGroupmemberListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The content layout is the root itself, so no lookup is needed. This cast runs before any
      // id check, so a root that is not a LinearLayout fails with ClassCastException before any
      // missing child can be reported.
      LinearLayout groupchatGroupmemberListItemContentLL = (LinearLayout) rootView;
      id = R.id.groupchat_groupmember_list_item_iconfl;
      FrameLayout groupchatGroupmemberListItemIconfl = ViewBindings.findChildViewById(rootView, id);
      if (groupchatGroupmemberListItemIconfl == null) {
        break missingId;
      }

      id = R.id.groupchat_groupmember_list_item_imageView;
      ImageView groupchatGroupmemberListItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (groupchatGroupmemberListItemImageView == null) {
        break missingId;
      }

      id = R.id.groupchat_groupmember_list_item_nameView;
      TextView groupchatGroupmemberListItemNameView = ViewBindings.findChildViewById(rootView, id);
      if (groupchatGroupmemberListItemNameView == null) {
        break missingId;
      }

      return new GroupGroupmemberListItemBinding((LinearLayout) rootView,
          groupchatGroupmemberListItemContentLL, groupchatGroupmemberListItemIconfl,
          groupchatGroupmemberListItemImageView, groupchatGroupmemberListItemNameView);
    }
    // id holds whichever of the three child ids was not found. For example, it holds
    // groupchat_groupmember_list_item_nameView when only the icon frame and the image exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
