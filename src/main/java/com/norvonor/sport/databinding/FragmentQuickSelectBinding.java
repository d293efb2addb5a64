/*
 * Declares the views and the view model of the quick-select layout for a data binding whose
 * concrete subclass does the actual binding work. Every inflate overload funnels into
 * inflateInternal with R.layout.fragment_quick_select and fills in the default binding component
 * when none is given. bind wraps a view that was already inflated from the same layout.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.QuickSelectViewModel;
import com.norvonor.sport.ui.pages.detail.widget.QuickSportTypeView;
import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;

public abstract class FragmentQuickSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMatchListAni;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final QuickSportTypeView sportCategory;

  @NonNull
  public final StateLayout state;

  /**
   * Written only through the abstract setViewModel, which the subclass implements to register for
   * property changes and schedule a rebind.
   */
  @Bindable
  protected QuickSelectViewModel mViewModel;

  /**
   * The subclass calls this with views already located by mapBindings. _localFieldCount sizes the
   * observation slots in ViewDataBinding.
   */
  public FragmentQuickSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMatchListAni, RecyclerView list, PageRefreshLayout page,
      QuickSportTypeView sportCategory, StateLayout state) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMatchListAni = ivMatchListAni;
    this.list = list;
    this.page = page;
    this.sportCategory = sportCategory;
    this.state = state;
  }

  @Nullable
  public QuickSelectViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable QuickSelectViewModel viewModel);

  /**
   * Inflates with no parent and without attaching, by way of the overload that passes null and
   * false.
   */
  @NonNull
  public static FragmentQuickSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQuickSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuickSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuickSelectBinding>inflateInternal(inflater, R.layout.fragment_quick_select, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentQuickSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQuickSelectBinding>inflateInternal(inflater, R.layout.fragment_quick_select, null, false, component);
  }

  /**
   * Expects a view inflated from this layout and returns the binding for it, cast to this type.
   */
  public static FragmentQuickSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuickSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQuickSelectBinding)bind(component, view, R.layout.fragment_quick_select);
  }
}
