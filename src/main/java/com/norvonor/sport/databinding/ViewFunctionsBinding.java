/*
 * Holds typed references to the views of the view_functions layout and to a bindable
 * MatchListViewModel, and provides static entry points that inflate or bind that layout. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or bind with
 * R.layout.view_functions. A subclass receives the already-located views through the constructor
 * and must implement setViewModel, which is where mViewModel gets its value; getViewModel only
 * reads it back.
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

/**
 * Abstract so that the concrete class supplies setViewModel and the rebind logic that turns model
 * values into view state.
 */
public abstract class ViewFunctionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionAllExpanded;

  @NonNull
  public final ImageView actionDateFilter;

  @NonNull
  public final ImageView actionMatchFilter;

  @NonNull
  public final TextView actionSortByTime;

  @NonNull
  public final TextView actionSortByTournament;

  @NonNull
  public final LinearLayout actionToggleAllGroupsExpansion;

  @NonNull
  public final ImageView actionUserSettings;

  @NonNull
  public final ConstraintLayout filterTimeMatch;

  @NonNull
  public final ImageView ivSortBy;

  @NonNull
  public final ConstraintLayout switchSortingRoles;

  @NonNull
  public final TextView tvExpanded;

  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider2;

  @NonNull
  public final View vDivider3;

  @Bindable
  protected MatchListViewModel mViewModel;

  /**
   * Each view argument is stored as passed in its final field; _localFieldCount tells the base
   * class how many observable slots to reserve, and ViewFunctionsBindingImpl passes 3.
   */
  public ViewFunctionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionAllExpanded, ImageView actionDateFilter, ImageView actionMatchFilter,
      TextView actionSortByTime, TextView actionSortByTournament,
      LinearLayout actionToggleAllGroupsExpansion, ImageView actionUserSettings,
      ConstraintLayout filterTimeMatch, ImageView ivSortBy, ConstraintLayout switchSortingRoles,
      TextView tvExpanded, View vDivider1, View vDivider2, View vDivider3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAllExpanded = actionAllExpanded;
    this.actionDateFilter = actionDateFilter;
    this.actionMatchFilter = actionMatchFilter;
    this.actionSortByTime = actionSortByTime;
    this.actionSortByTournament = actionSortByTournament;
    this.actionToggleAllGroupsExpansion = actionToggleAllGroupsExpansion;
    this.actionUserSettings = actionUserSettings;
    this.filterTimeMatch = filterTimeMatch;
    this.ivSortBy = ivSortBy;
    this.switchSortingRoles = switchSortingRoles;
    this.tvExpanded = tvExpanded;
    this.vDivider1 = vDivider1;
    this.vDivider2 = vDivider2;
    this.vDivider3 = vDivider3;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted, and
   * ViewFunctionsBindingImpl then writes null text and a rotation of 0 on its next pass.
   */
  public abstract void setViewModel(@Nullable MatchListViewModel viewModel);

  @Nullable
  public MatchListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewFunctionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFunctionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no layout params until the caller adds it
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFunctionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFunctionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here is what ties these entry points to view_functions.
    return ViewDataBinding.<ViewFunctionsBinding>inflateInternal(inflater, R.layout.view_functions, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewFunctionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewFunctionsBinding>inflateInternal(inflater, R.layout.view_functions, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewFunctionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because R.layout.view_functions resolves to a binding of this type.
    return (ViewFunctionsBinding)bind(component, view, R.layout.view_functions);
  }
}
