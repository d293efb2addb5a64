/*
 * Wraps a layout whose root is itself a GridView, so no child lookups are needed and both fields
 * refer to the single inflated grid. inflate builds the view and hands it to bind, which checks
 * only for null and then casts.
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

public final class ChattingGiftForsendGridviewBinding implements ViewBinding {
  @NonNull
  public final GridView rootView;

  @NonNull
  public final GridView chattingGiftForsendGridviewId;

  public ChattingGiftForsendGridviewBinding(@NonNull GridView rootView,
      @NonNull GridView chattingGiftForsendGridviewId) {
    this.rootView = rootView;
    this.chattingGiftForsendGridviewId = chattingGiftForsendGridviewId;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingGiftForsendGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingGiftForsendGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null. The parent is also passed to the
    // inflater so the grid gets layout params suited to it, but the attach happens only through
    // addView.
    View root = inflater.inflate(R.layout.chatting_gift_forsend_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingGiftForsendGridviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the grid itself, so this cast and the one below yield the same object. A root of
    // another type throws ClassCastException.
    GridView chattingGiftForsendGridviewId = (GridView) rootView;

    return new ChattingGiftForsendGridviewBinding((GridView) rootView,
        chattingGiftForsendGridviewId);
  }
}
