/*
 * Holds typed references to the views of the modify_login_pwd_activity layout, plus a bindable
 * ModifyLoginPwdViewModel. Screen code can reach the old, new and confirm password fields, their
 * toggles and error tips, the success panel and the submit button without looking views up by id.
 * The static inflate and bind factories pick a binding component, defaulting to DataBindingUtil's,
 * and pass the layout id to ViewDataBinding. ViewDataBinding then builds the concrete subclass,
 * which fills these fields through the protected constructor. Storing the view model is left to
 * that subclass, while getViewModel reads the shared mViewModel field.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;
import com.mt.jxf.ui.mine.personal.loginpassword.ModifyLoginPwdViewModel;
import com.mt.jxf.ui.widget.ClearableEditText;

/**
 * Abstract so that the layout-specific view mapping and rebinding live in a subclass; callers
 * obtain instances from inflate or bind rather than from the constructor.
 */
public abstract class ModifyLoginPwdActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout confirm;

  @NonNull
  public final ClearableEditText etConfirmPassword;

  @NonNull
  public final ClearableEditText etNewPassword;

  @NonNull
  public final ClearableEditText etOldPassword;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final LinearLayout llPasswordContainer;

  @NonNull
  public final CheckBox newCbPwd;

  @NonNull
  public final CheckBox newCbPwdAgain;

  @NonNull
  public final TextView newErrorTip;

  @NonNull
  public final TextView newErrorTipAgain;

  @NonNull
  public final FrameLayout newRight;

  @NonNull
  public final FrameLayout newRightAgain;

  @NonNull
  public final LinearLayout news;

  @NonNull
  public final LinearLayout old;

  @NonNull
  public final CheckBox oldCbPwd;

  @NonNull
  public final FrameLayout oldRight;

  @NonNull
  public final View spaceMargin;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ConstraintLayout successLayout;

  @NonNull
  public final TextView tip;

  /**
   * Not a view but the binding of an included toolbar layout, so the views inside that include are
   * reached through its own fields.
   */
  @NonNull
  public final CommentHeaderToolbarBinding title;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvSuccess;

  /**
   * Backing field for getViewModel; it stays null until the subclass's setViewModel stores a
   * value.
   */
  @Bindable
  protected ModifyLoginPwdViewModel mViewModel;

  /**
   * Passes the root and the count of observable local fields to ViewDataBinding, then keeps each
   * view reference. Several parameters share a type, so swapping two of them in the subclass call
   * would still compile but point fields at the wrong views.
   */
  public ModifyLoginPwdActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, LinearLayout confirm, ClearableEditText etConfirmPassword,
      ClearableEditText etNewPassword, ClearableEditText etOldPassword, ImageView ivSuccess,
      LinearLayout llPasswordContainer, CheckBox newCbPwd, CheckBox newCbPwdAgain,
      TextView newErrorTip, TextView newErrorTipAgain, FrameLayout newRight,
      FrameLayout newRightAgain, LinearLayout news, LinearLayout old, CheckBox oldCbPwd,
      FrameLayout oldRight, View spaceMargin, View statusBar, ConstraintLayout successLayout,
      TextView tip, CommentHeaderToolbarBinding title, TextView tvForgotPassword,
      TextView tvSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.confirm = confirm;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.ivSuccess = ivSuccess;
    this.llPasswordContainer = llPasswordContainer;
    this.newCbPwd = newCbPwd;
    this.newCbPwdAgain = newCbPwdAgain;
    this.newErrorTip = newErrorTip;
    this.newErrorTipAgain = newErrorTipAgain;
    this.newRight = newRight;
    this.newRightAgain = newRightAgain;
    this.news = news;
    this.old = old;
    this.oldCbPwd = oldCbPwd;
    this.oldRight = oldRight;
    this.spaceMargin = spaceMargin;
    this.statusBar = statusBar;
    this.successLayout = successLayout;
    this.tip = tip;
    this.title = title;
    this.tvForgotPassword = tvForgotPassword;
    this.tvSuccess = tvSuccess;
  }

  public abstract void setViewModel(@Nullable ModifyLoginPwdViewModel viewModel);

  @Nullable
  public ModifyLoginPwdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModifyLoginPwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form below with the default component: the view is inflated with no
    // parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModifyLoginPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated hierarchy is added to root; a non-null root also
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModifyLoginPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.modify_login_pwd_activity, creates the binding for it
    // through the given component and returns it typed as this class.
    return ViewDataBinding.<ModifyLoginPwdActivityBinding>inflateInternal(inflater, R.layout.modify_login_pwd_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModifyLoginPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result stays detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<ModifyLoginPwdActivityBinding>inflateInternal(inflater, R.layout.modify_login_pwd_activity, null, false, component);
  }

  public static ModifyLoginPwdActivityBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component; the view must have been inflated
    // from this same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModifyLoginPwdActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id on the view; the cast relies on that
    // layout id mapping to this class.
    return (ModifyLoginPwdActivityBinding)bind(component, view, R.layout.modify_login_pwd_activity);
  }
}
