/*
 * Exposes the views of the water_record_detail_fragment layout as public final fields and holds
 * the RecordDetailViewModel the layout reads from. Static inflate and bind methods pass the layout
 * id to ViewDataBinding helpers and return the result cast to this type; the overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The view model goes in through
 * setViewModel, whose body lives in a subclass, and comes back out through getViewModel, which
 * returns the stored field.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;
import com.mt.jxf.ui.mine.recordquery.detail.RecordDetailViewModel;

/**
 * Abstract so that a subclass can supply setViewModel and the code that copies view model data
 * into the views listed here.
 */
public abstract class WaterRecordDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView connectService;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateTimeName;

  @NonNull
  public final TextView tvGamePlatform;

  @NonNull
  public final TextView tvGameType;

  @NonNull
  public final TextView tvGameTypeName;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvWaterFlowAmount;

  @NonNull
  public final TextView tvWaterFlowAmountName;

  @NonNull
  public final TextView tvWaterRate;

  @NonNull
  public final TextView tvWithdrawCopy;

  @NonNull
  public final TextView tvWithdrawOrderNumber;

  @NonNull
  public final TextView tvWithdrawStatus;

  @NonNull
  public final TextView tvWithdrawalTitle;

  @NonNull
  public final TextView tvWithdrawalType;

  @NonNull
  public final TextView waterRate;

  @Bindable
  protected RecordDetailViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots the subclass asks for; the views are stored
   * exactly as passed.
   */
  public WaterRecordDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView connectService, LinearLayout contentContainer,
      NestedScrollView scrollView, TextView tvCreateTime, TextView tvCreateTimeName,
      TextView tvGamePlatform, TextView tvGameType, TextView tvGameTypeName, TextView tvOrderNumber,
      TextView tvPlatform, TextView tvWaterFlowAmount, TextView tvWaterFlowAmountName,
      TextView tvWaterRate, TextView tvWithdrawCopy, TextView tvWithdrawOrderNumber,
      TextView tvWithdrawStatus, TextView tvWithdrawalTitle, TextView tvWithdrawalType,
      TextView waterRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectService = connectService;
    this.contentContainer = contentContainer;
    this.scrollView = scrollView;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeName = tvCreateTimeName;
    this.tvGamePlatform = tvGamePlatform;
    this.tvGameType = tvGameType;
    this.tvGameTypeName = tvGameTypeName;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPlatform = tvPlatform;
    this.tvWaterFlowAmount = tvWaterFlowAmount;
    this.tvWaterFlowAmountName = tvWaterFlowAmountName;
    this.tvWaterRate = tvWaterRate;
    this.tvWithdrawCopy = tvWithdrawCopy;
    this.tvWithdrawOrderNumber = tvWithdrawOrderNumber;
    this.tvWithdrawStatus = tvWithdrawStatus;
    this.tvWithdrawalTitle = tvWithdrawalTitle;
    this.tvWithdrawalType = tvWithdrawalType;
    this.waterRate = waterRate;
  }

  /**
   * Attaches to root only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static WaterRecordDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WaterRecordDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WaterRecordDetailFragmentBinding>inflateInternal(inflater, R.layout.water_record_detail_fragment, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null parent and no attachment.
   */
  @NonNull
  public static WaterRecordDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WaterRecordDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WaterRecordDetailFragmentBinding>inflateInternal(inflater, R.layout.water_record_detail_fragment, null, false, component);
  }

  /**
   * Binds an existing view inflated from this layout instead of inflating a new one.
   */
  public static WaterRecordDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WaterRecordDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (WaterRecordDetailFragmentBinding)bind(component, view, R.layout.water_record_detail_fragment);
  }

  /**
   * Returns what setViewModel stored last, or null if it was never called or was given null.
   */
  @Nullable
  public RecordDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the argument in mViewModel so getViewModel can return it; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable RecordDetailViewModel viewModel);
}
