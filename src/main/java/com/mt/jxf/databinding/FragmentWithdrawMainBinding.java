/*
 * Declares the view fields of the withdrawal main layout and the static factories that build its
 * binding. The inflate overloads without a component fill in DataBindingUtil.getDefaultComponent()
 * and reach inflateInternal with R.layout.fragment_withdraw_main. The bind overloads do the same
 * through ViewDataBinding.bind on a view that is already inflated. A concrete subclass supplies
 * the constructor arguments and setViewModel, while getViewModel returns whatever mViewModel
 * holds.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.mt.jxf.R;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.WithdrawViewModel;
import com.mt.jxf.ui.widget.ClearableEditText;

/**
 * Abstract: each view field is final and set once in the constructor, so the views a binding
 * refers to never change after it is built.
 */
public abstract class FragmentWithdrawMainBinding extends ViewDataBinding {
  @NonNull
  public final Button btnWithdraw;

  @NonNull
  public final ClearableEditText cetInputAmount;

  @NonNull
  public final CheckBox checkBoxProtect;

  @NonNull
  public final CheckBox checkBoxYBF;

  @NonNull
  public final ConstraintLayout clProtectCheckContainer;

  @NonNull
  public final ConstraintLayout ctlBalanceHeader;

  @NonNull
  public final ConstraintLayout ctlWithdrawRoot;

  @NonNull
  public final LottieAnimationView lottieBalance;

  @NonNull
  public final RelativeLayout rlYBFCheckContainer;

  @NonNull
  public final RecyclerView rvRecommendAmount;

  /**
   * Unlike the other fields this is a nested binding for an included layout, not a view; its views
   * are reached through that binding's own fields.
   */
  @NonNull
  public final LayoutWithdrawSkeletonBinding skeletonLayout;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvAddWithdrawalAccount;

  @NonNull
  public final TextView tvAllWithdrawal;

  @NonNull
  public final TextView tvBankInsurance;

  @NonNull
  public final TextView tvCheckProtectContent;

  @NonNull
  public final TextView tvCheckYBFContent;

  @NonNull
  public final TextView tvContactService;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvExclusiveWithdrawType;

  @NonNull
  public final TextView tvExpectReceiveAmount;

  @NonNull
  public final TextView tvFreezeBalance;

  @NonNull
  public final TextView tvFreezeBalanceTitle;

  @NonNull
  public final TextView tvHandleFee;

  @NonNull
  public final TextView tvMainAccountBalance;

  @NonNull
  public final TextView tvMainAccountBalanceTitle;

  @NonNull
  public final TextView tvNormalWithdrawType;

  @NonNull
  public final TextView tvReferenceExchangeRate;

  @NonNull
  public final TextView tvRemainingAmount;

  @NonNull
  public final TextView tvReturnToMain;

  @NonNull
  public final TextView tvValidBalance;

  @NonNull
  public final TextView tvValidBalanceTitle;

  @NonNull
  public final TextView tvVoucherTutorial;

  @NonNull
  public final TextView tvWithdrawStrategy;

  @NonNull
  public final TextView tvWithdrawTypeTitle;

  @NonNull
  public final RelativeLayout viewWithdrawAccountContainer;

  @NonNull
  public final LinearLayoutCompat viewWithdrawInputContainer;

  @NonNull
  public final RelativeLayout viewWithdrawTypeContainer;

