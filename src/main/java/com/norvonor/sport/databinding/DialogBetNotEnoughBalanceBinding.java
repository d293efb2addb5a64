/*
 * Declares the views of the insufficient-balance dialog and three String properties for the
 * shortfall, total stake and user balance shown in it. Callers inflate or bind through the static
 * factories, then push text in through the abstract setters; the subclass stores each value in the
 * matching protected field, marks it dirty and schedules a rebind that copies it into the
 * TextView. The getters only read those fields back, so they return null until the matching setter
 * has run.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norvonor.sport.R;

/**
 * Binding for R.layout.dialog_bet_not_enough_balance: the shortfall, stake and balance texts and the top-up action.
 */
public abstract class DialogBetNotEnoughBalanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBalanceNotEnoughtAmount;

  @NonNull
  public final TextView tvTotalStake;

  @NonNull
  public final TextView tvUserBalance;

  @NonNull
  public final FrameLayout actionTopUp;

  @NonNull
  public final TextView tvTopUp;

  @NonNull
  public final ProgressBar pbLoading;

  @Bindable
  protected String mBalanceNotEnoughtAmount;

  @Bindable
  protected String mTotalStake;

  @Bindable
  protected String mUserBalance;

  protected DialogBetNotEnoughBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBalanceNotEnoughtAmount,
      TextView tvTotalStake,
      TextView tvUserBalance,
      FrameLayout actionTopUp,
      TextView tvTopUp,
      ProgressBar pbLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBalanceNotEnoughtAmount = tvBalanceNotEnoughtAmount;
    this.tvTotalStake = tvTotalStake;
    this.tvUserBalance = tvUserBalance;
    this.actionTopUp = actionTopUp;
    this.tvTopUp = tvTopUp;
    this.pbLoading = pbLoading;
  }

  /**
   * Abstract so the implementation can pair storing the value with its dirty-flag bookkeeping and
   * rebind request; null is accepted.
   */
  public abstract void setBalanceNotEnoughtAmount(@Nullable String balanceNotEnoughtAmount);

  /**
   * Returns the last value handed to the setter, not whatever the TextView currently displays.
   */
  @Nullable
  public String getBalanceNotEnoughtAmount() {
    return mBalanceNotEnoughtAmount;
  }

  public abstract void setTotalStake(@Nullable String totalStake);

  @Nullable
  public String getTotalStake() {
    return mTotalStake;
  }

  public abstract void setUserBalance(@Nullable String userBalance);

  @Nullable
  public String getUserBalance() {
    return mUserBalance;
  }

  @NonNull
  public static DialogBetNotEnoughBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBetNotEnoughBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the detached variant below, each with
    // R.layout.dialog_bet_not_enough_balance.
    return ViewDataBinding.<DialogBetNotEnoughBalanceBinding>inflateInternal(inflater, R.layout.dialog_bet_not_enough_balance, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBetNotEnoughBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBetNotEnoughBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBetNotEnoughBalanceBinding>inflateInternal(inflater, R.layout.dialog_bet_not_enough_balance, null, false, component);
  }

  public static DialogBetNotEnoughBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBetNotEnoughBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library bind returns a general ViewDataBinding selected by
    // the layout id.
    return (DialogBetNotEnoughBalanceBinding)bind(component, view, R.layout.dialog_bet_not_enough_balance);
  }
}
