/*
 * Holds typed references to the views of the withdraw password verification dialog, plus one view
 * model reference of type VerifyWithdrawPwdDialogViewModel. Callers inflate or bind through the
 * static methods, which pass R.layout.dialog_verify_withdraw_pwd and a component to
 * ViewDataBinding and cast the result. Callers then call setViewModel, which the concrete subclass
 * implements. getViewModel returns the stored value, which stays null until it is set.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mt.jxf.R;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.dialog.CustomNumberKeyboardView;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.VerifyWithdrawPwdDialogViewModel;

public abstract class DialogVerifyWithdrawPwdBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView bankCardLogo;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout ctlWithdrawalInfo;

  /**
   * A CustomNumberKeyboardView from the withdraw dialog package. This class only stores it and
   * does not connect it to either input field.
   */
  @NonNull
  public final CustomNumberKeyboardView customKeyboard;

  @NonNull
  public final TextView dialogCancelTv;

  @NonNull
  public final View dialogTitleView;

  /**
   * One of two AppCompatEditText inputs. Nothing in this class reads their text or restricts their
   * input.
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

  /**
   * Typed as ConstraintLayout rather than TextView, so callers cannot set text on it directly.
   */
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

  @Bindable
  protected VerifyWithdrawPwdDialogViewModel mViewModel;

  /**
   * Stores the twenty-five views as given; mViewModel is left null.
   */
  public DialogVerifyWithdrawPwdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView bankCardLogo, Button btnConfirm,
      ConstraintLayout ctlWithdrawalInfo, CustomNumberKeyboardView customKeyboard,
      TextView dialogCancelTv, View dialogTitleView, AppCompatEditText etPhoneSms,
      AppCompatEditText etWithdrawalPwd, LinearLayoutCompat llSmsContainer, TextView tvAccountName,
      TextView tvAccountNameTitle, TextView tvAccountNumber, TextView tvAccountTypeTitle,
      TextView tvEnterSmsCodeTitle, TextView tvExpectAmount, ConstraintLayout tvExpectAmountContainer,
      TextView tvExpectAmountTitle, TextView tvForgotPwd, TextView tvGetSmsCode,
      TextView tvWalletProtocol, TextView tvWalletProtocolTitle, TextView tvWithdrawalAmount,
      TextView tvWithdrawalAmountTitle, TextView tvWithdrawalInfoTitle, TextView tvWithdrawalTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankCardLogo = bankCardLogo;
    this.btnConfirm = btnConfirm;
    this.ctlWithdrawalInfo = ctlWithdrawalInfo;
    this.customKeyboard = customKeyboard;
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

  /**
   * Abstract here, so how a new view model reaches the views is decided by the concrete subclass.
   */
  public abstract void setViewModel(@Nullable VerifyWithdrawPwdDialogViewModel viewModel);

  @Nullable
  public VerifyWithdrawPwdDialogViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static DialogVerifyWithdrawPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards. When attachToRoot is true and
    // root is non-null, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVerifyWithdrawPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogVerifyWithdrawPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVerifyWithdrawPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, which is cast to this type.
    return ViewDataBinding.<DialogVerifyWithdrawPwdBinding>inflateInternal(inflater, R.layout.dialog_verify_withdraw_pwd, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogVerifyWithdrawPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVerifyWithdrawPwdBinding>inflateInternal(inflater, R.layout.dialog_verify_withdraw_pwd, null, false, component);
  }

  @Deprecated
  public static DialogVerifyWithdrawPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime bind resolves the binding for this view against the dialog_verify_withdraw_pwd
    // layout id. The cast throws ClassCastException if it yields another layout's binding class.
    return (DialogVerifyWithdrawPwdBinding)bind(component, view, R.layout.dialog_verify_withdraw_pwd);
  }
}
