/*
 * Declares an abstract data binding for a record detail screen that exposes twenty-one views and a
 * bindable RecordDetailViewModel. A subclass must implement setViewModel. Every inflate overload
 * funnels into ViewDataBinding.inflateInternal with this class's layout, and both bind overloads
 * funnel into ViewDataBinding.bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ConcessionaryRecordDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView connectService;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAmountIn;

  @NonNull
  public final TextView tvConcessionaryGiftRate;

  @NonNull
  public final TextView tvConcessionaryNote;

  @NonNull
  public final TextView tvConcessionaryNoteName;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateTimeName;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGiftAmount;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvReceivePlatform;

  @NonNull
  public final TextView tvTransferAmount;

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

  @Bindable
  protected RecordDetailViewModel mViewModel;

  public ConcessionaryRecordDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView connectService, LinearLayout contentContainer,
      NestedScrollView scrollView, TextView tvAmountIn, TextView tvConcessionaryGiftRate,
      TextView tvConcessionaryNote, TextView tvConcessionaryNoteName, TextView tvCreateTime,
      TextView tvCreateTimeName, TextView tvGift, TextView tvGiftAmount, TextView tvOrderNumber,
      TextView tvPlatform, TextView tvRate, TextView tvReceivePlatform, TextView tvTransferAmount,
      TextView tvWithdrawCopy, TextView tvWithdrawOrderNumber, TextView tvWithdrawStatus,
      TextView tvWithdrawalTitle, TextView tvWithdrawalType) {
    // The superclass receives the binding component, the root view and the count of locally
    // observed fields before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.connectService = connectService;
    this.contentContainer = contentContainer;
    this.scrollView = scrollView;
    this.tvAmountIn = tvAmountIn;
    this.tvConcessionaryGiftRate = tvConcessionaryGiftRate;
    this.tvConcessionaryNote = tvConcessionaryNote;
    this.tvConcessionaryNoteName = tvConcessionaryNoteName;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeName = tvCreateTimeName;
    this.tvGift = tvGift;
    this.tvGiftAmount = tvGiftAmount;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPlatform = tvPlatform;
    this.tvRate = tvRate;
    this.tvReceivePlatform = tvReceivePlatform;
    this.tvTransferAmount = tvTransferAmount;
    this.tvWithdrawCopy = tvWithdrawCopy;
    this.tvWithdrawOrderNumber = tvWithdrawOrderNumber;
    this.tvWithdrawStatus = tvWithdrawStatus;
    this.tvWithdrawalTitle = tvWithdrawalTitle;
    this.tvWithdrawalType = tvWithdrawalType;
  }

  /**
   * Abstract, so the subclass decides how a new model reaches the views; null is accepted.
   */
  public abstract void setViewModel(@Nullable RecordDetailViewModel viewModel);

  @Nullable
  public RecordDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ConcessionaryRecordDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed straight through to inflateInternal, so attaching is left to the
    // library call rather than done with addView here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConcessionaryRecordDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConcessionaryRecordDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The library inflates the layout and returns the binding tied to it; the null parent and
    // false flag mean the view is neither attached nor given parent layout params.
    return ViewDataBinding.<ConcessionaryRecordDetailFragmentBinding>inflateInternal(inflater, R.layout.concessionary_record_detail_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ConcessionaryRecordDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All four inflate overloads end here or in the call above, always with the same layout id, so
    // changing the layout means changing both.
    return ViewDataBinding.<ConcessionaryRecordDetailFragmentBinding>inflateInternal(inflater, R.layout.concessionary_record_detail_fragment, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static ConcessionaryRecordDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConcessionaryRecordDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the static library bind which binding to build for the view, and the
    // result is cast to this type.
    return (ConcessionaryRecordDetailFragmentBinding)bind(component, view, R.layout.concessionary_record_detail_fragment);
  }
}
