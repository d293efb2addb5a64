/*
 * Abstract binding for the activity_account_balance layout, holding the balance views, the tab
 * indicator, the list, the automatic-transfer switch and the included toolbar binding, plus a
 * bindable AccountBalanceViewModel. The concrete subclass finds these views in the inflated
 * layout, hands them to the constructor and implements setViewModel. The short inflate and bind
 * methods use DataBindingUtil's default component and forward to the deprecated overloads. Those
 * overloads pass R.layout.activity_account_balance to ViewDataBinding.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kyleduo.switchbutton.SwitchButton;
import com.mt.jxf.R;
import com.mt.jxf.ui.mine.accountbalance.AccountBalanceViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityAccountBalanceBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbBalanceDisplay;

  @NonNull
  public final ImageButton ibBalanceQuestion;

  @NonNull
  public final ImageButton ibRefreshBalanceTotal;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout platformBalanceHeaderCenterCl;

  @NonNull
  public final ConstraintLayout platformBalanceV1;

  @NonNull
  public final ConstraintLayout platformBalanceV2;

  @NonNull
  public final ConstraintLayout platformBalanceV3;

  @NonNull
  public final SwitchButton sbAutomaticTransferSwitch;

  @NonNull
  public final View statusBar;

  /**
   * Binding of the included toolbar layout rather than a plain view; the concrete subclass passes
   * null when the include's root view is not found.
   */
  @NonNull
  public final CommentHeaderToolbarBinding title;

  @NonNull
  public final TextView tvAutomaticTransfer;

  /**
   * The only view whose state is driven by data: the concrete binding sets its enabled flag from
   * the view model's isEnable() value.
   */
  @NonNull
  public final TextView tvBalanceRecover;

  @NonNull
  public final TextView tvGameBalance;

  @NonNull
  public final TextView tvGameBalanceName;

  @NonNull
  public final TextView tvMainAccountBalance;

  @NonNull
  public final TextView tvMainAccountBalanceName;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountName;

  @Bindable
  protected AccountBalanceViewModel mViewModel;

  /**
   * Stores the views exactly as passed. _localFieldCount is 1 in the concrete subclass, where the
   * single observed field is the view model.
   */
  public ActivityAccountBalanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbBalanceDisplay, ImageButton ibBalanceQuestion,
      ImageButton ibRefreshBalanceTotal, MagicIndicator indicator, RecyclerView list,
      ConstraintLayout platformBalanceHeaderCenterCl, ConstraintLayout platformBalanceV1,
      ConstraintLayout platformBalanceV2, ConstraintLayout platformBalanceV3,
      SwitchButton sbAutomaticTransferSwitch, View statusBar, CommentHeaderToolbarBinding title,
      TextView tvAutomaticTransfer, TextView tvBalanceRecover, TextView tvGameBalance,
      TextView tvGameBalanceName, TextView tvMainAccountBalance, TextView tvMainAccountBalanceName,
      TextView tvTotalAmount, TextView tvTotalAmountName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbBalanceDisplay = cbBalanceDisplay;
    this.ibBalanceQuestion = ibBalanceQuestion;
    this.ibRefreshBalanceTotal = ibRefreshBalanceTotal;
    this.indicator = indicator;
    this.list = list;
    this.platformBalanceHeaderCenterCl = platformBalanceHeaderCenterCl;
    this.platformBalanceV1 = platformBalanceV1;
    this.platformBalanceV2 = platformBalanceV2;
    this.platformBalanceV3 = platformBalanceV3;
    this.sbAutomaticTransferSwitch = sbAutomaticTransferSwitch;
    this.statusBar = statusBar;
    this.title = title;
    this.tvAutomaticTransfer = tvAutomaticTransfer;
    this.tvBalanceRecover = tvBalanceRecover;
    this.tvGameBalance = tvGameBalance;
    this.tvGameBalanceName = tvGameBalanceName;
    this.tvMainAccountBalance = tvMainAccountBalance;
    this.tvMainAccountBalanceName = tvMainAccountBalanceName;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountName = tvTotalAmountName;
  }

  /**
   * Implemented by the subclass, which also registers the model for change callbacks and schedules
   * a rebind.
   */
  public abstract void setViewModel(@Nullable AccountBalanceViewModel viewModel);

  @Nullable
  public AccountBalanceViewModel getViewModel() {
    // Returns the stored model, or null when none has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityAccountBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated views are added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view already inflated from this layout instead of creating a new one.
   */
  public static ActivityAccountBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountBalanceBinding>inflateInternal(inflater, R.layout.activity_account_balance, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is not added to any
    // container.
    return ViewDataBinding.<ActivityAccountBalanceBinding>inflateInternal(inflater, R.layout.activity_account_balance, null, false, component);
  }

  @Deprecated
  public static ActivityAccountBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccountBalanceBinding)bind(component, view, R.layout.activity_account_balance);
  }
}
