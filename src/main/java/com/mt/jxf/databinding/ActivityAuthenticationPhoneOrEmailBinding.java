/*
 * Gives callers typed references to the views of the phone-or-email verification screen:
 * btnSubmit, the llVerifyCode LoginItemLayout, switchAuthenticationMethod, tvNotReceive, tvType,
 * the statusBar view, and the included toolbar as title. New trees come from the inflate overloads
 * using R.layout.activity_authentication_phone_or_email. The bind overloads wrap a tree inflated
 * elsewhere. In both cases ViewDataBinding creates the concrete class registered for the layout.
 * The overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import com.mt.jxf.ui.widget.LoginItemLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;

/**
 * Views of activity_authentication_phone_or_email. Every field is final and set once in the constructor.
 */
public abstract class ActivityAuthenticationPhoneOrEmailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  /**
   * A custom widget from com.mt.jxf.ui.widget, held here by type only; this binding calls none of
   * its methods.
   */
  @NonNull
  public final LoginItemLayout llVerifyCode;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView switchAuthenticationMethod;

  @NonNull
  public final CommentHeaderToolbarBinding title;

  @NonNull
  public final TextView tvNotReceive;

  @NonNull
  public final TextView tvType;

  /**
   * Views arrive in parameter order from the subclass's super call. _localFieldCount is forwarded
   * so that ViewDataBinding can size its table of observed fields.
   */
  protected ActivityAuthenticationPhoneOrEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit,
      LoginItemLayout llVerifyCode,
      View statusBar,
      TextView switchAuthenticationMethod,
      CommentHeaderToolbarBinding title,
      TextView tvNotReceive,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.llVerifyCode = llVerifyCode;
    this.statusBar = statusBar;
    this.switchAuthenticationMethod = switchAuthenticationMethod;
    this.title = title;
    this.tvNotReceive = tvNotReceive;
    this.tvType = tvType;
  }

  /**
   * When attachToRoot is false, root is used only for layout parameters, and the caller adds the
   * view itself.
   */
  @NonNull
  public static ActivityAuthenticationPhoneOrEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthenticationPhoneOrEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthenticationPhoneOrEmailBinding>inflateInternal(inflater, R.layout.activity_authentication_phone_or_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthenticationPhoneOrEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthenticationPhoneOrEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthenticationPhoneOrEmailBinding>inflateInternal(inflater, R.layout.activity_authentication_phone_or_email, null, false, component);
  }

  /**
   * Works on a view already inflated from this layout and creates no new views.
   */
  public static ActivityAuthenticationPhoneOrEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthenticationPhoneOrEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAuthenticationPhoneOrEmailBinding)bind(component, view, R.layout.activity_authentication_phone_or_email);
  }
}
