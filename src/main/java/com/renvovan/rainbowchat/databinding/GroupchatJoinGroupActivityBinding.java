/*
 * Holds typed references to the views of the groupchat_join_group_activity layout: a LinearLayout
 * root with a CustomeTitleBar, an image, name and description text views, and a Button. inflate
 * inflates the layout and passes its root to bind, and an already inflated root can go straight to
 * bind. bind looks up five IDs in a fixed order. It either builds a binding with all fields set or
 * throws NullPointerException naming the first ID not found.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;

public final class GroupchatJoinGroupActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView groupchatJoinGroupDescView;

  @NonNull
  public final ImageView groupchatJoinGroupImageView;

  @NonNull
  public final TextView groupchatJoinGroupNameView;

  @NonNull
  public final Button groupchatJoinGroupOkBtn;

  @NonNull
  public final CustomeTitleBar groupchatJoinGroupTitleBar;

  public GroupchatJoinGroupActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView groupchatJoinGroupDescView,
      @NonNull ImageView groupchatJoinGroupImageView, @NonNull TextView groupchatJoinGroupNameView,
      @NonNull Button groupchatJoinGroupOkBtn,
      @NonNull CustomeTitleBar groupchatJoinGroupTitleBar) {
    this.rootView = rootView;
    this.groupchatJoinGroupDescView = groupchatJoinGroupDescView;
    this.groupchatJoinGroupImageView = groupchatJoinGroupImageView;
    this.groupchatJoinGroupNameView = groupchatJoinGroupNameView;
    this.groupchatJoinGroupOkBtn = groupchatJoinGroupOkBtn;
    this.groupchatJoinGroupTitleBar = groupchatJoinGroupTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatJoinGroupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated standalone and left detached, so the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatJoinGroupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build fitting layout params, and false keeps the return
    // value the layout's own root. attachToParent true then adds the root by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.groupchat_join_group_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatJoinGroupActivityBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // Lookups run in field order with the title bar last, so a layout lacking both the OK button
    // and the title bar reports the OK button's ID.
    missingId: {
      id = R.id.groupchat_join_group_descView;
      TextView groupchatJoinGroupDescView = ViewBindings.findChildViewById(rootView, id);
      if (groupchatJoinGroupDescView == null) {
        break missingId;
      }

      id = R.id.groupchat_join_group_imageView;
      ImageView groupchatJoinGroupImageView = ViewBindings.findChildViewById(rootView, id);
      if (groupchatJoinGroupImageView == null) {
        break missingId;
      }

      id = R.id.groupchat_join_group_nameView;
      TextView groupchatJoinGroupNameView = ViewBindings.findChildViewById(rootView, id);
      if (groupchatJoinGroupNameView == null) {
        break missingId;
      }

      id = R.id.groupchat_join_group_okBtn;
      Button groupchatJoinGroupOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (groupchatJoinGroupOkBtn == null) {
        break missingId;
      }

      id = R.id.groupchat_join_group_title_bar;
      CustomeTitleBar groupchatJoinGroupTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (groupchatJoinGroupTitleBar == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root other than a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      return new GroupchatJoinGroupActivityBinding((LinearLayout) rootView,
          groupchatJoinGroupDescView, groupchatJoinGroupImageView, groupchatJoinGroupNameView,
          groupchatJoinGroupOkBtn, groupchatJoinGroupTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
