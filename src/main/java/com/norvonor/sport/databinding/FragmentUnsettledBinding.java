/*
 * Abstract data binding for the fragment_unsettled layout. It holds a text view, a list, a paging
 * refresh container, a state container and a nullable view model. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_unsettled, and each bind overload ends in
 * the base bind with that layout id. A generated subclass supplies the views and implements
 * setViewModel.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel;
import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;

@SuppressWarnings("unchecked")
public abstract class FragmentUnsettledBinding extends ViewDataBinding {
  @NonNull
  public final TextView cbLatestBuyBack;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final StateLayout state;

  /**
   * Set by the subclass's setViewModel and returned by getViewModel. It stays null until set.
   */
  @Bindable
  protected BettingSlipViewModel mViewModel;

  /**
   * Stores the views in the order given. _localFieldCount is the number of observable slots the
   * base class tracks.
   */
  public FragmentUnsettledBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cbLatestBuyBack, RecyclerView list, PageRefreshLayout page, StateLayout state) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbLatestBuyBack = cbLatestBuyBack;
    this.list = list;
    this.page = page;
    this.state = state;
  }

  /**
   * The implementation decides whether setting a model triggers any rebinding.
   */
  public abstract void setViewModel(@Nullable BettingSlipViewModel viewModel);

  @Nullable
  public BettingSlipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUnsettledBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component, with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUnsettledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnsettledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.fragment_unsettled into the parent when attachToParent is true, and
    // otherwise only uses the parent for layout parameters.
    return ViewDataBinding.<FragmentUnsettledBinding>inflateInternal(inflater, R.layout.fragment_unsettled, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUnsettledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout parameters are not applied.
    return ViewDataBinding.<FragmentUnsettledBinding>inflateInternal(inflater, R.layout.fragment_unsettled, null, false, component);
  }

  public static FragmentUnsettledBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUnsettledBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result; the view must be the root of fragment_unsettled.
    return (FragmentUnsettledBinding)bind(component, view, R.layout.fragment_unsettled);
  }
}
