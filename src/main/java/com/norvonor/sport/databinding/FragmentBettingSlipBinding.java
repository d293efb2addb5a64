/*
 * Gives typed access to the fragment_betting_slip layout: its tab strip, pager and floating button
 * are final fields, and a BettingSlipViewModel is held as a bindable variable. Every inflate and
 * bind overload ends in a ViewDataBinding helper given R.layout.fragment_betting_slip, and the
 * result is cast to this type. The view references are fixed once the constructor runs. After that
 * only the view model can change, through the abstract setter.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentBettingSlipBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabBackToTop;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Starts as null; getViewModel returns whatever a setter last stored here.
   */
  @Bindable
  protected BettingSlipViewModel mViewModel;

  public FragmentBettingSlipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabBackToTop, TabLayout tabs, ViewPager2 viewPager) {
    // _localFieldCount tells the base class how many observable fields this binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.fabBackToTop = fabBackToTop;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable BettingSlipViewModel viewModel);

  @Nullable
  public BettingSlipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBettingSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; root supplies layout parameters and, when attachToRoot
    // is true, also receives the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBettingSlipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBettingSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBettingSlipBinding>inflateInternal(inflater, R.layout.fragment_betting_slip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBettingSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentBettingSlipBinding>inflateInternal(inflater, R.layout.fragment_betting_slip, null, false, component);
  }

  public static FragmentBettingSlipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBettingSlipBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding from the view and the layout id, then casts it to this type.
    return (FragmentBettingSlipBinding)bind(component, view, R.layout.fragment_betting_slip);
  }
}
