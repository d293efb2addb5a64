/*
 * Holds direct references to the views of the coupons-center layout, so screen code reaches them
 * without repeated ID lookups. The inflate overloads build the view tree from
 * R.layout.fragment_coupons_center and pass its root to bind. bind looks up twelve required
 * descendants by ID in a fixed order and builds the binding only when every one is found. If any
 * is absent, it throws, naming the first missing ID. getRoot hands back the outer LinearLayout
 * that bind received.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mt.jxf.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implementing ViewBinding lets shared screen code ask any binding for its root through getRoot
 * without knowing the layout.
 */
public final class FragmentCouponsCenterBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout. bind throws ClassCastException if the
   * layout's outermost element is some other type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final ImageView actionMore;

  @NonNull
  public final ConstraintLayout clToolbarContainer;

  @NonNull
  public final ImageView ivCouponsWalletAmount;

  @NonNull
  public final MagicIndicator miCoupons;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvCouponsDeposit;

  @NonNull
  public final TextView tvCouponsRedEnvelope;

  @NonNull
  public final TextView tvCouponsWalletAmount;

  @NonNull
  public final TextView tvCouponsWalletAmountTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpCoupons;

  /**
   * Stores views that have already been located and does no lookups or checks of its own. bind is
   * the path that guarantees every argument is non-null.
   */
  public FragmentCouponsCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionBack,
      @NonNull ImageView actionMore, @NonNull ConstraintLayout clToolbarContainer,
      @NonNull ImageView ivCouponsWalletAmount, @NonNull MagicIndicator miCoupons,
      @NonNull View statusBar, @NonNull TextView tvCouponsDeposit,
      @NonNull TextView tvCouponsRedEnvelope, @NonNull TextView tvCouponsWalletAmount,
      @NonNull TextView tvCouponsWalletAmountTitle, @NonNull TextView tvTitle,
      @NonNull ViewPager vpCoupons) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionMore = actionMore;
    this.clToolbarContainer = clToolbarContainer;
    this.ivCouponsWalletAmount = ivCouponsWalletAmount;
    this.miCoupons = miCoupons;
    this.statusBar = statusBar;
    this.tvCouponsDeposit = tvCouponsDeposit;
    this.tvCouponsRedEnvelope = tvCouponsRedEnvelope;
    this.tvCouponsWalletAmount = tvCouponsWalletAmount;
    this.tvCouponsWalletAmountTitle = tvCouponsWalletAmountTitle;
    this.tvTitle = tvTitle;
    this.vpCoupons = vpCoupons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. With a null parent, LayoutInflater does not turn
   * the root's layout_ attributes into LayoutParams, so the caller must supply them when adding
   * the root to a container.
   */
  @NonNull
  public static FragmentCouponsCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponsCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, and attaching is done by hand below. inflate with attach set to
    // true would return the parent instead of the layout root, and bind needs the layout's own
    // root.
    View root = inflater.inflate(R.layout.fragment_coupons_center, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; calling addView on a null parent
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponsCenterBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so the code after the labeled block can report which
    // view was not found.
    int id;
    // Every failed lookup breaks out of this block, skipping the return and falling through to the
    // throw. Lookups stop at the first absent view.
    missingId: {
      id = R.id.action_back;
      ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.actionMore;
      ImageView actionMore = ViewBindings.findChildViewById(rootView, id);
      if (actionMore == null) {
        break missingId;
      }

      id = R.id.cl_toolbar_container;
      ConstraintLayout clToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (clToolbarContainer == null) {
        break missingId;
      }

      id = R.id.iv_coupons_wallet_amount;
      ImageView ivCouponsWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponsWalletAmount == null) {
        break missingId;
      }

      id = R.id.mi_coupons;
      MagicIndicator miCoupons = ViewBindings.findChildViewById(rootView, id);
      if (miCoupons == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_coupons_deposit;
      TextView tvCouponsDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsDeposit == null) {
        break missingId;
      }

      id = R.id.tvCouponsRedEnvelope;
      TextView tvCouponsRedEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsRedEnvelope == null) {
        break missingId;
      }

      id = R.id.tv_coupons_wallet_amount;
      TextView tvCouponsWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsWalletAmount == null) {
        break missingId;
      }

      id = R.id.tv_coupons_wallet_amount_title;
      TextView tvCouponsWalletAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsWalletAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_coupons;
      ViewPager vpCoupons = ViewBindings.findChildViewById(rootView, id);
      if (vpCoupons == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so each constructor argument is a real
      // view.
      return new FragmentCouponsCenterBinding((LinearLayout) rootView, actionBack, actionMore,
          clToolbarContainer, ivCouponsWalletAmount, miCoupons, statusBar, tvCouponsDeposit,
          tvCouponsRedEnvelope, tvCouponsWalletAmount, tvCouponsWalletAmountTitle, tvTitle,
          vpCoupons);
    }
    // Resources.getResourceName returns the package:type/entry form. For example, if the back
    // button is absent, the message ends in id/action_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
