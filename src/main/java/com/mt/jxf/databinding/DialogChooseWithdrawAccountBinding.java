/*
 * Abstract data-binding base for dialog_choose_withdraw_account, exposing the tvCancel and
 * tvManager texts and the withdrawRv list. Every inflate path ends in inflateInternal with
 * R.layout.dialog_choose_withdraw_account, and every bind path ends in the base bind with the same
 * id. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 * DialogChooseWithdrawAccountBindingImpl fills the three fields through the protected constructor.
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

public abstract class DialogChooseWithdrawAccountBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvManager;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView withdrawRv;

  /**
   * _localFieldCount is how many observable fields the subclass listens to; the shown subclass
   * passes 0. Views arrive in the order cancel, manager, list.
   */
  protected DialogChooseWithdrawAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCancel,
      android.widget.TextView tvManager,
      androidx.recyclerview.widget.RecyclerView withdrawRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvManager = tvManager;
    this.withdrawRv = withdrawRv;
  }

  @NonNull
  public static DialogChooseWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, its layout params are applied; attachToRoot decides whether the new
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChooseWithdrawAccountBinding>inflateInternal(inflater, R.layout.dialog_choose_withdraw_account, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChooseWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the root is returned unattached, with no layout params from a
    // container.
    return ViewDataBinding.<DialogChooseWithdrawAccountBinding>inflateInternal(inflater, R.layout.dialog_choose_withdraw_account, null, false, component);
  }

  public static DialogChooseWithdrawAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChooseWithdrawAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding from the layout id for a view already inflated from this layout and narrows
    // it to this type.
    return (DialogChooseWithdrawAccountBinding)bind(component, view, R.layout.dialog_choose_withdraw_account);
  }
}
