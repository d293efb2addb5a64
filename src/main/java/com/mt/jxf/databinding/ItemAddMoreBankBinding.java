/*
 * Declares the data-binding contract for a bank list item that shows one string in bankAllTv; the
 * generated subclass implements setM and pushes mM into that text view. The static inflate and
 * bind overloads all lead to ViewDataBinding with the item_add_more_bank layout, filling in the
 * default binding component when the caller gives none.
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

public abstract class ItemAddMoreBankBinding extends ViewDataBinding {
  @NonNull
  public final TextView bankAllTv;

  /**
   * Written only through the subclass's setM; getM returns the last value set, or null before any
   * call.
   */
  @Bindable
  protected String mM;

  public ItemAddMoreBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bankAllTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankAllTv = bankAllTv;
  }

  public abstract void setM(@Nullable String m);

  @Nullable
  public String getM() {
    return mM;
  }

  @NonNull
  public static ItemAddMoreBankBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddMoreBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the same default component as the one-argument form, but lets the caller supply a
    // parent and choose attachment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddMoreBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads pass the item_add_more_bank layout id, so every inflate path
    // builds the same layout.
    return ViewDataBinding.<ItemAddMoreBankBinding>inflateInternal(inflater, R.layout.item_add_more_bank, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAddMoreBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddMoreBankBinding>inflateInternal(inflater, R.layout.item_add_more_bank, null, false, component);
  }

  public static ItemAddMoreBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddMoreBankBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view rather than creating one, casting the result to this type.
    return (ItemAddMoreBankBinding)bind(component, view, R.layout.item_add_more_bank);
  }
}
