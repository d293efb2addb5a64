/*
 * Abstract data-binding base for the fragment_more layout that holds its tab layout and category
 * RecyclerView as final fields. Every inflate and bind overload ends in a ViewDataBinding call
 * with R.layout.fragment_more, which creates the concrete binding registered for that layout.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mt.jxf.R;

public abstract class FragmentMoreBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerGameCategories;

  @NonNull
  public final TabLayout tabGameHall;

  /**
   * _localFieldCount sizes the table of observed fields; FragmentMoreBindingImpl passes 0.
   */
  public FragmentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerGameCategories, TabLayout tabGameHall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerGameCategories = recyclerGameCategories;
    this.tabGameHall = tabGameHall;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable final ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root and attachToRoot are passed through unchanged. The cast holds because the binding
    // registered for this layout id extends this class.
    return (FragmentMoreBinding)ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMoreBinding)ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, null, false, component);
  }

  public static FragmentMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already holds this layout instead of inflating a new one.
    return (FragmentMoreBinding)bind(component, view, R.layout.fragment_more);
  }
}
