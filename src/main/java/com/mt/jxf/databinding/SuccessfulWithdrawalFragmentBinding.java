/*
 * Collects the sixteen required child views of the successful_withdrawal_fragment layout, whose
 * root must be a ConstraintLayout, into typed final fields. These are two buttons, two nested
 * layouts and twelve text views, several of which come in title and value pairs. The inflate
 * overloads inflate detached, add the root to the parent only on request, and pass it to bind.
 * bind looks the children up one by one in a fixed order and throws NullPointerException with the
 * resource name of the first one missing. No view is optional, so removing any of these ids from
 * the layout makes every bind fail.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class SuccessfulWithdrawalFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button contactCsButton;

  /**
   * A separate ConstraintLayout found under the root by ctlWithdrawalInfoContainer; it is distinct
   * from rootView even though both share a type.
   */
  @NonNull
  public final ConstraintLayout withdrawalInfoContainer;

  /**
   * Found by rlStatus; statusTitleText and statusContentText are separate required lookups, and
   * this code does not check that they sit inside this layout.
   */
  @NonNull
  public final RelativeLayout statusLayout;

  /**
   * Value text for tvExpectUSDT; its label is the separate view expectUsdtTitleText, and the
   * network-fee, account and amount fields below follow the same value-and-title pairing.
   */
  @NonNull
  public final TextView expectUsdtText;

  @NonNull
  public final TextView expectUsdtTitleText;

  @NonNull
  public final TextView networkFeeUsdtText;

  @NonNull
  public final TextView networkFeeUsdtTitleText;

  @NonNull
  public final TextView statusContentText;

  @NonNull
  public final TextView statusTitleText;

  @NonNull
  public final TextView successTitleText;

  @NonNull
  public final TextView timerReminderText;

  @NonNull
  public final TextView withdrawalAccountText;

  @NonNull
  public final TextView withdrawalAccountTitleText;

  @NonNull
  public final TextView withdrawalAmountText;

  @NonNull
  public final TextView withdrawalAmountTitleText;

  /**
   * Stores the views as given without null checks, so code that calls this directly skips the
   * missing-view exception that bind provides.
   */
  public SuccessfulWithdrawalFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull Button contactCsButton,
      @NonNull ConstraintLayout withdrawalInfoContainer, @NonNull RelativeLayout statusLayout,
      @NonNull TextView expectUsdtText, @NonNull TextView expectUsdtTitleText,
      @NonNull TextView networkFeeUsdtText, @NonNull TextView networkFeeUsdtTitleText,
      @NonNull TextView statusContentText, @NonNull TextView statusTitleText,
      @NonNull TextView successTitleText, @NonNull TextView timerReminderText,
      @NonNull TextView withdrawalAccountText, @NonNull TextView withdrawalAccountTitleText,
      @NonNull TextView withdrawalAmountText, @NonNull TextView withdrawalAmountTitleText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.contactCsButton = contactCsButton;
    this.withdrawalInfoContainer = withdrawalInfoContainer;
    this.statusLayout = statusLayout;
    this.expectUsdtText = expectUsdtText;
    this.expectUsdtTitleText = expectUsdtTitleText;
    this.networkFeeUsdtText = networkFeeUsdtText;
    this.networkFeeUsdtTitleText = networkFeeUsdtTitleText;
    this.statusContentText = statusContentText;
    this.statusTitleText = statusTitleText;
    this.successTitleText = successTitleText;
    this.timerReminderText = timerReminderText;
    this.withdrawalAccountText = withdrawalAccountText;
    this.withdrawalAccountTitleText = withdrawalAccountTitleText;
    this.withdrawalAmountText = withdrawalAmountText;
    this.withdrawalAmountTitleText = withdrawalAmountTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessfulWithdrawalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent: no layout params from a parent, and the caller attaches
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessfulWithdrawalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; with attachToParent true and a null parent,
    // addView throws.
    View root = inflater.inflate(R.layout.successful_withdrawal_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessfulWithdrawalFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The sixteen lookups run in declaration order, and id is set before each, so the exception
    // always names the first absent view. For example, if tvStatusTitle and tvTimerReminder are
    // both missing, only tvStatusTitle is reported.
    missingId: {
      id = R.id.btnConfirm;
      // findChildViewById searches the root's children and their descendants but never matches the
      // root view itself.
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.btnContactCS;
      Button contactCsButton = ViewBindings.findChildViewById(rootView, id);
      if (contactCsButton == null) {
        break missingId;
      }

      id = R.id.ctlWithdrawalInfoContainer;
      ConstraintLayout withdrawalInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalInfoContainer == null) {
        break missingId;
      }

      id = R.id.rlStatus;
      RelativeLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tvExpectUSDT;
      TextView expectUsdtText = ViewBindings.findChildViewById(rootView, id);
      if (expectUsdtText == null) {
        break missingId;
      }

      id = R.id.tvExpectUSDTTitle;
      TextView expectUsdtTitleText = ViewBindings.findChildViewById(rootView, id);
      if (expectUsdtTitleText == null) {
        break missingId;
      }

      id = R.id.tvNetworkFeeUSDT;
      TextView networkFeeUsdtText = ViewBindings.findChildViewById(rootView, id);
      if (networkFeeUsdtText == null) {
        break missingId;
      }

      id = R.id.tvNetworkFeeUSDTTitle;
      TextView networkFeeUsdtTitleText = ViewBindings.findChildViewById(rootView, id);
      if (networkFeeUsdtTitleText == null) {
        break missingId;
      }

      id = R.id.tvStatusContent;
      TextView statusContentText = ViewBindings.findChildViewById(rootView, id);
      if (statusContentText == null) {
        break missingId;
      }

      id = R.id.tvStatusTitle;
      TextView statusTitleText = ViewBindings.findChildViewById(rootView, id);
      if (statusTitleText == null) {
        break missingId;
      }

      id = R.id.tvSuccessTitle;
      TextView successTitleText = ViewBindings.findChildViewById(rootView, id);
      if (successTitleText == null) {
        break missingId;
      }

      id = R.id.tvTimerReminder;
      TextView timerReminderText = ViewBindings.findChildViewById(rootView, id);
      if (timerReminderText == null) {
        break missingId;
      }

      id = R.id.tvWithdrawalAccount;
      TextView withdrawalAccountText = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalAccountText == null) {
        break missingId;
      }

      id = R.id.tvWithdrawalAccountTitle;
      TextView withdrawalAccountTitleText = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalAccountTitleText == null) {
        break missingId;
      }

      id = R.id.tvWithdrawalAmount;
      TextView withdrawalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalAmountText == null) {
        break missingId;
      }

      id = R.id.tvWithdrawalAmountTitle;
      TextView withdrawalAmountTitleText = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalAmountTitleText == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the root cast here is its only type check, and a
      // different root type fails with ClassCastException.
      return new SuccessfulWithdrawalFragmentBinding((ConstraintLayout) rootView, confirmButton,
          contactCsButton, withdrawalInfoContainer, statusLayout, expectUsdtText,
          expectUsdtTitleText, networkFeeUsdtText, networkFeeUsdtTitleText, statusContentText,
          statusTitleText, successTitleText, timerReminderText, withdrawalAccountText,
          withdrawalAccountTitleText, withdrawalAmountText, withdrawalAmountTitleText);
    }
    // Converts the failing numeric id to its package:type/name resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
