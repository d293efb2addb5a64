/*
 * Declares the typed holder for the split-payment row layout, exposing its amount and item text
 * views. Every inflate and bind overload is funnelled into the data binding library with that
 * layout's id. The library chooses and constructs the concrete subclass, which supplies the view
 * references to this constructor.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;

public abstract class ItemSplitPaymentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvItem;

  public ItemSplitPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAmount, TextView tvItem) {
    // _localFieldCount tells the base class how many observable fields the subclass will register
    // change listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvItem = tvItem;
  }

  @NonNull
  public static ItemSplitPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // The overloads without a component fall back to the default binding component held by
    // DataBindingUtil, which is null unless one was installed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSplitPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSplitPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates item_split_payment and binds the result to the binding class the
    // library registers for that layout id.
    return ViewDataBinding.<ItemSplitPaymentBinding>inflateInternal(inflater, R.layout.item_split_payment, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemSplitPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSplitPaymentBinding>inflateInternal(inflater, R.layout.item_split_payment, null, false, component);
  }

  public static ItemSplitPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSplitPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_split_payment, since the base bind
    // picks the binding class by that layout id.
    return (ItemSplitPaymentBinding)bind(component, view, R.layout.item_split_payment);
  }
}
