/*
 * Binds a single chat float menu item, an ImageView and a TextView under a LinearLayout root.
 * inflate creates the item and hands it to bind, which finds both children by ID and throws if
 * either is absent.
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

public final class ChatFloatMenuItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView chatMenuItemIco;

  @NonNull
  public final TextView chatMenuItemTitle;

  public ChatFloatMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatMenuItemIco, @NonNull TextView chatMenuItemTitle) {
    this.rootView = rootView;
    this.chatMenuItemIco = chatMenuItemIco;
    this.chatMenuItemTitle = chatMenuItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFloatMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to generate layout params from, so the layout_
    // attributes on the item's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFloatMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView afterwards, so a caller that passes a parent with
    // attachToParent false gets the params but must add the view itself.
    View root = inflater.inflate(R.layout.chat_float_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFloatMenuItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error message.
    int id;
    // If the icon is missing, the title lookup never runs and the message names
    // chat_menu_item_ico.
    missingId: {
      id = R.id.chat_menu_item_ico;
      ImageView chatMenuItemIco = ViewBindings.findChildViewById(rootView, id);
      if (chatMenuItemIco == null) {
        break missingId;
      }

      id = R.id.chat_menu_item_title;
      TextView chatMenuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatMenuItemTitle == null) {
        break missingId;
      }

      return new ChatFloatMenuItemBinding((LinearLayout) rootView, chatMenuItemIco,
          chatMenuItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
