/*
 * Declares the typed holder for the fragment_deposit_record_detail layout, with one final field
 * for each exposed view and two @Bindable variables: a withdrawal record and the record detail
 * view model. The static inflate and bind methods pass the layout resource and a binding component
 * to ViewDataBinding, which builds the concrete subclass and hands the located views to the
 * constructor. The variable setters are abstract, so the subclass decides how a new value reaches
 * the views; the getters here only return the last stored value.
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
import com.mt.jxf.data.model.accountcenter.account.entity.response.WithdrawalRecordModel;
import com.mt.jxf.ui.mine.recordquery.detail.RecordDetailViewModel;

/**
 * Abstract because the views are fixed at construction, while setting the two variables is left to
 * the subclass.
 */
public abstract class FragmentDepositRecordDetailBinding extends ViewDataBinding {
  /**
   * Every view field is assigned once in the constructor and never reassigned, so a reference read
   * from it stays valid for the life of the binding.
   */
  @NonNull
  public final TextView cancelOrderBtn;

  @NonNull
  public final TextView connectService;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView createStepTimeTv;

  @NonNull
  public final LinearLayout llOrderStatus;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvHandleFee;

  @NonNull
  public final TextView tvMiddleStatus;

  @NonNull
  public final TextView tvNetFee;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPromoAmount;

  @NonNull
  public final TextView tvReceiveDate;

  @NonNull
  public final TextView tvReceiveDateName;

  @NonNull
  public final TextView tvSuccessDate;

  @NonNull
  public final TextView tvUsdtRate;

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

  /**
   * Written only through the subclass setter; the getter below returns it unchanged, null
   * included.
   */
  @Bindable
  protected WithdrawalRecordModel mWithdrawalRecordModel;

  /**
   * Also written by the subclass setter, and read back both by getViewModel and by the subclass
   * when it refreshes the views.
   */
  @Bindable
  protected RecordDetailViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the superclass reserves for change
   * listeners. The view arguments are stored by position, so callers must pass them in exactly
   * this parameter order.
   */
  public FragmentDepositRecordDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelOrderBtn, TextView connectService,
      LinearLayout contentContainer, TextView createStepTimeTv, LinearLayout llOrderStatus,
      NestedScrollView scrollView, TextView tvCreateDate, TextView tvHandleFee,
      TextView tvMiddleStatus, TextView tvNetFee, TextView tvNote, TextView tvOrderNumber,
      TextView tvPromoAmount, TextView tvReceiveDate, TextView tvReceiveDateName,
      TextView tvSuccessDate, TextView tvUsdtRate, TextView tvWithdrawCopy,
      TextView tvWithdrawCreateDate, TextView tvWithdrawHandleFee, TextView tvWithdrawNetFee,
      TextView tvWithdrawNote, TextView tvWithdrawOrderNumber, TextView tvWithdrawPromoAmount,
      TextView tvWithdrawStatus, TextView tvWithdrawSuccessDate, TextView tvWithdrawUsdtRate,
      TextView tvWithdrawalAmount, TextView tvWithdrawalAmountName, TextView tvWithdrawalTitle,
      TextView tvWithdrawalType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelOrderBtn = cancelOrderBtn;
    this.connectService = connectService;
    this.contentContainer = contentContainer;
    this.createStepTimeTv = createStepTimeTv;
    this.llOrderStatus = llOrderStatus;
    this.scrollView = scrollView;
    this.tvCreateDate = tvCreateDate;
    this.tvHandleFee = tvHandleFee;
    this.tvMiddleStatus = tvMiddleStatus;
    this.tvNetFee = tvNetFee;
    this.tvNote = tvNote;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPromoAmount = tvPromoAmount;
    this.tvReceiveDate = tvReceiveDate;
    this.tvReceiveDateName = tvReceiveDateName;
    this.tvSuccessDate = tvSuccessDate;
    this.tvUsdtRate = tvUsdtRate;
    this.tvWithdrawCopy = tvWithdrawCopy;
    this.tvWithdrawCreateDate = tvWithdrawCreateDate;
    this.tvWithdrawHandleFee = tvWithdrawHandleFee;
    this.tvWithdrawNetFee = tvWithdrawNetFee;
    this.tvWithdrawNote = tvWithdrawNote;
    this.tvWithdrawOrderNumber = tvWithdrawOrderNumber;
    this.tvWithdrawPromoAmount = tvWithdrawPromoAmount;
    this.tvWithdrawStatus = tvWithdrawStatus;
    this.tvWithdrawSuccessDate = tvWithdrawSuccessDate;
    this.tvWithdrawUsdtRate = tvWithdrawUsdtRate;
    this.tvWithdrawalAmount = tvWithdrawalAmount;
    this.tvWithdrawalAmountName = tvWithdrawalAmountName;
    this.tvWithdrawalTitle = tvWithdrawalTitle;
    this.tvWithdrawalType = tvWithdrawalType;
  }

  /**
   * Accepts null; the implementation decides whether storing a new record also schedules a rebind.
   */
  public abstract void setWithdrawalRecordModel(@Nullable WithdrawalRecordModel withdrawalRecordModel);

  @Nullable
  public WithdrawalRecordModel getWithdrawalRecordModel() {
    return mWithdrawalRecordModel;
  }

  /**
   * Accepts null, which leaves the binding with no view model to read from.
   */
  public abstract void setViewModel(@Nullable RecordDetailViewModel viewModel);

  @Nullable
  public RecordDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the process-wide default binding component from DataBindingUtil, then delegates to the
   * four-argument overload.
   */
  @NonNull
  public static FragmentDepositRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDepositRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDepositRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root view is not added
    // to any hierarchy and the caller must attach it.
    return ViewDataBinding.<FragmentDepositRecordDetailBinding>inflateInternal(inflater, R.layout.fragment_deposit_record_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDepositRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; with a null root there is no
    // parent to attach to.
    return ViewDataBinding.<FragmentDepositRecordDetailBinding>inflateInternal(inflater, R.layout.fragment_deposit_record_detail, root, attachToRoot, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one; the view is expected to
   * come from fragment_deposit_record_detail.
   */
  public static FragmentDepositRecordDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDepositRecordDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind overload resolves the binding for this layout id, and the
    // result is cast to this type.
    return (FragmentDepositRecordDetailBinding)bind(component, view, R.layout.fragment_deposit_record_detail);
  }
}
