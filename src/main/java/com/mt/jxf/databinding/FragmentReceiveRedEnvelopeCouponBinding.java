/*
 * Holds references to the children of the red envelope coupon layout, rooted at a
 * NestedScrollView. inflate creates the view and calls bind. bind finds each child by ID beneath
 * the root and, if one is not found, throws with the first missing ID before the private
 * constructor can store anything.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class FragmentReceiveRedEnvelopeCouponBinding implements ViewBinding {
  /**
   * This field is private; reach it through getRoot.
   */
  @NonNull
  private final androidx.core.widget.NestedScrollView rootView;

  @NonNull
  public final androidx.viewpager.widget.ViewPager vpCoupon;

  @NonNull
  public final android.widget.LinearLayout llSingleCoupon;

  @NonNull
  public final android.widget.TextView tvAmount;

  @NonNull
  public final android.widget.TextView tvWaterRequirement;

  @NonNull
  public final android.widget.TextView tvWithdrawRequirement;

  @NonNull
  public final android.widget.TextView tvDepositTime;

  @NonNull
  public final android.widget.TextView tvValidity;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPlatform;

  @NonNull
  public final android.widget.Button btnReceive;

  /**
   * The constructor is private, so instances come only from bind, and argument order must match
   * the call in bind; swapping two TextView arguments would still compile.
   */
  private FragmentReceiveRedEnvelopeCouponBinding(@NonNull androidx.core.widget.NestedScrollView rootView,
      @NonNull androidx.viewpager.widget.ViewPager vpCoupon,
      @NonNull android.widget.LinearLayout llSingleCoupon,
      @NonNull android.widget.TextView tvAmount,
      @NonNull android.widget.TextView tvWaterRequirement,
      @NonNull android.widget.TextView tvWithdrawRequirement,
      @NonNull android.widget.TextView tvDepositTime,
      @NonNull android.widget.TextView tvValidity,
      @NonNull androidx.recyclerview.widget.RecyclerView rvPlatform,
      @NonNull android.widget.Button btnReceive) {
    this.rootView = rootView;
    this.vpCoupon = vpCoupon;
    this.llSingleCoupon = llSingleCoupon;
    this.tvAmount = tvAmount;
    this.tvWaterRequirement = tvWaterRequirement;
    this.tvWithdrawRequirement = tvWithdrawRequirement;
    this.tvDepositTime = tvDepositTime;
    this.tvValidity = tvValidity;
    this.rvPlatform = rvPlatform;
    this.btnReceive = btnReceive;
  }

  @Override
  @NonNull
  public androidx.core.widget.NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiveRedEnvelopeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiveRedEnvelopeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; parent only supplies layout params, and
    // addView below does the attach.
    View root = inflater.inflate(R.layout.fragment_receive_red_envelope_coupon, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    // A missing child makes bind throw after the view is already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentReceiveRedEnvelopeCouponBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that failed.
    int id;
    missingId: {
      id = R.id.vpCoupon;
      // findChildViewById searches only beneath rootView and returns null when nothing matches; a
      // match of another class throws ClassCastException at this assignment.
      androidx.viewpager.widget.ViewPager vpCoupon = ViewBindings.findChildViewById(rootView, id);
      if (vpCoupon == null) {
        break missingId;
      }
      id = R.id.llSingleCoupon;
      android.widget.LinearLayout llSingleCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llSingleCoupon == null) {
        break missingId;
      }
      // Some IDs are snake case, here tv_amount and below rv_platform, while the fields are camel
      // case; search the layout by these ID names.
      id = R.id.tv_amount;
      android.widget.TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }
      id = R.id.tvWaterRequirement;
      android.widget.TextView tvWaterRequirement = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterRequirement == null) {
        break missingId;
      }
      id = R.id.tvWithdrawRequirement;
      android.widget.TextView tvWithdrawRequirement = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawRequirement == null) {
        break missingId;
      }
      id = R.id.tvDepositTime;
      android.widget.TextView tvDepositTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositTime == null) {
        break missingId;
      }
      id = R.id.tvValidity;
      android.widget.TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }
      id = R.id.rv_platform;
      androidx.recyclerview.widget.RecyclerView rvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (rvPlatform == null) {
        break missingId;
      }
      // With every view but btnReceive present, all earlier checks pass and the exception names
      // btnReceive.
      id = R.id.btnReceive;
      android.widget.Button btnReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnReceive == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a NestedScrollView.
      return new FragmentReceiveRedEnvelopeCouponBinding((androidx.core.widget.NestedScrollView) rootView, vpCoupon, llSingleCoupon, tvAmount, tvWaterRequirement, tvWithdrawRequirement, tvDepositTime, tvValidity, rvPlatform, btnReceive);
    }
    // getResourceName gives the full package:type/entry name for the id left by the failed check.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as a NullPointerException, so callers must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
