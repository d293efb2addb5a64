/*
 * Wraps the listitem_emoji_cls layout, whose root is itself the only bound view: bind casts the
 * given view to ImageView and stores it as both rootView and iv_emoji. inflate creates the layout,
 * optionally adds it to a parent and then calls bind.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvovan.rainbowchat.R;

public final class ListitemEmojiClsBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView iv_emoji;

  public ListitemEmojiClsBinding(@NonNull ImageView rootView, @NonNull ImageView iv_emoji) {
    this.rootView = rootView;
    this.iv_emoji = iv_emoji;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemEmojiClsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemEmojiClsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; adding it to parent below needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.listitem_emoji_cls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemEmojiClsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup here, because the root is the image itself.
    ImageView iv_emoji = (ImageView) rootView;

    return new ListitemEmojiClsBinding((ImageView) rootView, iv_emoji);
  }
}
