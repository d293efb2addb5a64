/*
 * Binds a small tab item layout made of a LinearLayout root with one ImageView. Both inflate
 * overloads end in bind. It returns the binding when the icon view exists and otherwise throws,
 * naming its id.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class CommonMallShopLayoutGoodDetailPortalTabItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView common_mall_shop_layout_good_detail_portal_tab_item_iconView;

  /**
   * Does no lookups; bind supplies views that were already found.
   */
  public CommonMallShopLayoutGoodDetailPortalTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commonMallShopLayoutGoodDetailPortalTabItemIconView) {
    this.rootView = rootView;
    this.common_mall_shop_layout_good_detail_portal_tab_item_iconView = commonMallShopLayoutGoodDetailPortalTabItemIconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMallShopLayoutGoodDetailPortalTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMallShopLayoutGoodDetailPortalTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root to parent only when attachToParent is true, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.common_mall_shop_layout_good_detail_portal_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMallShopLayoutGoodDetailPortalTabItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is then reported below.
    int id;
    missingId: {
      // The icon view is the single required child, so the error message can only name this id.
      id = R.id.common_mall_shop_layout_good_detail_portal_tab_item_iconView;
      ImageView commonMallShopLayoutGoodDetailPortalTabItemIconView = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutGoodDetailPortalTabItemIconView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the inflated or passed view is not a
      // LinearLayout.
      return new CommonMallShopLayoutGoodDetailPortalTabItemBinding((LinearLayout) rootView,
          commonMallShopLayoutGoodDetailPortalTabItemIconView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
