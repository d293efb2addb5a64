/*
 * Binds the chatting_list_item_text layout, whose root LinearLayout also serves as llItem,
 * together with its single mv_chatcontent TextView. The inflate methods build the tree and pass
 * its root to bind. bind performs the one child lookup and either builds the binding or throws,
 * naming the absent id by its resource name.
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

public final class ChattingListItemTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView mvChatcontent;

  public ChattingListItemTextBinding(@NonNull LinearLayout rootView,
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
  public static ChattingListItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingListItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chatting_list_item_text, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingListItemTextBinding bind(@NonNull View rootView) {
    // The root view itself is the ll_item layout.
    LinearLayout llItem = (LinearLayout) rootView;

    // findChildViewById searches below the root, not the root itself, so only mv_chatcontent is
    // looked up. If it is absent, control reaches the throw with id still set to
    // R.id.mv_chatcontent.
    int id;
    missingId: {
      id = R.id.mv_chatcontent;
      TextView mvChatcontent = ViewBindings.findChildViewById(rootView, id);
      if (mvChatcontent == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once for llItem, so both fields hold the
      // same object.
      return new ChattingListItemTextBinding((LinearLayout) rootView, llItem, mvChatcontent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
