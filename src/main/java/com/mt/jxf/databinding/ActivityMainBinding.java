/*
 * Abstract binding for the main layout. It exposes a DrawerLayout, two FrameLayout containers and
 * the binding of the included home title bar, and holds an optional MainViewModel. The static
 * inflate and bind overloads that take no component pass DataBindingUtil's default component to
 * the deprecated overloads, which call ViewDataBinding with R.layout.activity_main. The concrete
 * subclass passes in the resolved views and implements setViewModel.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.mt.jxf.R;
import com.mt.jxf.ui.main.MainViewModel;

/**
 * Binding for R.layout.activity_main (written by hand in the form of the committed bindings: no class
 * was committed for this layout).
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * In the subclass this is the layout's root view itself, not a child.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flSidebarContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Binding of the included title bar; the subclass makes this binding its container and forwards
   * invalidation and execution to it.
   */
  @NonNull
  public final HomeTitleBarBinding titleBar;

  /**
   * Set through the subclass's setViewModel; it stays null until a model is set.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Stores the already resolved views and the title bar binding after the base class is
   * initialised.
   */
  public ActivityMainBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      DrawerLayout drawerLayout,
      FrameLayout flSidebarContainer,
      FrameLayout fragmentContainer,
      HomeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.flSidebarContainer = flSidebarContainer;
    this.fragmentContainer = fragmentContainer;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the given parent and attach flag, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_main and returns the binding for it.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the returned binding belongs to this layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
