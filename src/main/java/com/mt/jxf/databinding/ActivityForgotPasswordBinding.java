/*
 * Abstract binding for the forgot-password layout. It exposes five child views as final fields,
 * holds an optional LoginPasswordViewModel, and offers static factories that either inflate the
 * layout or bind a view that already exists. Each public inflate and bind overload fills in
 * DataBindingUtil's default component and forwards to a deprecated overload, which calls into
 * ViewDataBinding with R.layout.activity_forgot_password. A concrete subclass resolves the views
 * and implements setViewModel.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mt.jxf.R;
import com.mt.jxf.ui.login.LoginPasswordViewModel;

/**
 * Binding for R.layout.activity_forgot_password (written by hand in the form of the committed bindings: no class
 * was committed for this layout).
 */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout emailVerificationMethod;

  @NonNull
  public final LinearLayout llContactService;

  @NonNull
  public final ConstraintLayout phoneVerificationMethod;

  @NonNull
  public final View statusBar;

  /**
   * Binding of the included toolbar rather than a raw view, so the toolbar's child views are
   * reached through it; the subclass in this package passes null when no view with R.id.title is
   * found.
   */
  @NonNull
  public final CommentHeaderToolbarBinding title;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it stays null until a
   * model is set.
   */
  @Bindable
  protected LoginPasswordViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches. The
   * views arrive already resolved and are only stored here.
   */
  public ActivityForgotPasswordBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ConstraintLayout emailVerificationMethod,
      LinearLayout llContactService,
      ConstraintLayout phoneVerificationMethod,
      View statusBar,
      CommentHeaderToolbarBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailVerificationMethod = emailVerificationMethod;
    this.llContactService = llContactService;
    this.phoneVerificationMethod = phoneVerificationMethod;
    this.statusBar = statusBar;
    this.title = title;
  }

  /**
   * Implemented by the subclass, which decides whether setting the model marks anything dirty.
   */
  public abstract void setViewModel(@Nullable LoginPasswordViewModel viewModel);

  @Nullable
  public LoginPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the given parent and attach flag, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns its binding, typed by the type argument.
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
  }

  @Deprecated
  public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding the base class returns belongs to this layout.
    return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
  }
}
