/*
 * Abstract data-binding type for fragment_favorite_list. It exposes the combo float view, the
 * list, the paging refresh layout, the state layout and the sport-type tabs, plus a stored
 * MyFavoriteViewModel. Every static entry point ends in the data-binding library: the inflate
 * overloads call inflateInternal with this layout's ID, and the bind overloads call
 * ViewDataBinding.bind. When no component is given, DataBindingUtil's default component is used.
 * The library chooses the concrete subclass that is returned; this class supplies the constructor
 * and the typed fields.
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
import androidx.recyclerview.widget.RecyclerView;
import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;
import com.mt.jxf.R;
import com.mt.jxf.ui.favorite.MyFavoriteViewModel;
import com.norvonor.sport.ui.pages.matches.widget.SportTypeView;
import com.norvonor.sport.ui.widget.ComboFloatView;

/**
 * Binding for R.layout.fragment_favorite_list. The view fields are assigned once in the constructor and never
 * reassigned.
 */
public abstract class FragmentFavoriteListBinding extends ViewDataBinding {
  @NonNull
  public final ComboFloatView comboFloatView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final SportTypeView tabsSportType;

  /**
   * Written by the subclass's setViewModel and read by getViewModel. It is null until a value is
   * set.
   */
  @Bindable
  protected MyFavoriteViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
   * observed fields.
   */
  public FragmentFavoriteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComboFloatView comboFloatView, RecyclerView list, PageRefreshLayout page, StateLayout state, SportTypeView tabsSportType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comboFloatView = comboFloatView;
    this.list = list;
    this.page = page;
    this.state = state;
    this.tabsSportType = tabsSportType;
  }

  /**
   * The implementation only stores the value; nothing in the views is updated from it.
   */
  public abstract void setViewModel(@Nullable MyFavoriteViewModel viewModel);

  @Nullable
  public MyFavoriteViewModel getViewModel() {
    return mViewModel;
  }


  @NonNull
  public static FragmentFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the deprecated overload, so callers never need
    // a component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFavoriteListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given root and attach flag and returns its
    // binding. The type argument only fixes the return type.
    return ViewDataBinding.<FragmentFavoriteListBinding>inflateInternal(inflater, R.layout.fragment_favorite_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated without container layout params and is left
    // unattached.
    return ViewDataBinding.<FragmentFavoriteListBinding>inflateInternal(inflater, R.layout.fragment_favorite_list, null, false, component);
  }

  @Deprecated
  public static FragmentFavoriteListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding class by the layout ID passed here. The cast therefore
    // holds only when view is the root of fragment_favorite_list.
    return (FragmentFavoriteListBinding)bind(component, view, R.layout.fragment_favorite_list);
  }
}
