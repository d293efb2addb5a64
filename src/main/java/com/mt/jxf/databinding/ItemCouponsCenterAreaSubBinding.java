/*
 * Holds typed references to the coupon-area row layout: its root ConstraintLayout and six
 * TextViews for date, use button, information, platform limit, reward type and type. inflate
 * builds the layout and passes it to bind, which looks up each child by ID and constructs the
 * holder. If any lookup returns null, bind throws NullPointerException naming the missing
 * resource. The root is stored twice, as rootView and as container.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class ItemCouponsCenterAreaSubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the root view itself, cast in bind, not a separate child.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * concessionary_coupon_area_sub_date_tv
   */
  @NonNull
  public final TextView dateTv;

  /**
   * concessionary_coupon_area_sub_immediate_use_tv
   */
  @NonNull
  public final TextView immediateUseTv;

  /**
   * concessionary_coupon_area_sub_information_tv
   */
  @NonNull
  public final TextView informationTv;

  /**
   * concessionary_coupon_area_sub_limit_platform_tv
   */
  @NonNull
  public final TextView limitPlatformTv;

  /**
   * concessionary_coupon_area_sub_reward_type_tv
   */
  @NonNull
  public final TextView rewardTypeTv;

  /**
   * concessionary_coupon_area_sub_type_tv
   */
  @NonNull
  public final TextView typeTv;

  public ItemCouponsCenterAreaSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView dateTv,
      @NonNull TextView immediateUseTv, @NonNull TextView informationTv,
      @NonNull TextView limitPlatformTv, @NonNull TextView rewardTypeTv,
      @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.container = container;
    this.dateTv = dateTv;
    this.immediateUseTv = immediateUseTv;
    this.informationTv = informationTv;
    this.limitPlatformTv = limitPlatformTv;
    this.rewardTypeTv = rewardTypeTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponsCenterAreaSubBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout parameters from the XML have no
    // parent to be generated against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponsCenterAreaSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done by hand afterwards, so the method always returns
    // the inflated row rather than the parent. attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_coupons_center_area_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponsCenterAreaSubBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was searched
    // for. For example, if dateTv is found but immediateUseTv is not, the message names
    // concessionary_coupon_area_sub_immediate_use_tv.
    missingId: {
      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.concessionary_coupon_area_sub_date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.concessionary_coupon_area_sub_immediate_use_tv;
      TextView immediateUseTv = ViewBindings.findChildViewById(rootView, id);
      if (immediateUseTv == null) {
        break missingId;
      }

      id = R.id.concessionary_coupon_area_sub_information_tv;
      TextView informationTv = ViewBindings.findChildViewById(rootView, id);
      if (informationTv == null) {
        break missingId;
      }

      id = R.id.concessionary_coupon_area_sub_limit_platform_tv;
      TextView limitPlatformTv = ViewBindings.findChildViewById(rootView, id);
      if (limitPlatformTv == null) {
        break missingId;
      }

      id = R.id.concessionary_coupon_area_sub_reward_type_tv;
      TextView rewardTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardTypeTv == null) {
        break missingId;
      }

      id = R.id.concessionary_coupon_area_sub_type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      return new ItemCouponsCenterAreaSubBinding((ConstraintLayout) rootView, container, dateTv,
          immediateUseTv, informationTv, limitPlatformTv, rewardTypeTv, typeTv);
    }
    // getResourceName turns the integer ID into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
