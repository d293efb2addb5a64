/*
 * Abstract data-binding base for dialog_choose_recharge_card, exposing a cancel TextView and the
 * rvRecharge list. Every static inflate overload reaches inflateInternal with that layout id. The
 * overloads without a component argument substitute DataBindingUtil's default component. The bind
 * overloads do the same for a view that already exists, and DialogChooseRechargeCardBindingImpl
 * supplies the views to the protected constructor.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;

public abstract class DialogChooseRechargeCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView chooseWithdrawalBankCardCancelTv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRecharge;

  /**
   * Subclasses pass the mapped views in this order: the cancel text, then the list.
   */
  protected DialogChooseRechargeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView chooseWithdrawalBankCardCancelTv,
      androidx.recyclerview.widget.RecyclerView rvRecharge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseWithdrawalBankCardCancelTv = chooseWithdrawalBankCardCancelTv;
    this.rvRecharge = rvRecharge;
  }

  @NonNull
  public static DialogChooseRechargeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, its layout params are applied; attachToRoot decides whether the new
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseRechargeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChooseRechargeCardBinding>inflateInternal(inflater, R.layout.dialog_choose_recharge_card, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChooseRechargeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseRechargeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the returned root has no layout params from a container.
    return ViewDataBinding.<DialogChooseRechargeCardBinding>inflateInternal(inflater, R.layout.dialog_choose_recharge_card, null, false, component);
  }

  public static DialogChooseRechargeCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChooseRechargeCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding for a view already inflated from this layout and narrows it to this type.
    return (DialogChooseRechargeCardBinding)bind(component, view, R.layout.dialog_choose_recharge_card);
  }
}
