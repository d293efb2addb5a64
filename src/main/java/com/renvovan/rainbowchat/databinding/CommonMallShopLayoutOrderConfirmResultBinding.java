/*
 * Turns the order-confirmation result layout into one object that holds its root LinearLayout and
 * ten child views, including two Buttons and a CustomeTitleBar. inflate builds the tree from
 * R.layout.common_mall_shop_layout_order_confirm_result and hands the root to bind. bind checks
 * that each child exists and only then calls the constructor.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;

/**
 * common_mall_shop_layout_order_confirm_result的视图绑定类．
 */
public final class CommonMallShopLayoutOrderConfirmResultBinding implements ViewBinding {
  /**
   * Root of the result layout. bind casts it only after all child lookups succeed, and getRoot
   * returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * 订单备注文本视图．
   */
  @NonNull
  public final TextView orderNote;

  /**
   * 订单金额的文本视图．
   */
  @NonNull
  public final TextView orderAmount;

  /**
   * 订单金额货币的文本视图．
   */
  @NonNull
  public final TextView orderCurrency;

  /**
   * 订单ID的文本视图．
   */
  @NonNull
  public final TextView orderId;

  /**
   * 查看订单的按钮．
   */
  @NonNull
  public final Button toCheckBtn;

  /**
   * 去支付的按钮．
   */
  @NonNull
  public final Button toPayBtn;

  /**
   * 标题栏．
   */
  @NonNull
  public final CustomeTitleBar titleBar;

  /**
   * firstText, secondText and thirdText come from R.id.textView1, textView11 and textView3
   * respectively, so the field order does not follow the numeric suffix.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Does no null checks of its own. bind passes only references it has already verified as
   * non-null.
   */
  public CommonMallShopLayoutOrderConfirmResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderNote, @NonNull TextView orderAmount,
      @NonNull TextView orderCurrency, @NonNull TextView orderId, @NonNull Button toCheckBtn,
      @NonNull Button toPayBtn, @NonNull CustomeTitleBar titleBar, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.orderNote = orderNote;
    this.orderAmount = orderAmount;
    this.orderCurrency = orderCurrency;
    this.orderId = orderId;
    this.toCheckBtn = toCheckBtn;
    this.toPayBtn = toPayBtn;
    this.titleBar = titleBar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static CommonMallShopLayoutOrderConfirmResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMallShopLayoutOrderConfirmResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies LayoutParams here. Passing attachToParent true with a
    // null parent fails at addView below.
    View root = inflater.inflate(R.layout.common_mall_shop_layout_order_confirm_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMallShopLayoutOrderConfirmResultBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Uses the same early-exit scheme: a failed lookup breaks out with id set to that view's id.
    // When several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.common_mall_shop_order_confirm_result_note;
      TextView orderNote = ViewBindings.findChildViewById(rootView, id);
      if (orderNote == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_order_confirm_result_order_amount;
      TextView orderAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderAmount == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_order_confirm_result_order_currency;
      TextView orderCurrency = ViewBindings.findChildViewById(rootView, id);
      if (orderCurrency == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_order_confirm_result_order_id;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_order_confirm_result_to_check;
      Button toCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (toCheckBtn == null) {
        break missingId;
      }

      id = R.id.common_mall_shop_order_confirm_result_to_pay;
      Button toPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (toPayBtn == null) {
        break missingId;
      }

      id = R.id.common_score_layout_confirm_result_titleBar;
      // The title bar's id carries a different prefix from the other ids in this layout. A view of
      // a class other than CustomeTitleBar under this id fails with ClassCastException on
      // assignment.
      CustomeTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException after every child
      // has already been found.
      return new CommonMallShopLayoutOrderConfirmResultBinding((LinearLayout) rootView, orderNote,
          orderAmount, orderCurrency, orderId, toCheckBtn, toPayBtn, titleBar, firstText,
          secondText, thirdText);
    }
    // The id left by the failed check becomes its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
