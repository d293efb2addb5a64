/*
 * Declares the typed view references and the two bindable view-model variables for the
 * register_fragment layout, plus the static entry points that inflate that layout or bind a view
 * already inflated from it. Every inflate and bind overload ends in a ViewDataBinding helper that
 * returns the binding object for this layout, such as RegisterFragmentBindingImpl below. That
 * subclass implements the two setters and decides when the views are refreshed. Callers set the
 * view models after creating the binding, and the getters return whatever was last set, or null.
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
import com.mt.jxf.ui.login.RegisterViewModel;
import com.mt.jxf.ui.widget.LoginItemLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class RegisterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LoginItemLayout llAccount;

  @NonNull
  public final LoginItemLayout llBrushPhone;

  @NonNull
  public final LoginItemLayout llBrushVerifyCode;

  @NonNull
  public final LoginItemLayout llPwd;

  @NonNull
  public final LoginItemLayout llVerifyCode;

  @NonNull
  public final ImageView myCheckbox;

  @NonNull
  public final ConstraintLayout phoneAccountSwitch;

  @NonNull
  public final ConstraintLayout registerBtnContainer;

  @NonNull
  public final TextView registerContactCustomerServiceTv;

  @NonNull
  public final ConstraintLayout registerContainerRl;

  @NonNull
  public final TextView registerImmediateLoginBtn;

  @NonNull
  public final TextView registerJustHangOutTv;

  @NonNull
  public final Button registerRegisterBtn;

  @NonNull
  public final MagicIndicator registerTypesMi;

  @NonNull
  public final View spaceMargin;

  @NonNull
  public final ImageView sponsor;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final View view;

  /**
   * The RegisterViewModel last passed to setRegisterViewModel. The subclass's rebind pass and
   * click handling read it from here.
   */
  @Bindable
  protected RegisterViewModel mRegisterViewModel;

  /**
   * The LoginRegisterViewModel last passed to setViewModel. The subclass reads it for registerType
   * and for the login-button click.
   */
  @Bindable
  protected LoginRegisterViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, and
   * RegisterFragmentBindingImpl passes 4. The views arrive already resolved from the inflated
   * hierarchy and are stored as given, so callers must pass them in this parameter order.
   */
  public RegisterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTop, LoginItemLayout llAccount, LoginItemLayout llBrushPhone,
      LoginItemLayout llBrushVerifyCode, LoginItemLayout llPwd, LoginItemLayout llVerifyCode,
      ImageView myCheckbox, ConstraintLayout phoneAccountSwitch,
      ConstraintLayout registerBtnContainer, TextView registerContactCustomerServiceTv,
      ConstraintLayout registerContainerRl, TextView registerImmediateLoginBtn,
      TextView registerJustHangOutTv, Button registerRegisterBtn, MagicIndicator registerTypesMi,
      View spaceMargin, ImageView sponsor, TextView userAgreement, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTop = ivTop;
    this.llAccount = llAccount;
    this.llBrushPhone = llBrushPhone;
    this.llBrushVerifyCode = llBrushVerifyCode;
    this.llPwd = llPwd;
    this.llVerifyCode = llVerifyCode;
    this.myCheckbox = myCheckbox;
    this.phoneAccountSwitch = phoneAccountSwitch;
    this.registerBtnContainer = registerBtnContainer;
    this.registerContactCustomerServiceTv = registerContactCustomerServiceTv;
    this.registerContainerRl = registerContainerRl;
    this.registerImmediateLoginBtn = registerImmediateLoginBtn;
    this.registerJustHangOutTv = registerJustHangOutTv;
    this.registerRegisterBtn = registerRegisterBtn;
    this.registerTypesMi = registerTypesMi;
    this.spaceMargin = spaceMargin;
    this.sponsor = sponsor;
    this.userAgreement = userAgreement;
    this.view = view;
  }

  /**
   * The subclass implements this by registering for changes on the new model, marking it dirty and
   * scheduling a rebind. Null is accepted.
   */
  public abstract void setRegisterViewModel(@Nullable RegisterViewModel registerViewModel);

  @Nullable
  public RegisterViewModel getRegisterViewModel() {
    return mRegisterViewModel;
  }

  public abstract void setViewModel(@Nullable LoginRegisterViewModel viewModel);

  @Nullable
  public LoginRegisterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated layout is added to
   * root.
   */
  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root gets no container layout params until it is added
   * somewhere.
   */
  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here, and inflateInternal inflates R.layout.register_fragment with
   * the given component.
   */
  @NonNull
  @Deprecated
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RegisterFragmentBinding>inflateInternal(inflater, R.layout.register_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RegisterFragmentBinding>inflateInternal(inflater, R.layout.register_fragment, null, false, component);
  }

  /**
   * The view must come from register_fragment, because the result of the generic bind is cast to
   * this type.
   */
  public static RegisterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (RegisterFragmentBinding)bind(component, view, R.layout.register_fragment);
  }
}
