/*
 * Gives typed access to the views of the other_record_detail_fragment layout, plus a bindable
 * RecordDetailViewModel slot. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which creates the concrete binding and fills these final view fields through
 * the constructor. The subclass implements setViewModel, which stores into mViewModel, so
 * getViewModel returns the last value set, or null before any call.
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

public abstract class OtherRecordDetailFragmentBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so it refers to the same view
   * instance for the whole life of the binding.
   */
  @NonNull
  public final TextView connectService;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAmountNote;

  @NonNull
  public final TextView tvAmountNoteName;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateTimeName;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPatchAccount;

  @NonNull
  public final TextView tvPatchAccountName;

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

  /**
   * Written by the subclass's setViewModel and read there when bound values are recomputed; null
   * until a view model is set.
   */
  @Bindable
  protected RecordDetailViewModel mViewModel;

  /**
   * Most parameters are TextViews, so arguments passed in the wrong order would still compile but
   * would wire each field to the wrong view.
   */
  public OtherRecordDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView connectService, LinearLayout contentContainer, NestedScrollView scrollView,
      TextView tvAmountNote, TextView tvAmountNoteName, TextView tvCreateTime,
      TextView tvCreateTimeName, TextView tvOrderNumber, TextView tvPatchAccount,
      TextView tvPatchAccountName, TextView tvWithdrawCopy, TextView tvWithdrawOrderNumber,
      TextView tvWithdrawStatus, TextView tvWithdrawalTitle, TextView tvWithdrawalType) {
    // _localFieldCount sizes the base class's table of observed sources; the subclass registers
    // its listeners against slots below this count.
    super(_bindingComponent, _root, _localFieldCount);
    this.connectService = connectService;
    this.contentContainer = contentContainer;
    this.scrollView = scrollView;
    this.tvAmountNote = tvAmountNote;
    this.tvAmountNoteName = tvAmountNoteName;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeName = tvCreateTimeName;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPatchAccount = tvPatchAccount;
    this.tvPatchAccountName = tvPatchAccountName;
    this.tvWithdrawCopy = tvWithdrawCopy;
    this.tvWithdrawOrderNumber = tvWithdrawOrderNumber;
    this.tvWithdrawStatus = tvWithdrawStatus;
    this.tvWithdrawalTitle = tvWithdrawalTitle;
    this.tvWithdrawalType = tvWithdrawalType;
  }

  /**
   * Implementations must store the value in mViewModel, because getViewModel reads only that
   * field.
   */
  public abstract void setViewModel(@Nullable RecordDetailViewModel viewModel);

  @Nullable
  public RecordDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OtherRecordDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent from DataBindingUtil; same result as the deprecated
    // two-argument overload given that component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OtherRecordDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtherRecordDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.other_record_detail_fragment and returns the binding built
    // for it; when attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<OtherRecordDetailFragmentBinding>inflateInternal(inflater, R.layout.other_record_detail_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OtherRecordDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the inflated view is detached, and the root element's XML layout parameters
    // take effect only once it is added to a parent.
    return ViewDataBinding.<OtherRecordDetailFragmentBinding>inflateInternal(inflater, R.layout.other_record_detail_fragment, null, false, component);
  }

  public static OtherRecordDetailFragmentBinding bind(@NonNull View view) {
    // The view must be the root of an other_record_detail_fragment layout, because bind maps it
    // against that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtherRecordDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast narrows it to this type.
    return (OtherRecordDetailFragmentBinding)bind(component, view, R.layout.other_record_detail_fragment);
  }
}
