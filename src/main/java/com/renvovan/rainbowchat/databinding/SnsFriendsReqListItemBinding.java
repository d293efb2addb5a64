/*
 * Binds the sns_friends_req_list_item layout, whose root is a RelativeLayout, to final fields for
 * its seven child views: three text views, two image views, a FrameLayout and a Button. bind finds
 * each child by id in a fixed order and passes them with the root to the constructor; inflate
 * first builds the tree and then calls bind. If any id is not found, no binding is made and a
 * NullPointerException carries the missing view's resource name.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class SnsFriendsReqListItemBinding implements ViewBinding {
  /**
   * Root of this item; bind casts the given view to RelativeLayout, so the layout's top element
   * must be of that type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView mainVerificationRemindersListItemDateView;

  @NonNull
  public final ImageView mainVerificationRemindersListItemIconView;

  @NonNull
  public final FrameLayout mainVerificationRemindersListItemIconfl;

  @NonNull
  public final TextView mainVerificationRemindersListItemMsgView;

  @NonNull
  public final TextView mainVerificationRemindersListItemTitleView;

  /**
   * The agree button and arrow icon use ids starting multi_chatting_list_view while the other
   * children use main_verification_reminders_list_item; both prefixes are looked up in this one
   * layout.
   */
  @NonNull
  public final Button multiChattingListViewAgreeBtn;

  @NonNull
  public final ImageView multiChattingListViewArrowIco;

  /**
   * Stores the root and the seven children without checking them; only bind, directly or through
   * inflate, looks the views up and rejects missing ones.
   */
  public SnsFriendsReqListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mainVerificationRemindersListItemDateView,
      @NonNull ImageView mainVerificationRemindersListItemIconView,
      @NonNull FrameLayout mainVerificationRemindersListItemIconfl,
      @NonNull TextView mainVerificationRemindersListItemMsgView,
      @NonNull TextView mainVerificationRemindersListItemTitleView,
      @NonNull Button multiChattingListViewAgreeBtn,
      @NonNull ImageView multiChattingListViewArrowIco) {
    this.rootView = rootView;
    this.mainVerificationRemindersListItemDateView = mainVerificationRemindersListItemDateView;
    this.mainVerificationRemindersListItemIconView = mainVerificationRemindersListItemIconView;
    this.mainVerificationRemindersListItemIconfl = mainVerificationRemindersListItemIconfl;
    this.mainVerificationRemindersListItemMsgView = mainVerificationRemindersListItemMsgView;
    this.mainVerificationRemindersListItemTitleView = mainVerificationRemindersListItemTitleView;
    this.multiChattingListViewAgreeBtn = multiChattingListViewAgreeBtn;
    this.multiChattingListViewArrowIco = multiChattingListViewArrowIco;
  }

  /**
   * Returns the RelativeLayout root, narrowing the ViewBinding return type so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static SnsFriendsReqListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnsFriendsReqListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflated view, not the parent, is returned and
    // passed to bind; attaching happens only through addView when attachToParent is true, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.sns_friends_req_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnsFriendsReqListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name.
    int id;
    // A null from any lookup jumps past the return to the error path, leaving id as the id that
    // failed; views found before it are dropped.
    missingId: {
      id = R.id.main_verification_reminders_list_item_dateView;
      TextView mainVerificationRemindersListItemDateView = ViewBindings.findChildViewById(rootView, id);
      if (mainVerificationRemindersListItemDateView == null) {
        break missingId;
      }

      id = R.id.main_verification_reminders_list_item_iconView;
      ImageView mainVerificationRemindersListItemIconView = ViewBindings.findChildViewById(rootView, id);
      if (mainVerificationRemindersListItemIconView == null) {
        break missingId;
      }

      id = R.id.main_verification_reminders_list_item_iconfl;
      FrameLayout mainVerificationRemindersListItemIconfl = ViewBindings.findChildViewById(rootView, id);
      if (mainVerificationRemindersListItemIconfl == null) {
        break missingId;
      }

      id = R.id.main_verification_reminders_list_item_msgView;
      TextView mainVerificationRemindersListItemMsgView = ViewBindings.findChildViewById(rootView, id);
      if (mainVerificationRemindersListItemMsgView == null) {
        break missingId;
      }

      id = R.id.main_verification_reminders_list_item_titleView;
      TextView mainVerificationRemindersListItemTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mainVerificationRemindersListItemTitleView == null) {
        break missingId;
      }

      // Example: if the layout lacks the agree button, the five earlier lookups succeed, id
      // becomes R.id.multi_chatting_list_view_agreeBtn, and the arrow icon is never looked up.
      id = R.id.multi_chatting_list_view_agreeBtn;
      Button multiChattingListViewAgreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (multiChattingListViewAgreeBtn == null) {
        break missingId;
      }

      id = R.id.multi_chatting_list_view_arrowIco;
      ImageView multiChattingListViewArrowIco = ViewBindings.findChildViewById(rootView, id);
      if (multiChattingListViewArrowIco == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException after every lookup has passed.
      return new SnsFriendsReqListItemBinding((RelativeLayout) rootView,
          mainVerificationRemindersListItemDateView, mainVerificationRemindersListItemIconView,
          mainVerificationRemindersListItemIconfl, mainVerificationRemindersListItemMsgView,
          mainVerificationRemindersListItemTitleView, multiChattingListViewAgreeBtn,
          multiChattingListViewArrowIco);
    }
    // Resolves the failing id to a name such as
    // com.renvovan.rainbowchat:id/multi_chatting_list_view_agreeBtn for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
