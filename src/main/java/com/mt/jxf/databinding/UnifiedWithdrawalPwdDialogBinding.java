/*
 * Inflates the unified_withdrawal_pwd_dialog layout, or wraps a view already inflated from it, and
 * holds its ConstraintLayout root plus 23 child views: one Button, two AppCompatEditText inputs,
 * one LinearLayoutCompat, one plain View, two ConstraintLayouts and sixteen TextViews. Both
 * inflate overloads end in bind, which runs the 23 lookups in field order, stops at the first that
 * returns null and reports that id. Only when all succeed does it call the constructor. Every
 * field is public and final, so callers reach the views straight from the holder.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class UnifiedWithdrawalPwdDialogBinding implements ViewBinding {
  /**
   * The view bind received and getRoot returns; the 23 child fields all lie below it in the view
   * tree.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout ctlWithdrawalInfo;

  @NonNull
  public final TextView dialogCancelTv;

  /**
   * Typed as plain View, so the view under dialogTitleView is accepted whatever its class, while
   * the other fields need their exact type or a subclass.
   */
  @NonNull
  public final View dialogTitleView;

  /**
   * findChildViewById is generic, so its result is cast implicitly at assignment in bind; if the
   * layout put a widget that is not an AppCompatEditText under etPhoneSms, bind would throw
   * ClassCastException there rather than the missing-view error.
   */
  @NonNull
  public final AppCompatEditText etPhoneSms;

  @NonNull
  public final AppCompatEditText etWithdrawalPwd;

  @NonNull
  public final LinearLayoutCompat llSmsContainer;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountNameTitle;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAccountTypeTitle;

  @NonNull
  public final TextView tvEnterSmsCodeTitle;

  @NonNull
  public final TextView tvExpectAmount;

  @NonNull
  public final ConstraintLayout tvExpectAmountContainer;

  @NonNull
  public final TextView tvExpectAmountTitle;

  @NonNull
  public final TextView tvForgotPwd;

  @NonNull
  public final TextView tvGetSmsCode;

  @NonNull
  public final TextView tvWalletProtocol;

  @NonNull
  public final TextView tvWalletProtocolTitle;

  @NonNull
  public final TextView tvWithdrawalAmount;

  @NonNull
  public final TextView tvWithdrawalAmountTitle;

  @NonNull
  public final TextView tvWithdrawalInfoTitle;

  @NonNull
  public final TextView tvWithdrawalTitle;

  public UnifiedWithdrawalPwdDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout ctlWithdrawalInfo,
      @NonNull TextView dialogCancelTv, @NonNull View dialogTitleView,
      @NonNull AppCompatEditText etPhoneSms, @NonNull AppCompatEditText etWithdrawalPwd,
      @NonNull LinearLayoutCompat llSmsContainer, @NonNull TextView tvAccountName,
      @NonNull TextView tvAccountNameTitle, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvAccountTypeTitle, @NonNull TextView tvEnterSmsCodeTitle,
      @NonNull TextView tvExpectAmount, @NonNull ConstraintLayout tvExpectAmountContainer,
      @NonNull TextView tvExpectAmountTitle, @NonNull TextView tvForgotPwd,
      @NonNull TextView tvGetSmsCode, @NonNull TextView tvWalletProtocol,
      @NonNull TextView tvWalletProtocolTitle, @NonNull TextView tvWithdrawalAmount,
      @NonNull TextView tvWithdrawalAmountTitle, @NonNull TextView tvWithdrawalInfoTitle,
      @NonNull TextView tvWithdrawalTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ctlWithdrawalInfo = ctlWithdrawalInfo;
    this.dialogCancelTv = dialogCancelTv;
    this.dialogTitleView = dialogTitleView;
    this.etPhoneSms = etPhoneSms;
    this.etWithdrawalPwd = etWithdrawalPwd;
    this.llSmsContainer = llSmsContainer;
    this.tvAccountName = tvAccountName;
    this.tvAccountNameTitle = tvAccountNameTitle;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAccountTypeTitle = tvAccountTypeTitle;
    this.tvEnterSmsCodeTitle = tvEnterSmsCodeTitle;
    this.tvExpectAmount = tvExpectAmount;
    this.tvExpectAmountContainer = tvExpectAmountContainer;
    this.tvExpectAmountTitle = tvExpectAmountTitle;
    this.tvForgotPwd = tvForgotPwd;
    this.tvGetSmsCode = tvGetSmsCode;
    this.tvWalletProtocol = tvWalletProtocol;
    this.tvWalletProtocolTitle = tvWalletProtocolTitle;
    this.tvWithdrawalAmount = tvWithdrawalAmount;
    this.tvWithdrawalAmountTitle = tvWithdrawalAmountTitle;
    this.tvWithdrawalInfoTitle = tvWithdrawalInfoTitle;
    this.tvWithdrawalTitle = tvWithdrawalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedWithdrawalPwdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no layout params for the root, so its layout_ attributes
    // are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedWithdrawalPwdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields params suited to parent while returning the layout root
    // itself; the addView below then attaches it, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.unified_withdrawal_pwd_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedWithdrawalPwdDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps past the block with id still set to the lookup that failed; the block's last
    // statement returns the finished holder, so the code after the block runs only when a view is
    // missing.
    missingId: {
      id = R.id.btnConfirm;
      // Lookups run in field declaration order; if btnConfirm is absent the method stops here and
      // no later view is checked or named.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ctlWithdrawalInfo;
      // findChildViewById searches the whole subtree under each child of the root, so views nested
      // inside containers such as this one are still found by later lookups.
      ConstraintLayout ctlWithdrawalInfo = ViewBindings.findChildViewById(rootView, id);
      if (ctlWithdrawalInfo == null) {
        break missingId;
      }

      id = R.id.dialogCancelTv;
      TextView dialogCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelTv == null) {
        break missingId;
      }

      id = R.id.dialogTitleView;
      View dialogTitleView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleView == null) {
        break missingId;
      }

      id = R.id.etPhoneSms;
      AppCompatEditText etPhoneSms = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneSms == null) {
        break missingId;
      }

      id = R.id.etWithdrawalPwd;
      AppCompatEditText etWithdrawalPwd = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawalPwd == null) {
        break missingId;
      }

      id = R.id.llSmsContainer;
      // LinearLayoutCompat is the declared type here, and it is not a superclass of LinearLayout,
      // so a plain LinearLayout under llSmsContainer would fail the implicit cast.
      LinearLayoutCompat llSmsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSmsContainer == null) {
        break missingId;
      }

      id = R.id.tvAccountName;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tvAccountNameTitle;
      TextView tvAccountNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNameTitle == null) {
        break missingId;
      }

      id = R.id.tvAccountNumber;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvAccountTypeTitle;
      TextView tvAccountTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTypeTitle == null) {
        break missingId;
      }

      id = R.id.tvEnterSmsCodeTitle;
      TextView tvEnterSmsCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterSmsCodeTitle == null) {
        break missingId;
      }

      id = R.id.tvExpectAmount;
      TextView tvExpectAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectAmount == null) {
        break missingId;
      }

      id = R.id.tvExpectAmountContainer;
      // Cast implicitly to ConstraintLayout like ctlWithdrawalInfo, so the view under
      // tvExpectAmountContainer must be a ConstraintLayout or subclass; a TextView there would
      // throw ClassCastException.
      ConstraintLayout tvExpectAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectAmountContainer == null) {
        break missingId;
      }

      id = R.id.tvExpectAmountTitle;
      TextView tvExpectAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvForgotPwd;
      TextView tvForgotPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPwd == null) {
        break missingId;
      }

      id = R.id.tvGetSmsCode;
      TextView tvGetSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetSmsCode == null) {
        break missingId;
      }

      id = R.id.tvWalletProtocol;
      TextView tvWalletProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletProtocol == null) {
        break missingId;
      }

      id = R.id.tvWalletProtocolTitle;
      TextView tvWalletProtocolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletProtocolTitle == null) {
        break missingId;
      }

      id = R.id.tvWithdrawalAmount;
      TextView tvWithdrawalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalAmount == null) {
        break missingId;
      }

      id = R.id.tvWithdrawalAmountTitle;
      TextView tvWithdrawalAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvWithdrawalInfoTitle;
      TextView tvWithdrawalInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvWithdrawalTitle;
      TextView tvWithdrawalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalTitle == null) {
        break missingId;
      }

      // The root is cast only now, after all 23 lookups succeed, so a root of another type raises
      // ClassCastException rather than the missing-view message.
      return new UnifiedWithdrawalPwdDialogBinding((ConstraintLayout) rootView, btnConfirm,
          ctlWithdrawalInfo, dialogCancelTv, dialogTitleView, etPhoneSms, etWithdrawalPwd,
          llSmsContainer, tvAccountName, tvAccountNameTitle, tvAccountNumber, tvAccountTypeTitle,
          tvEnterSmsCodeTitle, tvExpectAmount, tvExpectAmountContainer, tvExpectAmountTitle,
          tvForgotPwd, tvGetSmsCode, tvWalletProtocol, tvWalletProtocolTitle, tvWithdrawalAmount,
          tvWithdrawalAmountTitle, tvWithdrawalInfoTitle, tvWithdrawalTitle);
    }
    // Example: if tvGetSmsCode and tvWalletProtocol are both absent, the block is left at
    // tvGetSmsCode with id set to its value, so the message names only that view, ending in
    // id/tvGetSmsCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
