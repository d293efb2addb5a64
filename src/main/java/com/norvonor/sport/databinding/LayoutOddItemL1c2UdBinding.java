/*
 * Declares typed handles to the seven views of the layout_odd_item_l1c2_ud odd cell, the two
 * bindable variables, and the static factories that build a binding for that layout. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and every bind overload
 * ends in ViewDataBinding.bind. The overloads without a component argument pass DataBindingUtil's
 * default component. The concrete subclass finds the views, implements setM and setView, and
 * performs the view updates; getM and getView read the stored fields back.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.widget.HandicapItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public abstract class LayoutOddItemL1c2UdBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionComboSelected;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivLocked;

  @NonNull
  public final LottieAnimationView lottieOddChanged;

  @NonNull
  public final TextView tvBetType;

  @NonNull
  public final TextView tvOdd;

  @Bindable
  protected Market.Odd mM;

  /**
   * Set through setView; no binding expression in the subclass reads it.
   */
  @Bindable
  protected HandicapItemView mView;

  /**
   * _localFieldCount sizes the slots for observed fields, and the subclass passes 2. The view
   * arguments arrive already located by mapBindings and are stored unchanged.
   */
  public LayoutOddItemL1c2UdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionComboSelected, FrameLayout container, FrameLayout flBottom,
      ImageView ivLocked, LottieAnimationView lottieOddChanged, TextView tvBetType,
      TextView tvOdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionComboSelected = actionComboSelected;
    this.container = container;
    this.flBottom = flBottom;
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

  @NonNull
  public static LayoutOddItemL1c2UdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOddItemL1c2UdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOddItemL1c2UdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both the three-argument and four-argument inflate forms end here; with attachToRoot false, a
    // non-null root supplies only layout parameters.
    return ViewDataBinding.<LayoutOddItemL1c2UdBinding>inflateInternal(inflater, R.layout.layout_odd_item_l1c2_ud, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutOddItemL1c2UdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<LayoutOddItemL1c2UdBinding>inflateInternal(inflater, R.layout.layout_odd_item_l1c2_ud, null, false, component);
  }

  public static LayoutOddItemL1c2UdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOddItemL1c2UdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of layout_odd_item_l1c2_ud, because
    // ViewDataBinding.bind resolves the binding class from that layout id.
    return (LayoutOddItemL1c2UdBinding)bind(component, view, R.layout.layout_odd_item_l1c2_ud);
  }
}
