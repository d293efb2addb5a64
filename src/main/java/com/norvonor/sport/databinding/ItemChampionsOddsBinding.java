/*
 * Holds typed references to the views of the champions odds layout (a container, a lock icon, an
 * odds-change animation and two labels) together with the bet item that layout binds. Instances
 * are built by the static inflate and bind methods from that layout resource. The bet item reaches
 * the views through setM, which a subclass must implement.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem;

public abstract class ItemChampionsOddsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivLocked;

  /**
   * A Lottie animation view rather than a plain ImageView, so it plays an animation asset instead
   * of showing a static drawable.
   */
  @NonNull
  public final LottieAnimationView lottieOddChanged;

  @NonNull
  public final TextView tvBetOn;

  @NonNull
  public final TextView tvOdd;

  /**
   * Null until setM stores an item; getM returns it unchanged.
   */
  @Bindable
  protected BetItem mM;

  /**
   * Each view reference is fixed at construction, and the local field count is passed on for the
   * base class to size its observer slots.
   */
  public ItemChampionsOddsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView ivLocked, LottieAnimationView lottieOddChanged,
      TextView tvBetOn, TextView tvOdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivLocked = ivLocked;
    this.lottieOddChanged = lottieOddChanged;
    this.tvBetOn = tvBetOn;
    this.tvOdd = tvOdd;
  }

  public abstract void setM(@Nullable BetItem m);

  @Nullable
  public BetItem getM() {
    return mM;
  }

  /**
   * Uses the default component and inflates without a parent, leaving the caller to attach the
   * root view.
   */
  @NonNull
  public static ItemChampionsOddsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChampionsOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both overloads that take a component cast the binding built for the champions odds layout; the
   * non-deprecated ones supply the default component.
   */
  @Deprecated
  @NonNull
  public static ItemChampionsOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemChampionsOddsBinding)ViewDataBinding.<ItemChampionsOddsBinding>inflateInternal(inflater, R.layout.item_champions_odds, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChampionsOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemChampionsOddsBinding)ViewDataBinding.<ItemChampionsOddsBinding>inflateInternal(inflater, R.layout.item_champions_odds, null, false, component);
  }

  /**
   * Wraps a view already inflated from the champions odds layout.
   */
  public static ItemChampionsOddsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChampionsOddsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChampionsOddsBinding)bind(component, view, R.layout.item_champions_odds);
  }
}
