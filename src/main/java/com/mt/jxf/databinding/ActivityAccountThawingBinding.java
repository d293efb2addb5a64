/*
 * Abstract binding for the activity_account_thawing layout, holding a next button, four
 * LoginItemLayout rows, a contact-service text view, a status bar view, the included toolbar
 * binding and a bindable SelfThawingViewModel. The short inflate and bind methods use
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass
 * R.layout.activity_account_thawing to ViewDataBinding. A concrete subclass finds the views and
 * implements setViewModel.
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
import com.mt.jxf.ui.customerservice.SelfThawingViewModel;
import com.mt.jxf.ui.widget.LoginItemLayout;

public abstract class ActivityAccountThawingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final LoginItemLayout llAccount;

  @NonNull
  public final TextView llContactService;

  @NonNull
  public final LoginItemLayout llRegisterEmail;

  @NonNull
  public final LoginItemLayout llRegisterName;

  @NonNull
  public final LoginItemLayout llRegisterPhone;

  @NonNull
  public final View statusBar;

  /**
   * Binding of the included toolbar layout, not a plain view, so the toolbar's own views are
   * reached through this object.
   */
  @NonNull
  public final CommentHeaderToolbarBinding title;

  @Bindable
  protected SelfThawingViewModel mViewModel;

  /**
   * Stores the views exactly as passed; _localFieldCount is chosen by the concrete subclass.
   */
  public ActivityAccountThawingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, LoginItemLayout llAccount, TextView llContactService,
      LoginItemLayout llRegisterEmail, LoginItemLayout llRegisterName,
      LoginItemLayout llRegisterPhone, View statusBar, CommentHeaderToolbarBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.llAccount = llAccount;
    this.llContactService = llContactService;
    this.llRegisterEmail = llRegisterEmail;
    this.llRegisterName = llRegisterName;
    this.llRegisterPhone = llRegisterPhone;
    this.statusBar = statusBar;
    this.title = title;
  }

  /**
   * The concrete subclass decides how the model is stored and observed.
   */
  public abstract void setViewModel(@Nullable SelfThawingViewModel viewModel);

  @Nullable
  public SelfThawingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAccountThawingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated views are added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountThawingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAccountThawingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountThawingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountThawingBinding>inflateInternal(inflater, R.layout.activity_account_thawing, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountThawingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root is not added to any
    // container.
    return ViewDataBinding.<ActivityAccountThawingBinding>inflateInternal(inflater, R.layout.activity_account_thawing, null, false, component);
  }

  @Deprecated
  public static ActivityAccountThawingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccountThawingBinding)bind(component, view, R.layout.activity_account_thawing);
  }
}
