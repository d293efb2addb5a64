/*
 * Wraps a layout whose root is a GridView, so no child lookups are needed and both fields point to
 * the one inflated grid. inflate creates the view and delegates to bind, which only checks for
 * null and then casts.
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

public final class ChattingGiftPackageGridviewBinding implements ViewBinding {
  @NonNull
  public final GridView rootView;

  @NonNull
  public final GridView chattingGiftPackageGridviewId;

  public ChattingGiftPackageGridviewBinding(@NonNull GridView rootView,
      @NonNull GridView chattingGiftPackageGridviewId) {
    this.rootView = rootView;
    this.chattingGiftPackageGridviewId = chattingGiftPackageGridviewId;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingGiftPackageGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingGiftPackageGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflater. Attaching happens only through addView,
    // and that requires a non-null parent.
    View root = inflater.inflate(R.layout.chatting_gift_package_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingGiftPackageGridviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the grid, so this field and rootView hold the same object. A root of another
    // type throws ClassCastException.
    GridView chattingGiftPackageGridviewId = (GridView) rootView;

    return new ChattingGiftPackageGridviewBinding((GridView) rootView,
        chattingGiftPackageGridviewId);
  }
}