  @Bindable
  protected WithdrawViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots the
   * subclass can track. Arguments are stored as given; no null check is made here.
   */
  public FragmentWithdrawMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnWithdraw, ClearableEditText cetInputAmount, CheckBox checkBoxProtect,
      CheckBox checkBoxYBF, ConstraintLayout clProtectCheckContainer,
      ConstraintLayout ctlBalanceHeader, ConstraintLayout ctlWithdrawRoot,
      LottieAnimationView lottieBalance, RelativeLayout rlYBFCheckContainer,
      RecyclerView rvRecommendAmount, LayoutWithdrawSkeletonBinding skeletonLayout,
      TextView tvAccountTitle, TextView tvAddWithdrawalAccount, TextView tvAllWithdrawal,
      TextView tvBankInsurance, TextView tvCheckProtectContent, TextView tvCheckYBFContent,
      TextView tvContactService, TextView tvErrorTip, TextView tvExclusiveWithdrawType,
      TextView tvExpectReceiveAmount, TextView tvFreezeBalance, TextView tvFreezeBalanceTitle,
      TextView tvHandleFee, TextView tvMainAccountBalance, TextView tvMainAccountBalanceTitle,
      TextView tvNormalWithdrawType, TextView tvReferenceExchangeRate, TextView tvRemainingAmount,
      TextView tvReturnToMain, TextView tvValidBalance, TextView tvValidBalanceTitle,
      TextView tvVoucherTutorial, TextView tvWithdrawStrategy, TextView tvWithdrawTypeTitle,
      RelativeLayout viewWithdrawAccountContainer, LinearLayoutCompat viewWithdrawInputContainer,
      RelativeLayout viewWithdrawTypeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWithdraw = btnWithdraw;
    this.cetInputAmount = cetInputAmount;
    this.checkBoxProtect = checkBoxProtect;
    this.checkBoxYBF = checkBoxYBF;
    this.clProtectCheckContainer = clProtectCheckContainer;
    this.ctlBalanceHeader = ctlBalanceHeader;
    this.ctlWithdrawRoot = ctlWithdrawRoot;
    this.lottieBalance = lottieBalance;
    this.rlYBFCheckContainer = rlYBFCheckContainer;
    this.rvRecommendAmount = rvRecommendAmount;
    this.skeletonLayout = skeletonLayout;
    this.tvAccountTitle = tvAccountTitle;
    this.tvAddWithdrawalAccount = tvAddWithdrawalAccount;
    this.tvAllWithdrawal = tvAllWithdrawal;
    this.tvBankInsurance = tvBankInsurance;
    this.tvCheckProtectContent = tvCheckProtectContent;
    this.tvCheckYBFContent = tvCheckYBFContent;
    this.tvContactService = tvContactService;
    this.tvErrorTip = tvErrorTip;
    this.tvExclusiveWithdrawType = tvExclusiveWithdrawType;
    this.tvExpectReceiveAmount = tvExpectReceiveAmount;
    this.tvFreezeBalance = tvFreezeBalance;
    this.tvFreezeBalanceTitle = tvFreezeBalanceTitle;
    this.tvHandleFee = tvHandleFee;
    this.tvMainAccountBalance = tvMainAccountBalance;
    this.tvMainAccountBalanceTitle = tvMainAccountBalanceTitle;
    this.tvNormalWithdrawType = tvNormalWithdrawType;
    this.tvReferenceExchangeRate = tvReferenceExchangeRate;
    this.tvRemainingAmount = tvRemainingAmount;
    this.tvReturnToMain = tvReturnToMain;
    this.tvValidBalance = tvValidBalance;
    this.tvValidBalanceTitle = tvValidBalanceTitle;
    this.tvVoucherTutorial = tvVoucherTutorial;
    this.tvWithdrawStrategy = tvWithdrawStrategy;
    this.tvWithdrawTypeTitle = tvWithdrawTypeTitle;
    this.viewWithdrawAccountContainer = viewWithdrawAccountContainer;
    this.viewWithdrawInputContainer = viewWithdrawInputContainer;
    this.viewWithdrawTypeContainer = viewWithdrawTypeContainer;
  }

  public abstract void setViewModel(@Nullable WithdrawViewModel viewModel);

  /**
   * Returns the current mViewModel; the field starts null and changes only where code assigns it.
   */
  @Nullable
  public WithdrawViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent, matching the component overload below, which passes a null root and
   * attachToRoot false.
   */
  @NonNull
  public static FragmentWithdrawMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters for the inflated tree, and the tree is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentWithdrawMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the overload below; inflateInternal inflates
   * fragment_withdraw_main and returns the binding typed as this class.
   */
  @NonNull
  @Deprecated
  public static FragmentWithdrawMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWithdrawMainBinding>inflateInternal(inflater, R.layout.fragment_withdraw_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWithdrawMainBinding>inflateInternal(inflater, R.layout.fragment_withdraw_main, null, false, component);
  }

  /**
   * For a view already inflated from this layout; passes the default component and, in the
   * overload below, the fragment_withdraw_main layout id.
   */
  public static FragmentWithdrawMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind; the cast throws ClassCastException if that result is
   * some other binding type.
   */
  @Deprecated
  public static FragmentWithdrawMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWithdrawMainBinding)bind(component, view, R.layout.fragment_withdraw_main);
  }
}
