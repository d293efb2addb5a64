/*
 * Gives typed access to the views of the chatting_gift_package_gridview_item layout, which has a
 * FrameLayout root holding three TextViews and one ImageView. Both inflate overloads end in bind,
 * and bind is also the entry point for a root inflated elsewhere. bind finds each child by id and
 * passes them all to the constructor, or throws if any is absent. Each field is final and set
 * once, so an instance reflects the views found when bind ran.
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

public final class ChattingGiftPackageGridviewItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView chattingGiftPackageGridviewItemCountView;

  @NonNull
  public final ImageView chattingGiftPackageGridviewItemImageView;

  @NonNull
  public final TextView chattingGiftPackageGridviewItemNameView;

  @NonNull
  public final TextView chattingGiftPackageGridviewItemPriceView;

  /**
   * No checks happen here, because bind is the path that ensures each argument was found. Direct
   * callers must pass non-null views themselves.
   */
  public ChattingGiftPackageGridviewItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView chattingGiftPackageGridviewItemCountView,
      @NonNull ImageView chattingGiftPackageGridviewItemImageView,
      @NonNull TextView chattingGiftPackageGridviewItemNameView,
      @NonNull TextView chattingGiftPackageGridviewItemPriceView) {
    this.rootView = rootView;
    this.chattingGiftPackageGridviewItemCountView = chattingGiftPackageGridviewItemCountView;
    this.chattingGiftPackageGridviewItemImageView = chattingGiftPackageGridviewItemImageView;
    this.chattingGiftPackageGridviewItemNameView = chattingGiftPackageGridviewItemNameView;
    this.chattingGiftPackageGridviewItemPriceView = chattingGiftPackageGridviewItemPriceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingGiftPackageGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingGiftPackageGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given while attachToRoot is false, so the inflater builds layout params for
    // the parent's type without adding the view. Adding the view, when asked for, is done just
    // below.
    View root = inflater.inflate(R.layout.chatting_gift_package_gridview_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingGiftPackageGridviewItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the id of the first missing one is reported.
    int id;
    // Breaking out of this labeled block skips the return and leaves id set to the lookup that
    // failed. If the count view is found but the image view is not, id holds the image view's id
    // and the message names it.
    missingId: {
      id = R.id.chatting_gift_package_gridview_item_countView;
      // findChildViewById is generic, so a view with this id but of another class throws
      // ClassCastException at this assignment instead of giving null.
      TextView chattingGiftPackageGridviewItemCountView = ViewBindings.findChildViewById(rootView, id);
      if (chattingGiftPackageGridviewItemCountView == null) {
        break missingId;
      }

      id = R.id.chatting_gift_package_gridview_item_imageView;
      ImageView chattingGiftPackageGridviewItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (chattingGiftPackageGridviewItemImageView == null) {
        break missingId;
      }

      id = R.id.chatting_gift_package_gridview_item_nameView;
      TextView chattingGiftPackageGridviewItemNameView = ViewBindings.findChildViewById(rootView, id);
      if (chattingGiftPackageGridviewItemNameView == null) {
        break missingId;
      }

      id = R.id.chatting_gift_package_gridview_item_priceView;
      TextView chattingGiftPackageGridviewItemPriceView = ViewBindings.findChildViewById(rootView, id);
      if (chattingGiftPackageGridviewItemPriceView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ChattingGiftPackageGridviewItemBinding((FrameLayout) rootView,
          chattingGiftPackageGridviewItemCountView, chattingGiftPackageGridviewItemImageView,
          chattingGiftPackageGridviewItemNameView, chattingGiftPackageGridviewItemPriceView);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
