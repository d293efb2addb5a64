/*
 * Declares view references and the viewmodel slot for the activity_modify_withdraw_pwd layout,
 * along with static factories that inflate that layout or wrap an existing view. Each
 * non-deprecated factory fills in DataBindingUtil's default component and forwards to a deprecated
 * overload. That overload calls inflateInternal, or the base bind, with the layout id, and the
 * object returned is a subclass that implements setViewmodel.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;
import com.mt.jxf.ui.mine.personal.withdraw.ModifyWithdrawPasswordViewModel;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.dialog.CustomNumberKeyboardView;
import com.mt.jxf.ui.widget.PasswordInputView;

/**
 * Exposes eleven final view handles; title is a nested binding for an included toolbar layout, not
 * a plain View, so its own views are reached through that object.
 */
public abstract class ActivityModifyWithdrawPwdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final CustomNumberKeyboardView customKeyboard;

  @NonNull
  public final View statusBar;

  @NonNull
  public final CommentHeaderToolbarBinding title;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvJxfTip;

  @NonNull
  public final TextView tvNewWithdrawTip;

  @NonNull
  public final TextView tvUnmatchTip;

  @NonNull
  public final TextView tvWithdrawTip;

  @NonNull
  public final PasswordInputView withdrawNewPasswordLayout;

  @NonNull
  public final PasswordInputView withdrawPasswordLayout;

  /**
   * Written only by the subclass's setViewmodel; getViewmodel returns null before the first call.
   */
  @Bindable
  protected ModifyWithdrawPasswordViewModel mViewmodel;

  /**
   * _localFieldCount sizes the table of observed fields that ViewDataBinding keeps; the subclass
   * passes the number of values it observes.
   */
  public ActivityModifyWithdrawPwdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, CustomNumberKeyboardView customKeyboard, View statusBar,
      CommentHeaderToolbarBinding title, TextView tvForgotPassword, TextView tvJxfTip,
      TextView tvNewWithdrawTip, TextView tvUnmatchTip, TextView tvWithdrawTip,
      PasswordInputView withdrawNewPasswordLayout, PasswordInputView withdrawPasswordLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.customKeyboard = customKeyboard;
    this.statusBar = statusBar;
    this.title = title;
    this.tvForgotPassword = tvForgotPassword;
    this.tvJxfTip = tvJxfTip;
    this.tvNewWithdrawTip = tvNewWithdrawTip;
    this.tvUnmatchTip = tvUnmatchTip;
    this.tvWithdrawTip = tvWithdrawTip;
    this.withdrawNewPasswordLayout = withdrawNewPasswordLayout;
    this.withdrawPasswordLayout = withdrawPasswordLayout;
  }

  public abstract void setViewmodel(@Nullable ModifyWithdrawPasswordViewModel viewmodel);

  @Nullable
  public ModifyWithdrawPasswordViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityModifyWithdrawPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityModifyWithdrawPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to resolve the layout root's layout_
    // attributes against, so it ignores them.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyWithdrawPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here ties every inflate overload to activity_modify_withdraw_pwd.
    return ViewDataBinding.<ActivityModifyWithdrawPwdBinding>inflateInternal(inflater, R.layout.activity_modify_withdraw_pwd, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityModifyWithdrawPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyWithdrawPwdBinding>inflateInternal(inflater, R.layout.activity_modify_withdraw_pwd, null, false, component);
  }

  public static ActivityModifyWithdrawPwdBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from activity_modify_withdraw_pwd rather than creating a
    // new hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyWithdrawPwdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityModifyWithdrawPwdBinding)bind(component, view, R.layout.activity_modify_withdraw_pwd);
  }
}
