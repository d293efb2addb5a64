/*
 * Exposes the root LinearLayout and the MagicIndicator of the sport type layout as final fields,
 * for code that drives the indicator directly. The layout declares no variables, so there are no
 * setters or getters beyond the fields. The inflate overloads reduce to
 * ViewDataBinding.inflateInternal with R.layout.view_sport_type, and the bind overloads reduce to
 * ViewDataBinding.bind with the same id. Each uses DataBindingUtil's default component when none
 * is given.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ViewSportTypeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MagicIndicator indicatorSportType;

  /**
   * ViewSportTypeBindingImpl passes 0 local fields because nothing in this layout is observed.
   */
  public ViewSportTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, MagicIndicator indicatorSportType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.indicatorSportType = indicatorSportType;
  }

  @NonNull
  public static ViewSportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged to inflateInternal.
    return ViewDataBinding.<ViewSportTypeBinding>inflateInternal(inflater, R.layout.view_sport_type, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewSportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root itself.
    return ViewDataBinding.<ViewSportTypeBinding>inflateInternal(inflater, R.layout.view_sport_type, null, false, component);
  }

  public static ViewSportTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSportTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the binding found for this view and layout
    // is cast to this type.
    return (ViewSportTypeBinding)bind(component, view, R.layout.view_sport_type);
  }
}
