/*
 * Abstract data-binding holder for item_recharge_bank, exposing an icon image, the item row and
 * its text, plus one bindable BankCodeBean variable m. Every inflate and bind overload converges
 * on ViewDataBinding.inflateInternal or ViewDataBinding.bind with the item_recharge_bank layout
 * id, using DataBindingUtil.getDefaultComponent() when no component is given. setM is left to a
 * subclass; getM only returns what is stored in mM.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.mt.jxf.R;
import com.mt.jxf.data.model.rechargewithdraw.entity.response.BankCodeBean;

public abstract class ItemRechargeBankBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imgIcon;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvItem;

  /**
   * Holds the current item; it is null until setM runs, and getM returns it unchanged.
   */
  @Bindable
  protected BankCodeBean mM;

  public ItemRechargeBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView imgIcon, LinearLayout llItem, TextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.llItem = llItem;
    this.tvItem = tvItem;
  }

  public abstract void setM(@Nullable BankCodeBean m);

  @Nullable
  public BankCodeBean getM() {
    return mM;
  }

  @NonNull
  public static ItemRechargeBankBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRechargeBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRechargeBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight through; with attachToRoot true the view is added
    // to root during inflation.
    return ViewDataBinding.<ItemRechargeBankBinding>inflateInternal(inflater, R.layout.item_recharge_bank, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRechargeBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRechargeBankBinding>inflateInternal(inflater, R.layout.item_recharge_bank, null, false, component);
  }

  public static ItemRechargeBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRechargeBankBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves an existing view against this layout id through the given component; the cast
    // narrows the base ViewDataBinding result.
    return (ItemRechargeBankBinding)bind(component, view, R.layout.item_recharge_bank);
  }
}
