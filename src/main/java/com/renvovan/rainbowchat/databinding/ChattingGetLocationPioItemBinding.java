/*
 * Binds one chatting_get_location_pio_item row, whose root is a ConstraintLayout holding a
 * CheckBox, two TextViews and a plain View. inflate creates the tree detached, adds it to the
 * parent if asked, then calls bind. bind resolves each child by ID and throws, naming the first
 * one absent. One field, chattingGetLocationPioItemLinearLayout2, is not a child at all but the
 * root itself.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class ChattingGetLocationPioItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox chattingGetLocationPioItemCheckBox;

  /**
   * Holds the same object as rootView. bind assigns it from the root by a cast, with no ID lookup.
   */
  @NonNull
  public final ConstraintLayout chattingGetLocationPioItemLinearLayout2;

  @NonNull
  public final TextView chattingGetLocationPioItemTvMessage;

  @NonNull
  public final TextView chattingGetLocationPioItemTvTitle;

  /**
   * Typed as plain View, so a view of any class under the pio_item_view ID satisfies the lookup.
   */
  @NonNull
  public final View chattingGetLocationPioItemView;

  public ChattingGetLocationPioItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox chattingGetLocationPioItemCheckBox,
      @NonNull ConstraintLayout chattingGetLocationPioItemLinearLayout2,
      @NonNull TextView chattingGetLocationPioItemTvMessage,
      @NonNull TextView chattingGetLocationPioItemTvTitle,
      @NonNull View chattingGetLocationPioItemView) {
    this.rootView = rootView;
    this.chattingGetLocationPioItemCheckBox = chattingGetLocationPioItemCheckBox;
    this.chattingGetLocationPioItemLinearLayout2 = chattingGetLocationPioItemLinearLayout2;
    this.chattingGetLocationPioItemTvMessage = chattingGetLocationPioItemTvMessage;
    this.chattingGetLocationPioItemTvTitle = chattingGetLocationPioItemTvTitle;
    this.chattingGetLocationPioItemView = chattingGetLocationPioItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingGetLocationPioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingGetLocationPioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the item root. Attaching happens only through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chatting_get_location_pio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingGetLocationPioItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: check box, message, title, view. id is set before each lookup, so
    // a break leaves it on the missing ID. For example, a row lacking only the title reaches the
    // throw with id = R.id.chatting_get_location_pio_item_tv_title.
    missingId: {
      id = R.id.chatting_get_location_pio_item_checkBox;
      CheckBox chattingGetLocationPioItemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (chattingGetLocationPioItemCheckBox == null) {
        break missingId;
      }

      // There is no lookup here because the root is reused. A root that is not a ConstraintLayout
      // throws ClassCastException at this cast, after the check box has already been found.
      ConstraintLayout chattingGetLocationPioItemLinearLayout2 = (ConstraintLayout) rootView;

      id = R.id.chatting_get_location_pio_item_tv_message;
      TextView chattingGetLocationPioItemTvMessage = ViewBindings.findChildViewById(rootView, id);
      if (chattingGetLocationPioItemTvMessage == null) {
        break missingId;
      }

      id = R.id.chatting_get_location_pio_item_tv_title;
      TextView chattingGetLocationPioItemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (chattingGetLocationPioItemTvTitle == null) {
        break missingId;
      }

      id = R.id.chatting_get_location_pio_item_view;
      View chattingGetLocationPioItemView = ViewBindings.findChildViewById(rootView, id);
      if (chattingGetLocationPioItemView == null) {
        break missingId;
      }

      return new ChattingGetLocationPioItemBinding((ConstraintLayout) rootView,
          chattingGetLocationPioItemCheckBox, chattingGetLocationPioItemLinearLayout2,
          chattingGetLocationPioItemTvMessage, chattingGetLocationPioItemTvTitle,
          chattingGetLocationPioItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
