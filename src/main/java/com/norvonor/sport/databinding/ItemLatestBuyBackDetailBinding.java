/*
 * Provides view binding, without data-binding variables, for a cash-out detail row. It holds the
 * ConstraintLayout root and fourteen child views: the confirm RippleButton, twelve TextViews and
 * two divider Views. inflate inflates R.layout.item_latest_buy_back_detail and hands the root to
 * bind. bind looks up each child by id and builds the binding only when all are present; otherwise
 * it throws a NullPointerException naming the first missing id. The instance keeps nothing but
 * final view references.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.widget.ripple.RippleButton;

public final class ItemLatestBuyBackDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RippleButton actionConfirm;

  @NonNull
  public final TextView textCashOutRefundAmountTitle;

  @NonNull
  public final TextView tvCashOutDate;

  @NonNull
  public final TextView tvCashOutDateTitle;

  @NonNull
  public final TextView tvCashOutDetail;

  @NonNull
  public final TextView tvCashOutOrderNumber;

  @NonNull
  public final TextView tvCashOutOrderNumberTitle;

  @NonNull
  public final TextView tvCashOutProfit;

  @NonNull
  public final TextView tvCashOutProfitTitle;

  @NonNull
  public final TextView tvCashOutRefundAmount;

  @NonNull
  public final TextView tvCashOutStake;

  @NonNull
  public final TextView tvCashOutStakeTitle;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDividerBottom;

  /**
   * Stores the references as given with no checks, so the views are expected to come from bind.
   */
  public ItemLatestBuyBackDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RippleButton actionConfirm, @NonNull TextView textCashOutRefundAmountTitle,
      @NonNull TextView tvCashOutDate, @NonNull TextView tvCashOutDateTitle,
      @NonNull TextView tvCashOutDetail, @NonNull TextView tvCashOutOrderNumber,
      @NonNull TextView tvCashOutOrderNumberTitle, @NonNull TextView tvCashOutProfit,
      @NonNull TextView tvCashOutProfitTitle, @NonNull TextView tvCashOutRefundAmount,
      @NonNull TextView tvCashOutStake, @NonNull TextView tvCashOutStakeTitle,
      @NonNull View vDivider, @NonNull View vDividerBottom) {
    this.rootView = rootView;
    this.actionConfirm = actionConfirm;
    this.textCashOutRefundAmountTitle = textCashOutRefundAmountTitle;
    this.tvCashOutDate = tvCashOutDate;
    this.tvCashOutDateTitle = tvCashOutDateTitle;
    this.tvCashOutDetail = tvCashOutDetail;
    this.tvCashOutOrderNumber = tvCashOutOrderNumber;
    this.tvCashOutOrderNumberTitle = tvCashOutOrderNumberTitle;
    this.tvCashOutProfit = tvCashOutProfit;
    this.tvCashOutProfitTitle = tvCashOutProfitTitle;
    this.tvCashOutRefundAmount = tvCashOutRefundAmount;
    this.tvCashOutStake = tvCashOutStake;
    this.tvCashOutStakeTitle = tvCashOutStakeTitle;
    this.vDivider = vDivider;
    this.vDividerBottom = vDividerBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The declared ConstraintLayout return type is why bind casts the root view to
    // ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemLatestBuyBackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root view gets no parent layout params until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestBuyBackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand, so root is the inflated
    // view itself rather than the parent that attaching would return.
    View root = inflater.inflate(R.layout.item_latest_buy_back_detail, parent, false);
    // Passing true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestBuyBackDetailBinding bind(@NonNull View rootView) {
    // Each missing child jumps out with the id of the view that was not found.
    int id;
    // id always holds the last id tried, so after a break it names the view that was missing.
    // Lookups stop at the first gap, so only that one is reported, in the order listed here.
    missingId: {
      id = R.id.action_confirm;
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // id.
      RippleButton actionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (actionConfirm == null) {
        break missingId;
      }

      id = R.id.text_cash_out_refund_amount_title;
      TextView textCashOutRefundAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCashOutRefundAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_cash_out_date;
      TextView tvCashOutDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCashOutDate == null) {
        break missingId;
      }

      id = R.id.tv_cash_out_date_title;
      TextView tvCashOutDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCashOutDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_cash_out_detail;
      TextView tvCashOutDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCashOutDetail == null) {
        break missingId;
      }

      id = R.id.tv_cash_out_order_number;
      TextView tvCashOutOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCashOutOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_cash_out_order_number_title;
      TextView tvCashOutOrderNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCashOutOrderNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_cash_out_profit;
      TextView tvCashOutProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvCashOutProfit == null) {
        break missingId;
      }

      id = R.id.tv_cash_out_profit_title;
      TextView tvCashOutProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCashOutProfitTitle == null) {
        break missingId;
      }

      id = R.id.tv_cash_out_refund_amount;
      TextView tvCashOutRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCashOutRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_cash_out_stake;
      TextView tvCashOutStake = ViewBindings.findChildViewById(rootView, id);
      if (tvCashOutStake == null) {
        break missingId;
      }

      id = R.id.tv_cash_out_stake_title;
      TextView tvCashOutStakeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCashOutStakeTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_divider_bottom;
      View vDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (vDividerBottom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemLatestBuyBackDetailBinding((ConstraintLayout) rootView, actionConfirm,
          textCashOutRefundAmountTitle, tvCashOutDate, tvCashOutDateTitle, tvCashOutDetail,
          tvCashOutOrderNumber, tvCashOutOrderNumberTitle, tvCashOutProfit, tvCashOutProfitTitle,
          tvCashOutRefundAmount, tvCashOutStake, tvCashOutStakeTitle, vDivider, vDividerBottom);
    }
    // getResourceName yields the full package:id/entry name, which is more readable in the message
    // than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException, so callers see it at bind time rather
    // than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
