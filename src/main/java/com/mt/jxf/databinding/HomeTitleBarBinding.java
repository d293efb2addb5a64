/*
 * Abstract data-binding base for the home title bar layout. It exposes fourteen views plus one
 * nested binding (sdkHeader) as final fields, along with the bindable MainViewModel. The inflate
 * and bind overloads all pass the default binding component to ViewDataBinding's inflateInternal
 * or bind with R.layout.home_title_bar. The data-binding runtime returns the generated concrete
 * subclass for that layout, which is why setViewModel can stay abstract here.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.widget.RedCircleNumberView;
import com.mt.jxf.R;
import com.mt.jxf.ui.main.MainViewModel;

public abstract class HomeTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headerView;

  @NonNull
  public final ConstraintLayout homeAmountLayout;

  @NonNull
  public final ImageView homeAmountLogo;

  @NonNull
  public final ConstraintLayout homeTitleBar;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivRemind;

  @NonNull
  public final RedCircleNumberView redNumberView;

  /**
   * Unlike the other fields, this is a binding for an included layout, so its own views are
   * reached through it.
   */
  @NonNull
  public final LayoutSdkHeaderBinding sdkHeader;

  @NonNull
  public final ConstraintLayout sportSelectTitle;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSportTitle;

  @NonNull
  public final ImageView withdrawDepositSwitch;

  /**
   * Written only by a subclass's setViewModel; getViewModel just returns it and can be null before
   * one is set.
   */
  @Bindable
  protected MainViewModel mViewModel;

  public HomeTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerView, ConstraintLayout homeAmountLayout, ImageView homeAmountLogo,
      ConstraintLayout homeTitleBar, ImageView ivDown, ImageView ivLogo, ImageView ivRemind,
      RedCircleNumberView redNumberView, LayoutSdkHeaderBinding sdkHeader,
      ConstraintLayout sportSelectTitle, TextView tvAccountBalance, TextView tvLogin,
      TextView tvRegister, TextView tvSportTitle, ImageView withdrawDepositSwitch) {
    // _localFieldCount is the number of observable slots the concrete subclass registers; the
    // title bar implementation passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.homeAmountLayout = homeAmountLayout;
    this.homeAmountLogo = homeAmountLogo;
    this.homeTitleBar = homeTitleBar;
    this.ivDown = ivDown;
    this.ivLogo = ivLogo;
    this.ivRemind = ivRemind;
    this.redNumberView = redNumberView;
    this.sdkHeader = sdkHeader;
    this.sportSelectTitle = sportSelectTitle;
    this.tvAccountBalance = tvAccountBalance;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
    this.tvSportTitle = tvSportTitle;
    this.withdrawDepositSwitch = withdrawDepositSwitch;
  }

  /**
   * The implementation stores the model, starts observing it and requests a rebind, so callers
   * should set the model through this method rather than writing the field.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with a null parent, so the result is not attached to
    // anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which generated binding is built; the generic type argument only fixes
    // the return type.
    return ViewDataBinding.<HomeTitleBarBinding>inflateInternal(inflater, R.layout.home_title_bar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeTitleBarBinding>inflateInternal(inflater, R.layout.home_title_bar, null, false, component);
  }

  public static HomeTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated from home_title_bar; the cast assumes the runtime
    // mapped that layout to this type.
    return (HomeTitleBarBinding)bind(component, view, R.layout.home_title_bar);
  }
}
