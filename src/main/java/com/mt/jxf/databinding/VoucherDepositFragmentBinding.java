/*
 * Binds the views of the voucher_deposit_fragment layout, a NestedScrollView root with twelve
 * required children, to final fields. Either inflate method builds the tree and hands its root to
 * bind. bind finds each child by ID in a fixed order and reports the first missing one by resource
 * name; otherwise it casts the root and calls the constructor.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mt.jxf.R;

public final class VoucherDepositFragmentBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ImageView receiptDeleteIv;

  @NonNull
  public final SimpleDraweeView receiptImg;

  @NonNull
  public final TextView receiptTv;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView withdrawalArrivalTimeReminderTv;

  /**
   * Filled from R.id.successful_withdrawal_tv1. Several fields differ from their IDs (cancelBtn
   * from cancel, submitBtn from submit, receiptDeleteIv from receipt_delete), so search the layout
   * by ID.
   */
  @NonNull
  public final TextView withdrawalSuccessTv;

  @NonNull
  public final TextView receiptTipTv;

  @NonNull
  public final TextView waterTipTv;

  @NonNull
  public final ImageView waterDeleteIv;

  @NonNull
  public final SimpleDraweeView waterImg;

  @NonNull
  public final TextView waterTv;

  /**
   * Stores references without checks. Six TextView parameters, plus pairs of Button, ImageView and
   * SimpleDraweeView ones, let swapped arguments compile. A SimpleDraweeView also fits an
   * ImageView slot, since it is an ImageView subclass, so keep bind's call in this exact order.
   */
  public VoucherDepositFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull Button cancelBtn, @NonNull ImageView receiptDeleteIv,
      @NonNull SimpleDraweeView receiptImg, @NonNull TextView receiptTv, @NonNull Button submitBtn,
      @NonNull TextView withdrawalArrivalTimeReminderTv, @NonNull TextView withdrawalSuccessTv,
      @NonNull TextView receiptTipTv, @NonNull TextView waterTipTv,
      @NonNull ImageView waterDeleteIv, @NonNull SimpleDraweeView waterImg,
      @NonNull TextView waterTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.receiptDeleteIv = receiptDeleteIv;
    this.receiptImg = receiptImg;
    this.receiptTv = receiptTv;
    this.submitBtn = submitBtn;
    this.withdrawalArrivalTimeReminderTv = withdrawalArrivalTimeReminderTv;
    this.withdrawalSuccessTv = withdrawalSuccessTv;
    this.receiptTipTv = receiptTipTv;
    this.waterTipTv = waterTipTv;
    this.waterDeleteIv = waterDeleteIv;
    this.waterImg = waterImg;
    this.waterTv = waterTv;
  }

  /**
   * Returns the NestedScrollView type so callers can scroll it without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherDepositFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it; if bind
   * then throws, the already added root stays in parent.
   */
  @NonNull
  public static VoucherDepositFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not parent, and bind gets the
    // right view.
    View root = inflater.inflate(R.layout.voucher_deposit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherDepositFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup and kept on break, so the error code after the block names the
    // first ID, in this order, that has no view. A view of a different class than declared throws
    // ClassCastException at its assignment instead.
    missingId: {
      id = R.id.cancel;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.receipt_delete;
      ImageView receiptDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (receiptDeleteIv == null) {
        break missingId;
      }

      id = R.id.receipt_img;
      SimpleDraweeView receiptImg = ViewBindings.findChildViewById(rootView, id);
      if (receiptImg == null) {
        break missingId;
      }

      id = R.id.receipt_tv;
      TextView receiptTv = ViewBindings.findChildViewById(rootView, id);
      if (receiptTv == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.successful_withdrawal_arrival_time_reminder_tv;
      TextView withdrawalArrivalTimeReminderTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalArrivalTimeReminderTv == null) {
        break missingId;
      }

      id = R.id.successful_withdrawal_tv1;
      TextView withdrawalSuccessTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalSuccessTv == null) {
        break missingId;
      }

      id = R.id.tv_receipt_tip;
      TextView receiptTipTv = ViewBindings.findChildViewById(rootView, id);
      if (receiptTipTv == null) {
        break missingId;
      }

      id = R.id.tv_water_tip;
      TextView waterTipTv = ViewBindings.findChildViewById(rootView, id);
      if (waterTipTv == null) {
        break missingId;
      }

      id = R.id.water_delete;
      ImageView waterDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (waterDeleteIv == null) {
        break missingId;
      }

      id = R.id.water_img;
      SimpleDraweeView waterImg = ViewBindings.findChildViewById(rootView, id);
      if (waterImg == null) {
        break missingId;
      }

      id = R.id.water_tv;
      TextView waterTv = ViewBindings.findChildViewById(rootView, id);
      if (waterTv == null) {
        break missingId;
      }

      // The root is cast only here, after all twelve lookups, so a root that is not a
      // NestedScrollView fails with ClassCastException only when every child was found.
      return new VoucherDepositFragmentBinding((NestedScrollView) rootView, cancelBtn,
          receiptDeleteIv, receiptImg, receiptTv, submitBtn, withdrawalArrivalTimeReminderTv,
          withdrawalSuccessTv, receiptTipTv, waterTipTv, waterDeleteIv, waterImg, waterTv);
    }
    // Reached only by break. The resource name, for example one ending in id/water_tv, makes the
    // failing view clear in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
