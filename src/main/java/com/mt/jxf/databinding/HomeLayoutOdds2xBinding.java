/*
 * Declares the binding for the home_layout_odds_2x layout: two OddItemView fields, top and bottom,
 * a plain View, and three bindable variables (a bet-type position, an EventUiModel and a
 * HomeContentModel). Each setter is abstract, and each getter returns the protected field a
 * concrete subclass fills. The static inflate and bind methods create or attach that subclass
 * through the data binding library.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.ui.pages.matches.widget.OddItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;
import com.mt.jxf.R;
import com.mt.jxf.ui.sport.HomeContentModel;

public abstract class HomeLayoutOdds2xBinding extends ViewDataBinding {
  @NonNull
  public final OddItemView bottom;

  @NonNull
  public final View other;

  @NonNull
  public final OddItemView top;

  /**
   * These protected fields back the getters; the concrete subclass's setters assign them.
   */
  @Bindable
  protected Integer mBetTypePosition;

  @Bindable
  protected EventUiModel mM;

  @Bindable
  protected HomeContentModel mViewModel;

  /**
   * Only stores the three views; _localFieldCount tells the superclass how many observable fields
   * the subclass tracks.
   */
  public HomeLayoutOdds2xBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OddItemView bottom, View other, OddItemView top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.other = other;
    this.top = top;
  }

  public abstract void setBetTypePosition(@Nullable Integer betTypePosition);

  @Nullable
  public Integer getBetTypePosition() {
    return mBetTypePosition;
  }

  public abstract void setM(@Nullable EventUiModel m);

  @Nullable
  public EventUiModel getM() {
    return mM;
  }

  public abstract void setViewModel(@Nullable HomeContentModel viewModel);

  @Nullable
  public HomeContentModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeLayoutOdds2xBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The short forms use DataBindingUtil's default component; the deprecated forms take an
    // explicit component and name the layout resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeLayoutOdds2xBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeLayoutOdds2xBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeLayoutOdds2xBinding>inflateInternal(inflater, R.layout.home_layout_odds_2x, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeLayoutOdds2xBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeLayoutOdds2xBinding>inflateInternal(inflater, R.layout.home_layout_odds_2x, null, false, component);
  }

  /**
   * Expects a view already inflated from home_layout_odds_2x and casts the resulting binding to
   * this type.
   */
  public static HomeLayoutOdds2xBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLayoutOdds2xBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeLayoutOdds2xBinding)bind(component, view, R.layout.home_layout_odds_2x);
  }
}
