/*
 * Declares the view handles and two bindable variables, a withdraw-success fragment and a bank
 * card model, for the fragment_successful_withdrawal layout. The static inflate and bind methods
 * go through ViewDataBinding with the layout id, and the data binding library supplies the
 * concrete subclass that fills these fields. The subclass implements setFragment and setBankModel
 * to mark its own dirty flags, so callers must set the variables through them rather than through
 * the protected fields.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;
import com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.detail.WithdrawSuccessfulFragment;

/**
 * Abstract so the setters can stay undefined here; the getters only read the protected fields, and
 * the rebind bookkeeping lives in the subclass.
 */
public abstract class FragmentSuccessfulWithdrawalBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnContactCS;

  @NonNull
  public final ConstraintLayout ctlWithdrawalInfoContainer;

  @NonNull
  public final RelativeLayout rlStatus;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ImageView successfulWithdrawalIv1;

  @NonNull
  public final TextView successfulWithdrawalTv1;

  /**
   * This is the binding object of an included toolbar layout, not a View, so its own views are
   * reached through it.
   */
  @NonNull
  public final CommentHeaderToolbarBinding title;

  @NonNull
  public final TextView tvExpectUSDT;

  @NonNull
  public final TextView tvExpectUSDTTitle;

  @NonNull
  public final TextView tvNetworkFeeUSDT;

  @NonNull
  public final TextView tvNetworkFeeUSDTTitle;

  @NonNull
  public final TextView tvStatusContent;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvTimerReminder;

  @NonNull
  public final TextView tvWithdrawalAccount;

  @NonNull
  public final TextView tvWithdrawalAccountTitle;

  @NonNull
  public final TextView tvWithdrawalAmount;

  @NonNull
  public final TextView tvWithdrawalAmountTitle;

  /**
   * Written by setFragment in the subclass, which also raises the dirty flag that executeBindings
   * checks; assigning the field directly would leave the views showing the old values.
   */
  @Bindable
  protected WithdrawSuccessfulFragment mFragment;

  /**
   * Read by executeBindings to fill the account text and to decide USDT visibility; like
   * mFragment, it should only be changed through its setter.
   */
  @Bindable
  protected BankCardModel mBankModel;

  /**
   * The subclass passes the mapped views positionally, so the parameter order must match the order
   * it supplies them in; _localFieldCount goes to ViewDataBinding, which uses it to size its table
   * of observed fields.
   */
  public FragmentSuccessfulWithdrawalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, Button btnContactCS,
      ConstraintLayout ctlWithdrawalInfoContainer, RelativeLayout rlStatus, View statusBar,
      ImageView successfulWithdrawalIv1, TextView successfulWithdrawalTv1,
      CommentHeaderToolbarBinding title, TextView tvExpectUSDT, TextView tvExpectUSDTTitle,
      TextView tvNetworkFeeUSDT, TextView tvNetworkFeeUSDTTitle, TextView tvStatusContent,
      TextView tvStatusTitle, TextView tvTimerReminder, TextView tvWithdrawalAccount,
      TextView tvWithdrawalAccountTitle, TextView tvWithdrawalAmount,
      TextView tvWithdrawalAmountTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnContactCS = btnContactCS;
    this.ctlWithdrawalInfoContainer = ctlWithdrawalInfoContainer;
    this.rlStatus = rlStatus;
    this.statusBar = statusBar;
    this.successfulWithdrawalIv1 = successfulWithdrawalIv1;
    this.successfulWithdrawalTv1 = successfulWithdrawalTv1;
    this.title = title;
    this.tvExpectUSDT = tvExpectUSDT;
    this.tvExpectUSDTTitle = tvExpectUSDTTitle;
    this.tvNetworkFeeUSDT = tvNetworkFeeUSDT;
    this.tvNetworkFeeUSDTTitle = tvNetworkFeeUSDTTitle;
    this.tvStatusContent = tvStatusContent;
    this.tvStatusTitle = tvStatusTitle;
    this.tvTimerReminder = tvTimerReminder;
    this.tvWithdrawalAccount = tvWithdrawalAccount;
    this.tvWithdrawalAccountTitle = tvWithdrawalAccountTitle;
    this.tvWithdrawalAmount = tvWithdrawalAmount;
    this.tvWithdrawalAmountTitle = tvWithdrawalAmountTitle;
  }

  /**
   * Implemented by the subclass, which stores the value, raises a dirty flag and requests a
   * rebind; null is accepted.
   */
  public abstract void setFragment(@Nullable WithdrawSuccessfulFragment fragment);

  @Nullable
  public WithdrawSuccessfulFragment getFragment() {
    return mFragment;
  }

  public abstract void setBankModel(@Nullable BankCardModel bankModel);

  @Nullable
  public BankCardModel getBankModel() {
    return mBankModel;
  }

  @NonNull
  public static FragmentSuccessfulWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, then inflates with no parent and without
    // attaching it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSuccessfulWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSuccessfulWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the inflater build layout params from that parent even when attachToRoot
    // is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_successful_withdrawal, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSuccessfulWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach set to false, the caller must add the returned root view to a
    // parent.
    return ViewDataBinding.<FragmentSuccessfulWithdrawalBinding>inflateInternal(inflater, R.layout.fragment_successful_withdrawal, null, false, component);
  }

  public static FragmentSuccessfulWithdrawalBinding bind(@NonNull View view) {
    // Binds an already-inflated view with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSuccessfulWithdrawalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view having been inflated from fragment_successful_withdrawal.
    return (FragmentSuccessfulWithdrawalBinding)bind(component, view, R.layout.fragment_successful_withdrawal);
  }
}
