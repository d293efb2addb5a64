/*
 * Declares the view holder for the recharge/withdraw layout. It has six final view fields: an
 * ImageButton, an ImageView, a RelativeLayout, a status-bar view, a TabLayout and a ViewPager2. It
 * has no bindable variable, so callers only read views through these fields. An instance comes
 * either from inflating R.layout.activity_recharge_withdraw through the inflate overloads, or from
 * bind on a view already inflated from that layout. The one- and three-argument forms pass the
 * default binding component to the deprecated forms that take one.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mt.jxf.R;

public abstract class ActivityRechargeWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imgBack;

  @NonNull
  public final ImageView imgService;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vp;

  public ActivityRechargeWithdrawBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton imgBack, ImageView imgService, RelativeLayout rlTop,
      View statusBar, TabLayout tabLayout, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgService = imgService;
    this.rlTop = rlTop;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.vp = vp;
  }

  @NonNull
  public static ActivityRechargeWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRechargeWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated root to root only when attachToRoot is true. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityRechargeWithdrawBinding>inflateInternal(inflater, R.layout.activity_recharge_withdraw, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached and the caller must
    // add it.
    return ViewDataBinding.<ActivityRechargeWithdrawBinding>inflateInternal(inflater, R.layout.activity_recharge_withdraw, null, false, component);
  }

  public static ActivityRechargeWithdrawBinding bind(@NonNull View view) {
    // The default binding component is null unless the app has set one through
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here tells the library which binding class to build for the given view.
    return (ActivityRechargeWithdrawBinding)bind(component, view, R.layout.activity_recharge_withdraw);
  }
}
