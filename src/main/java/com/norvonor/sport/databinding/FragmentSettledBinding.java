/*
 * Abstract data binding for the fragment_settled layout. It holds final references to a
 * time-filter row with five text labels, a guideline, a paging refresh container, a state
 * container and a list, plus a nullable view model that starts as null. Every static inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_settled, and every bind
 * overload ends in the base bind with the same layout id. A generated subclass builds the view
 * array, passes the views to the constructor and implements setViewModel and the rebinding.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel;
import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;

@SuppressWarnings("unchecked")
public abstract class FragmentSettledBinding extends ViewDataBinding {
  @NonNull
  public final TextView cbLatestBuyBack;

  @NonNull
  public final ConstraintLayout clTimeFilter;

  @NonNull
  public final Guideline g07;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final TextView tv30days;

  @NonNull
  public final TextView tv7days;

  @NonNull
  public final TextView tvCustomDays;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvYesterday;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it stays null until a
   * model is set.
   */
  @Bindable
  protected BettingSlipViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track. Each view is stored
   * exactly as passed, so the caller must pass them in parameter order.
   */
  public FragmentSettledBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cbLatestBuyBack, ConstraintLayout clTimeFilter, Guideline g07, RecyclerView list,
      PageRefreshLayout page, StateLayout state, TextView tv30days, TextView tv7days,
      TextView tvCustomDays, TextView tvToday, TextView tvYesterday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbLatestBuyBack = cbLatestBuyBack;
    this.clTimeFilter = clTimeFilter;
    this.g07 = g07;
    this.list = list;
    this.page = page;
    this.state = state;
    this.tv30days = tv30days;
    this.tv7days = tv7days;
    this.tvCustomDays = tvCustomDays;
    this.tvToday = tvToday;
    this.tvYesterday = tvYesterday;
  }

  /**
   * The subclass must store the model in mViewModel so that getViewModel returns it.
   */
  public abstract void setViewModel(@Nullable BettingSlipViewModel viewModel);

  @Nullable
  public BettingSlipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettledBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and goes through the deprecated component overload, with
    // no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the component overload, with DataBindingUtil's default component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettledBinding>inflateInternal(inflater, R.layout.fragment_settled, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSettledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root's layout parameters from the XML are not applied, and the root
    // is never attached.
    return ViewDataBinding.<FragmentSettledBinding>inflateInternal(inflater, R.layout.fragment_settled, null, false, component);
  }

  public static FragmentSettledBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettledBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for a view inflated from fragment_settled, and the result
    // is cast to this type.
    return (FragmentSettledBinding)bind(component, view, R.layout.fragment_settled);
  }
}
