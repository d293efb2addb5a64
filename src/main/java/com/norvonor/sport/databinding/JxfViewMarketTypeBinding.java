/*
 * Exposes the DisableClicksTabLayout from layout jxf_view_market_type as a data-binding object.
 * Every static inflate and bind method ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the deprecated overloads let the caller supply the
 * component.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.widget.DisableClicksTabLayout;
import com.norvonor.sport.R;

public abstract class JxfViewMarketTypeBinding extends ViewDataBinding {
  /**
   * Set once, in the constructor, from the view the subclass passes in. Callers reach the tab
   * strip through this field instead of calling findViewById.
   */
  @NonNull
  public final DisableClicksTabLayout tabs;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
   * subclass tracks; JxfViewMarketTypeBindingImpl passes 0.
   */
  public JxfViewMarketTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DisableClicksTabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
  }

  @NonNull
  public static JxfViewMarketTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JxfViewMarketTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JxfViewMarketTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JxfViewMarketTypeBinding>inflateInternal(inflater, R.layout.jxf_view_market_type, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static JxfViewMarketTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the layout params on the layout's root element have nothing to
    // resolve against until the view is added to a parent.
    return ViewDataBinding.<JxfViewMarketTypeBinding>inflateInternal(inflater, R.layout.jxf_view_market_type, null, false, component);
  }

  public static JxfViewMarketTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JxfViewMarketTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from jxf_view_market_type, because the runtime looks the
    // binding up by that layout id; the cast only narrows the result to this type.
    return (JxfViewMarketTypeBinding)bind(component, view, R.layout.jxf_view_market_type);
  }
}
