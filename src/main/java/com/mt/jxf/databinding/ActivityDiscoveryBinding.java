/*
 * Exposes the views of activity_discovery (two image views, a MagicIndicator, a status-bar view
 * and a ViewPager2) together with static factories. Inflate and bind overloads without a component
 * pass DataBindingUtil.getDefaultComponent() on to their deprecated twins. Those twins call
 * ViewDataBinding with R.layout.activity_discovery. A subclass locates the views and hands them to
 * the public constructor.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.mt.jxf.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for R.layout.activity_discovery. The view fields are assigned once in the constructor and never
 * reassigned.
 */
public abstract class ActivityDiscoveryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView footerBlurBackground;

  /**
   * Indicator view from the net.lucode.hackware MagicIndicator library.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ImageView switchToDiscovery;

  /**
   * androidx ViewPager2, which pages through items supplied by a RecyclerView adapter.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters run in field order. footerBlurBackground and switchToDiscovery share the ImageView
   * type, so passing them the other way round would still compile but swap the fields.
   */
  public ActivityDiscoveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView footerBlurBackground, MagicIndicator magicIndicator, View statusBar, ImageView switchToDiscovery, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerBlurBackground = footerBlurBackground;
    this.magicIndicator = magicIndicator;
    this.statusBar = statusBar;
    this.switchToDiscovery = switchToDiscovery;
    this.viewPager = viewPager;
  }

  /**
   * With a parent, the root takes its layout params; attachToRoot decides whether it is also
   * added.
   */
  @NonNull
  public static ActivityDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDiscoveryBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_discovery.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the returned binding type, so no cast is needed.
    return ViewDataBinding.<ActivityDiscoveryBinding>inflateInternal(inflater, R.layout.activity_discovery, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityDiscoveryBinding>inflateInternal(inflater, R.layout.activity_discovery, null, false, component);
  }

  @Deprecated
  public static ActivityDiscoveryBinding bind(@NonNull View view, @Nullable Object component) {
    // The library bind returns a general binding, hence the cast.
    return (ActivityDiscoveryBinding)bind(component, view, R.layout.activity_discovery);
  }
}
