/*
 * Declares the views of the match list activity layout as final fields, together with the bindable
 * MatchListViewModel, and offers static inflate and bind factories. The constructor only stores
 * the views that a subclass passes in. The non-deprecated inflate and bind overloads forward to
 * the deprecated variants with the default component; those call inflateInternal or the inherited
 * bind lookup with this layout. setViewModel is left to the subclass.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.matches.MatchListViewModel;
import com.norvonor.sport.ui.widget.ComboFloatView;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;

public abstract class ActivityMatchListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final ImageView actionRefreshBalance;

  @NonNull
  public final BottomNavigationBar bottomNavigationBar;

  @NonNull
  public final ComboFloatView comboFloatView;

  @NonNull
  public final FrameLayout commonContainerId;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LottieAnimationView lottieBalance;

  /**
   * The no-connection view is held through a ViewStubProxy, so it exists only once the stub has
   * been inflated; until then it is reached through the proxy.
   */
  @NonNull
  public final ViewStubProxy stubNoConnection;

  @NonNull
  public final ConstraintLayout topbar;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvUserBalance;

  @Bindable
  protected MatchListViewModel mViewModel;

  /**
   * _localFieldCount is passed up unchanged and sets how many observable slots the subclass may
   * register.
   */
  public ActivityMatchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionBack, ImageView actionRefreshBalance, BottomNavigationBar bottomNavigationBar,
      ComboFloatView comboFloatView, FrameLayout commonContainerId, ConstraintLayout container,
      LottieAnimationView lottieBalance, ViewStubProxy stubNoConnection,
      ConstraintLayout topbar, TextView tvPlatform, TextView tvUserBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBack = actionBack;
    this.actionRefreshBalance = actionRefreshBalance;
    this.bottomNavigationBar = bottomNavigationBar;
    this.comboFloatView = comboFloatView;
    this.commonContainerId = commonContainerId;
    this.container = container;
    this.lottieBalance = lottieBalance;
    this.stubNoConnection = stubNoConnection;
    this.topbar = topbar;
    this.tvPlatform = tvPlatform;
    this.tvUserBalance = tvUserBalance;
  }

  public abstract void setViewModel(@Nullable MatchListViewModel viewModel);

  @Nullable
  public MatchListViewModel getViewModel() {
    // Returns null until a view model has been stored.
    return mViewModel;
  }

  @NonNull
  public static ActivityMatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityMatchListBinding>inflateInternal(inflater, R.layout.activity_match_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the layout params of the layout's root
    // element are not applied.
    return androidx.databinding.ViewDataBinding.<ActivityMatchListBinding>inflateInternal(inflater, R.layout.activity_match_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component; the result is
   * cast to this type.
   */
  public static ActivityMatchListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMatchListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMatchListBinding)bind(component, view, R.layout.activity_match_list);
  }
}
