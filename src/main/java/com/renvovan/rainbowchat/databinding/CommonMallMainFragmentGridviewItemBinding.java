/*
 * Binds one common_mall_main_fragment_gridview_item tree, a LinearLayout root with an ImageView,
 * four TextViews and two nested LinearLayouts. inflate produces the tree and calls bind, which
 * checks seven ids in sequence and records in id the last one tried. It builds the binding only
 * when every view exists, so callers can fill the item's views through the fields without null
 * checks.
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

/**
 * View binding for the common_mall_main_fragment_gridview_item layout.
 */
public final class CommonMallMainFragmentGridviewItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView goodDescView;

  @NonNull
  public final TextView goodPriceView;

  @NonNull
  public final TextView priceCurrencyView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  /**
   * Three of the TextView ids carry the common_mall_shop_layout_shopcar_good_item prefix even
   * though they live in this layout; the fields goodDescView, goodPriceView and priceCurrencyView
   * hold them. linearLayout1 and linearLayout2 become firstLayout and secondLayout.
   */
  public CommonMallMainFragmentGridviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commonMallMainLayoutEntranceGridviewItemImageView,
      @NonNull TextView commonMallMainLayoutEntranceGridviewItemTextView,
      @NonNull TextView commonMallShopLayoutShopcarGoodItemGoodDescView,
      @NonNull TextView commonMallShopLayoutShopcarGoodItemGoodPriceView,
      @NonNull TextView commonMallShopLayoutShopcarGoodItemPriceCurrencyView,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2) {
    this.rootView = rootView;
    this.imageView = commonMallMainLayoutEntranceGridviewItemImageView;
    this.textView = commonMallMainLayoutEntranceGridviewItemTextView;
    this.goodDescView = commonMallShopLayoutShopcarGoodItemGoodDescView;
    this.goodPriceView = commonMallShopLayoutShopcarGoodItemGoodPriceView;
    this.priceCurrencyView = commonMallShopLayoutShopcarGoodItemPriceCurrencyView;
    this.firstLayout = linearLayout1;
    this.secondLayout = linearLayout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMallMainFragmentGridviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Seven lookups follow, always in the same order; the first null one ends the block, so any
      // view after it is not searched for and not reported.
      id = R.id.common_mall_main_layout_entrance_gridview_item_imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.common_mall_main_layout_entrance_gridview_item_textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_shopcar_good_item_goodDescView;
      TextView goodDescView = ViewBindings.findChildViewById(rootView, id);
      if (goodDescView == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_shopcar_good_item_goodPriceView;
      TextView goodPriceView = ViewBindings.findChildViewById(rootView, id);
      if (goodPriceView == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_layout_shopcar_good_item_priceCurrencyView;
      TextView priceCurrencyView = ViewBindings.findChildViewById(rootView, id);
      if (priceCurrencyView == null) {
        break missingId;
      }

      // The plain ids linearLayout1 and linearLayout2 are resolved only within this root, so a
      // view with the same id elsewhere in the app does not affect this lookup.
      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // Constructed only after all seven lookups succeed; the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new CommonMallMainFragmentGridviewItemBinding((LinearLayout) rootView, imageView,
          textView, goodDescView, goodPriceView, priceCurrencyView, linearLayout1, linearLayout2);
    }
    // Example: if the first four views exist but the currency view is missing, id holds
    // common_mall_shop_layout_shopcar_good_item_priceCurrencyView, and that resource name, in
    // package:id/entry form, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonMallMainFragmentGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMallMainFragmentGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attachToParent true it must be non-null,
    // because the view is added to it explicitly before binding.
    View root = inflater.inflate(R.layout.common_mall_main_fragment_gridview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
