/*
 * Declares the view holder for the rebate-directions layout. It exposes just two views: a
 * status-bar view, and the included toolbar as a nested binding. It has no bindable variable, so
 * callers only read views through these fields. The inflate overloads either attach the layout to
 * a given parent or leave its root detached, and the bind overloads wrap a view that was already
 * inflated. The one- and three-argument forms forward to the deprecated component-taking forms
 * with the default binding component, and every form names R.layout.activity_rebate_directions.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;

public abstract class ActivityRebateDirectionsBinding extends ViewDataBinding {
  @NonNull
  public final View statusBar;

  @NonNull
  public final CommentHeaderToolbarBinding title;

  public ActivityRebateDirectionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View statusBar, CommentHeaderToolbarBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBar = statusBar;
    this.title = title;
  }

  @NonNull
  public static ActivityRebateDirectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRebateDirectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRebateDirectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRebateDirectionsBinding>inflateInternal(inflater, R.layout.activity_rebate_directions, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRebateDirectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root comes back detached and the caller
    // must attach it.
    return ViewDataBinding.<ActivityRebateDirectionsBinding>inflateInternal(inflater, R.layout.activity_rebate_directions, null, false, component);
  }

  public static ActivityRebateDirectionsBinding bind(@NonNull View view) {
    // Uses the default binding component, which is null unless the app set one through
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRebateDirectionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRebateDirectionsBinding)bind(component, view, R.layout.activity_rebate_directions);
  }
}
