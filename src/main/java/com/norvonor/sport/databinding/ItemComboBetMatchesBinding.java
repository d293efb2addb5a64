/*
 * Declares the views and bindable variables of the combo bet match row and the ways to create it.
 * A subclass constructor passes in the views and the local field count. The two variables, an IBet
 * in mM and a ComboBetDialogViewModel in mViewModel, are read through the getters and changed only
 * through the abstract setters. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with layout item_combo_bet_matches,
 * using DataBindingUtil's default component unless a component is passed in.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.runtime.widget.MarqueeTextView;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.bet.ComboBetDialogViewModel;
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet;

public abstract class ItemComboBetMatchesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionDelete;

  @NonNull
  public final Guideline guideV08;

  @NonNull
  public final LinearLayout llOddChanged;

  @NonNull
  public final LottieAnimationView lottieOddChanged;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAt;

  @NonNull
  public final TextView tvBetOn;

  @NonNull
  public final MarqueeTextView tvBetTypeName;

  @NonNull
  public final TextView tvCanNotComboSelection;

  @NonNull
  public final TextView tvLeagueName;

  @NonNull
  public final TextView tvMarketClosed;

  @NonNull
  public final TextView tvMarketSuspended;

  @NonNull
  public final TextView tvMatchInfo;

  @NonNull
  public final TextView tvOdd;

  @NonNull
  public final TextView tvOddStyle;

  @Bindable
  protected IBet mM;

  /**
   * The view model supplies the odds style text shown in tvOddStyle.
   */
  @Bindable
  protected ComboBetDialogViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already found and are kept in final fields for the binding's lifetime.
   */
  public ItemComboBetMatchesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionDelete, Guideline guideV08, LinearLayout llOddChanged,
      LottieAnimationView lottieOddChanged, ConstraintLayout rootView, TextView tvAt,
      TextView tvBetOn, MarqueeTextView tvBetTypeName, TextView tvCanNotComboSelection,
      TextView tvLeagueName, TextView tvMarketClosed, TextView tvMarketSuspended,
      TextView tvMatchInfo, TextView tvOdd, TextView tvOddStyle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionDelete = actionDelete;
    this.guideV08 = guideV08;
    this.llOddChanged = llOddChanged;
    this.lottieOddChanged = lottieOddChanged;
    this.rootView = rootView;
    this.tvAt = tvAt;
    this.tvBetOn = tvBetOn;
    this.tvBetTypeName = tvBetTypeName;
    this.tvCanNotComboSelection = tvCanNotComboSelection;
    this.tvLeagueName = tvLeagueName;
    this.tvMarketClosed = tvMarketClosed;
    this.tvMarketSuspended = tvMarketSuspended;
    this.tvMatchInfo = tvMatchInfo;
    this.tvOdd = tvOdd;
    this.tvOddStyle = tvOddStyle;
  }

  @Nullable
  public IBet getM() {
    return mM;
  }

  /**
   * The subclass stores the bet, marks it dirty and schedules a rebind rather than binding at
   * once.
   */
  public abstract void setM(@Nullable IBet m);

  @Nullable
  public ComboBetDialogViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass implements this the same way as setM, with its own dirty bit and the id
   * BR.viewModel.
   */
  public abstract void setViewModel(@Nullable ComboBetDialogViewModel viewModel);

  @NonNull
  public static ItemComboBetMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    // Using the default component keeps the binding adapters set through DataBindingUtil in
    // effect.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemComboBetMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComboBetMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns a ViewDataBinding, which is cast to this
    // type.
    return (ItemComboBetMatchesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_combo_bet_matches, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemComboBetMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is neither attached nor given layout params from a parent.
    return (ItemComboBetMatchesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_combo_bet_matches, null, false, component);
  }

  public static ItemComboBetMatchesBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemComboBetMatchesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemComboBetMatchesBinding) ViewDataBinding.bind(component, view, R.layout.item_combo_bet_matches);
  }
}
