/*
 * Declares the view holder for the recharge example layout. It has eleven final view fields, among
 * them the toolbar binding, a ViewPager, an IndicatorView, a RecyclerView, three ImageViews and
 * three TextViews, plus a bindable VoucherViewModel. The concrete subclass decides how
 * setViewModel stores the model and triggers updates. getViewModel returns whatever model was last
 * stored, or null. Instances come from the inflate overloads, which create the layout, or from
 * bind, which wraps an existing view. The short overloads forward with the default binding
 * component, and all of them name R.layout.activity_recharge_example.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mt.jxf.R;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.VoucherViewModel;
import com.mt.jxf.ui.widget.IndicatorView;

public abstract class ActivityRechargeExampleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RecyclerView ryTips;

  @NonNull
  public final View statusBar;

  /**
   * textReceipt and textWater act as a pair: the subclass marks exactly one of them selected,
   * based on the model's isReceipt().
   */
  @NonNull
  public final TextView textReceipt;

  @NonNull
  public final TextView textWater;

  @NonNull
  public final CommentHeaderToolbarBinding title;

  /**
   * Shows one of two fixed captions that the subclass picks by isReceipt().
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vp;

  /**
   * Kept here so that getViewModel works for any subclass. The subclass shown also registers the
   * model for change callbacks.
   */
  @Bindable
  protected VoucherViewModel mViewModel;

  public ActivityRechargeExampleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgRight, IndicatorView indicator, ImageView ivError,
      ImageView ivRight, RecyclerView ryTips, View statusBar, TextView textReceipt,
      TextView textWater, CommentHeaderToolbarBinding title, TextView tvTitle, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRight = imgRight;
    this.indicator = indicator;
    this.ivError = ivError;
    this.ivRight = ivRight;
    this.ryTips = ryTips;
    this.statusBar = statusBar;
    this.textReceipt = textReceipt;
    this.textWater = textWater;
    this.title = title;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }

  public abstract void setViewModel(@Nullable VoucherViewModel viewModel);

  @Nullable
  public VoucherViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRechargeExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRechargeExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated root to root only when attachToRoot is true. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityRechargeExampleBinding>inflateInternal(inflater, R.layout.activity_recharge_example, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<ActivityRechargeExampleBinding>inflateInternal(inflater, R.layout.activity_recharge_example, null, false, component);
  }

  public static ActivityRechargeExampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeExampleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRechargeExampleBinding)bind(component, view, R.layout.activity_recharge_example);
  }
}
