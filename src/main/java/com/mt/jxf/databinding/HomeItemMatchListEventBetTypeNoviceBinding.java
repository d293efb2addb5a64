/*
 * Declares the typed handle for the simpler bet-type row: three odds views inside a constraint
 * container, plus the same two bindable inputs, an event model and a content model. Instances come
 * from the static inflate or bind factories, which pass this row's layout resource to the data
 * binding library; callers then set the inputs through setM and setViewModel for the subclass to
 * bind. There are no nested sub-layout bindings here.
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

public abstract class HomeItemMatchListEventBetTypeNoviceBinding extends ViewDataBinding {
  @NonNull
  public final OddItemView bottom;

  /**
   * This container is the layout's root view, as slot 0 in the Impl shows.
   */
  @NonNull
  public final ConstraintLayout llBetType3;

  @NonNull
  public final OddItemView mid;

  @NonNull
  public final OddItemView top;

  /**
   * Holds the last value given to setM; it stays null until set and is read when the subclass
   * rebinds.
   */
  @Bindable
  protected EventUiModel mM;

  @Bindable
  protected HomeContentModel mViewModel;

  /**
   * The view arguments arrive already resolved from the inflated tree; _localFieldCount is how
   * many inputs the subclass observes.
   */
  public HomeItemMatchListEventBetTypeNoviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OddItemView bottom, ConstraintLayout llBetType3, OddItemView mid,
      OddItemView top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.llBetType3 = llBetType3;
    this.mid = mid;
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
  public static HomeItemMatchListEventBetTypeNoviceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemMatchListEventBetTypeNoviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemMatchListEventBetTypeNoviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout resource and returns its binding; with attachToRoot
    // false, root only supplies layout params.
    return ViewDataBinding.<HomeItemMatchListEventBetTypeNoviceBinding>inflateInternal(inflater, R.layout.home_item_match_list_event_bet_type_novice, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemMatchListEventBetTypeNoviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false give a parentless view without parent-derived layout params.
    return ViewDataBinding.<HomeItemMatchListEventBetTypeNoviceBinding>inflateInternal(inflater, R.layout.home_item_match_list_event_bet_type_novice, null, false, component);
  }

  public static HomeItemMatchListEventBetTypeNoviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemMatchListEventBetTypeNoviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the base bind is cast to this type, so the view must come from this layout
    // resource.
    return (HomeItemMatchListEventBetTypeNoviceBinding)bind(component, view, R.layout.home_item_match_list_event_bet_type_novice);
  }
}
