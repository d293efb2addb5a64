/*
 * Exposes typed references to the views of the dialog_bet_result_status layout, together with
 * three bindable inputs: a bet model and two pre-formatted amounts. The static inflate and bind
 * methods hand the layout id to the data binding library, which builds the binding and passes each
 * located view into the constructor. Callers then push data through setM, setTotalStake and
 * setTotalWinAmount, whose bodies live in DialogBetResultStatusBindingImpl. Those setters record
 * what changed, and the subclass copies the values into the views on a later rebind. The getters
 * only read back the last stored value, so each returns null until its setter has run.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.widget.ripple.RippleButton;
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel;

/**
 * Abstract so that the subclass supplies the setters and the binding pass, while code that uses
 * the dialog depends only on these view fields and accessors.
 */
public abstract class DialogBetResultStatusBinding extends ViewDataBinding {
  @NonNull
  public final RippleButton actionBettingSlip;

  @NonNull
  public final View betSelectionLine;

  @NonNull
  public final RippleButton btnConfirmation;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivBetRecord;

  @NonNull
  public final ImageView ivStatusIcon;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivTitleLogo;

  @NonNull
  public final LinearLayout layoutStatusContainer;

  @NonNull
  public final RecyclerView listBetMatch;

  @NonNull
  public final RecyclerView listBetSelectionResult;

  @NonNull
  public final LinearLayout llBetRecordContainer;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final View topDiverLine;

  @NonNull
  public final TextView tvBetCount;

  @NonNull
  public final TextView tvBetRecord;

  @NonNull
  public final TextView tvOddsType;

  @NonNull
  public final TextView tvOddsType2;

  @NonNull
  public final TextView tvStatusReason;

  @NonNull
  public final TextView tvStatusText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalStake;

  @NonNull
  public final TextView tvTotalWinAmount;

  @NonNull
  public final TextView tvUnSettledBetCount;

  /**
   * Last value passed to setTotalStake; the subclass copies it into tvTotalStake when it next
   * rebinds.
   */
  @Bindable
  protected CharSequence mTotalStake;

  /**
   * Last bet model passed to setM; its status and selection list drive most of the dialog's
   * visibility and text when bindings run.
   */
  @Bindable
  protected BetUiModel mM;

  /**
   * Last value passed to setTotalWinAmount, shown through tvTotalWinAmount on the next rebind.
   */
  @Bindable
  protected CharSequence mTotalWinAmount;

  /**
   * Stores each view reference in parameter order; the subclass passes views pulled from its
   * bindings array by index, so this order must match its call or fields would point at the wrong
   * views.
   */
  public DialogBetResultStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleButton actionBettingSlip, View betSelectionLine, RippleButton btnConfirmation,
      ConstraintLayout clBottom, ConstraintLayout clTop, ImageView ivBetRecord,
      ImageView ivStatusIcon, View ivTitleLogo, LinearLayout layoutStatusContainer,
      RecyclerView listBetMatch, RecyclerView listBetSelectionResult,
      LinearLayout llBetRecordContainer, LinearLayout llContainer, LinearLayout llContent,
      NestedScrollView nsv, View topDiverLine, TextView tvBetCount, TextView tvBetRecord,
      TextView tvOddsType, TextView tvOddsType2, TextView tvStatusReason, TextView tvStatusText,
      TextView tvTitle, TextView tvTotalStake, TextView tvTotalWinAmount,
      TextView tvUnSettledBetCount) {
    // _localFieldCount sizes the library's table of observed objects; the subclass passes 0
    // because it observes none of its variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBettingSlip = actionBettingSlip;
    this.betSelectionLine = betSelectionLine;
    this.btnConfirmation = btnConfirmation;
    this.clBottom = clBottom;
    this.clTop = clTop;
    this.ivBetRecord = ivBetRecord;
    this.ivStatusIcon = ivStatusIcon;
    this.ivTitleLogo = ivTitleLogo;
    this.layoutStatusContainer = layoutStatusContainer;
    this.listBetMatch = listBetMatch;
    this.listBetSelectionResult = listBetSelectionResult;
    this.llBetRecordContainer = llBetRecordContainer;
    this.llContainer = llContainer;
    this.llContent = llContent;
    this.nsv = nsv;
    this.topDiverLine = topDiverLine;
    this.tvBetCount = tvBetCount;
    this.tvBetRecord = tvBetRecord;
    this.tvOddsType = tvOddsType;
    this.tvOddsType2 = tvOddsType2;
    this.tvStatusReason = tvStatusReason;
    this.tvStatusText = tvStatusText;
    this.tvTitle = tvTitle;
    this.tvTotalStake = tvTotalStake;
    this.tvTotalWinAmount = tvTotalWinAmount;
    this.tvUnSettledBetCount = tvUnSettledBetCount;
  }

  /**
   * Stores the model and marks it changed; the views update when the scheduled rebind runs, not
   * inside this call.
   */
  public abstract void setM(@Nullable BetUiModel m);

  @Nullable
  public BetUiModel getM() {
    return mM;
  }

  @Nullable
  public CharSequence getTotalStake() {
    return mTotalStake;
  }

  /**
   * Like setM, this only records the new text; tvTotalStake changes on the following rebind.
   */
  public abstract void setTotalStake(@Nullable CharSequence totalStake);

  @Nullable
  public CharSequence getTotalWinAmount() {
    return mTotalWinAmount;
  }

  public abstract void setTotalWinAmount(@Nullable CharSequence totalWinAmount);

  /**
   * Inflates with no parent and the default component; for example, a dialog can take the returned
   * binding's getRoot() as its content view.
   */
  @NonNull
  public static DialogBetResultStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static DialogBetResultStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBetResultStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the overload below, both using
    // R.layout.dialog_bet_result_status.
    return ViewDataBinding.<DialogBetResultStatusBinding>inflateInternal(inflater, R.layout.dialog_bet_result_status, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogBetResultStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBetResultStatusBinding>inflateInternal(inflater, R.layout.dialog_bet_result_status, null, false, component);
  }

  /**
   * Wraps an already inflated view hierarchy instead of inflating a new one; the view is expected
   * to be the root inflated from this layout.
   */
  public static DialogBetResultStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBetResultStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding of this layout's type for the given
    // layout id.
    return (DialogBetResultStatusBinding)bind(component, view, R.layout.dialog_bet_result_status);
  }
}
