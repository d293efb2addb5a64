/*
 * Declares the view handles and two bindable values for the betting-slip combo content layout,
 * along with static factories that either inflate R.layout.item_betting_slip_combo_content or bind
 * to an existing view. The constructor receives every view already resolved by a concrete subclass
 * and stores each one in a public final field. mM and mViewModel are written through abstract
 * setters and read through plain getters. Every factory overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind; the overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent().
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel;
import com.norvonor.sport.ui.widget.ripple.RippleButton;
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel;

public abstract class ItemBettingSlipComboContentBinding extends ViewDataBinding {
  /**
   * Every public view field is final and assigned once in the constructor, so a binding instance
   * refers to the same views for its whole life.
   */
  @NonNull
  public final RippleButton actionCashOutDetail;

  /**
   * A ConstraintLayout Group holds no views of its own; it refers to other views in the layout by
   * id.
   */
  @NonNull
  public final Group actionCopyOrderNumber;

  @NonNull
  public final RippleButton actionSubmitCashOut;

  @NonNull
  public final RippleButton btnCopy;

  @NonNull
  public final FrameLayout cashOutDetailContainer;

  @NonNull
  public final FrameLayout cashOutStatusContainer;

  @NonNull
  public final ConstraintLayout clBetInfo;

  @NonNull
  public final ConstraintLayout clBetInfoContent;

  @NonNull
  public final FrameLayout flRetrySubmitCashOut;

  @NonNull
  public final ImageView ivOrderStatus;

  /**
   * No adapter for this RecyclerView is set in this class.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llCashOutSuspended;

  @NonNull
  public final LinearLayout stateCashOutAccepted;

  @NonNull
  public final FrameLayout stateCashOutAvailable;

  @NonNull
  public final LinearLayout stateCashOutPending;

  @NonNull
  public final LinearLayout stateCashOutRejected;

  @NonNull
  public final TextView tvBetAmount;

  @NonNull
  public final TextView tvBetAmountTitle;

  @NonNull
  public final TextView tvBetTime;

  @NonNull
  public final TextView tvBetTimeTitle;

  @NonNull
  public final TextView tvComboSelectionTitle;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderNumberTitle;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRefundAmountTitle;

  @NonNull
  public final View vDivider;

  @Bindable
  protected BettingSlipUiModel.Record.Item mM;

  /**
   * It is bindable like mM; how it is stored and used is left to the concrete binding.
   */
  @Bindable
  protected BettingSlipViewModel mViewModel;

  public ItemBettingSlipComboContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RippleButton actionCashOutDetail, Group actionCopyOrderNumber,
      RippleButton actionSubmitCashOut, RippleButton btnCopy, FrameLayout cashOutDetailContainer,
      FrameLayout cashOutStatusContainer, ConstraintLayout clBetInfo,
      ConstraintLayout clBetInfoContent, FrameLayout flRetrySubmitCashOut,
      ImageView ivOrderStatus, RecyclerView list, LinearLayout llCashOutSuspended,
      LinearLayout stateCashOutAccepted, FrameLayout stateCashOutAvailable,
      LinearLayout stateCashOutPending, LinearLayout stateCashOutRejected, TextView tvBetAmount,
      TextView tvBetAmountTitle, TextView tvBetTime, TextView tvBetTimeTitle,
      TextView tvComboSelectionTitle, TextView tvOrderNumber, TextView tvOrderNumberTitle,
      TextView tvRefundAmount, TextView tvRefundAmountTitle, View vDivider) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track. The subclass
    // must pass the views in exactly this parameter order, because each argument is stored by
    // position.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionCashOutDetail = actionCashOutDetail;
    this.actionCopyOrderNumber = actionCopyOrderNumber;
    this.actionSubmitCashOut = actionSubmitCashOut;
    this.btnCopy = btnCopy;
    this.cashOutDetailContainer = cashOutDetailContainer;
    this.cashOutStatusContainer = cashOutStatusContainer;
    this.clBetInfo = clBetInfo;
    this.clBetInfoContent = clBetInfoContent;
    this.flRetrySubmitCashOut = flRetrySubmitCashOut;
    this.ivOrderStatus = ivOrderStatus;
    this.list = list;
    this.llCashOutSuspended = llCashOutSuspended;
    this.stateCashOutAccepted = stateCashOutAccepted;
    this.stateCashOutAvailable = stateCashOutAvailable;
    this.stateCashOutPending = stateCashOutPending;
    this.stateCashOutRejected = stateCashOutRejected;
    this.tvBetAmount = tvBetAmount;
    this.tvBetAmountTitle = tvBetAmountTitle;
    this.tvBetTime = tvBetTime;
    this.tvBetTimeTitle = tvBetTimeTitle;
    this.tvComboSelectionTitle = tvComboSelectionTitle;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderNumberTitle = tvOrderNumberTitle;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundAmountTitle = tvRefundAmountTitle;
    this.vDivider = vDivider;
  }

  /**
   * This is abstract so the concrete binding decides how storing the value affects binding; getM
   * only reads mM back.
   */
  public abstract void setM(@Nullable BettingSlipUiModel.Record.Item m);

  @Nullable
  public BettingSlipUiModel.Record.Item getM() {
    return mM;
  }

  public abstract void setViewModel(@Nullable BettingSlipViewModel viewModel);

  @Nullable
  public BettingSlipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBettingSlipComboContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBettingSlipComboContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBettingSlipComboContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in this layout id, so this class never inflates any other layout.
    return ViewDataBinding.<ItemBettingSlipComboContentBinding>inflateInternal(inflater, R.layout.item_betting_slip_combo_content, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBettingSlipComboContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ItemBettingSlipComboContentBinding>inflateInternal(inflater, R.layout.item_betting_slip_combo_content, null, false, component);
  }

  /**
   * Binds to a view that is already inflated, using the default component.
   */
  public static ItemBettingSlipComboContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBettingSlipComboContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the library returning a binding for this layout id, so the view is
    // expected to be the root of item_betting_slip_combo_content.
    return (ItemBettingSlipComboContentBinding)bind(component, view, R.layout.item_betting_slip_combo_content);
  }
}
