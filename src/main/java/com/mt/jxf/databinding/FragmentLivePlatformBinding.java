/*
 * Typed binding for fragment_live_platform, a layout with a single RecyclerView that has an id and
 * no data variables. Its inflate and bind factories all end in ViewDataBinding with
 * R.layout.fragment_live_platform and return whatever concrete binding the runtime creates for it.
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

import com.mt.jxf.R;

/**
 * The only view field; this binding sets no adapter or layout manager on it.
 */
public abstract class FragmentLivePlatformBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * Stores the RecyclerView handed in by the concrete subclass and passes the slot count to the
   * superclass.
   */
  public FragmentLivePlatformBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  /**
   * Inflates with no parent, using the default DataBindingComponent.
   */
  @NonNull
  public static FragmentLivePlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parent-aware overload; attachToRoot decides whether the view is added to root.
   */
  @NonNull
  public static FragmentLivePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an untyped component; the other inflate overloads with a parent end
   * here.
   */
  @NonNull
  @Deprecated
  public static FragmentLivePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLivePlatformBinding>inflateInternal(inflater, R.layout.fragment_live_platform, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLivePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLivePlatformBinding>inflateInternal(inflater, R.layout.fragment_live_platform, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static FragmentLivePlatformBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever binding the runtime returns for this layout id.
   */
  @Deprecated
  public static FragmentLivePlatformBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLivePlatformBinding)bind(component, view, R.layout.fragment_live_platform);
  }
}
