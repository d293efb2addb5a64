/*
 * Abstract data-binding base for the item_manage_shipping_addresses layout. It exposes six views
 * and one bindable model field, mM, whose setter is left to the generated subclass. Every inflate
 * and bind overload fills in DataBindingUtil's default component when none is given. They then
 * delegate to ViewDataBinding, which creates the concrete subclass for this layout id.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;
import com.mt.jxf.data.model.accountcenter.account.entity.response.ShippingAddressModel;

public abstract class ItemManageShippingAddressesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final View viewDivider;

  /**
   * Read by getM and written only by the subclass's setM; it is null until a model is set.
   */
  @Bindable
  protected ShippingAddressModel mM;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields the subclass tracks;
   * the subclass passes zero.
   */
  public ItemManageShippingAddressesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEdit, TextView tvAddress, TextView tvDefault,
      TextView tvUserName, TextView tvUserPhone, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEdit = ivEdit;
    this.tvAddress = tvAddress;
    this.tvDefault = tvDefault;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
    this.viewDivider = viewDivider;
  }

  public abstract void setM(@Nullable ShippingAddressModel m);

  @Nullable
  public ShippingAddressModel getM() {
    return mM;
  }

  @NonNull
  public static ItemManageShippingAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated entry point: it only adds the default component and forwards to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemManageShippingAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemManageShippingAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and not attached.
    return ViewDataBinding.<ItemManageShippingAddressesBinding>inflateInternal(inflater, R.layout.item_manage_shipping_addresses, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemManageShippingAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<ItemManageShippingAddressesBinding>inflateInternal(inflater, R.layout.item_manage_shipping_addresses, root, attachToRoot, component);
  }

  public static ItemManageShippingAddressesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemManageShippingAddressesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding mapper returning this layout's binding class for
    // R.layout.item_manage_shipping_addresses.
    return (ItemManageShippingAddressesBinding)bind(component, view, R.layout.item_manage_shipping_addresses);
  }
}
