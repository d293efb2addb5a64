/*
 * Declares the abstract binding for the deposit cancel-order dialog. It holds five TextView
 * references, set once by the constructor, and two bindable variables: a withdrawal record and a
 * record-detail view model. The subclass implements the setters, while the getters here return the
 * stored fields. The static inflate and bind overloads all end at ViewDataBinding.inflateInternal
 * or bind with the dialog_deposit_cancel_order layout. Overloads without a component argument fill
 * it in from DataBindingUtil.getDefaultComponent.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;
import com.mt.jxf.data.model.accountcenter.account.entity.response.WithdrawalRecordModel;
import com.mt.jxf.ui.mine.recordquery.detail.RecordDetailViewModel;

public abstract class DialogDepositCancelOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView channelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView dateTv;

  /**
   * Only the subclass setter writes this field, and getWithdrawalRecordModel returns it unchanged,
   * so it reads null until something is set.
   */
  @Bindable
  protected WithdrawalRecordModel mWithdrawalRecordModel;

  @Bindable
  protected RecordDetailViewModel mViewModel;

  /**
   * _localFieldCount sizes the superclass's table of observed objects; the implementation passes
   * 1.
   */
  public DialogDepositCancelOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amountTv, TextView cancelTv, TextView channelTv,
      TextView confirmTv, TextView dateTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTv = amountTv;
    this.cancelTv = cancelTv;
    this.channelTv = channelTv;
    this.confirmTv = confirmTv;
    this.dateTv = dateTv;
  }

  public abstract void setWithdrawalRecordModel(@Nullable WithdrawalRecordModel withdrawalRecordModel);

  @Nullable
  public WithdrawalRecordModel getWithdrawalRecordModel() {
    return mWithdrawalRecordModel;
  }

  public abstract void setViewModel(@Nullable RecordDetailViewModel viewModel);

  @Nullable
  public RecordDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogDepositCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, so both paths inflate the same layout resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDepositCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the returned type, so the layout resource named here must be the one
    // this class describes.
    return ViewDataBinding.<DialogDepositCancelOrderBinding>inflateInternal(inflater, R.layout.dialog_deposit_cancel_order, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDepositCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDepositCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated standalone and not attached
    // anywhere.
    return ViewDataBinding.<DialogDepositCancelOrderBinding>inflateInternal(inflater, R.layout.dialog_deposit_cancel_order, null, false, component);
  }

  public static DialogDepositCancelOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDepositCancelOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an already-inflated view. The cast requires that view to come from
    // this layout.
    return (DialogDepositCancelOrderBinding)bind(component, view, R.layout.dialog_deposit_cancel_order);
  }
}
