/*
 * Holds the dialog_phone_verify views that callers use: a next button, a LoginItemLayout named
 * llVerifyCode, and the text views tvCancel, tvForgotPwd, tvPhone and tvPhoneName. The inflate
 * overloads reach ViewDataBinding.inflateInternal with R.layout.dialog_phone_verify, and the bind
 * overloads reach ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import com.mt.jxf.ui.widget.LoginItemLayout;

public abstract class DialogPhoneVerifyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  /**
   * This field is the app's own LoginItemLayout rather than a platform view. The cast that feeds
   * it throws ClassCastException if the view found under that id has another class.
   */
  @NonNull
  public final LoginItemLayout llVerifyCode;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvForgotPwd;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneName;

  /**
   * Four of the six view parameters are TextViews. A subclass that passes them in the wrong order
   * still compiles but points each field at a different text view.
   */
  public DialogPhoneVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, LoginItemLayout llVerifyCode, TextView tvCancel, TextView tvForgotPwd,
      TextView tvPhone, TextView tvPhoneName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.llVerifyCode = llVerifyCode;
    this.tvCancel = tvCancel;
    this.tvForgotPwd = tvForgotPwd;
    this.tvPhone = tvPhone;
    this.tvPhoneName = tvPhoneName;
  }

  @NonNull
  public static DialogPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPhoneVerifyBinding>inflateInternal(inflater, R.layout.dialog_phone_verify, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPhoneVerifyBinding>inflateInternal(inflater, R.layout.dialog_phone_verify, null, false, component);
  }

  public static DialogPhoneVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPhoneVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the runtime pick the binding for dialog_phone_verify; the result is cast
    // back to this type.
    return (DialogPhoneVerifyBinding)bind(component, view, R.layout.dialog_phone_verify);
  }
}
