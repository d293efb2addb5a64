/*
 * Holds typed references to the views of the betting slip layout, which binds no data variables,
 * so the object only carries views fixed once in the constructor. Each static factory ends in a
 * ViewDataBinding call with R.layout.activity_betting_slip, so callers receive an instance for
 * that layout. bind works only on a view already inflated from it.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.norvonor.sport.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityBettingSlipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final FrameLayout actionCustomerService;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final View titleBottomLine;

  @NonNull
  public final ConstraintLayout topbar;

  @NonNull
  public final View vStausBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Receives views already located by the subclass; the order of parameters must match the order
   * in which the subclass passes its binding array slots, or views land in the wrong fields.
   */
  public ActivityBettingSlipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionBack, FrameLayout actionCustomerService, TabLayout tabs, View titleBottomLine,
      ConstraintLayout topbar, View vStausBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBack = actionBack;
    this.actionCustomerService = actionCustomerService;
    this.tabs = tabs;
    this.titleBottomLine = titleBottomLine;
    this.topbar = topbar;
    this.vStausBar = vStausBar;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default binding component and no parent, going through the two-argument overload.
   */
  @NonNull
  public static ActivityBettingSlipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBettingSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is supplied here so callers need not pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBettingSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Adds the new root to parent only when attachToParent is true; parent may be null when not
    // attaching.
    return ViewDataBinding.<ActivityBettingSlipBinding>inflateInternal(inflater, R.layout.activity_betting_slip, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBettingSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBettingSlipBinding>inflateInternal(inflater, R.layout.activity_betting_slip, null, false, component);
  }

  /**
   * The view must be the root of an inflated betting slip layout, since the result is cast to this
   * type.
   */
  public static ActivityBettingSlipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBettingSlipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBettingSlipBinding)bind(component, view, R.layout.activity_betting_slip);
  }
}
