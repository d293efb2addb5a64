/*
 * Provides typed access to the fragment_solt_machine layout, exposing its TabLayout and ViewPager2
 * as final fields set once in the constructor. The inflate overloads create a new view tree, while
 * bind wraps an existing one. Each public shortcut adds DataBindingUtil's default component and
 * forwards to a deprecated overload keyed on R.layout.fragment_solt_machine. No bindable variable
 * is declared, so the binding carries views only.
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

public abstract class FragmentSoltMachineBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabSlot;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Fields are assigned straight from the arguments, so the caller's argument order alone decides
   * which view becomes tabSlot and which becomes vp.
   */
  public FragmentSoltMachineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabSlot, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabSlot = tabSlot;
    this.vp = vp;
  }

  @NonNull
  public static FragmentSoltMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSoltMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSoltMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; otherwise a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentSoltMachineBinding>inflateInternal(inflater, R.layout.fragment_solt_machine, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSoltMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSoltMachineBinding>inflateInternal(inflater, R.layout.fragment_solt_machine, null, false, component);
  }

  public static FragmentSoltMachineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSoltMachineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_solt_machine.
    return (FragmentSoltMachineBinding)bind(component, view, R.layout.fragment_solt_machine);
  }
}
