/*
 * Keeps references to the views of one user_choose_list_item row: an icon frame holding an image,
 * two text views, a checkbox and the content layout. inflate builds the tree from
 * R.layout.user_choose_list_item and bind resolves the children by id. The content layout is the
 * root itself, so rootView and userChooseListItemContentLL always refer to the same LinearLayout.
 * A missing child makes bind throw a NullPointerException with the resource name of the first
 * absent id.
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

public final class UserChooseListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout userChooseListItemContentLL;

  @NonNull
  public final FrameLayout userChooseListItemIconfl;

  @NonNull
  public final TextView userChooseListItemIdView;

  @NonNull
  public final ImageView userChooseListItemImageView;

  @NonNull
  public final TextView userChooseListItemNameView;

  @NonNull
  public final CheckBox userChooseListItemSelectCb;

  public UserChooseListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout userChooseListItemContentLL,
      @NonNull FrameLayout userChooseListItemIconfl, @NonNull TextView userChooseListItemIdView,
      @NonNull ImageView userChooseListItemImageView, @NonNull TextView userChooseListItemNameView,
      @NonNull CheckBox userChooseListItemSelectCb) {
    this.rootView = rootView;
    this.userChooseListItemContentLL = userChooseListItemContentLL;
    this.userChooseListItemIconfl = userChooseListItemIconfl;
    this.userChooseListItemIdView = userChooseListItemIdView;
    this.userChooseListItemImageView = userChooseListItemImageView;
    this.userChooseListItemNameView = userChooseListItemNameView;
    this.userChooseListItemSelectCb = userChooseListItemSelectCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserChooseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserChooseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true the row is added with
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.user_choose_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserChooseListItemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before a missing id could be reported.
    LinearLayout rootView1 = (LinearLayout) rootView;

    int id;
    // The id is set before each search so that breaking out of this block leaves it on the failed
    // lookup; children are checked in the order shown, and the first one absent ends binding.
    missingId: {
      id = R.id.user_choose_list_item_iconfl;
      // findChildViewById returns its result through a generic type, so a view with this id but of
      // another widget class fails with ClassCastException at this assignment rather than
      // returning null.
      FrameLayout userChooseListItemIconfl = ViewBindings.findChildViewById(rootView, id);
      if (userChooseListItemIconfl == null) {
        break missingId;
      }

      id = R.id.user_choose_list_item_idView;
      TextView userChooseListItemIdView = ViewBindings.findChildViewById(rootView, id);
      if (userChooseListItemIdView == null) {
        break missingId;
      }

      id = R.id.user_choose_list_item_imageView;
      ImageView userChooseListItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (userChooseListItemImageView == null) {
        break missingId;
      }

      id = R.id.user_choose_list_item_nameView;
      TextView userChooseListItemNameView = ViewBindings.findChildViewById(rootView, id);
      if (userChooseListItemNameView == null) {
        break missingId;
      }

      id = R.id.user_choose_list_item_selectCb;
      CheckBox userChooseListItemSelectCb = ViewBindings.findChildViewById(rootView, id);
      if (userChooseListItemSelectCb == null) {
        break missingId;
      }

      // rootView1 is the root itself, which is why the content layout needs no lookup of its own.
      return new UserChooseListItemBinding((LinearLayout) rootView, rootView1,
          userChooseListItemIconfl, userChooseListItemIdView, userChooseListItemImageView,
          userChooseListItemNameView, userChooseListItemSelectCb);
    }
    // Reached only through a break, with id still holding the child that was not found; the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
