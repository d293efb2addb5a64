/*
 * Wraps the item_thumbnail_view layout, whose whole tree is a single ImageView, as a binding.
 * inflate builds the tree, and bind wraps it without any id lookup.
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

public final class ItemThumbnailViewBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  /**
   * The same ImageView as rootView, exposed under a second name.
   */
  @NonNull
  public final ImageView image;

  public ItemThumbnailViewBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThumbnailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThumbnailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_thumbnail_view, parent, false);
    // A null parent combined with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThumbnailViewBinding bind(@NonNull View rootView) {
    // Because no child views are looked up, the only other failure here is a ClassCastException
    // from the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView image = (ImageView) rootView;

    return new ItemThumbnailViewBinding((ImageView) rootView, image);
  }
}
