/*
 * Exposes the button, status-bar view, text view and included toolbar binding of the
 * activity_change_phone_or_emial layout, plus static factories that either inflate that layout or
 * wrap a view already inflated from it. Each factory without a component argument forwards to its
 * deprecated twin with DataBindingUtil.getDefaultComponent(). The twin then calls ViewDataBinding
 * with R.layout.activity_change_phone_or_emial. A subclass locates the concrete views and passes
 * them to the protected constructor.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;

/**
 * Views of activity_change_phone_or_emial. Every field is final and set once in the constructor.
 */
public abstract class ActivityChangePhoneOrEmialBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final View statusBar;

  /**
   * Binding object for the included header toolbar layout rather than a raw view.
   */
  @NonNull
  public final CommentHeaderToolbarBinding title;

  @NonNull
  public final TextView tvPhoneOrEmial;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track;
   * ActivityChangePhoneOrEmialBindingImpl passes 0.
   */
  protected ActivityChangePhoneOrEmialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext,
      View statusBar,
      CommentHeaderToolbarBinding title,
      TextView tvPhoneOrEmial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.statusBar = statusBar;
    this.title = title;
    this.tvPhoneOrEmial = tvPhoneOrEmial;
  }

  /**
   * With a parent, the inflated root takes its layout params from root; attachToRoot decides
   * whether it is also added as a child.
   */
  @NonNull
  public static ActivityChangePhoneOrEmialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePhoneOrEmialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The binding type is fixed by the type argument, so the caller gets this class without a
    // cast.
    return ViewDataBinding.<ActivityChangePhoneOrEmialBinding>inflateInternal(inflater, R.layout.activity_change_phone_or_emial, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePhoneOrEmialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePhoneOrEmialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the root view comes back detached and without parent
    // layout params.
    return ViewDataBinding.<ActivityChangePhoneOrEmialBinding>inflateInternal(inflater, R.layout.activity_change_phone_or_emial, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating a new one.
   */
  public static ActivityChangePhoneOrEmialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePhoneOrEmialBinding bind(@NonNull View view, @Nullable Object component) {
    // The library bind returns a general binding, hence the cast to this type.
    return (ActivityChangePhoneOrEmialBinding)bind(component, view, R.layout.activity_change_phone_or_emial);
  }
}
