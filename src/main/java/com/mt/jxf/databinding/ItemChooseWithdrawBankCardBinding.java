/*
 * Declares the abstract data binding for the item_choose_withdraw_bank_card layout, exposing six
 * views and a bindable WithdrawListItem.Account. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout's ID, using DataBindingUtil's default
 * component when none is given. setM, the dirty tracking and the copying of account values onto
 * views are left to a subclass.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mt.jxf.R;
import com.mt.jxf.data.model.rechargewithdraw.entity.response.WithdrawListItem;

public abstract class ItemChooseWithdrawBankCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView chooseWithdrawalAccountDescTv;

  @NonNull
  public final TextView chooseWithdrawalAccountNameTv;

  @NonNull
  public final ImageView chooseWithdrawalAccountSelectedIconIv;

  /**
   * This is the ConstraintLayout from the layout, held as an ordinary binding field.
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final SimpleDraweeView sdvIcon;

  @NonNull
  public final TextView withdrawalLimitStatus;

  /**
   * The bound account, which may be null; it is written only through setM and returned as is by
   * getM.
   */
  @Bindable
  protected WithdrawListItem.Account mM;

  /**
   * The views are assigned in parameter order, so a subclass must pass them in exactly this order:
   * description, name, selected icon, item view, icon, limit status.
   */
  public ItemChooseWithdrawBankCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView chooseWithdrawalAccountDescTv,
      TextView chooseWithdrawalAccountNameTv, ImageView chooseWithdrawalAccountSelectedIconIv,
      ConstraintLayout itemView, SimpleDraweeView sdvIcon, TextView withdrawalLimitStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseWithdrawalAccountDescTv = chooseWithdrawalAccountDescTv;
    this.chooseWithdrawalAccountNameTv = chooseWithdrawalAccountNameTv;
    this.chooseWithdrawalAccountSelectedIconIv = chooseWithdrawalAccountSelectedIconIv;
    this.itemView = itemView;
    this.sdvIcon = sdvIcon;
    this.withdrawalLimitStatus = withdrawalLimitStatus;
  }

  @Nullable
  public WithdrawListItem.Account getM() {
    return mM;
  }

  /**
   * An implementation must store the account in mM and schedule a rebind for the views to change.
   */
  public abstract void setM(@Nullable WithdrawListItem.Account m);

  @NonNull
  public static ItemChooseWithdrawBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the deprecated component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChooseWithdrawBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChooseWithdrawBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one step. Passing attachToRoot true requires root to
    // be non-null.
    return ViewDataBinding.<ItemChooseWithdrawBankCardBinding>inflateInternal(inflater, R.layout.item_choose_withdraw_bank_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChooseWithdrawBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with a null parent and never attaches.
    return ViewDataBinding.<ItemChooseWithdrawBankCardBinding>inflateInternal(inflater, R.layout.item_choose_withdraw_bank_card, null, false, component);
  }

  public static ItemChooseWithdrawBankCardBinding bind(@NonNull View view) {
    // Resolves the binding for an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChooseWithdrawBankCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of item_choose_withdraw_bank_card.
    return (ItemChooseWithdrawBankCardBinding)bind(component, view, R.layout.item_choose_withdraw_bank_card);
  }
}
