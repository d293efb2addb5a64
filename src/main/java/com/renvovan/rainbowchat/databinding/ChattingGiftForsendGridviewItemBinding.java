/*
 * Inflates or wraps one grid cell whose FrameLayout root holds an image, a name text and a price
 * text, and exposes the three as typed fields. Both inflate overloads end in bind. bind resolves
 * the children in a fixed order and either returns a complete holder or throws with the resource
 * name of the first child it could not find.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class ChattingGiftForsendGridviewItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView chattingGiftForsendGridviewItemImageView;

  @NonNull
  public final TextView chattingGiftForsendGridviewItemNameView;

  @NonNull
  public final TextView chattingGiftForsendGridviewItemPriceView;

  public ChattingGiftForsendGridviewItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView chattingGiftForsendGridviewItemImageView,
      @NonNull TextView chattingGiftForsendGridviewItemNameView,
      @NonNull TextView chattingGiftForsendGridviewItemPriceView) {
    this.rootView = rootView;
    this.chattingGiftForsendGridviewItemImageView = chattingGiftForsendGridviewItemImageView;
    this.chattingGiftForsendGridviewItemNameView = chattingGiftForsendGridviewItemNameView;
    this.chattingGiftForsendGridviewItemPriceView = chattingGiftForsendGridviewItemPriceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingGiftForsendGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingGiftForsendGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params. Attaching is done by addView only
    // when requested, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.chatting_gift_forsend_gridview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingGiftForsendGridviewItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a miss reports the missing view.
    int id;
    // The lookups run in sequence and the first null breaks out. For example, if the name view is
    // missing, id still holds the name id, the price view is never searched, and the image view
    // found earlier is dropped.
    missingId: {
      id = R.id.chatting_gift_forsend_gridview_item_imageView;
      // The search covers descendants of the root, not the root itself, and yields null when
      // rootView is not a ViewGroup.
      ImageView chattingGiftForsendGridviewItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (chattingGiftForsendGridviewItemImageView == null) {
        break missingId;
      }

      id = R.id.chatting_gift_forsend_gridview_item_nameView;
      TextView chattingGiftForsendGridviewItemNameView = ViewBindings.findChildViewById(rootView, id);
      if (chattingGiftForsendGridviewItemNameView == null) {
        break missingId;
      }

      id = R.id.chatting_gift_forsend_gridview_item_priceView;
      TextView chattingGiftForsendGridviewItemPriceView = ViewBindings.findChildViewById(rootView, id);
      if (chattingGiftForsendGridviewItemPriceView == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root. A different root type throws ClassCastException after
      // the lookups succeed.
      return new ChattingGiftForsendGridviewItemBinding((FrameLayout) rootView,
          chattingGiftForsendGridviewItemImageView, chattingGiftForsendGridviewItemNameView,
          chattingGiftForsendGridviewItemPriceView);
    }
    // This line is reached only after a break, and id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
