/*
 * Holds the views of the login layout plus two view-model slots for data binding. The setters for
 * those slots are abstract, while the getters return the protected fields as they stand. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.login_fragment, using
 * DataBindingUtil's default component unless one is passed. Both bind overloads end in
 * ViewDataBinding.bind with the same layout id and cast the result to this type.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;
import com.mt.jxf.ui.login.LoginRegisterViewModel;
import com.mt.jxf.ui.login.LoginViewModel;
import com.mt.jxf.ui.widget.LoginItemLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Abstract, so an instance is always of a subclass, reached through inflateInternal or bind rather
 * than constructed here.
 */
public abstract class LoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final LoginItemLayout llAccount;

  @NonNull
  public final LoginItemLayout llPwd;

  @NonNull
  public final ConstraintLayout loginContainerRl;

  @NonNull
  public final ConstraintLayout loginRememberOrForgotPasswordRl;

  @NonNull
  public final ImageView loginRememberPasswordCb;

  @NonNull
  public final MagicIndicator loginTypesMi;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ConstraintLayout phoneAccountSwitch;

  @NonNull
  public final TextView registerImmediate;

  @NonNull
  public final ImageView sponsor;

  @NonNull
  public final TextView tvContactCustomerService;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvHangOut;

  /**
   * A plain View whose field is named view; it is stored the same way as the typed views.
   */
  @NonNull
  public final View view;

  @Bindable
  protected LoginRegisterViewModel mViewModel;

  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * The first three arguments go to ViewDataBinding, where _localFieldCount sizes its tracking of
   * observed fields; the view references are stored without checks.
   */
  public LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, LoginItemLayout llAccount, LoginItemLayout llPwd,
      ConstraintLayout loginContainerRl, ConstraintLayout loginRememberOrForgotPasswordRl,
      ImageView loginRememberPasswordCb, MagicIndicator loginTypesMi, ImageView logo,
      ConstraintLayout phoneAccountSwitch, TextView registerImmediate, ImageView sponsor,
      TextView tvContactCustomerService, TextView tvForgotPassword, TextView tvHangOut, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.llAccount = llAccount;
    this.llPwd = llPwd;
    this.loginContainerRl = loginContainerRl;
    this.loginRememberOrForgotPasswordRl = loginRememberOrForgotPasswordRl;
    this.loginRememberPasswordCb = loginRememberPasswordCb;
    this.loginTypesMi = loginTypesMi;
    this.logo = logo;
    this.phoneAccountSwitch = phoneAccountSwitch;
    this.registerImmediate = registerImmediate;
    this.sponsor = sponsor;
    this.tvContactCustomerService = tvContactCustomerService;
    this.tvForgotPassword = tvForgotPassword;
    this.tvHangOut = tvHangOut;
    this.view = view;
  }

  public abstract void setViewModel(@Nullable LoginRegisterViewModel viewModel);

  @Nullable
  public LoginRegisterViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  /**
   * Forwards with DataBindingUtil's default component, which stays null unless the app has set
   * one.
   */
  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachToRoot goes straight to the inflation path, and the
    // layout id selects which binding the data binding library produces.
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, null, false, component);
  }

  public static LoginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library can pick the binding for login_fragment, then casts the
    // result to this type.
    return (LoginFragmentBinding)bind(component, view, R.layout.login_fragment);
  }
}
