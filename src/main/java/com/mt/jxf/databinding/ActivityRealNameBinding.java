/*
 * Declares the view holder for the real-name layout. It keeps seven views from that layout as
 * final fields, with the included toolbar held as its own nested binding, plus a bindable
 * RealNameViewModel slot whose setter a subclass supplies. Callers get an instance in one of two
 * ways: an inflate overload creates the layout, or a bind overload wraps a view that was already
 * inflated. The short overloads pass the default binding component to the longer deprecated ones.
 * Every overload names R.layout.activity_real_name, so the binding library can pick the matching
 * concrete class.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;
import com.mt.jxf.ui.mine.personal.RealNameViewModel;
import com.mt.jxf.ui.widget.ClearableEditText;

public abstract class ActivityRealNameBinding extends ViewDataBinding {
  @NonNull
  public final ClearableEditText etRealName;

  @NonNull
  public final TextView realName;

  @NonNull
  public final View statusBar;

  /**
   * Holds a nested binding for the included toolbar rather than a plain view, so the toolbar's own
   * views are reached through this object.
   */
  @NonNull
  public final CommentHeaderToolbarBinding title;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  /**
   * Set by the subclass's setViewModel and returned as is by getViewModel. It stays null until a
   * model is set.
   */
  @Bindable
  protected RealNameViewModel mViewModel;

  public ActivityRealNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearableEditText etRealName, TextView realName, View statusBar,
      CommentHeaderToolbarBinding title, TextView tvErrorTip, TextView tvTip1, TextView tvTip2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRealName = etRealName;
    this.realName = realName;
    this.statusBar = statusBar;
    this.title = title;
    this.tvErrorTip = tvErrorTip;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
  }

  public abstract void setViewModel(@Nullable RealNameViewModel viewModel);

  @Nullable
  public RealNameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityRealNameBinding>inflateInternal(inflater, R.layout.activity_real_name, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ActivityRealNameBinding>inflateInternal(inflater, R.layout.activity_real_name, null, false, component);
  }

  public static ActivityRealNameBinding bind(@NonNull View view) {
    // The default component is null unless the app has set one through
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRealNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRealNameBinding)bind(component, view, R.layout.activity_real_name);
  }
}
