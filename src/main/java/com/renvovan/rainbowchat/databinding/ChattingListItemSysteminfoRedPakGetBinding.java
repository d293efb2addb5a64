/*
 * Wraps a layout that exposes only its LinearLayout root, so bind has no child lookups to do.
 * inflate builds R.layout.chatting_list_item_systeminfo_red_pak_get and passes it to bind.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvovan.rainbowchat.R;

public final class ChattingListItemSysteminfoRedPakGetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ChattingListItemSysteminfoRedPakGetBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingListItemSysteminfoRedPakGetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static ChattingListItemSysteminfoRedPakGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chatting_list_item_systeminfo_red_pak_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingListItemSysteminfoRedPakGetBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and yield a holder with a null
    // root, since no lookup touches rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new ChattingListItemSysteminfoRedPakGetBinding((LinearLayout) rootView);
  }
}
