/*
 * Declares the typed view references and the @Bindable view-model holder for the
 * activity_withdraw_pwd_one layout, and leaves setViewmodel to a subclass. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout, and the bind overloads wrap a view
 * already inflated from it. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;
import com.mt.jxf.ui.mine.personal.withdraw.WithdrawPasswordViewModel;
import com.mt.jxf.ui.widget.DigitInputView;
import com.mt.jxf.ui.widget.PasswordDigitView;

public abstract class ActivityWithdrawPwdOneBinding extends ViewDataBinding {
  @NonNull
  public final DigitInputView divWithdrawPwd;

  @NonNull
  public final View statusBar;

  /**
   * An included toolbar layout, held as its own binding rather than as a plain view.
   */
  @NonNull
  public final CommentHeaderToolbarBinding title;

  @NonNull
  public final TextView tvJxfTip;

  @NonNull
  public final TextView tvUnmatchTip;

  @NonNull
  public final TextView tvWithdrawTip;

  @NonNull
  public final PasswordDigitView withdrawPasswordLayout;

  /**
   * Only the subclass's setViewmodel writes this; getViewmodel returns it as it stands, so it is
   * null until one is set.
   */
  @Bindable
  protected WithdrawPasswordViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register; each view field
   * is assigned once here.
   */
  public ActivityWithdrawPwdOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DigitInputView divWithdrawPwd, View statusBar, CommentHeaderToolbarBinding title,
      TextView tvJxfTip, TextView tvUnmatchTip, TextView tvWithdrawTip,
      PasswordDigitView withdrawPasswordLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divWithdrawPwd = divWithdrawPwd;
    this.statusBar = statusBar;
    this.title = title;
    this.tvJxfTip = tvJxfTip;
    this.tvUnmatchTip = tvUnmatchTip;
    this.tvWithdrawTip = tvWithdrawTip;
    this.withdrawPasswordLayout = withdrawPasswordLayout;
  }

  public abstract void setViewmodel(@Nullable WithdrawPasswordViewModel viewmodel);

  @Nullable
  public WithdrawPasswordViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityWithdrawPwdOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the view is created detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWithdrawPwdOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawPwdOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding made for its root; attachToRoot
    // is passed through unchanged.
    return ViewDataBinding.<ActivityWithdrawPwdOneBinding>inflateInternal(inflater, R.layout.activity_withdraw_pwd_one, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawPwdOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawPwdOneBinding>inflateInternal(inflater, R.layout.activity_withdraw_pwd_one, null, false, component);
  }

  public static ActivityWithdrawPwdOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawPwdOneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class for the view; the cast relies on the view having
    // been inflated from activity_withdraw_pwd_one.
    return (ActivityWithdrawPwdOneBinding)bind(component, view, R.layout.activity_withdraw_pwd_one);
  }
}
