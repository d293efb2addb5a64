/*
 * Binds the common_mall_shop_good_detail_sale_info_list_item tree, a LinearLayout root with one
 * TextView exposed as saleInfoText. inflate produces the tree and calls bind, which returns a
 * binding only when that TextView exists under the root.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

/**
 * View binding for the common_mall_shop_good_detail_sale_info_list_item layout.
 */
public final class CommonMallShopGoodDetailSaleInfoListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView saleInfoText;

  public CommonMallShopGoodDetailSaleInfoListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commonMallShopGoodDetailSaleInfoItemText) {
    // References are stored unchecked; bind supplies the guarantee that saleInfoText is non-null.
    this.rootView = rootView;
    this.saleInfoText = commonMallShopGoodDetailSaleInfoItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMallShopGoodDetailSaleInfoListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Only this id is checked, so a failure always names
      // common_mall_shop_good_detail_sale_info_item_text.
      id = R.id.common_mall_shop_good_detail_sale_info_item_text;
      TextView saleInfoText = ViewBindings.findChildViewById(rootView, id);
      if (saleInfoText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed; otherwise it throws
      // ClassCastException instead of the missing-view error.
      return new CommonMallShopGoodDetailSaleInfoListItemBinding((LinearLayout) rootView,
          saleInfoText);
    }
    // Converts the id into its package:id/entry name so the error message can name the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonMallShopGoodDetailSaleInfoListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the view gets no container layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMallShopGoodDetailSaleInfoListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; with attachToParent true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.common_mall_shop_good_detail_sale_info_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
