/*
 * Holds typed references to the views of the betting slip record layout, along with the two values
 * that layout binds: an item record and the betting slip view model. Callers get an instance from
 * the static inflate or bind methods, which build it from the layout resource, and then supply
 * data through setM and setViewModel. The setters are abstract, so a concrete subclass stores the
 * values and refreshes the views; the getters here only read the fields back.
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

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel;
import com.norvonor.sport.ui.widget.ripple.RippleButton;
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel;

public abstract class ItemBettingSlipContentBinding extends ViewDataBinding {
  @NonNull
  public final RippleButton actionCashOutDetail;

  /**
   * Declared as a ConstraintLayout Group rather than a single view, so setting its visibility
   * shows or hides all the views it references together.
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
  public final ConstraintLayout clMatch;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout flRetrySubmitCashOut;

  @NonNull
  public final ImageView ivLeagueLogo;

  @NonNull
  public final ImageView ivOrderStatus;

  @NonNull
  public final LinearLayout llCashOutSuspended;

  /**
   * This class only stores the four cash-out state containers; nothing here switches which of them
   * is visible.
   */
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
  public final TextView tvBetOn;

  @NonNull
  public final TextView tvBetStatus;

  @NonNull
  public final TextView tvBetTime;

  @NonNull
  public final TextView tvBetTimeTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLeagueName;

  @NonNull
  public final TextView tvMatchInfo;

  @NonNull
  public final TextView tvOdd;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderNumberTitle;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRefundAmountTitle;

  @NonNull
  public final TextView tvSportName;

  @NonNull
  public final TextView tvTeamFinalScores;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vTag;

  /**
   * Read back unchanged by getM and null until setM stores a record.
   */
  @Bindable
  protected BettingSlipUiModel.Record.Item mM;

  /**
   * Read back by getViewModel and null until setViewModel stores a value.
   */
  @Bindable
  protected BettingSlipViewModel mViewModel;

  /**
   * Receives each view already resolved from the inflated layout and keeps it in a final field, so
   * the references stay fixed for the life of the binding.
   */
  public ItemBettingSlipContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleButton actionCashOutDetail, Group actionCopyOrderNumber,
      RippleButton actionSubmitCashOut, RippleButton btnCopy, FrameLayout cashOutDetailContainer,
      FrameLayout cashOutStatusContainer, ConstraintLayout clBetInfo,
      ConstraintLayout clBetInfoContent, ConstraintLayout clMatch, ConstraintLayout container,
      FrameLayout flRetrySubmitCashOut, ImageView ivLeagueLogo, ImageView ivOrderStatus,
      LinearLayout llCashOutSuspended, LinearLayout stateCashOutAccepted,
      FrameLayout stateCashOutAvailable, LinearLayout stateCashOutPending,
      LinearLayout stateCashOutRejected, TextView tvBetAmount, TextView tvBetAmountTitle,
      TextView tvBetOn, TextView tvBetStatus, TextView tvBetTime, TextView tvBetTimeTitle,
      TextView tvDate, TextView tvLeagueName, TextView tvMatchInfo, TextView tvOdd,
      TextView tvOrderNumber, TextView tvOrderNumberTitle, TextView tvRefundAmount,
      TextView tvRefundAmountTitle, TextView tvSportName, TextView tvTeamFinalScores, View vDivider,
      View vTag) {
    // The base class uses the local field count to size its table of observed values, so it must
    // cover every slot a subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionCashOutDetail = actionCashOutDetail;
    this.actionCopyOrderNumber = actionCopyOrderNumber;
    this.actionSubmitCashOut = actionSubmitCashOut;
    this.btnCopy = btnCopy;
    this.cashOutDetailContainer = cashOutDetailContainer;
    this.cashOutStatusContainer = cashOutStatusContainer;
    this.clBetInfo = clBetInfo;
    this.clBetInfoContent = clBetInfoContent;
    this.clMatch = clMatch;
    this.container = container;
    this.flRetrySubmitCashOut = flRetrySubmitCashOut;
    this.ivLeagueLogo = ivLeagueLogo;
    this.ivOrderStatus = ivOrderStatus;
    this.llCashOutSuspended = llCashOutSuspended;
    this.stateCashOutAccepted = stateCashOutAccepted;
    this.stateCashOutAvailable = stateCashOutAvailable;
    this.stateCashOutPending = stateCashOutPending;
    this.stateCashOutRejected = stateCashOutRejected;
    this.tvBetAmount = tvBetAmount;
    this.tvBetAmountTitle = tvBetAmountTitle;
    this.tvBetOn = tvBetOn;
    this.tvBetStatus = tvBetStatus;
    this.tvBetTime = tvBetTime;
    this.tvBetTimeTitle = tvBetTimeTitle;
    this.tvDate = tvDate;
    this.tvLeagueName = tvLeagueName;
    this.tvMatchInfo = tvMatchInfo;
    this.tvOdd = tvOdd;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderNumberTitle = tvOrderNumberTitle;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundAmountTitle = tvRefundAmountTitle;
    this.tvSportName = tvSportName;
    this.tvTeamFinalScores = tvTeamFinalScores;
    this.vDivider = vDivider;
    this.vTag = vTag;
  }

  /**
   * Left to a subclass, which decides how a new record reaches the views; the parameter may be
   * null.
   */
  public abstract void setM(@Nullable BettingSlipUiModel.Record.Item m);

  /**
   * Returns whatever the subclass last stored and does not trigger a rebind.
   */
  @Nullable
  public BettingSlipUiModel.Record.Item getM() {
    return mM;
  }

  /**
   * Abstract like setM, and the view model may be null.
   */
  public abstract void setViewModel(@Nullable BettingSlipViewModel viewModel);

  @Nullable
  public BettingSlipViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component and, through the overload that takes a component, inflates
   * with no parent and without attaching, so the caller must add the root view to a hierarchy
   * itself.
   */
  @NonNull
  public static ItemBettingSlipContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a parent lets its layout params apply to the root view; with attachToRoot true, the
   * root is also added to that parent.
   */
  @NonNull
  public static ItemBettingSlipContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the item betting slip content layout and casts the result; each non-deprecated
   * inflate overload ends either here or in the next overload, with the default component.
   */
  @Deprecated
  @NonNull
  public static ItemBettingSlipContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemBettingSlipContentBinding)ViewDataBinding.<ItemBettingSlipContentBinding>inflateInternal(inflater, R.layout.item_betting_slip_content, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBettingSlipContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemBettingSlipContentBinding)ViewDataBinding.<ItemBettingSlipContentBinding>inflateInternal(inflater, R.layout.item_betting_slip_content, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ItemBettingSlipContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the base class bind with the layout id; the cast assumes the view came from the
   * item betting slip content layout.
   */
  @Deprecated
  public static ItemBettingSlipContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBettingSlipContentBinding)bind(component, view, R.layout.item_betting_slip_content);
  }
}
