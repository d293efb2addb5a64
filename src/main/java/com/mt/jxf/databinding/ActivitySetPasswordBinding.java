/*
 * Declares the typed handle for the set-password layout: one final field per view with an id, the
 * included toolbar's own binding, and a bindable LoginPasswordViewModel slot. The static inflate
 * and bind overloads all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_set_password, using the default component when none is passed. The concrete
 * subclass those calls produce supplies the view instances through the constructor and implements
 * setViewModel. Callers read the view model through getViewModel, but writing it goes through the
 * subclass.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;
import com.mt.jxf.ui.login.LoginPasswordViewModel;
import com.mt.jxf.ui.widget.ClearableEditText;

public abstract class ActivitySetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbConfirmPassword;

  @NonNull
  public final CheckBox cbNewPassword;

  @NonNull
  public final Group chipGroup;

  @NonNull
  public final ConstraintLayout confirmNewPasswordLayout;

  @NonNull
  public final Barrier contentBottomBarrier;

  @NonNull
  public final ClearableEditText etConformPassword;

  @NonNull
  public final ClearableEditText etNewPassword;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final ConstraintLayout newPasswordLayout;

  @NonNull
  public final View spaceMargin;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ConstraintLayout successLayout;

  @NonNull
  public final TextView tips;

  /**
   * Holds the included toolbar's own binding object rather than a raw view, so its inner views are
   * reached through it. The subclass fills it from slot 2 and passes null when that slot is empty.
   */
  @NonNull
  public final CommentHeaderToolbarBinding title;

  @NonNull
  public final TextView tvConfirmNewPasswordTip;

  @NonNull
  public final TextView tvConfirmPassword;

  @NonNull
  public final TextView tvNewPassword;

  @NonNull
  public final TextView tvNewPasswordTip;

  @NonNull
  public final TextView tvSuccess;

  @Bindable
  protected LoginPasswordViewModel mViewModel;

  /**
   * _localFieldCount sizes the superclass's table of observed objects; the subclass passes 1 for
   * the view model. Every view argument is stored exactly as given.
   */
  public ActivitySetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, CheckBox cbConfirmPassword, CheckBox cbNewPassword, Group chipGroup,
      ConstraintLayout confirmNewPasswordLayout, Barrier contentBottomBarrier,
      ClearableEditText etConformPassword, ClearableEditText etNewPassword, ImageView ivSuccess,
      ConstraintLayout newPasswordLayout, View spaceMargin, View statusBar,
      ConstraintLayout successLayout, TextView tips, CommentHeaderToolbarBinding title,
      TextView tvConfirmNewPasswordTip, TextView tvConfirmPassword, TextView tvNewPassword,
      TextView tvNewPasswordTip, TextView tvSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.cbConfirmPassword = cbConfirmPassword;
    this.cbNewPassword = cbNewPassword;
    this.chipGroup = chipGroup;
    this.confirmNewPasswordLayout = confirmNewPasswordLayout;
    this.contentBottomBarrier = contentBottomBarrier;
    this.etConformPassword = etConformPassword;
    this.etNewPassword = etNewPassword;
    this.ivSuccess = ivSuccess;
    this.newPasswordLayout = newPasswordLayout;
    this.spaceMargin = spaceMargin;
    this.statusBar = statusBar;
    this.successLayout = successLayout;
    this.tips = tips;
    this.title = title;
    this.tvConfirmNewPasswordTip = tvConfirmNewPasswordTip;
    this.tvConfirmPassword = tvConfirmPassword;
    this.tvNewPassword = tvNewPassword;
    this.tvNewPasswordTip = tvNewPasswordTip;
    this.tvSuccess = tvSuccess;
  }

  /**
   * The subclass decides what happens beyond storing the reference, such as whether any flag is
   * marked or a rebind is requested.
   */
  public abstract void setViewModel(@Nullable LoginPasswordViewModel viewModel);

  @Nullable
  public LoginPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // The shortest form: it delegates to the two-argument overload, which inflates with no parent,
    // attachToRoot false and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, root supplies layout params, and attachToRoot true also adds the new
    // tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, and the layout id selects which binding type the superclass
    // builds.
    return ViewDataBinding.<ActivitySetPasswordBinding>inflateInternal(inflater, R.layout.activity_set_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated tree stays detached and gets no parent layout
    // params.
    return ViewDataBinding.<ActivitySetPasswordBinding>inflateInternal(inflater, R.layout.activity_set_password, null, false, component);
  }

  public static ActivitySetPasswordBinding bind(@NonNull View view) {
    // Wraps an already inflated activity_set_password tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the result of ViewDataBinding.bind, which resolves the binding for this
    // layout id.
    return (ActivitySetPasswordBinding)bind(component, view, R.layout.activity_set_password);
  }
}
