/*
 * Holds the typed views of activity_set_new_login_pwd as final public fields and offers static
 * factories to inflate that layout or bind an existing root. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads. Those call ViewDataBinding
 * with R.layout.activity_set_new_login_pwd and return the result as this type. A subclass supplies
 * the views through the protected constructor, including a nested binding for the included header
 * toolbar.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mt.jxf.ui.widget.LoginItemLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;

/**
 * Views of activity_set_new_login_pwd. Every field is final and set once in the constructor.
 */
public abstract class ActivitySetNewLoginPwdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final LoginItemLayout llNewPwd;

  @NonNull
  public final LoginItemLayout llNewPwdAgain;

  @NonNull
  public final LinearLayout llPasswordContainer;

  @NonNull
  public final View spaceMargin;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ConstraintLayout successLayout;

  /**
   * A nested binding for the included toolbar layout, not a View; its own views are reached
   * through this object.
   */
  @NonNull
  public final CommentHeaderToolbarBinding title;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUserName;

  /**
   * Views are positional, so a subclass must pass them in exactly this order. Swapping two of the
   * same type, such as the two LoginItemLayouts or the three TextViews, would compile and bind the
   * wrong views.
   */
  protected ActivitySetNewLoginPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit,
      ImageView ivSuccess,
      LoginItemLayout llNewPwd,
      LoginItemLayout llNewPwdAgain,
      LinearLayout llPasswordContainer,
      View spaceMargin,
      View statusBar,
      ConstraintLayout successLayout,
      CommentHeaderToolbarBinding title,
      TextView tvSuccess,
      TextView tvType,
      TextView tvUserName) {
    // The binding component, root and observed-field count go to ViewDataBinding before any view
    // is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.ivSuccess = ivSuccess;
    this.llNewPwd = llNewPwd;
    this.llNewPwdAgain = llNewPwdAgain;
    this.llPasswordContainer = llPasswordContainer;
    this.spaceMargin = spaceMargin;
    this.statusBar = statusBar;
    this.successLayout = successLayout;
    this.title = title;
    this.tvSuccess = tvSuccess;
    this.tvType = tvType;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ActivitySetNewLoginPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetNewLoginPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ActivitySetNewLoginPwdBinding>inflateInternal(inflater, R.layout.activity_set_new_login_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetNewLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, producing a detached view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetNewLoginPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the view detached, so no parent layout params apply.
    return ViewDataBinding.<ActivitySetNewLoginPwdBinding>inflateInternal(inflater, R.layout.activity_set_new_login_pwd, null, false, component);
  }

  public static ActivitySetNewLoginPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetNewLoginPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_set_new_login_pwd layout; the result is
    // cast to this type.
    return (ActivitySetNewLoginPwdBinding)bind(component, view, R.layout.activity_set_new_login_pwd);
  }
}
