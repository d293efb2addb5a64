/*
 * Exposes the tab strip and pager of the fragment_aglive layout as fields, with static factories
 * that inflate or bind that layout. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.fragment_aglive, and the shorter overloads only add the default binding component.
 * bind hands an existing view and that layout id to the base class lookup.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mt.jxf.R;

public abstract class FragmentAgliveBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLive;

  @NonNull
  public final ViewPager2 vp;

  /**
   * The views arrive already found by the subclass; this constructor only stores them.
   */
  public FragmentAgliveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLive, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLive = tabLive;
    this.vp = vp;
  }

  @NonNull
  public static FragmentAgliveBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the new view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAgliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAgliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAgliveBinding>inflateInternal(inflater, R.layout.fragment_aglive, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAgliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAgliveBinding>inflateInternal(inflater, R.layout.fragment_aglive, null, false, component);
  }

  /**
   * Delegates with the default component; view should be the root of a fragment_aglive layout.
   */
  public static FragmentAgliveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAgliveBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAgliveBinding)bind(component, view, R.layout.fragment_aglive);
  }
}
