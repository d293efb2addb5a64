/*
 * Holds references to the views of the entertainment fragment layout, among them a ViewPager2 with
 * a MagicIndicator tab strip and a bottom bar, plus one bindable MainViewModel slot. Instances
 * come from the static inflate or bind methods, which resolve R.layout.fragment_entertainment
 * through ViewDataBinding. How views react to the model is left to the subclass through the
 * abstract setViewModel.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mt.jxf.R;
import com.mt.jxf.ui.main.MainViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentEntertainmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomBar;

  @NonNull
  public final ImageView footerBlurBackground;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final ImageView switchToSport;

  @NonNull
  public final MagicIndicator tab;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Null until setViewModel is called; getViewModel returns whatever was last stored.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Only assigns views the subclass has already looked up, while _localFieldCount gives the number
   * of observable slots ViewDataBinding reserves.
   */
  public FragmentEntertainmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomBar, ImageView footerBlurBackground, ConstraintLayout fragmentContainer,
      ImageView switchToSport, MagicIndicator tab, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.footerBlurBackground = footerBlurBackground;
    this.fragmentContainer = fragmentContainer;
    this.switchToSport = switchToSport;
    this.tab = tab;
    this.viewPager = viewPager;
  }

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass implementation decides which views react to the model and when a rebind is
   * scheduled.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @NonNull
  public static FragmentEntertainmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEntertainmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEntertainmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_entertainment; the view joins root only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentEntertainmentBinding>inflateInternal(inflater, R.layout.fragment_entertainment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEntertainmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent, so the caller must attach the returned root
    // view.
    return ViewDataBinding.<FragmentEntertainmentBinding>inflateInternal(inflater, R.layout.fragment_entertainment, null, false, component);
  }

  public static FragmentEntertainmentBinding bind(@NonNull View view) {
    // For a view that is already inflated; it is expected to be the root of
    // fragment_entertainment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEntertainmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEntertainmentBinding)bind(component, view, R.layout.fragment_entertainment);
  }
}
