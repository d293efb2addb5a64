/*
 * Inflates or wraps one grid cell layout and exposes its hint text, image and name text as typed
 * fields, so callers look each view up only once. Both inflate overloads go through bind. bind
 * checks that every required child exists before it builds the immutable holder, and if a child is
 * missing it throws an exception that names that child's resource.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class ChattingGiftForgetGridviewItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView chattingGiftForgetGridviewItemHintView;

  @NonNull
  public final ImageView chattingGiftForgetGridviewItemImageView;

  @NonNull
  public final TextView chattingGiftForgetGridviewItemNameView;

  public ChattingGiftForgetGridviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chattingGiftForgetGridviewItemHintView,
      @NonNull ImageView chattingGiftForgetGridviewItemImageView,
      @NonNull TextView chattingGiftForgetGridviewItemNameView) {
    this.rootView = rootView;
    this.chattingGiftForgetGridviewItemHintView = chattingGiftForgetGridviewItemHintView;
    this.chattingGiftForgetGridviewItemImageView = chattingGiftForgetGridviewItemImageView;
    this.chattingGiftForgetGridviewItemNameView = chattingGiftForgetGridviewItemNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingGiftForgetGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingGiftForgetGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so it can build matching layout params. Attaching
    // happens separately below, so a false flag leaves the view detached. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.chatting_gift_forget_gridview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingGiftForgetGridviewItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a miss reports the missing view.
    int id;
    // Each lookup runs only if the one before it found its view. The first null breaks out of this
    // labelled block with id still holding the id that failed. For example, if the image view is
    // absent, id holds the image id and the hint view already found is discarded.
    missingId: {
      id = R.id.chatting_gift_forget_gridview_item_hintView;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // if rootView is not a ViewGroup.
      TextView chattingGiftForgetGridviewItemHintView = ViewBindings.findChildViewById(rootView, id);
      if (chattingGiftForgetGridviewItemHintView == null) {
        break missingId;
      }

      id = R.id.chatting_gift_forget_gridview_item_imageView;
      ImageView chattingGiftForgetGridviewItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (chattingGiftForgetGridviewItemImageView == null) {
        break missingId;
      }

      id = R.id.chatting_gift_forget_gridview_item_nameView;
      TextView chattingGiftForgetGridviewItemNameView = ViewBindings.findChildViewById(rootView, id);
      if (chattingGiftForgetGridviewItemNameView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout. Any other root type fails here with
      // ClassCastException, even after all three children were found.
      return new ChattingGiftForgetGridviewItemBinding((LinearLayout) rootView,
          chattingGiftForgetGridviewItemHintView, chattingGiftForgetGridviewItemImageView,
          chattingGiftForgetGridviewItemNameView);
    }
    // This line is reached only through a break, and the message names the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
