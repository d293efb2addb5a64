/*
 * Declares the abstract data binding for the item_choose_recharge_content layout, exposing its six
 * views and a bindable SecondLevelListBean. Every static inflate and bind overload funnels into
 * ViewDataBinding's inflateInternal or bind with this layout's ID. When no component is given,
 * DataBindingUtil's default component is used. The concrete ItemChooseRechargeContentBindingImpl
 * supplies setM and the code that copies model values onto the views.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mt.jxf.R;
import com.mt.jxf.data.model.rechargewithdraw.entity.response.SecondLevelListBean;

public abstract class ItemChooseRechargeContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView chooseDepositDialogRy;

  @NonNull
  public final SimpleDraweeView chooseWithdrawalAccountBankLogoSdv;

  @NonNull
  public final TextView chooseWithdrawalAccountDescTv;

  @NonNull
  public final TextView chooseWithdrawalAccountNameTv;

  @NonNull
  public final CheckBox ckRechargeType;

  @NonNull
  public final ConstraintLayout itemContainer;

  /**
   * The bound model, which may be null; the subclass's setM writes it and getM returns whatever
   * was last set.
   */
  @Bindable
  protected SecondLevelListBean mM;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0.
   * The views arrive already found, in the order the Impl picks them from its mapped array.
   */
  public ItemChooseRechargeContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView chooseDepositDialogRy, SimpleDraweeView chooseWithdrawalAccountBankLogoSdv,
      TextView chooseWithdrawalAccountDescTv, TextView chooseWithdrawalAccountNameTv,
      CheckBox ckRechargeType, ConstraintLayout itemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseDepositDialogRy = chooseDepositDialogRy;
    this.chooseWithdrawalAccountBankLogoSdv = chooseWithdrawalAccountBankLogoSdv;
    this.chooseWithdrawalAccountDescTv = chooseWithdrawalAccountDescTv;
    this.chooseWithdrawalAccountNameTv = chooseWithdrawalAccountNameTv;
    this.ckRechargeType = ckRechargeType;
    this.itemContainer = itemContainer;
  }

  @Nullable
  public SecondLevelListBean getM() {
    return mM;
  }

  /**
   * An implementation must store the model in mM and schedule a rebind; the Impl does both and
   * also sets its dirty bit.
   */
  public abstract void setM(@Nullable SecondLevelListBean m);

  @NonNull
  public static ItemChooseRechargeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, so the view is inflated with no parent
    // and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChooseRechargeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChooseRechargeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. Passing
    // attachToRoot true requires root to be non-null.
    return ViewDataBinding.<ItemChooseRechargeContentBinding>inflateInternal(inflater, R.layout.item_choose_recharge_content, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChooseRechargeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChooseRechargeContentBinding>inflateInternal(inflater, R.layout.item_choose_recharge_content, null, false, component);
  }

  public static ItemChooseRechargeContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChooseRechargeContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of item_choose_recharge_content, since bind
    // resolves the binding class from the layout ID.
    return (ItemChooseRechargeContentBinding)bind(component, view, R.layout.item_choose_recharge_content);
  }
}
