/*
 * Binds the common_mall_main_fragment_pic_item tree, a RelativeLayout root holding a single
 * ImageView. inflate builds the tree and calls bind, which returns a binding only if that
 * ImageView is found.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

/**
 * View binding for the common_mall_main_fragment_pic_item layout.
 */
public final class CommonMallMainFragmentPicItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  public CommonMallMainFragmentPicItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView commonMallMainLayoutEntrancePicItemImageView) {
    // No checks happen here; bind is the route that ensures imageView is non-null.
    this.rootView = rootView;
    this.imageView = commonMallMainLayoutEntrancePicItemImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMallMainFragmentPicItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Only one id is checked, so any failure names
      // common_mall_main_layout_entrance_pic_item_imageView.
      id = R.id.common_mall_main_layout_entrance_pic_item_imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a RelativeLayout, or it throws ClassCastException.
      return new CommonMallMainFragmentPicItemBinding((RelativeLayout) rootView, imageView);
    }
    // Converts the numeric id to its package:id/entry name so the exception message can say which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonMallMainFragmentPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMallMainFragmentPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view only when attachToParent is true, which then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.common_mall_main_fragment_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
