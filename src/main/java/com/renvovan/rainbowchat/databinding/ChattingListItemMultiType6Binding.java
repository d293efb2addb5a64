/*
 * Wraps the chatting_list_item_multi_type6 layout, whose LinearLayout root is the only view
 * exposed; inflate builds that tree and bind casts its root without looking up any child id.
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

public final class ChattingListItemMultiType6Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llType6;

  public ChattingListItemMultiType6Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llType6) {
    this.rootView = rootView;
    this.llType6 = llType6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingListItemMultiType6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingListItemMultiType6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chatting_list_item_multi_type6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingListItemMultiType6Binding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this explicit check makes a null
    // root fail with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llType6 is the root itself, so both fields hold one object; a root that is not a
    // LinearLayout fails here with ClassCastException.
    LinearLayout llType6 = (LinearLayout) rootView;

    return new ChattingListItemMultiType6Binding((LinearLayout) rootView, llType6);
  }
}
