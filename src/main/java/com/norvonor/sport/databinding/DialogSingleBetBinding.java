/*
 * Gives typed access to the views of the dialog_single_bet layout and holds a bindable
 * SingleBetDialogViewModel for it. Every static inflate and bind overload passes
 * R.layout.dialog_single_bet to ViewDataBinding.inflateInternal or bind, which return a binding
 * for that layout. The overloads without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent(), so all entry points reach the same two library calls.
 * After inflating, callers supply the view model through setViewModel and read it back with
 * getViewModel.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.runtime.widget.MarqueeTextView;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.bet.FrameLayoutInterceptTouchEvent;
import com.norvonor.sport.ui.pages.bet.SingleBetDialogViewModel;
import com.norvonor.sport.ui.pages.bet.keyboard.KeyboardView;
import com.norvonor.sport.ui.widget.BetAmountInputEditText;
import com.norvonor.sport.ui.widget.ripple.RippleButton;

/**
 * The class is abstract, so instances come only from the static inflate and bind methods. A
 * concrete subclass must implement setViewModel.
 */
public abstract class DialogSingleBetBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned exactly once in the constructor, so a binding keeps
   * pointing at the same view tree for its whole life. To hold a different layout, inflate a new
   * binding rather than reassigning fields.
   */
  @NonNull
  public final ImageView actionDelete;

  @NonNull
  public final ImageView actionItemDelete;

  @NonNull
  public final ConstraintLayout actionPlaceBet;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FrameLayout deleteContainer;

  @NonNull
  public final BetAmountInputEditText inputEditText;

  @NonNull
  public final ImageView ivBalanceLoading;

  @NonNull
  public final View ivTitleLogo;

  @NonNull
  public final ImageView ivWarn;

  @NonNull
  public final KeyboardView keyboardView;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llBalanceLoading;

  @NonNull
  public final ConstraintLayout llInput;

  @NonNull
  public final LinearLayout llOddChanged;

  @NonNull
  public final LottieAnimationView lottieBalance;

  @NonNull
  public final LottieAnimationView lottieOddChanged;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final FrameLayoutInterceptTouchEvent rootView;

  @NonNull
  public final TextView tvAccectChange;

  @NonNull
  public final RippleButton tvAddToCombo;

  @NonNull
  public final TextView tvAmountNotEnough;

  @NonNull
  public final TextView tvAt;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBetCount;

  @NonNull
  public final TextView tvBetOn;

  @NonNull
  public final MarqueeTextView tvBetTypeName;

  @NonNull
  public final TextView tvLeagueName;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvLimitContent;

  @NonNull
  public final TextView tvMarketClosed;

  @NonNull
  public final TextView tvMatchInfo;

  @NonNull
  public final TextView tvMaxWin;

  @NonNull
  public final TextView tvOdd;

  @NonNull
  public final TextView tvOddsType;

  @NonNull
  public final TextView tvPlaceBet;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalBetAmount;

  @Bindable
  protected SingleBetDialogViewModel mViewModel;

  /**
   * _root and _localFieldCount go straight to ViewDataBinding. The library uses _localFieldCount
   * to size its table of observed local fields. The view arguments follow the field order one to
   * one, so inserting or reordering a parameter shifts every later assignment.
   */
  public DialogSingleBetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionDelete, ImageView actionItemDelete, ConstraintLayout actionPlaceBet,
      ConstraintLayout clTop, LinearLayout content, FrameLayout deleteContainer,
      BetAmountInputEditText inputEditText, ImageView ivBalanceLoading, View ivTitleLogo,
      ImageView ivWarn, KeyboardView keyboardView, LinearLayout llBalance,
      LinearLayout llBalanceLoading, ConstraintLayout llInput, LinearLayout llOddChanged,
      LottieAnimationView lottieBalance, LottieAnimationView lottieOddChanged, NestedScrollView nsv,
      ProgressBar pbLoading, RelativeLayout rlBottom, FrameLayoutInterceptTouchEvent rootView,
      TextView tvAccectChange, RippleButton tvAddToCombo, TextView tvAmountNotEnough, TextView tvAt,
      TextView tvBalance, TextView tvBetCount, TextView tvBetOn, MarqueeTextView tvBetTypeName,
      TextView tvLeagueName, TextView tvLimit, TextView tvLimitContent, TextView tvMarketClosed,
      TextView tvMatchInfo, TextView tvMaxWin, TextView tvOdd, TextView tvOddsType,
      TextView tvPlaceBet, TextView tvTitle, TextView tvTotalBetAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionDelete = actionDelete;
    this.actionItemDelete = actionItemDelete;
    this.actionPlaceBet = actionPlaceBet;
    this.clTop = clTop;
    this.content = content;
    this.deleteContainer = deleteContainer;
    this.inputEditText = inputEditText;
    this.ivBalanceLoading = ivBalanceLoading;
    this.ivTitleLogo = ivTitleLogo;
    this.ivWarn = ivWarn;
    this.keyboardView = keyboardView;
    this.llBalance = llBalance;
    this.llBalanceLoading = llBalanceLoading;
    this.llInput = llInput;
    this.llOddChanged = llOddChanged;
    this.lottieBalance = lottieBalance;
    this.lottieOddChanged = lottieOddChanged;
    this.nsv = nsv;
    this.pbLoading = pbLoading;
    this.rlBottom = rlBottom;
    this.rootView = rootView;
    this.tvAccectChange = tvAccectChange;
    this.tvAddToCombo = tvAddToCombo;
    this.tvAmountNotEnough = tvAmountNotEnough;
    this.tvAt = tvAt;
    this.tvBalance = tvBalance;
    this.tvBetCount = tvBetCount;
    this.tvBetOn = tvBetOn;
    this.tvBetTypeName = tvBetTypeName;
    this.tvLeagueName = tvLeagueName;
    this.tvLimit = tvLimit;
    this.tvLimitContent = tvLimitContent;
    this.tvMarketClosed = tvMarketClosed;
    this.tvMatchInfo = tvMatchInfo;
    this.tvMaxWin = tvMaxWin;
    this.tvOdd = tvOdd;
    this.tvOddsType = tvOddsType;
    this.tvPlaceBet = tvPlaceBet;
    this.tvTitle = tvTitle;
    this.tvTotalBetAmount = tvTotalBetAmount;
  }

  /**
   * Accepts null, which clears the model; the implementation lives in the concrete subclass.
   */
  public abstract void setViewModel(@Nullable SingleBetDialogViewModel viewModel);

  @Nullable
  public SingleBetDialogViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static DialogSingleBetBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload with the default component. That overload inflates
    // with a null root and attachToRoot false, so the returned view has no parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSingleBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload but with the default component. When root is non-null and
    // attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSingleBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns its binding. The explicit type argument
    // lets the result come back as this class without a cast.
    return ViewDataBinding.<DialogSingleBetBinding>inflateInternal(inflater, R.layout.dialog_single_bet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSingleBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, no parent ViewGroup is involved, so a parent's
    // layout params are not applied to the inflated view.
    return ViewDataBinding.<DialogSingleBetBinding>inflateInternal(inflater, R.layout.dialog_single_bet, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating a new one, using the default component.
   */
  public static DialogSingleBetBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSingleBetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout inflated from dialog_single_bet. The library binding
    // is looked up by that layout id, and the downcast relies on it being this class's subclass.
    return (DialogSingleBetBinding)bind(component, view, R.layout.dialog_single_bet);
  }
}
