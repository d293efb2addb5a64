/*
 * Exposes the views of the activity_manage_shipping_address layout as final fields and offers
 * static factories that inflate that layout or attach to a view that is already inflated. The
 * inflate overloads without a component forward to the ones that take
 * DataBindingUtil.getDefaultComponent(). Those call ViewDataBinding.inflateInternal with the
 * layout id, so every inflate path ends in the data binding library building the concrete
 * subclass. The protected constructor is the only place the fields are assigned, and it takes them
 * in the order the subclass passes them.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.statelayout.StateLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;

/**
 * Views of activity_manage_shipping_address. Every field is final and set once in the constructor.
 */
public abstract class ActivityManageShippingAddressBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final View statusBar;

  /**
   * title holds the binding of the included header toolbar layout rather than a plain view, so the
   * toolbar's own views are reached through it.
   */
  @NonNull
  public final CommentHeaderToolbarBinding title;

  @NonNull
  public final TextView tvAddress;

  protected ActivityManageShippingAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      StateLayout stateLayout,
      View statusBar,
      CommentHeaderToolbarBinding title,
      TextView tvAddress) {
    // The superclass constructor must run first; it records the root view and sets up tracking for
    // _localFieldCount observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.statusBar = statusBar;
    this.title = title;
    this.tvAddress = tvAddress;
  }

  @NonNull
  public static ActivityManageShippingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageShippingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_manage_shipping_address into root, attaching it
    // only when attachToRoot is true, and returns the binding the library builds for it.
    return ViewDataBinding.<ActivityManageShippingAddressBinding>inflateInternal(inflater, R.layout.activity_manage_shipping_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManageShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageShippingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view comes back unattached and gets
    // no layout params from a parent.
    return ViewDataBinding.<ActivityManageShippingAddressBinding>inflateInternal(inflater, R.layout.activity_manage_shipping_address, null, false, component);
  }

  public static ActivityManageShippingAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManageShippingAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view that is already inflated; the cast assumes the view came
    // from this layout id.
    return (ActivityManageShippingAddressBinding)bind(component, view, R.layout.activity_manage_shipping_address);
  }
}
