/*
 * Gives typed access to an item layout rooted in a RelativeLayout that holds one ImageView and a
 * FrameLayout. Both inflate overloads feed bind, which fetches each child by id. It then either
 * builds the binding with all three views or throws, naming the first missing id.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class CommonMallShopLayoutGoodDetailPicItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView common_mall_shop_layout_good_detail_pic_item_imageView;

  @NonNull
  public final FrameLayout common_mall_shop_layout_good_detail_pic_item_imageViewLL;

  public CommonMallShopLayoutGoodDetailPicItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView commonMallShopLayoutGoodDetailPicItemImageView,
      @NonNull FrameLayout commonMallShopLayoutGoodDetailPicItemImageViewLL) {
    this.rootView = rootView;
    this.common_mall_shop_layout_good_detail_pic_item_imageView = commonMallShopLayoutGoodDetailPicItemImageView;
    this.common_mall_shop_layout_good_detail_pic_item_imageViewLL = commonMallShopLayoutGoodDetailPicItemImageViewLL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMallShopLayoutGoodDetailPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMallShopLayoutGoodDetailPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand afterwards, so a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.common_mall_shop_layout_good_detail_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMallShopLayoutGoodDetailPicItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is then reported below.
    int id;
    missingId: {
      // The image view is looked up before the frame layout, so when both are absent only the
      // image view's id is reported.
      id = R.id.common_mall_shop_layout_good_detail_pic_item_imageView;
      ImageView commonMallShopLayoutGoodDetailPicItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutGoodDetailPicItemImageView == null) {
        break missingId;
      }
      id = R.id.common_mall_shop_layout_good_detail_pic_item_imageViewLL;
      FrameLayout commonMallShopLayoutGoodDetailPicItemImageViewLL = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutGoodDetailPicItemImageViewLL == null) {
          break missingId;
      }

        // Casting the root throws ClassCastException if the layout's top view is not a
        // RelativeLayout.
        return new CommonMallShopLayoutGoodDetailPicItemBinding((RelativeLayout) rootView, commonMallShopLayoutGoodDetailPicItemImageView, commonMallShopLayoutGoodDetailPicItemImageViewLL);
    }
    // The resource name is looked up only on this failure path, so a successful bind never touches
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
