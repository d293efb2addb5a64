/*
 * Binds one row of the group member list. The row is a LinearLayout root holding an icon frame
 * with an image, id and name texts, three flag texts and a selection check box. inflate creates
 * the row and passes it to bind, which resolves eight child ids one by one. bind throws a
 * NullPointerException naming the first one absent, and it also exposes the root as contentLayout.
 * Each bind call builds a new binding and repeats all eight lookups, so a caller that reuses rows
 * can keep the binding it already has.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class GroupchatGroupmemberListItemBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot; contentLayout refers to this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final TextView idText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView manageFlagText;

  @NonNull
  public final TextView myselfFlagText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView ownerFlagText;

  @NonNull
  public final CheckBox selectCheckBox;

  public GroupchatGroupmemberListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull FrameLayout iconFrame, @NonNull TextView idText,
      @NonNull ImageView imageView, @NonNull TextView manageFlagText,
      @NonNull TextView myselfFlagText, @NonNull TextView nameText,
      @NonNull TextView ownerFlagText, @NonNull CheckBox selectCheckBox) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconFrame = iconFrame;
    this.idText = idText;
    this.imageView = imageView;
    this.manageFlagText = manageFlagText;
    this.myselfFlagText = myselfFlagText;
    this.nameText = nameText;
    this.ownerFlagText = ownerFlagText;
    this.selectCheckBox = selectCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatGroupmemberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the row gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatGroupmemberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row root itself, with the parent used only
    // for layout parameters; the row is attached by the following lines only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.groupchat_groupmember_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatGroupmemberListItemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before any child id is checked.
    LinearLayout contentLayoutView = (LinearLayout) rootView;

    // Leaves the block with the id of the first missing child view.
    int id;
    // The id is updated before every lookup and the block is left on the first null. For example,
    // if only the check box is missing, all seven earlier lookups succeed and id ends holding the
    // selectCb id.
    missingId: {
      id = R.id.groupchat_groupmember_list_item_iconfl;
      FrameLayout iconFrame = ViewBindings.findChildViewById(rootView, id);
      if (iconFrame == null) {
        break missingId;
      }

      id = R.id.groupchat_groupmember_list_item_idView;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.groupchat_groupmember_list_item_imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.groupchat_groupmember_list_item_manageFlagView;
      TextView manageFlagText = ViewBindings.findChildViewById(rootView, id);
      if (manageFlagText == null) {
        break missingId;
      }

      id = R.id.groupchat_groupmember_list_item_myselfFlagView;
      TextView myselfFlagText = ViewBindings.findChildViewById(rootView, id);
      if (myselfFlagText == null) {
        break missingId;
      }

      id = R.id.groupchat_groupmember_list_item_nameView;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.groupchat_groupmember_list_item_ownerFlagView;
      TextView ownerFlagText = ViewBindings.findChildViewById(rootView, id);
      if (ownerFlagText == null) {
        break missingId;
      }

      id = R.id.groupchat_groupmember_list_item_selectCb;
      CheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so each of the ten fields is non-null as
      // its @NonNull annotation states.
      return new GroupchatGroupmemberListItemBinding((LinearLayout) rootView, contentLayoutView,
          iconFrame, idText, imageView, manageFlagText, myselfFlagText, nameText, ownerFlagText,
          selectCheckBox);
    }
    // Turns the remaining id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
