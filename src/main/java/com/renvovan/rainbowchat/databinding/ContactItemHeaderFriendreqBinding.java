/*
 * Wraps the contact_item_header_friendreq layout: a LinearLayout root containing an ImageView, a
 * LinearLayout and a TextView for an unread friend-request count. inflate builds the layout and
 * gives the root to bind. bind finds the three children in the order ivNewFriend, llNewFriend,
 * unreadFriendRequestCountTextView and throws NullPointerException naming the first one that is
 * absent. A returned binding has all four fields set.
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

public final class ContactItemHeaderFriendreqBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivNewFriend;

  @NonNull
  public final LinearLayout llNewFriend;

  /**
   * Exposed only as a TextView. What it shows and when it is visible are left to the caller.
   */
  @NonNull
  public final TextView unreadFriendRequestCountTextView;

  public ContactItemHeaderFriendreqBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNewFriend, @NonNull LinearLayout llNewFriend,
      @NonNull TextView unreadFriendRequestCountTextView) {
    this.rootView = rootView;
    this.ivNewFriend = ivNewFriend;
    this.llNewFriend = llNewFriend;
    this.unreadFriendRequestCountTextView = unreadFriendRequestCountTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemHeaderFriendreqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemHeaderFriendreqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the header's own root is returned and bound. The parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.contact_item_header_friendreq, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemHeaderFriendreqBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves here with id set to the ID just tried. For instance, a missing
    // llNewFriend gives the message Missing required view with ID: followed by the resource name
    // of R.id.llNewFriend, and the count view is never searched.
    missingId: {
      id = R.id.ivNewFriend;
      ImageView ivNewFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivNewFriend == null) {
        break missingId;
      }

      id = R.id.llNewFriend;
      LinearLayout llNewFriend = ViewBindings.findChildViewById(rootView, id);
      if (llNewFriend == null) {
        break missingId;
      }

      id = R.id.unreadFriendRequestCountTextView;
      TextView unreadFriendRequestCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (unreadFriendRequestCountTextView == null) {
        break missingId;
      }

      return new ContactItemHeaderFriendreqBinding((LinearLayout) rootView, ivNewFriend,
          llNewFriend, unreadFriendRequestCountTextView);
    }
    // Converting the ID to its name makes the message point at the layout entry instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
