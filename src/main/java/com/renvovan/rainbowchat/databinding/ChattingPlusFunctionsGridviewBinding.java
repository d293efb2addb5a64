/*
 * Binds the chatting_plus_functions_gridview layout, whose root is itself the GridView. No child
 * lookup takes place, and rootView and gridviewId refer to the same object.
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

/**
 * “+（功能菜单）”页面中的网格布局。
 */
public final class ChattingPlusFunctionsGridviewBinding implements ViewBinding {
  @NonNull
  public final GridView rootView;

  @NonNull
  public final GridView gridviewId;

  public ChattingPlusFunctionsGridviewBinding(@NonNull GridView rootView,
      @NonNull GridView chattingPlusFunctionsGridviewId) {
    this.rootView = rootView;
    this.gridviewId = chattingPlusFunctionsGridviewId;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingPlusFunctionsGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingPlusFunctionsGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chatting_plus_functions_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingPlusFunctionsGridviewBinding bind(@NonNull View rootView) {
    // Casting null would succeed and yield a binding with null fields, so a null root is rejected
    // here with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here. Unlike the other bindings, this one
    // has no missing-child case.
    GridView gridview = (GridView) rootView;

    // The same GridView is passed twice, so anything done through gridviewId or rootView affects
    // one view.
    return new ChattingPlusFunctionsGridviewBinding((GridView) rootView, gridview);
  }
}
