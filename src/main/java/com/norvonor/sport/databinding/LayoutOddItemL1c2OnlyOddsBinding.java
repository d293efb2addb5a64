/*
 * Abstract data binding for the layout_odd_item_l1c2_only_odds layout, holding five views and the
 * same two bindable variables, a HandicapItemView and a Market.Odd. Here the clickable area is a
 * FrameLayout, and there is no bet type text. Its inflate and bind overloads route through
 * ViewDataBinding by that layout id, and a subclass implements setView and setM.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.widget.HandicapItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public abstract class LayoutOddItemL1c2OnlyOddsBinding extends ViewDataBinding {
  /**
   * Every view field is assigned once from the subclass constructor and, being final, never
   * replaced.
   */
  @NonNull
  public final FrameLayout actionComboSelected;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivLocked;

  @NonNull
  public final LottieAnimationView lottieOddChanged;

  @NonNull
  public final TextView tvOdd;

  /**
   * Last value passed to setView, returned as is by getView.
   */
  @Bindable
  protected HandicapItemView mView;

  /**
   * Holds the odd last passed to setM; getM returns it unchanged.
   */
  @Bindable
  protected Market.Odd mM;

  /**
   * _localFieldCount tells the base class how many observables this binding can watch at once.
   */
  public LayoutOddItemL1c2OnlyOddsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout actionComboSelected, FrameLayout container,
      ImageView ivLocked, LottieAnimationView lottieOddChanged, TextView tvOdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionComboSelected = actionComboSelected;
    this.container = container;
    this.ivLocked = ivLocked;
    this.lottieOddChanged = lottieOddChanged;
    this.tvOdd = tvOdd;
  }

  public abstract void setView(@Nullable HandicapItemView view);

  @Nullable
  public HandicapItemView getView() {
    return mView;
  }

  public abstract void setM(@Nullable Market.Odd m);

  @Nullable
  public Market.Odd getM() {
    return mM;
  }

  @NonNull
  public static LayoutOddItemL1c2OnlyOddsBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default binding component with no parent, so the view comes back
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOddItemL1c2OnlyOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOddItemL1c2OnlyOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view joins root; the layout id picks the binding the
    // base class creates.
    return ViewDataBinding.<LayoutOddItemL1c2OnlyOddsBinding>inflateInternal(inflater, R.layout.layout_odd_item_l1c2_only_odds, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutOddItemL1c2OnlyOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; only the component differs from the default path.
    return ViewDataBinding.<LayoutOddItemL1c2OnlyOddsBinding>inflateInternal(inflater, R.layout.layout_odd_item_l1c2_only_odds, null, false, component);
  }

  public static LayoutOddItemL1c2OnlyOddsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOddItemL1c2OnlyOddsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for an existing view of this layout, cast to this type.
    return (LayoutOddItemL1c2OnlyOddsBinding)bind(component, view, R.layout.layout_odd_item_l1c2_only_odds);
  }
}
