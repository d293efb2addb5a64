/*
 * Gives callers typed references to the views of the authentication screen: the
 * phoneVerificationMethod and emailVerificationMethod ConstraintLayouts, the tvPhone and tvEmail
 * text views, connectService, the statusBar view, and the included toolbar as title. The inflate
 * overloads create a new tree from R.layout.activity_authentication, and the bind overloads wrap
 * an existing one. Both go through ViewDataBinding, which creates the concrete class registered
 * for the layout. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones that take it.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;

/**
 * Views of activity_authentication. Every field is final and set once in the constructor.
 */
public abstract class ActivityAuthenticationBinding extends ViewDataBinding {
  @NonNull
  public final TextView connectService;

  @NonNull
  public final ConstraintLayout emailVerificationMethod;

  @NonNull
  public final ConstraintLayout phoneVerificationMethod;

  @NonNull
  public final View statusBar;

  @NonNull
  public final CommentHeaderToolbarBinding title;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  /**
   * The subclass's super call passes views by position, not by name, so its argument order must
   * match this parameter list. Swapping two TextView arguments would still compile but would put
   * each view in the wrong field.
   */
  protected ActivityAuthenticationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView connectService,
      ConstraintLayout emailVerificationMethod,
      ConstraintLayout phoneVerificationMethod,
      View statusBar,
      CommentHeaderToolbarBinding title,
      TextView tvEmail,
      TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectService = connectService;
    this.emailVerificationMethod = emailVerificationMethod;
    this.phoneVerificationMethod = phoneVerificationMethod;
    this.statusBar = statusBar;
    this.title = title;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthenticationBinding>inflateInternal(inflater, R.layout.activity_authentication, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the new root is detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  @Deprecated
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthenticationBinding>inflateInternal(inflater, R.layout.activity_authentication, null, false, component);
  }

  public static ActivityAuthenticationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a tree already inflated from activity_authentication instead of creating views, and
   * casts the result to this type.
   */
  @Deprecated
  public static ActivityAuthenticationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAuthenticationBinding)bind(component, view, R.layout.activity_authentication);
  }
}
