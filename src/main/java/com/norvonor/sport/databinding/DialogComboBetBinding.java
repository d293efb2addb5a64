/*
 * Holds typed references to the views of the combo bet dialog layout, along with the bound view
 * model, and offers static factories that inflate that layout or bind to a view already inflated
 * from it. A concrete subclass passes the views in through the constructor and implements
 * setViewModel and the view updates. Every factory goes through the data binding library, so the
 * object returned is that subclass.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.bet.ComboBetDialogViewModel;
import com.norvonor.sport.ui.pages.bet.FrameLayoutInterceptTouchEvent;
import com.norvonor.sport.ui.pages.bet.keyboard.KeyboardView;

/**
 * Abstract, so the binding library supplies the concrete class for this layout; callers keep this
 * type and read the public view fields directly.
 */
public abstract class DialogComboBetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionDeleteAll;

  @NonNull
  public final LinearLayout actionPlaceBet;

  @NonNull
  public final LinearLayout clBottom;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivBalanceLoading;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivTitleLogo;

  @NonNull
  public final KeyboardView keyboardView;

  /**
   * The binding of the included footer layout rather than a view, with its own view model and
   * pending-binding state.
   */
  @NonNull
  public final ItemComboBetSelectionFooterBinding layoutFooter;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView listBetSelection;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llBalanceLoading;

  @NonNull
  public final LinearLayout loadingStatusContainer;

  @NonNull
  public final LottieAnimationView lottieBalance;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final FrameLayoutInterceptTouchEvent rootView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBetCount;

  @NonNull
  public final TextView tvComboCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalBetAmount;

  /**
   * Written only by the subclass setViewModel; stays null until a model is set.
   */
  @Bindable
  protected ComboBetDialogViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observable registrations; each view argument
   * is stored in the field of the same name.
   */
  public DialogComboBetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionDeleteAll, LinearLayout actionPlaceBet, LinearLayout clBottom,
      ConstraintLayout clTop, ImageView ivBalanceLoading, View ivTitleLogo,
      KeyboardView keyboardView, ItemComboBetSelectionFooterBinding layoutFooter,
      RecyclerView list, RecyclerView listBetSelection, LinearLayout llBalance,
      LinearLayout llBalanceLoading, LinearLayout loadingStatusContainer,
      LottieAnimationView lottieBalance, NestedScrollView nsv, ProgressBar pbLoading,
      FrameLayoutInterceptTouchEvent rootView, TextView tvBalance, TextView tvBetCount,
      TextView tvComboCount, TextView tvTitle, TextView tvTotalBetAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionDeleteAll = actionDeleteAll;
    this.actionPlaceBet = actionPlaceBet;
    this.clBottom = clBottom;
    this.clTop = clTop;
    this.ivBalanceLoading = ivBalanceLoading;
    this.ivTitleLogo = ivTitleLogo;
    this.keyboardView = keyboardView;
    this.layoutFooter = layoutFooter;
    this.list = list;
    this.listBetSelection = listBetSelection;
    this.llBalance = llBalance;
    this.llBalanceLoading = llBalanceLoading;
    this.loadingStatusContainer = loadingStatusContainer;
    this.lottieBalance = lottieBalance;
    this.nsv = nsv;
    this.pbLoading = pbLoading;
    this.rootView = rootView;
    this.tvBalance = tvBalance;
    this.tvBetCount = tvBetCount;
    this.tvComboCount = tvComboCount;
    this.tvTitle = tvTitle;
    this.tvTotalBetAmount = tvTotalBetAmount;
  }

  /**
   * Implementations store the model and schedule a rebind, so the views pick up its values in a
   * later binding pass.
   */
  public abstract void setViewModel(@Nullable ComboBetDialogViewModel viewModel);

  @Nullable
  public ComboBetDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogComboBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogComboBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form with the default component; when attachToParent is true the
    // inflated root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogComboBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Deprecated in favour of the overloads without a component; inflateInternal inflates
    // R.layout.dialog_combo_bet and returns the binding created for it.
    return ViewDataBinding.<DialogComboBetBinding>inflateInternal(inflater, R.layout.dialog_combo_bet, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogComboBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root's layout parameters are not resolved against a container, and the
    // caller must add the root view itself.
    return ViewDataBinding.<DialogComboBetBinding>inflateInternal(inflater, R.layout.dialog_combo_bet, null, false, component);
  }

  public static DialogComboBetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogComboBetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_combo_bet.
    return (DialogComboBetBinding)bind(component, view, R.layout.dialog_combo_bet);
  }
}
