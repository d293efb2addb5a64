/*
 * Binds the common_mall_main_fragment_shop_car_count tree, a LinearLayout root with one TextView
 * exposed as shopCarCountView. inflate produces the tree and passes it to bind, which builds the
 * binding only after that TextView is found.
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
 * View binding for the common_mall_main_fragment_shop_car_count layout.
 */
public final class CommonMallMainFragmentShopCarCountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView shopCarCountView;

  public CommonMallMainFragmentShopCarCountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commonMallMainLayoutEntranceHeaderShopCarCountView) {
    // Stores both references as given; the non-null guarantee comes from bind.
    this.rootView = rootView;
    this.shopCarCountView = commonMallMainLayoutEntranceHeaderShopCarCountView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMallMainFragmentShopCarCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The one required view is looked up under the root, so a missing countView id is the only
      // failure reported here.
      id = R.id.common_mall_main_layout_entrance_header_shop_car_countView;
      TextView shopCarCountView = ViewBindings.findChildViewById(rootView, id);
      if (shopCarCountView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; another root type throws
      // ClassCastException.
      return new CommonMallMainFragmentShopCarCountBinding((LinearLayout) rootView, shopCarCountView);
    }
    // Example: with the TextView absent, the message becomes the fixed prefix followed by a name
    // ending in id/common_mall_main_layout_entrance_header_shop_car_countView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonMallMainFragmentShopCarCountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMallMainFragmentShopCarCountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is the explicit addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_mall_main_fragment_shop_car_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
