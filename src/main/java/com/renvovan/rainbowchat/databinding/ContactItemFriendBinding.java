/*
 * Holds the child views of the contact_item_friend layout: a LinearLayout row with an avatar, a
 * name, category text, two status flag views, a content container and a divider line. inflate
 * builds the layout and hands the root to bind, which looks up the seven children in a fixed order
 * and throws NullPointerException naming the first ID it cannot find. The root appears in two
 * fields, rootView and root, and both point at the same view.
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

public final class ContactItemFriendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView contactItemAvatarView;

  @NonNull
  public final TextView contactItemCategoryTextView;

  @NonNull
  public final LinearLayout contactItemContentLL;

  @NonNull
  public final TextView contactItemFriendStatusOfflineFlagView;

  @NonNull
  public final TextView contactItemFriendStatusOnlineFlagView;

  @NonNull
  public final TextView contactItemNameView;

  @NonNull
  public final View dividerLine;

  /**
   * Not a looked-up child: bind fills it with the cast root view, so it is identical to rootView.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Takes the root twice, once as rootView and once as root, and bind passes the same object for
   * both.
   */
  public ContactItemFriendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contactItemAvatarView, @NonNull TextView contactItemCategoryTextView,
      @NonNull LinearLayout contactItemContentLL,
      @NonNull TextView contactItemFriendStatusOfflineFlagView,
      @NonNull TextView contactItemFriendStatusOnlineFlagView,
      @NonNull TextView contactItemNameView, @NonNull View dividerLine,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.contactItemAvatarView = contactItemAvatarView;
    this.contactItemCategoryTextView = contactItemCategoryTextView;
    this.contactItemContentLL = contactItemContentLL;
    this.contactItemFriendStatusOfflineFlagView = contactItemFriendStatusOfflineFlagView;
    this.contactItemFriendStatusOnlineFlagView = contactItemFriendStatusOnlineFlagView;
    this.contactItemNameView = contactItemNameView;
    this.dividerLine = dividerLine;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the row's own root is returned. The parent is used only for
    // its layout parameters, and attachment happens by hand below.
    View root = inflater.inflate(R.layout.contact_item_friend, parent, false);
    // Passing true with a null parent throws at addView, so attachment requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemFriendBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so after a break it identifies the missing view.
    int id;
    // Each failed check breaks out of this block and skips the return, which leads to the
    // exception after it.
    missingId: {
      // Searching stops at the first miss. For example, if the avatar and category views are found
      // but contact_item_contentLL is not, id stays at R.id.contact_item_contentLL and the four
      // later lookups are skipped.
      id = R.id.contact_item_avatarView;
      ImageView contactItemAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (contactItemAvatarView == null) {
        break missingId;
      }

      id = R.id.contact_item_categoryTextView;
      TextView contactItemCategoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactItemCategoryTextView == null) {
        break missingId;
      }

      id = R.id.contact_item_contentLL;
      LinearLayout contactItemContentLL = ViewBindings.findChildViewById(rootView, id);
      if (contactItemContentLL == null) {
        break missingId;
      }

      id = R.id.contact_item_friend_statusOfflineFlagView;
      TextView contactItemFriendStatusOfflineFlagView = ViewBindings.findChildViewById(rootView, id);
      if (contactItemFriendStatusOfflineFlagView == null) {
        break missingId;
      }

      id = R.id.contact_item_friend_statusOnlineFlagView;
      TextView contactItemFriendStatusOnlineFlagView = ViewBindings.findChildViewById(rootView, id);
      if (contactItemFriendStatusOnlineFlagView == null) {
        break missingId;
      }

      id = R.id.contact_item_nameView;
      TextView contactItemNameView = ViewBindings.findChildViewById(rootView, id);
      if (contactItemNameView == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // The root comes from the argument, not from a search. The cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      return new ContactItemFriendBinding((LinearLayout) rootView, contactItemAvatarView,
          contactItemCategoryTextView, contactItemContentLL,
          contactItemFriendStatusOfflineFlagView, contactItemFriendStatusOnlineFlagView,
          contactItemNameView, dividerLine, root);
    }
    // getResourceName turns the numeric ID into a readable name such as
    // com.renvovan.rainbowchat:id/contact_item_contentLL for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
