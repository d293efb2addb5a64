/*
 * Holds references to the children of the deposit gift coupon layout, rooted at a
 * NestedScrollView. inflate inflates R.layout.fragment_receive_deposit_gift_coupon, optionally
 * adds it to a parent and calls bind. bind looks up each child by ID beneath the root, stops at
 * the first one not found and throws with that ID's resource name. The constructor is private, so
 * bind is the only way to get an instance, and every field it sets is a view that was found.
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

public final class FragmentReceiveDepositGiftCouponBinding implements ViewBinding {
  /**
   * This field is private, unlike the child fields; callers get it through getRoot.
   */
  @NonNull
  private final androidx.core.widget.NestedScrollView rootView;

  /**
   * This is androidx.viewpager's ViewPager, not ViewPager2, so adapters and page listeners must
   * fit that class.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager receiveRechargeGiftConcessionaryCouponVp;

  /**
   * Every field here uses its ID name unchanged, so searching the layout for a field name finds
   * the view.
   */
  @NonNull
  public final android.widget.LinearLayout receiveRechargeGiftConcessionaryCouponInfoLayout;

  @NonNull
  public final android.widget.TextView receiveRechargeGiftConcessionaryCouponGiftPercentTv;

  @NonNull
  public final android.widget.TextView receiveRechargeGiftConcessionaryCouponWaterRequirementsTv;

  @NonNull
  public final android.widget.TextView receiveRechargeGiftConcessionaryCouponWithdrawRequirementsTv;

  @NonNull
  public final android.widget.TextView receiveRechargeGiftConcessionaryCouponDepositTimeTv;

  @NonNull
  public final android.widget.TextView receiveRechargeGiftConcessionaryCouponValidityTv;

  /**
   * EditText extends TextView, and the lookup in bind casts to EditText, so a plain TextView under
   * this ID throws ClassCastException.
   */
  @NonNull
  public final android.widget.EditText receiveRechargeGiftConcessionaryCouponAmountEt;

  @NonNull
  public final android.widget.TextView receiveRechargeGiftConcessionaryCouponAllTv;

  @NonNull
  public final android.widget.TextView receiveRechargeGiftConcessionaryCouponGiftAmountTv;

  /**
   * This class sets no adapter or layout manager on the RecyclerView.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView receiveRechargeGiftConcessionaryCouponRv;

  @NonNull
  public final android.widget.Button receiveRechargeGiftConcessionaryCouponConfirmReceiveBtn;

  /**
   * Parameter order must match the argument list in bind; several neighbouring parameters are
   * TextViews, so swapping two of them would compile and bind the wrong views.
   */
  private FragmentReceiveDepositGiftCouponBinding(@NonNull androidx.core.widget.NestedScrollView rootView,
      @NonNull androidx.viewpager.widget.ViewPager receiveRechargeGiftConcessionaryCouponVp,
      @NonNull android.widget.LinearLayout receiveRechargeGiftConcessionaryCouponInfoLayout,
      @NonNull android.widget.TextView receiveRechargeGiftConcessionaryCouponGiftPercentTv,
      @NonNull android.widget.TextView receiveRechargeGiftConcessionaryCouponWaterRequirementsTv,
      @NonNull android.widget.TextView receiveRechargeGiftConcessionaryCouponWithdrawRequirementsTv,
      @NonNull android.widget.TextView receiveRechargeGiftConcessionaryCouponDepositTimeTv,
      @NonNull android.widget.TextView receiveRechargeGiftConcessionaryCouponValidityTv,
      @NonNull android.widget.EditText receiveRechargeGiftConcessionaryCouponAmountEt,
      @NonNull android.widget.TextView receiveRechargeGiftConcessionaryCouponAllTv,
      @NonNull android.widget.TextView receiveRechargeGiftConcessionaryCouponGiftAmountTv,
      @NonNull androidx.recyclerview.widget.RecyclerView receiveRechargeGiftConcessionaryCouponRv,
      @NonNull android.widget.Button receiveRechargeGiftConcessionaryCouponConfirmReceiveBtn) {
    // Stores the arguments without checks; bind has already ensured none is null.
    this.rootView = rootView;
    this.receiveRechargeGiftConcessionaryCouponVp = receiveRechargeGiftConcessionaryCouponVp;
    this.receiveRechargeGiftConcessionaryCouponInfoLayout = receiveRechargeGiftConcessionaryCouponInfoLayout;
    this.receiveRechargeGiftConcessionaryCouponGiftPercentTv = receiveRechargeGiftConcessionaryCouponGiftPercentTv;
    this.receiveRechargeGiftConcessionaryCouponWaterRequirementsTv = receiveRechargeGiftConcessionaryCouponWaterRequirementsTv;
    this.receiveRechargeGiftConcessionaryCouponWithdrawRequirementsTv = receiveRechargeGiftConcessionaryCouponWithdrawRequirementsTv;
    this.receiveRechargeGiftConcessionaryCouponDepositTimeTv = receiveRechargeGiftConcessionaryCouponDepositTimeTv;
    this.receiveRechargeGiftConcessionaryCouponValidityTv = receiveRechargeGiftConcessionaryCouponValidityTv;
    this.receiveRechargeGiftConcessionaryCouponAmountEt = receiveRechargeGiftConcessionaryCouponAmountEt;
    this.receiveRechargeGiftConcessionaryCouponAllTv = receiveRechargeGiftConcessionaryCouponAllTv;
    this.receiveRechargeGiftConcessionaryCouponGiftAmountTv = receiveRechargeGiftConcessionaryCouponGiftAmountTv;
    this.receiveRechargeGiftConcessionaryCouponRv = receiveRechargeGiftConcessionaryCouponRv;
    this.receiveRechargeGiftConcessionaryCouponConfirmReceiveBtn = receiveRechargeGiftConcessionaryCouponConfirmReceiveBtn;
  }

  @Override
  @NonNull
  public androidx.core.widget.NestedScrollView getRoot() {
    // Returns the NestedScrollView that bind received; no child field refers to it.
    return rootView;
  }

  @NonNull
  public static FragmentReceiveDepositGiftCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiveDepositGiftCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent still supplies layout params, and
    // addView below does the attach.
    View root = inflater.inflate(R.layout.fragment_receive_deposit_gift_coupon, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    // If a child is missing, bind throws after addView, which leaves the new view in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentReceiveDepositGiftCouponBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the code after the labeled block can report which one
    // failed.
    int id;
    missingId: {
      // Checks run in declaration order, from the ViewPager to the confirm button; for example,
      // with the pager present and the info layout missing, the message names
      // receiveRechargeGiftConcessionaryCouponInfoLayout.
      id = R.id.receiveRechargeGiftConcessionaryCouponVp;
      // findChildViewById searches only beneath rootView and returns null when nothing matches;
      // the result is cast to the variable's type.
      androidx.viewpager.widget.ViewPager receiveRechargeGiftConcessionaryCouponVp = ViewBindings.findChildViewById(rootView, id);
      if (receiveRechargeGiftConcessionaryCouponVp == null) {
        break missingId;
      }
      id = R.id.receiveRechargeGiftConcessionaryCouponInfoLayout;
      android.widget.LinearLayout receiveRechargeGiftConcessionaryCouponInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveRechargeGiftConcessionaryCouponInfoLayout == null) {
        break missingId;
      }
      id = R.id.receiveRechargeGiftConcessionaryCouponGiftPercentTv;
      android.widget.TextView receiveRechargeGiftConcessionaryCouponGiftPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (receiveRechargeGiftConcessionaryCouponGiftPercentTv == null) {
        break missingId;
      }
      id = R.id.receiveRechargeGiftConcessionaryCouponWaterRequirementsTv;
      android.widget.TextView receiveRechargeGiftConcessionaryCouponWaterRequirementsTv = ViewBindings.findChildViewById(rootView, id);
      if (receiveRechargeGiftConcessionaryCouponWaterRequirementsTv == null) {
        break missingId;
      }
      id = R.id.receiveRechargeGiftConcessionaryCouponWithdrawRequirementsTv;
      android.widget.TextView receiveRechargeGiftConcessionaryCouponWithdrawRequirementsTv = ViewBindings.findChildViewById(rootView, id);
      if (receiveRechargeGiftConcessionaryCouponWithdrawRequirementsTv == null) {
        break missingId;
      }
      id = R.id.receiveRechargeGiftConcessionaryCouponDepositTimeTv;
      android.widget.TextView receiveRechargeGiftConcessionaryCouponDepositTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (receiveRechargeGiftConcessionaryCouponDepositTimeTv == null) {
        break missingId;
      }
      id = R.id.receiveRechargeGiftConcessionaryCouponValidityTv;
      android.widget.TextView receiveRechargeGiftConcessionaryCouponValidityTv = ViewBindings.findChildViewById(rootView, id);
      if (receiveRechargeGiftConcessionaryCouponValidityTv == null) {
        break missingId;
      }
      id = R.id.receiveRechargeGiftConcessionaryCouponAmountEt;
      android.widget.EditText receiveRechargeGiftConcessionaryCouponAmountEt = ViewBindings.findChildViewById(rootView, id);
      if (receiveRechargeGiftConcessionaryCouponAmountEt == null) {
        break missingId;
      }
      id = R.id.receiveRechargeGiftConcessionaryCouponAllTv;
      android.widget.TextView receiveRechargeGiftConcessionaryCouponAllTv = ViewBindings.findChildViewById(rootView, id);
      if (receiveRechargeGiftConcessionaryCouponAllTv == null) {
        break missingId;
      }
      id = R.id.receiveRechargeGiftConcessionaryCouponGiftAmountTv;
      android.widget.TextView receiveRechargeGiftConcessionaryCouponGiftAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (receiveRechargeGiftConcessionaryCouponGiftAmountTv == null) {
        break missingId;
      }
      id = R.id.receiveRechargeGiftConcessionaryCouponRv;
      androidx.recyclerview.widget.RecyclerView receiveRechargeGiftConcessionaryCouponRv = ViewBindings.findChildViewById(rootView, id);
      if (receiveRechargeGiftConcessionaryCouponRv == null) {
        break missingId;
      }
      // This is the last check; it is a Button lookup, so a view of another class under this ID
      // throws ClassCastException rather than breaking.
      id = R.id.receiveRechargeGiftConcessionaryCouponConfirmReceiveBtn;
      android.widget.Button receiveRechargeGiftConcessionaryCouponConfirmReceiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (receiveRechargeGiftConcessionaryCouponConfirmReceiveBtn == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast throws ClassCastException if the
      // layout's root is not a NestedScrollView.
      return new FragmentReceiveDepositGiftCouponBinding((androidx.core.widget.NestedScrollView) rootView, receiveRechargeGiftConcessionaryCouponVp, receiveRechargeGiftConcessionaryCouponInfoLayout, receiveRechargeGiftConcessionaryCouponGiftPercentTv, receiveRechargeGiftConcessionaryCouponWaterRequirementsTv, receiveRechargeGiftConcessionaryCouponWithdrawRequirementsTv, receiveRechargeGiftConcessionaryCouponDepositTimeTv, receiveRechargeGiftConcessionaryCouponValidityTv, receiveRechargeGiftConcessionaryCouponAmountEt, receiveRechargeGiftConcessionaryCouponAllTv, receiveRechargeGiftConcessionaryCouponGiftAmountTv, receiveRechargeGiftConcessionaryCouponRv, receiveRechargeGiftConcessionaryCouponConfirmReceiveBtn);
    }
    // getResourceName yields the package:type/entry form of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers must catch that type to handle a layout that
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
