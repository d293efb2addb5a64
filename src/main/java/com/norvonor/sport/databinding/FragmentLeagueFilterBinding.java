/*
 * Holds typed references to the views of the league filter layout and two bindable variables, and
 * offers static factories that inflate that layout or attach to an existing view. Callers get an
 * instance from one of the inflate overloads, or from bind on a view that is already inflated. A
 * concrete subclass fills the view fields through the constructor and implements the two setters.
 * The view fields are final and set once, so they stay tied to the view tree the instance was made
 * for. The variables can change over the binding's life through the setters.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.sport.DataManager;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterViewModel;
import com.norvonor.sport.ui.pages.searchfilter.widget.FilterQuickSideBarTipsView;
import com.norvonor.sport.ui.pages.searchfilter.widget.FilterQuickSideBarView;
import com.norvonor.sport.ui.widget.ripple.RippleButton;
import com.drake.statelayout.StateLayout;

/**
 * Abstract so that a subclass decides how setting a variable updates the views; this type only
 * stores and exposes the views and the variables.
 */
public abstract class FragmentLeagueFilterBinding extends ViewDataBinding {
  @NonNull
  public final RippleButton btnConfirmation;

  @NonNull
  public final AppCompatCheckBox cbLeagueSelectAll;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clSearchHotLeague;

  /**
   * A nested binding for an included layout rather than a plain view, so the skeleton's own views
   * are reached through it.
   */
  @NonNull
  public final LayoutSearchHotLeaguesSkeletonBinding layoutSkeleton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FilterQuickSideBarTipsView quickSideBarTipsView;

  @NonNull
  public final FilterQuickSideBarView quickSideBarView;

  @NonNull
  public final RecyclerView rvSearchHotLeague;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final StateLayout stateHotLeagues;

  @NonNull
  public final TextView tvLeagueSelectedCount;

  @NonNull
  public final TextView tvReverse;

  @NonNull
  public final TextView tvSearchHotLeagueTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vSearchHotLeagueDivider;

  @NonNull
  public final View vTitleDivider;

  /**
   * Written by the subclass setters and read back by the getters below; null until a setter runs.
   */
  @Bindable
  protected DataManager mDataManager;

  @Bindable
  protected SearchAndFilterViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields this binding may register
   * listeners for; every view argument must come from the same inflated tree as _root.
   */
  public FragmentLeagueFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleButton btnConfirmation, AppCompatCheckBox cbLeagueSelectAll, ConstraintLayout clBottom,
      ConstraintLayout clSearchHotLeague, LayoutSearchHotLeaguesSkeletonBinding layoutSkeleton,
      RecyclerView list, FilterQuickSideBarTipsView quickSideBarTipsView,
      FilterQuickSideBarView quickSideBarView, RecyclerView rvSearchHotLeague, StateLayout state,
      StateLayout stateHotLeagues, TextView tvLeagueSelectedCount, TextView tvReverse,
      TextView tvSearchHotLeagueTitle, TextView tvTitle, View vSearchHotLeagueDivider,
      View vTitleDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmation = btnConfirmation;
    this.cbLeagueSelectAll = cbLeagueSelectAll;
    this.clBottom = clBottom;
    this.clSearchHotLeague = clSearchHotLeague;
    this.layoutSkeleton = layoutSkeleton;
    this.list = list;
    this.quickSideBarTipsView = quickSideBarTipsView;
    this.quickSideBarView = quickSideBarView;
    this.rvSearchHotLeague = rvSearchHotLeague;
    this.state = state;
    this.stateHotLeagues = stateHotLeagues;
    this.tvLeagueSelectedCount = tvLeagueSelectedCount;
    this.tvReverse = tvReverse;
    this.tvSearchHotLeagueTitle = tvSearchHotLeagueTitle;
    this.tvTitle = tvTitle;
    this.vSearchHotLeagueDivider = vSearchHotLeagueDivider;
    this.vTitleDivider = vTitleDivider;
  }

  /**
   * Abstract: each subclass decides whether storing the value also schedules a rebind.
   */
  public abstract void setDataManager(@Nullable DataManager dataManager);

  @Nullable
  public DataManager getDataManager() {
    return mDataManager;
  }

  public abstract void setViewModel(@Nullable SearchAndFilterViewModel viewModel);

  @Nullable
  public SearchAndFilterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app's default binding component, then delegates to the four-argument overload.
   */
  @NonNull
  public static FragmentLeagueFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeagueFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_league_filter under root, attaching it only when
    // attachToRoot is true, and returns the binding made for that layout.
    return ViewDataBinding.<FragmentLeagueFilterBinding>inflateInternal(inflater, R.layout.fragment_league_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLeagueFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeagueFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the new root view is not added anywhere and
    // the caller must place it.
    return ViewDataBinding.<FragmentLeagueFilterBinding>inflateInternal(inflater, R.layout.fragment_league_filter, null, false, component);
  }

  public static FragmentLeagueFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeagueFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id on a view that is already inflated;
    // the cast holds because the id is this class's own layout.
    return (FragmentLeagueFilterBinding)bind(component, view, R.layout.fragment_league_filter);
  }
}
