/*
 * Holds the views of the fragment_sport layout and a MainViewModel reference exposed as a bindable
 * property. The constructor takes the ten views in a fixed parameter order that the concrete
 * binding must match. setViewModel is left to that subclass, while getViewModel reads the shared
 * mViewModel field. Callers get an instance through inflate or bind, which use the default
 * component unless one is given.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mt.jxf.R;
import com.mt.jxf.ui.main.MainViewModel;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for R.layout.fragment_sport (written by hand in the form of the committed bindings: no class
 * was committed for this layout).
 */
public abstract class FragmentSportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView footerBlurBackground;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivLongSwitchBet;

  @NonNull
  public final ImageView ivSportModelGuide;

  @NonNull
  public final ImageView ivSportPlatformGuide;

  @NonNull
  public final ImageView ivSwitchGame;

  @NonNull
  public final ImageView redDot;

  @NonNull
  public final ImageView switchToEntertainment;

  @NonNull
  public final MagicIndicator tab;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Protected so the concrete binding's setViewModel can write it; it stays null until a view
   * model is set.
   */
  @Bindable
  protected MainViewModel mViewModel;

  public FragmentSportBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ImageView footerBlurBackground,
      FrameLayout fragmentContainer,
      ImageView ivLongSwitchBet,
      ImageView ivSportModelGuide,
      ImageView ivSportPlatformGuide,
      ImageView ivSwitchGame,
      ImageView redDot,
      ImageView switchToEntertainment,
      MagicIndicator tab,
      ViewPager2 viewPager) {
    // _localFieldCount tells ViewDataBinding how many observable slots to keep; the concrete
    // binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.footerBlurBackground = footerBlurBackground;
    this.fragmentContainer = fragmentContainer;
    this.ivLongSwitchBet = ivLongSwitchBet;
    this.ivSportModelGuide = ivSportModelGuide;
    this.ivSportPlatformGuide = ivSportPlatformGuide;
    this.ivSwitchGame = ivSwitchGame;
    this.redDot = redDot;
    this.switchToEntertainment = switchToEntertainment;
    this.tab = tab;
    this.viewPager = viewPager;
  }

  /**
   * Each implementation decides whether setting the view model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    // Returns whatever the last setViewModel call stored, or null if none was made.
    return mViewModel;
  }

  @NonNull
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_sport by ID and returns its binding; with attachToRoot true, the view is
    // added to root.
    return ViewDataBinding.<FragmentSportBinding>inflateInternal(inflater, R.layout.fragment_sport, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the returned root view is not attached anywhere.
    return ViewDataBinding.<FragmentSportBinding>inflateInternal(inflater, R.layout.fragment_sport, null, false, component);
  }

  @Deprecated
  public static FragmentSportBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that already holds this layout rather than inflating a new one.
    return (FragmentSportBinding)bind(component, view, R.layout.fragment_sport);
  }
}
