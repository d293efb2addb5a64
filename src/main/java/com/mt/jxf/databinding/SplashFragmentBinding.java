/*
 * Defines the typed handle for the splash_fragment layout. It exposes the countdown and image
 * views as fields and holds the bindable splash view model, while a concrete subclass supplies
 * setViewModel and the rebinding work. Every bind and inflate overload ends in ViewDataBinding's
 * bind or inflateInternal with R.layout.splash_fragment. When the caller gives no component,
 * DataBindingUtil's default component is filled in, and the result is cast to this type.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mt.jxf.R;
import com.mt.jxf.ui.splash.SplashViewModel;
import com.mt.jxf.ui.widget.CountDownView;

public abstract class SplashFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CountDownView countDownView;

  @NonNull
  public final SimpleDraweeView splashView;

  /**
   * Read by getViewModel and written only through a subclass's setViewModel, so reads return null
   * until a model has been set.
   */
  @Bindable
  protected SplashViewModel mViewModel;

  /**
   * Takes views that have already been located and passes the observable-field count to
   * ViewDataBinding unchanged.
   */
  public SplashFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountDownView countDownView, SimpleDraweeView splashView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownView = countDownView;
    this.splashView = splashView;
  }

  public abstract void setViewModel(@Nullable SplashViewModel viewModel);

  @Nullable
  public SplashViewModel getViewModel() {
    return mViewModel;
  }

  public static SplashFragmentBinding bind(@NonNull View view) {
    // Without a component argument this routes through the two-argument bind, which is the only
    // place the layout id enters the bind path.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (SplashFragmentBinding)bind(bindingComponent, view, R.layout.splash_fragment);
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (SplashFragmentBinding)inflateInternal(inflater, R.layout.splash_fragment, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses no parent and no attachment, so the caller must add the returned root to a view
    // hierarchy itself.
    return (SplashFragmentBinding)inflateInternal(inflater, R.layout.splash_fragment, null, false, bindingComponent);
  }
}
