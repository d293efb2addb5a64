/*
 * Holds typed references to the views of the sport search bar layout, plus the MatchListViewModel
 * bound to it. ViewSportSearchBarBindingImpl does the rebinding. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.view_sport_search_bar, and the bind overloads end
 * in ViewDataBinding.bind with the same layout id. Callers that pass no component get
 * DataBindingUtil's default component. The view fields are final and set once in the constructor;
 * only mViewModel changes afterwards, through the subclass's setViewModel.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.matches.MatchListViewModel;

public abstract class ViewSportSearchBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionAllExpanded;

  @NonNull
  public final LinearLayout actionToggleAllGroupsExpansion;

  @NonNull
  public final TextView etSearch;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout llSearchInput;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final LinearLayout llSwitchBeginnerModel;

  @NonNull
  public final TextView tvExpanded;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvSortName;

  /**
   * Last model handed to setViewModel; getViewModel returns it as stored, so it is null until a
   * model is set.
   */
  @Bindable
  protected MatchListViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed objects;
   * ViewSportSearchBarBindingImpl passes 3, one each for the view model and its two observable
   * fields.
   */
  public ViewSportSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionAllExpanded, LinearLayout actionToggleAllGroupsExpansion, TextView etSearch,
      ConstraintLayout filterLayout, ImageView ivFilter, LinearLayout llSearchInput,
      LinearLayout llSort, LinearLayout llSwitchBeginnerModel, TextView tvExpanded, TextView tvModel,
      TextView tvSortName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAllExpanded = actionAllExpanded;
    this.actionToggleAllGroupsExpansion = actionToggleAllGroupsExpansion;
    this.etSearch = etSearch;
    this.filterLayout = filterLayout;
    this.ivFilter = ivFilter;
    this.llSearchInput = llSearchInput;
    this.llSort = llSort;
    this.llSwitchBeginnerModel = llSwitchBeginnerModel;
    this.tvExpanded = tvExpanded;
    this.tvModel = tvModel;
    this.tvSortName = tvSortName;
  }

  /**
   * Abstract so the concrete binding can register the model for change notifications and mark its
   * dirty bit before storing it.
   */
  public abstract void setViewModel(@Nullable MatchListViewModel viewModel);

  @Nullable
  public MatchListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewSportSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component here so that the four-argument overload does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSportSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSportSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed unchanged to inflateInternal, which inflates the layout and
    // returns the binding created for it.
    return ViewDataBinding.<ViewSportSearchBarBinding>inflateInternal(inflater, R.layout.view_sport_search_bar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewSportSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ViewSportSearchBarBinding>inflateInternal(inflater, R.layout.view_sport_search_bar, null, false, component);
  }

  public static ViewSportSearchBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSportSearchBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the result is cast to this type for the
    // given view and layout id.
    return (ViewSportSearchBarBinding)bind(component, view, R.layout.view_sport_search_bar);
  }
}
