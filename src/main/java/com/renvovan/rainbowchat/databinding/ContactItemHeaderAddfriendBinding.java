/*
 * Wraps the contact_item_header_addfriend layout: a LinearLayout root holding an ImageView with ID
 * contact_item_avatarView and a LinearLayout with ID llGroup. inflate builds the layout and hands
 * the root to bind. bind looks up the two children in that order and throws NullPointerException
 * naming the first missing ID.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class ContactItemHeaderAddfriendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by contact_item_avatarView, the same ID the friend row binding uses. Each bind searches
   * only below its own root, so the shared ID does not mix the two layouts up.
   */
  @NonNull
  public final ImageView contactItemAvatarView;

  /**
   * Uses the llGroup ID, the same one the groups header binding looks up.
   */
  @NonNull
  public final LinearLayout llGroup;

  public ContactItemHeaderAddfriendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contactItemAvatarView, @NonNull LinearLayout llGroup) {
    this.rootView = rootView;
    this.contactItemAvatarView = contactItemAvatarView;
    this.llGroup = llGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemHeaderAddfriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemHeaderAddfriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the header's own root is what bind receives. A requested attachment
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_item_header_addfriend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemHeaderAddfriendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contact_item_avatarView;
      ImageView contactItemAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (contactItemAvatarView == null) {
        break missingId;
      }

      // Reached only when the avatar was found. If llGroup is missing, id now names it in the
      // exception.
      id = R.id.llGroup;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      return new ContactItemHeaderAddfriendBinding((LinearLayout) rootView, contactItemAvatarView,
          llGroup);
    }
    // Converts the ID into its resource name so the message points at the layout entry instead of
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
