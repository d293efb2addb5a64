/*
 * Exposes typed references to the views of the activity_my_customer layout, plus a bindable
 * CustomerServiceViewModel. Among the views are an IndicatorView, a ViewPager2 and the binding of
 * an included header toolbar. The inflate and bind factories resolve to the concrete subclass
 * through ViewDataBinding, using R.layout.activity_my_customer.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mt.jxf.R;
import com.mt.jxf.ui.customerservice.CustomerServiceViewModel;
import com.zhpan.indicator.IndicatorView;

public abstract class ActivityMyCustomerBinding extends ViewDataBinding {
  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final ImageView ivIm;

  @NonNull
  public final View statusBar;

  /**
   * This is the nested binding of the included toolbar layout, not a plain View. Its own views are
   * reached through it.
   */
  @NonNull
  public final CommentHeaderToolbarBinding title;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ViewPager2 vpServiceBanner;

  /**
   * Set by the subclass's setViewModel and read back by getViewModel. It is null until set.
   */
  @Bindable
  protected CustomerServiceViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks;
   * ActivityMyCustomerBindingImpl passes 1.
   */
  public ActivityMyCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndicatorView indicator, ImageView ivIm, View statusBar,
      CommentHeaderToolbarBinding title, TextView tvTime, ViewPager2 vpServiceBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.ivIm = ivIm;
    this.statusBar = statusBar;
    this.title = title;
    this.tvTime = tvTime;
    this.vpServiceBanner = vpServiceBanner;
  }

  public abstract void setViewModel(@Nullable CustomerServiceViewModel viewModel);

  @Nullable
  public CustomerServiceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_my_customer. root and attachToRoot follow LayoutInflater.inflate.
    return ViewDataBinding.<ActivityMyCustomerBinding>inflateInternal(inflater, R.layout.activity_my_customer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMyCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so the caller must add the returned root view.
    return ViewDataBinding.<ActivityMyCustomerBinding>inflateInternal(inflater, R.layout.activity_my_customer, null, false, component);
  }

  public static ActivityMyCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_my_customer for the cast to this binding type to hold.
    return (ActivityMyCustomerBinding)bind(component, view, R.layout.activity_my_customer);
  }
}
