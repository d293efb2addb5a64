/*
 * Declares the typed handle for the match-list bet-type row: the row's views are final fields, and
 * two bindable inputs, an event model and a content model, are held for subclasses to turn into
 * view state. Callers get an instance from one of the static inflate or bind factories, all of
 * which end in the data binding library with this row's layout resource, and then supply the
 * inputs through setM and setViewModel. The two odds sub-layouts are held as nested bindings, not
 * plain views.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.ui.pages.matches.widget.OddItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;
import com.mt.jxf.R;
import com.mt.jxf.ui.sport.HomeContentModel;

public abstract class HomeItemMatchListEventBetTypeBinding extends ViewDataBinding {
  @NonNull
  public final OddItemView bottom;

  @NonNull
  public final ConstraintLayout llBetType1;

  @NonNull
  public final ConstraintLayout llBetType2;

  @NonNull
  public final ConstraintLayout llBetType3;

  @NonNull
  public final OddItemView mid;

  /**
   * Binding objects for included sub-layouts, so their views and variables are reached through
   * them; the Impl forwards the event, the content model and a fixed position into each one.
   */
  @NonNull
  public final HomeLayoutOdds2xBinding odds2;

  @NonNull
  public final HomeLayoutOdds2xBinding odds3;

  @NonNull
  public final OddItemView top;

  /**
   * Holds the last value given to setM and is read when the subclass rebinds; it stays null until
   * a setter runs.
   */
  @Bindable
  protected EventUiModel mM;

  @Bindable
  protected HomeContentModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed inputs the subclass tracks; the view
   * arguments arrive already resolved from the inflated hierarchy.
   */
  public HomeItemMatchListEventBetTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OddItemView bottom, ConstraintLayout llBetType1,
      ConstraintLayout llBetType2, ConstraintLayout llBetType3, OddItemView mid,
      HomeLayoutOdds2xBinding odds2, HomeLayoutOdds2xBinding odds3, OddItemView top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.llBetType1 = llBetType1;
    this.llBetType2 = llBetType2;
    this.llBetType3 = llBetType3;
    this.mid = mid;
    this.odds2 = odds2;
    this.odds3 = odds3;
    this.top = top;
  }

  /**
   * The subclass implements this by registering the value for change callbacks, marking it dirty
   * and scheduling a rebind.
   */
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
  public static HomeItemMatchListEventBetTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and the default binding component, delegating to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemMatchListEventBetTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemMatchListEventBetTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this row's layout resource and returns its binding; with
    // attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<HomeItemMatchListEventBetTypeBinding>inflateInternal(inflater, R.layout.home_item_match_list_event_bet_type, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemMatchListEventBetTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false returns a parentless view with no parent-derived layout
    // params.
    return ViewDataBinding.<HomeItemMatchListEventBetTypeBinding>inflateInternal(inflater, R.layout.home_item_match_list_event_bet_type, null, false, component);
  }

  public static HomeItemMatchListEventBetTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemMatchListEventBetTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns the general ViewDataBinding type, hence the cast; the view must have
    // been inflated from this same layout resource.
    return (HomeItemMatchListEventBetTypeBinding)bind(component, view, R.layout.home_item_match_list_event_bet_type);
  }
}
