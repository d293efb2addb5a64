/*
 * Binds a system-info item whose root is itself the ll_item LinearLayout, so only one child,
 * mv_chatcontent, is looked up by id. inflate uses R.layout.chatting_list_item_systeminfo_item and
 * then calls bind. bind is also the way to wrap a tree that was already inflated.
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

public final class ChattingListItemSysteminfoItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the root in twice.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView mvChatcontent;

  /**
   * Stores what it is given; it does not check that llItem and rootView are the same view.
   */
  public ChattingListItemSysteminfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem, @NonNull TextView mvChatcontent) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.mvChatcontent = mvChatcontent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingListItemSysteminfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingListItemSysteminfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chatting_list_item_systeminfo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingListItemSysteminfoItemBinding bind(@NonNull View rootView) {
    // The root view itself is the ll_item layout.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any lookup.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.mv_chatcontent;
      TextView mvChatcontent = ViewBindings.findChildViewById(rootView, id);
      if (mvChatcontent == null) {
        break missingId;
      }

      // rootView and llItem refer to one object, so both fields see the same changes.
      return new ChattingListItemSysteminfoItemBinding((LinearLayout) rootView, llItem,
          mvChatcontent);
    }
    // mv_chatcontent is the only lookup that can break out, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
