/*
 * Declares the data binding for the item_amount_list layout: four typed view fields plus one
 * bindable GiftAmount variable. setM is abstract, so the implementing subclass decides how a new
 * value schedules a rebind. Each inflate and bind overload that takes no component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload. Those overloads
 * hand the layout id to the ViewDataBinding helpers, which build the view tree and pick the
 * matching binding.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;
import com.mt.jxf.data.model.capital.entity.GiftAmount;

public abstract class ItemAmountListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llDepositAmount;

  @NonNull
  public final TextView tvDepositAmount;

  @NonNull
  public final TextView tvDepositDiscount;

  /**
   * Backing field for the bindable m variable; getM returns it as is, and the subclass writes it
   * in setM before requesting a rebind.
   */
  @Bindable
  protected GiftAmount mM;

  /**
   * _localFieldCount is how many observable local fields the base class tracks; the implementing
   * subclass passes zero.
   */
  public ItemAmountListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, LinearLayout llDepositAmount, TextView tvDepositAmount,
      TextView tvDepositDiscount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.llDepositAmount = llDepositAmount;
    this.tvDepositAmount = tvDepositAmount;
    this.tvDepositDiscount = tvDepositDiscount;
  }

  public abstract void setM(@Nullable GiftAmount m);

  @Nullable
  public GiftAmount getM() {
    return mM;
  }

  @NonNull
  public static ItemAmountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAmountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAmountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_amount_list, forwards attachToRoot to the inflater, and
    // returns the binding created for that layout, typed as this class.
    return ViewDataBinding.<ItemAmountListBinding>inflateInternal(inflater, R.layout.item_amount_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAmountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, so the caller must add the
    // returned root to a hierarchy itself.
    return ViewDataBinding.<ItemAmountListBinding>inflateInternal(inflater, R.layout.item_amount_list, null, false, component);
  }

  public static ItemAmountListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAmountListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_amount_list, since the binding is
    // looked up by that layout id.
    return (ItemAmountListBinding)bind(component, view, R.layout.item_amount_list);
  }
}
