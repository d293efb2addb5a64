/*
 * Declares the data-binding contract for the add-withdrawal-account list item, which binds a
 * WithdrawListItem.Add entry to the tvContainer text view. The subclass implements setM and
 * derives the text from the entry. Every static inflate and bind overload targets the
 * item_add_withdrawal_account layout, and those without a component argument fill in
 * DataBindingUtil's default component.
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
import com.mt.jxf.data.model.rechargewithdraw.entity.response.WithdrawListItem;

public abstract class ItemAddWithdrawalAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContainer;

  /**
   * Set only by the subclass's setM; getM returns the last entry stored, or null before the first
   * call.
   */
  @Bindable
  protected WithdrawListItem.Add mM;

  public ItemAddWithdrawalAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContainer = tvContainer;
  }

  /**
   * Implementations store the entry, mark it dirty and request a rebind so the text view catches
   * up.
   */
  public abstract void setM(@Nullable WithdrawListItem.Add m);

  @Nullable
  public WithdrawListItem.Add getM() {
    return mM;
  }

  @NonNull
  public static ItemAddWithdrawalAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument inflate creates an unparented view with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddWithdrawalAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload passes the caller's parent and attach choice through, adding the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddWithdrawalAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this binding type always wraps item_add_withdrawal_account.
    return ViewDataBinding.<ItemAddWithdrawalAccountBinding>inflateInternal(inflater, R.layout.item_add_withdrawal_account, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAddWithdrawalAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddWithdrawalAccountBinding>inflateInternal(inflater, R.layout.item_add_withdrawal_account, null, false, component);
  }

  public static ItemAddWithdrawalAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddWithdrawalAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was inflated elsewhere, casting the generic result to this type.
    return (ItemAddWithdrawalAccountBinding)bind(component, view, R.layout.item_add_withdrawal_account);
  }
}
