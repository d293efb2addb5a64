/*
 * Wraps an item layout rooted in a RelativeLayout that holds two ImageViews and a FrameLayout, and
 * gives typed references to each of them. Both inflate overloads end in bind, which looks up each
 * child by id and throws if one is absent. Because of that check, a binding never holds a null
 * view. All the fields are final and are set once in the constructor.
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

public final class CommonMallShopLayoutGoodDetailPicItem2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView common_mall_shop_layout_good_detail_pic_item_imageView;

  @NonNull
  public final FrameLayout common_mall_shop_layout_good_detail_pic_item_imageViewLL;

  @NonNull
  public final ImageView common_mall_shop_layout_good_detail_pic_item_imageView2;

  /**
   * Parameters come in the order image view, second image view, frame layout, which differs from
   * the field declaration order; bind passes them in this same order.
   */
  public CommonMallShopLayoutGoodDetailPicItem2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView commonMallShopLayoutGoodDetailPicItemImageView,
      @NonNull ImageView commonMallShopLayoutGoodDetailPicItemImageView2,
      @NonNull FrameLayout commonMallShopLayoutGoodDetailPicItemImageViewLL) {
    this.rootView = rootView;
    this.common_mall_shop_layout_good_detail_pic_item_imageView = commonMallShopLayoutGoodDetailPicItemImageView;
    this.common_mall_shop_layout_good_detail_pic_item_imageViewLL = commonMallShopLayoutGoodDetailPicItemImageViewLL;
      this.common_mall_shop_layout_good_detail_pic_item_imageView2 = commonMallShopLayoutGoodDetailPicItemImageView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMallShopLayoutGoodDetailPicItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMallShopLayoutGoodDetailPicItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent, while parent still supplies layout params. Attaching is done by hand below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_mall_shop_layout_good_detail_pic_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMallShopLayoutGoodDetailPicItem2Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is then reported below.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first absent id is the one reported: if only the
      // second image view is missing, id holds that value at the break and the message names it.
      id = R.id.common_mall_shop_layout_good_detail_pic_item_imageView;
      ImageView commonMallShopLayoutGoodDetailPicItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutGoodDetailPicItemImageView == null) {
        break missingId;
      }

        id = R.id.common_mall_shop_layout_good_detail_pic_item_imageView2;
        ImageView commonMallShopLayoutGoodDetailPicItemImageView2 = ViewBindings.findChildViewById(rootView, id);
        if (commonMallShopLayoutGoodDetailPicItemImageView2 == null) {
            break missingId;
        }

      id = R.id.common_mall_shop_layout_good_detail_pic_item_imageViewLL;
      FrameLayout commonMallShopLayoutGoodDetailPicItemImageViewLL = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutGoodDetailPicItemImageViewLL == null) {
          break missingId;
      }

        // The cast throws ClassCastException if the given root is not a RelativeLayout.
        return new CommonMallShopLayoutGoodDetailPicItem2Binding((RelativeLayout) rootView, commonMallShopLayoutGoodDetailPicItemImageView, commonMallShopLayoutGoodDetailPicItemImageView2, commonMallShopLayoutGoodDetailPicItemImageViewLL);
    }
    // getResourceName yields the package:type/entry form, so the message carries the readable id
    // name rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
