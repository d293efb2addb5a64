/*
 * Exposes the dialog_login_pwd views that callers work with: the next button, the password
 * EditText, its LinearLayout row, and the cancel and forgot-password text views. Instances come
 * from the static factories, which pass R.layout.dialog_login_pwd to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. Where no component is given,
 * DataBindingUtil.getDefaultComponent() is used.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;

public abstract class DialogLoginPwdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etLoginPwd;

  @NonNull
  public final LinearLayout llLoginPwd;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvForgotPwd;

  /**
   * Parameters follow the alphabetical order of the fields. Only tvCancel and tvForgotPwd share a
   * type, so if a subclass swaps those two the code still compiles but each field points at the
   * other view.
   */
  public DialogLoginPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, EditText etLoginPwd, LinearLayout llLoginPwd, TextView tvCancel,
      TextView tvForgotPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etLoginPwd = etLoginPwd;
    this.llLoginPwd = llLoginPwd;
    this.tvCancel = tvCancel;
    this.tvForgotPwd = tvForgotPwd;
  }

  @NonNull
  public static DialogLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers need not use the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoginPwdBinding>inflateInternal(inflater, R.layout.dialog_login_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLoginPwdBinding>inflateInternal(inflater, R.layout.dialog_login_pwd, null, false, component);
  }

  public static DialogLoginPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoginPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the runtime can build the binding for dialog_login_pwd; the result
    // is cast back to this type.
    return (DialogLoginPwdBinding)bind(component, view, R.layout.dialog_login_pwd);
  }
}
