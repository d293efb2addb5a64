/*
 * Declares the binding contract for the bet-option item layout. It exposes the corner marker and
 * the Lottie odds view and holds two bindable variables: a selection flag and a bet-option model.
 * Their setters are abstract, so a subclass can mark its fields dirty and schedule a rebind.
 * Static inflate and bind helpers build an instance from R.layout.view_bet_option_item, either by
 * inflating that layout or by wrapping a view already inflated from it.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.RecommendedBetOption;

public abstract class ViewBetOptionItemBinding extends ViewDataBinding {
  @NonNull
  public final View cornerMarker;

  @NonNull
  public final LottieAnimationView lavLiveOdds;

  /**
   * Selection state is held as an ObservableBoolean, so the concrete binding can listen to it and
   * rebind when the value is toggled, without calling the setter again.
   */
  @Bindable
  protected ObservableBoolean mIsSelected;

  @Bindable
  protected RecommendedBetOption.BetOption mM;

  public ViewBetOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cornerMarker, LottieAnimationView lavLiveOdds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cornerMarker = cornerMarker;
    this.lavLiveOdds = lavLiveOdds;
  }

  /**
   * Abstract so the concrete binding can register a listener on the new observable and request a
   * rebind; the getter below only returns the stored field.
   */
  public abstract void setIsSelected(@Nullable ObservableBoolean isSelected);

  @Nullable
  public ObservableBoolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setM(@Nullable RecommendedBetOption.BetOption m);

  @Nullable
  public RecommendedBetOption.BetOption getM() {
    return mM;
  }

  @NonNull
  public static ViewBetOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component and delegates to the four-argument overload,
    // which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBetOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBetOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBetOptionItemBinding>inflateInternal(inflater, R.layout.view_bet_option_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewBetOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewBetOptionItemBinding>inflateInternal(inflater, R.layout.view_bet_option_item, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one; the cast in the two-argument form
   * relies on that view coming from view_bet_option_item.
   */
  public static ViewBetOptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBetOptionItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewBetOptionItemBinding)bind(component, view, R.layout.view_bet_option_item);
  }
}
