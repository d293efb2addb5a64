/*
 * Binds a system-info chat-list item, a LinearLayout root with three required children, to public
 * final fields. inflate builds the tree from R.layout.chatting_list_item_systeminfo and calls
 * bind. bind looks up the three children by id before the constructor runs, so the holder exists
 * only if all of them are present.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class ChattingListItemSysteminfoBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so this layout's root must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView mvChatcontent;

  @NonNull
  public final TextView mvSendtime2020;

  /**
   * Does no lookups or null checks; use bind to get those.
   */
  public ChattingListItemSysteminfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem, @NonNull TextView mvChatcontent, @NonNull TextView mvSendtime2020) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.mvChatcontent = mvChatcontent;
    this.mvSendtime2020 = mvSendtime2020;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingListItemSysteminfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent has to be non-null because addView is called on it; the
   * inflater itself never attaches.
   */
  @NonNull
  public static ChattingListItemSysteminfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chatting_list_item_systeminfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingListItemSysteminfoBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends in a NullPointerException.
    int id;
    // Each miss breaks out with id set to the failing id; e.g. when ll_item is found but
    // mv_chatcontent is not, id is R.id.mv_chatcontent and the lookup of mv_sendtime2020 never
    // runs.
    missingId: {
      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.mv_chatcontent;
      TextView mvChatcontent = ViewBindings.findChildViewById(rootView, id);
      if (mvChatcontent == null) {
        break missingId;
      }

      id = R.id.mv_sendtime2020;
      TextView mvSendtime2020 = ViewBindings.findChildViewById(rootView, id);
      if (mvSendtime2020 == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded.
      return new ChattingListItemSysteminfoBinding((LinearLayout) rootView, llItem, mvChatcontent,
          mvSendtime2020);
    }
    // Turns the failed id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
