/*
 * Inflates or wraps one list row with a LinearLayout root and exposes its description, give-time
 * and nickname text views, an image view and a nested LinearLayout. Both inflate overloads lead to
 * bind. bind looks up the five children in a fixed order and stops at the first one that is
 * missing. The holder is built only when all five are present; otherwise bind throws with that
 * child's resource name.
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

public final class ChattingGiftHistoryListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView chattingGiftHistoryListItemDesc;

  @NonNull
  public final TextView chattingGiftHistoryListItemGivetime;

  @NonNull
  public final ImageView chattingGiftHistoryListItemImageView;

  @NonNull
  public final TextView chattingGiftHistoryListItemNickname;

  @NonNull
  public final LinearLayout linearLayout1;

  public ChattingGiftHistoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chattingGiftHistoryListItemDesc,
      @NonNull TextView chattingGiftHistoryListItemGivetime,
      @NonNull ImageView chattingGiftHistoryListItemImageView,
      @NonNull TextView chattingGiftHistoryListItemNickname,
      @NonNull LinearLayout linearLayout1) {
    this.rootView = rootView;
    this.chattingGiftHistoryListItemDesc = chattingGiftHistoryListItemDesc;
    this.chattingGiftHistoryListItemGivetime = chattingGiftHistoryListItemGivetime;
    this.chattingGiftHistoryListItemImageView = chattingGiftHistoryListItemImageView;
    this.chattingGiftHistoryListItemNickname = chattingGiftHistoryListItemNickname;
    this.linearLayout1 = linearLayout1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingGiftHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingGiftHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. The explicit addView runs only on
    // request and requires a non-null parent.
    View root = inflater.inflate(R.layout.chatting_gift_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingGiftHistoryListItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a miss reports the missing view.
    int id;
    // Each lookup is guarded, so the first null exits the block. For example, if the givetime view
    // is absent, id holds the givetime id, the image, nickname and linearLayout1 are never
    // searched, and the description view is discarded.
    missingId: {
      id = R.id.chatting_gift_history_list_item_desc;
      // The search starts below the root, so the root cannot match, and the result is null if
      // rootView is not a ViewGroup.
      TextView chattingGiftHistoryListItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (chattingGiftHistoryListItemDesc == null) {
        break missingId;
      }

      id = R.id.chatting_gift_history_list_item_givetime;
      TextView chattingGiftHistoryListItemGivetime = ViewBindings.findChildViewById(rootView, id);
      if (chattingGiftHistoryListItemGivetime == null) {
        break missingId;
      }

      id = R.id.chatting_gift_history_list_item_imageView;
      ImageView chattingGiftHistoryListItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (chattingGiftHistoryListItemImageView == null) {
        break missingId;
      }

      id = R.id.chatting_gift_history_list_item_nickname;
      TextView chattingGiftHistoryListItemNickname = ViewBindings.findChildViewById(rootView, id);
      if (chattingGiftHistoryListItemNickname == null) {
        break missingId;
      }

      // linearLayout1 is a LinearLayout inside the row, found the same way. It is a different view
      // from rootView because the search never returns the root itself.
      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      // This cast requires the row's root to be a LinearLayout. The arguments follow the
      // constructor's parameter order, and the three TextView arguments must not be swapped,
      // because their types match.
      return new ChattingGiftHistoryListItemBinding((LinearLayout) rootView,
          chattingGiftHistoryListItemDesc, chattingGiftHistoryListItemGivetime,
          chattingGiftHistoryListItemImageView, chattingGiftHistoryListItemNickname, linearLayout1);
    }
    // This line is reached only from a break, and id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
