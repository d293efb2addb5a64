/*
 * Holds typed references to the nine views of the dialog_cash_out_confirm layout and one bindable
 * input, a betting-slip record item. inflate and bind pass the layout id to the data binding
 * library, which builds the binding and feeds each located view to the constructor. setItem is
 * implemented by DialogCashOutConfirmBindingImpl, which shows the item's stakes and cash-out
 * amount in tvBetAmount and tvRefundAmount. getItem just returns the last item stored.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel;

/**
 * Abstract so that the subclass supplies setItem and the binding pass, while callers use only
 * these view fields and the static factories.
 */
public abstract class DialogCashOutConfirmBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView tvBetAmount;

  @NonNull
  public final TextView tvBetAmountTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRefundAmountTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setItem runs; the subclass reads it when rebinding and falls back to defaults while
   * it is null.
   */
  @Bindable
  protected BettingSlipUiModel.Record.Item mItem;

  public DialogCashOutConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnConfirm, View dividerLine, TextView tvBetAmount,
      TextView tvBetAmountTitle, TextView tvContent, TextView tvRefundAmount,
      TextView tvRefundAmountTitle, TextView tvTitle) {
    // The subclass passes 1 here, reserving the one slot it uses to observe the item for change
    // notifications.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.dividerLine = dividerLine;
    this.tvBetAmount = tvBetAmount;
    this.tvBetAmountTitle = tvBetAmountTitle;
    this.tvContent = tvContent;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundAmountTitle = tvRefundAmountTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation also registers the item for change notifications, so an all-properties
   * notification from it can trigger a rebind.
   */
  public abstract void setItem(@Nullable BettingSlipUiModel.Record.Item item);

  @Nullable
  public BettingSlipUiModel.Record.Item getItem() {
    return mItem;
  }

  @NonNull
  public static DialogCashOutConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCashOutConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCashOutConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the overload below, both using
    // R.layout.dialog_cash_out_confirm.
    return ViewDataBinding.<DialogCashOutConfirmBinding>inflateInternal(inflater, R.layout.dialog_cash_out_confirm, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogCashOutConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCashOutConfirmBinding>inflateInternal(inflater, R.layout.dialog_cash_out_confirm, null, false, component);
  }

  /**
   * Binds an existing view tree with the default component instead of inflating a new one.
   */
  public static DialogCashOutConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCashOutConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding of this layout's type for the given id.
    return (DialogCashOutConfirmBinding)bind(component, view, R.layout.dialog_cash_out_confirm);
  }
}
