/*
 * Abstract data-binding holder for the layout_odd_item_l1c1_lr odd cell. It exposes the click
 * area, the outer FrameLayout, the lock icon, the Lottie animation view and both text views as
 * final fields. Two bindable variables are kept: mM for the Market.Odd shown and mView for a
 * HandicapItemView, with their setters left to the concrete subclass. The static inflate and bind
 * helpers pass this layout id to ViewDataBinding, so the subclass for the layout is returned.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.widget.HandicapItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public abstract class LayoutOddItemL1c1LrBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionComboSelected;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivLocked;

  @NonNull
  public final LottieAnimationView lottieOddChanged;

  @NonNull
  public final TextView tvBetType;

  @NonNull
  public final TextView tvOdd;

  /**
   * The odd being displayed; null is allowed, and the Impl then treats the cell as locked.
   */
  @Bindable
  protected Market.Odd mM;

  /**
   * Kept for the layout; the Impl's setter stores it without scheduling a rebind.
   */
  @Bindable
  protected HandicapItemView mView;

  /**
   * The Impl passes 2 as _localFieldCount, for the two ObservableBoolean flags it observes on the
   * odd.
   */
  public LayoutOddItemL1c1LrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionComboSelected, FrameLayout container, ImageView ivLocked,
      LottieAnimationView lottieOddChanged, TextView tvBetType, TextView tvOdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionComboSelected = actionComboSelected;
    this.container = container;
    this.ivLocked = ivLocked;
    this.lottieOddChanged = lottieOddChanged;
    this.tvBetType = tvBetType;
    this.tvOdd = tvOdd;
  }

  public abstract void setM(@Nullable Market.Odd m);

  @Nullable
  public Market.Odd getM() {
    return mM;
  }

  public abstract void setView(@Nullable HandicapItemView view);

  @Nullable
  public HandicapItemView getView() {
    return mView;
  }

  /**
   * Creates the cell without a parent, using the default DataBindingComponent.
   */
  @NonNull
  public static LayoutOddItemL1c1LrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOddItemL1c1LrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here; component is handed to inflateInternal as the binding
   * component for adapters.
   */
  @NonNull
  @Deprecated
  public static LayoutOddItemL1c1LrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOddItemL1c1LrBinding>inflateInternal(inflater, R.layout.layout_odd_item_l1c1_lr, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutOddItemL1c1LrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOddItemL1c1LrBinding>inflateInternal(inflater, R.layout.layout_odd_item_l1c1_lr, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout with the default component; the cast in the
   * deprecated overload relies on the view coming from this layout.
   */
  public static LayoutOddItemL1c1LrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOddItemL1c1LrBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutOddItemL1c1LrBinding)bind(component, view, R.layout.layout_odd_item_l1c1_lr);
  }
}
