/*
 * Holds typed references to the five views of the layout_odd_item_l1c3_only_odds cell and to its
 * two bindable variables, plus static factories. The inflate and bind overloads without a
 * component supply DataBindingUtil's default and delegate to the deprecated overloads. Those
 * overloads call inflateInternal, or ViewDataBinding.bind, with this layout id. The concrete
 * subclass implements setM and setView and performs the view updates.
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

public abstract class LayoutOddItemL1c3OnlyOddsBinding extends ViewDataBinding {
  /**
   * In this layout the combo area is a FrameLayout, so callers must use that type.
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
   * Stores the odd given to setM; the subclass reads it in executeBindings.
   */
  @Bindable
  protected Market.Odd mM;

  /**
   * Written by setView; the subclass's bindings never read it.
   */
  @Bindable
  protected HandicapItemView mView;

  /**
   * The subclass passes 2 as _localFieldCount, one slot for each observed ObservableBoolean of the
   * odd.
   */
  public LayoutOddItemL1c3OnlyOddsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout actionComboSelected, FrameLayout container,
      ImageView ivLocked, LottieAnimationView lottieOddChanged, TextView tvOdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionComboSelected = actionComboSelected;
    this.container = container;
    this.ivLocked = ivLocked;
    this.lottieOddChanged = lottieOddChanged;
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

  @NonNull
  public static LayoutOddItemL1c3OnlyOddsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOddItemL1c3OnlyOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOddItemL1c3OnlyOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOddItemL1c3OnlyOddsBinding>inflateInternal(inflater, R.layout.layout_odd_item_l1c3_only_odds, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutOddItemL1c3OnlyOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<LayoutOddItemL1c3OnlyOddsBinding>inflateInternal(inflater, R.layout.layout_odd_item_l1c3_only_odds, null, false, component);
  }

  public static LayoutOddItemL1c3OnlyOddsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOddItemL1c3OnlyOddsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of layout_odd_item_l1c3_only_odds, because
    // bind resolves the binding class from that id.
    return (LayoutOddItemL1c3OnlyOddsBinding)bind(component, view, R.layout.layout_odd_item_l1c3_only_odds);
  }
}
