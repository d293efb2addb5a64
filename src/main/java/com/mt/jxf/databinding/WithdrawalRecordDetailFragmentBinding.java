/*
 * Declares the data-binding class for the withdrawal_record_detail_fragment layout: final fields
 * for its views, plus two @Bindable variables, a RecordDetailViewModel and a
 * WithdrawalRecordModel, that the layout's expressions can read. The class is abstract and leaves
 * both setters abstract, so the static inflate and bind methods get a concrete instance from
 * ViewDataBinding's own inflate and bind routines for this layout id. The getters only read the
 * protected fields, which stay null until a setter stores a value. Every overload without a
 * component argument passes DataBindingUtil's default component.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;
import com.mt.jxf.data.model.accountcenter.account.entity.response.WithdrawalRecordModel;
import com.mt.jxf.ui.mine.recordquery.detail.RecordDetailViewModel;

/**
 * Extends ViewDataBinding rather than ViewBinding, so besides holding view references it carries
 * the variables and binding component that data-binding expressions in the layout depend on.
 */
public abstract class WithdrawalRecordDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView connectService;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout llOrderStatus;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView step1TimeTv;

  @NonNull
  public final ImageView step2LineIv;

  @NonNull
  public final ImageView step2PointIv;

  @NonNull
  public final TextView step2TimeTv;

  @NonNull
  public final TextView step2Tv;

  @NonNull
  public final ImageView step3PointIv;

  @NonNull
  public final TextView step3TimeTv;

  @NonNull
  public final TextView step3Tv;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvHandleFee;

  @NonNull
  public final TextView tvNetFee;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPromoAmount;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSuccessDate;

  @NonNull
  public final TextView tvUsdtRate;

  @NonNull
  public final TextView tvWithdrawAccount;

  @NonNull
  public final TextView tvWithdrawCopy;

  @NonNull
  public final TextView tvWithdrawCreateDate;

  @NonNull
  public final TextView tvWithdrawHandleFee;

  @NonNull
  public final TextView tvWithdrawNetFee;

  @NonNull
  public final TextView tvWithdrawNote;

  @NonNull
  public final TextView tvWithdrawOrderNumber;

  @NonNull
  public final TextView tvWithdrawPromoAmount;

  @NonNull
  public final TextView tvWithdrawRemark;

  @NonNull
  public final TextView tvWithdrawStatus;

  @NonNull
  public final TextView tvWithdrawSuccessDate;

  @NonNull
  public final TextView tvWithdrawUsdtRate;

  @NonNull
  public final TextView tvWithdrawalAmount;

  @NonNull
  public final TextView tvWithdrawalAmountName;

  @NonNull
  public final TextView tvWithdrawalTitle;

  @NonNull
  public final TextView tvWithdrawalType;

  @Bindable
  protected RecordDetailViewModel mViewModel;

  /**
   * Follows the same pattern for the record model, paired with setWithdrawalRecordModel and
   * getWithdrawalRecordModel.
   */
  @Bindable
  protected WithdrawalRecordModel mWithdrawalRecordModel;

  public WithdrawalRecordDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView connectService, LinearLayout contentContainer,
      LinearLayout llOrderStatus, NestedScrollView scrollView, TextView step1TimeTv,
      ImageView step2LineIv, ImageView step2PointIv, TextView step2TimeTv, TextView step2Tv,
      ImageView step3PointIv, TextView step3TimeTv, TextView step3Tv, TextView tvAccountName,
      TextView tvCreateDate, TextView tvHandleFee, TextView tvNetFee, TextView tvNote,
      TextView tvOrderNumber, TextView tvPromoAmount, TextView tvRemark, TextView tvSuccessDate,
      TextView tvUsdtRate, TextView tvWithdrawAccount, TextView tvWithdrawCopy,
      TextView tvWithdrawCreateDate, TextView tvWithdrawHandleFee, TextView tvWithdrawNetFee,
      TextView tvWithdrawNote, TextView tvWithdrawOrderNumber, TextView tvWithdrawPromoAmount,
      TextView tvWithdrawRemark, TextView tvWithdrawStatus, TextView tvWithdrawSuccessDate,
      TextView tvWithdrawUsdtRate, TextView tvWithdrawalAmount, TextView tvWithdrawalAmountName,
      TextView tvWithdrawalTitle, TextView tvWithdrawalType) {
    // super must run first and receives the component, root and local field count; the view fields
    // are assigned only after it and are never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.connectService = connectService;
    this.contentContainer = contentContainer;
    this.llOrderStatus = llOrderStatus;
    this.scrollView = scrollView;
    this.step1TimeTv = step1TimeTv;
    this.step2LineIv = step2LineIv;
    this.step2PointIv = step2PointIv;
    this.step2TimeTv = step2TimeTv;
    this.step2Tv = step2Tv;
    this.step3PointIv = step3PointIv;
    this.step3TimeTv = step3TimeTv;
    this.step3Tv = step3Tv;
    this.tvAccountName = tvAccountName;
    this.tvCreateDate = tvCreateDate;
    this.tvHandleFee = tvHandleFee;
    this.tvNetFee = tvNetFee;
    this.tvNote = tvNote;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPromoAmount = tvPromoAmount;
    this.tvRemark = tvRemark;
    this.tvSuccessDate = tvSuccessDate;
    this.tvUsdtRate = tvUsdtRate;
    this.tvWithdrawAccount = tvWithdrawAccount;
    this.tvWithdrawCopy = tvWithdrawCopy;
    this.tvWithdrawCreateDate = tvWithdrawCreateDate;
    this.tvWithdrawHandleFee = tvWithdrawHandleFee;
    this.tvWithdrawNetFee = tvWithdrawNetFee;
    this.tvWithdrawNote = tvWithdrawNote;
    this.tvWithdrawOrderNumber = tvWithdrawOrderNumber;
    this.tvWithdrawPromoAmount = tvWithdrawPromoAmount;
    this.tvWithdrawRemark = tvWithdrawRemark;
    this.tvWithdrawStatus = tvWithdrawStatus;
    this.tvWithdrawSuccessDate = tvWithdrawSuccessDate;
    this.tvWithdrawUsdtRate = tvWithdrawUsdtRate;
    this.tvWithdrawalAmount = tvWithdrawalAmount;
    this.tvWithdrawalAmountName = tvWithdrawalAmountName;
    this.tvWithdrawalTitle = tvWithdrawalTitle;
    this.tvWithdrawalType = tvWithdrawalType;
  }

  /**
   * Abstract, so storing the value and any rebinding it triggers happen in the concrete class that
   * inflate and bind return.
   */
  public abstract void setViewModel(@Nullable RecordDetailViewModel viewModel);

  @Nullable
  public RecordDetailViewModel getViewModel() {
    // Returns whatever was last stored, or null if no view model was ever set.
    return mViewModel;
  }

  public abstract void setWithdrawalRecordModel(
      @Nullable WithdrawalRecordModel withdrawalRecordModel);

  @Nullable
  public WithdrawalRecordModel getWithdrawalRecordModel() {
    return mWithdrawalRecordModel;
  }

  @NonNull
  public static WithdrawalRecordDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is whatever was registered with
    // setDefaultComponent, or null if nothing was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WithdrawalRecordDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the same default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawalRecordDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates withdrawal_record_detail_fragment into root, attaching only when
    // attachToRoot is true, and returns the binding created for that layout.
    return ViewDataBinding.<WithdrawalRecordDetailFragmentBinding>inflateInternal(inflater, R.layout.withdrawal_record_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WithdrawalRecordDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the inflated tree is not attached and its top-level layout
    // params are ignored, following LayoutInflater's rules.
    return ViewDataBinding.<WithdrawalRecordDetailFragmentBinding>inflateInternal(inflater, R.layout.withdrawal_record_detail_fragment, null, false, component);
  }

  public static WithdrawalRecordDetailFragmentBinding bind(@NonNull View view) {
    // Binds a view that is already inflated to this layout's binding, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithdrawalRecordDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding for the given layout id, so the result is cast
    // to this type.
    return (WithdrawalRecordDetailFragmentBinding)bind(component, view, R.layout.withdrawal_record_detail_fragment);
  }
}
