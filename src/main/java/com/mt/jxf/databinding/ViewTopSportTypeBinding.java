/*
 * Abstract data-binding base for the view_top_sport_type layout, holding its container
 * LinearLayout and its MagicIndicator. Each inflate or bind overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its component-taking twin. Those twins call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id and cast the result
 * to this type.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ViewTopSportTypeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MagicIndicator indicatorSportType;

  /**
   * The constructor only stores the two views and forwards the local field count to
   * ViewDataBinding.
   */
  public ViewTopSportTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, MagicIndicator indicatorSportType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.indicatorSportType = indicatorSportType;
  }

  @NonNull
  public static ViewTopSportTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTopSportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTopSportTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has the usual LayoutInflater meaning: when it is true, the inflated view is
    // added to root.
    return ViewDataBinding.<ViewTopSportTypeBinding>inflateInternal(inflater, R.layout.view_top_sport_type, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewTopSportTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view is returned unattached.
    return ViewDataBinding.<ViewTopSportTypeBinding>inflateInternal(inflater, R.layout.view_top_sport_type, null, false, component);
  }

  public static ViewTopSportTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTopSportTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns a ViewDataBinding chosen by the layout id, so this cast works only when that
    // layout id maps to a subclass of this type.
    return (ViewTopSportTypeBinding)bind(component, view, R.layout.view_top_sport_type);
  }
}
