/*
 * Binds a layout rooted in a LinearLayout that holds a Gallery, exposing the gallery and the outer
 * container. Inflation goes through bind, where only the gallery lookup can fail. The container is
 * not searched for but taken from the root, so rootView and the LL field refer to the same object.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class CommonMallShopLayoutGoodDetailPicShowerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Gallery common_mall_shop_layout_good_detail_shower_goodPicsGalery;

  @NonNull
  public final LinearLayout common_mall_shop_layout_good_detail_shower_goodPicsLL;

  /**
   * When called from bind, the first and third arguments are the same LinearLayout instance.
   */
  public CommonMallShopLayoutGoodDetailPicShowerBinding(@NonNull LinearLayout rootView,
      @NonNull Gallery commonMallShopLayoutGoodDetailShowerGoodPicsGalery,
      @NonNull LinearLayout commonMallShopLayoutGoodDetailShowerLL) {
    this.rootView = rootView;
    this.common_mall_shop_layout_good_detail_shower_goodPicsGalery = commonMallShopLayoutGoodDetailShowerGoodPicsGalery;
    this.common_mall_shop_layout_good_detail_shower_goodPicsLL = commonMallShopLayoutGoodDetailShowerLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMallShopLayoutGoodDetailPicShowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMallShopLayoutGoodDetailPicShowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned, then adds it to parent by
    // hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_mall_shop_layout_good_detail_pic_shower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMallShopLayoutGoodDetailPicShowerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is then reported below.
    int id;
    missingId: {
      // The Gallery is the only view whose absence makes bind throw.
      id = R.id.common_mall_shop_layout_good_detail_shower_goodPicsGalery;
      Gallery commonMallShopLayoutGoodDetailShowerGoodPicsGalery = ViewBindings.findChildViewById(rootView, id);
      if (commonMallShopLayoutGoodDetailShowerGoodPicsGalery == null) {
        break missingId;
      }

      // The root layout itself serves as the outer container view.
      LinearLayout commonMallShopLayoutGoodDetailShowerLL = (LinearLayout) rootView;
      // Passing the root twice makes rootView and the container field identical; a root that is
      // not a LinearLayout has already failed at the cast with ClassCastException.
      return new CommonMallShopLayoutGoodDetailPicShowerBinding(commonMallShopLayoutGoodDetailShowerLL, commonMallShopLayoutGoodDetailShowerGoodPicsGalery, commonMallShopLayoutGoodDetailShowerLL);
    }
    // The id here can only be the Gallery's, since it is the sole lookup that breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
