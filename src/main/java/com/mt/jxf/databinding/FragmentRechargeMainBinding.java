/*
 * Declares the typed binding for the fragment_recharge_main layout. Final fields hold the layout's
 * views that have ids, and a bindable RechargeMainViewModel slot is filled through an abstract
 * setter that the generated subclass implements. The static inflate overloads build a new view
 * tree from the layout, while the bind overloads wrap a root that was already inflated. Each
 * overload without a component forwards to its component-taking form, passing DataBindingUtil's
 * default component.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.mt.jxf.R;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RechargeMainViewModel;
import com.mt.jxf.ui.widget.VerticalScrollTextSwitcher;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentRechargeMainBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MagicIndicator indicator;

  /**
   * Nested binding for the included skeleton layout rather than a raw view, so the skeleton's own
   * views are reached through this object.
   */
  @NonNull
  public final LayoutDepositSkeletonBinding skeletonLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final VerticalScrollTextSwitcher textSwitcher;

  @NonNull
  public final TextView tvContactService;

  @NonNull
  public final LinearLayout vAnnouncement;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Backs getViewModel and is null until a setter assigns it; in the shown subclass, setViewModel
   * writes it after registering the model for change callbacks.
   */
  @Bindable
  protected RechargeMainViewModel mViewModel;

  /**
   * Receives views that the subclass has already located and cast. _localFieldCount tells the base
   * class how many observable objects this binding tracks.
   */
  public FragmentRechargeMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MagicIndicator indicator,
      LayoutDepositSkeletonBinding skeletonLayout,
      SmartRefreshLayout smartRefreshLayout,
      VerticalScrollTextSwitcher textSwitcher, TextView tvContactService, LinearLayout vAnnouncement,
      ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.indicator = indicator;
    this.skeletonLayout = skeletonLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.textSwitcher = textSwitcher;
    this.tvContactService = tvContactService;
    this.vAnnouncement = vAnnouncement;
    this.viewPager2 = viewPager2;
  }

  /**
   * Abstract so the subclass can register the model for change callbacks and schedule a rebind,
   * not only store it.
   */
  public abstract void setViewModel(@Nullable RechargeMainViewModel viewModel);

  @Nullable
  public RechargeMainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRechargeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRechargeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_recharge_main under root. When attachToRoot is false, root only supplies
   * layout parameters, as with LayoutInflater.
   */
  @NonNull
  @Deprecated
  public static FragmentRechargeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRechargeMainBinding>inflateInternal(inflater, R.layout.fragment_recharge_main, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the new tree gets no layout parameters from a container and is not
   * attached to one.
   */
  @NonNull
  @Deprecated
  public static FragmentRechargeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRechargeMainBinding>inflateInternal(inflater, R.layout.fragment_recharge_main, null, false, component);
  }

  public static FragmentRechargeMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_recharge_main tree, because the base class's result is
   * cast to this type.
   */
  @Deprecated
  public static FragmentRechargeMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRechargeMainBinding)bind(component, view, R.layout.fragment_recharge_main);
  }
}
