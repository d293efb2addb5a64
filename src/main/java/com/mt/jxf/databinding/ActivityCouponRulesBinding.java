/*
 * Holds the status-bar view and the included header toolbar binding of the activity_coupon_rules
 * layout, and offers static ways to obtain an instance. The inflate overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and end in ViewDataBinding.inflateInternal with
 * R.layout.activity_coupon_rules. bind wraps a view tree already inflated from that layout. The
 * fields are final and assigned only in the protected constructor, which a subclass calls with the
 * views it located.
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

public abstract class ActivityCouponRulesBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View statusBar;

  /**
   * Binding of the included toolbar layout, not a view.
   */
  @NonNull
  public final CommentHeaderToolbarBinding title;

  protected ActivityCouponRulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View statusBar,
      CommentHeaderToolbarBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBar = statusBar;
    this.title = title;
  }

  /**
   * Passing a parent gives the new root that parent's layout params; attachToRoot chooses whether
   * the root is also added to it.
   */
  @NonNull
  public static ActivityCouponRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCouponRulesBinding>inflateInternal(inflater, R.layout.activity_coupon_rules, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCouponRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the returned root is detached.
    return ViewDataBinding.<ActivityCouponRulesBinding>inflateInternal(inflater, R.layout.activity_coupon_rules, null, false, component);
  }

  /**
   * Uses the default component, like the inflate overloads without one.
   */
  public static ActivityCouponRulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCouponRulesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout; the general result is cast to this type.
    return (ActivityCouponRulesBinding)bind(component, view, R.layout.activity_coupon_rules);
  }
}
