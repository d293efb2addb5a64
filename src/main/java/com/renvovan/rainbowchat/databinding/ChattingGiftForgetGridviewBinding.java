/*
 * Binds the chatting_gift_forget_gridview layout, whose root is a GridView and is also the only
 * bound view. inflate creates it detached and adds it to the parent if asked. bind then wraps the
 * root without any child lookup.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvovan.rainbowchat.R;

public final class ChattingGiftForgetGridviewBinding implements ViewBinding {
  @NonNull
  public final GridView rootView;

  /**
   * Same object as rootView, since bind assigns both from the one root.
   */
  @NonNull
  public final GridView chattingGiftForgetGridviewId;

  public ChattingGiftForgetGridviewBinding(@NonNull GridView rootView,
      @NonNull GridView chattingGiftForgetGridviewId) {
    this.rootView = rootView;
    this.chattingGiftForgetGridviewId = chattingGiftForgetGridviewId;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingGiftForgetGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingGiftForgetGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chatting_gift_forget_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingGiftForgetGridviewBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and be stored. The exception
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a GridView throws ClassCastException here.
    GridView chattingGiftForgetGridviewId = (GridView) rootView;

    return new ChattingGiftForgetGridviewBinding((GridView) rootView, chattingGiftForgetGridviewId);
  }
}
