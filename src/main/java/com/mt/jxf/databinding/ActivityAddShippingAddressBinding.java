/*
 * Gives callers typed references to the views of the add-shipping-address screen: the
 * btnDeleteAddress button, the recipient, phone and detailsAddress EditTexts, the setAddressModel
 * switch, the statusBar view, tvAddAdress, and the included toolbar as title. The static inflate
 * overloads build a new view tree from R.layout.activity_add_shipping_address. The bind overloads
 * wrap a tree that already exists. Both paths go through ViewDataBinding, which creates the
 * concrete binding class registered for that layout. Each overload without a component argument
 * fills in DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that
 * takes one.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;

/**
 * Views of activity_add_shipping_address. Every field is final and set once in the constructor.
 */
public abstract class ActivityAddShippingAddressBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDeleteAddress;

  @NonNull
  public final EditText detailsAddress;

  @NonNull
  public final EditText phone;

  @NonNull
  public final EditText recipient;

  @NonNull
  public final SwitchCompat setAddressModel;

  @NonNull
  public final View statusBar;

  @NonNull
  public final CommentHeaderToolbarBinding title;

  @NonNull
  public final TextView tvAddAdress;

  /**
   * Takes views that the subclass has already found and cast, in the order of this parameter list.
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass registers.
   */
  protected ActivityAddShippingAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDeleteAddress,
      EditText detailsAddress,
      EditText phone,
      EditText recipient,
      SwitchCompat setAddressModel,
      View statusBar,
      CommentHeaderToolbarBinding title,
      TextView tvAddAdress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteAddress = btnDeleteAddress;
    this.detailsAddress = detailsAddress;
    this.phone = phone;
    this.recipient = recipient;
    this.setAddressModel = setAddressModel;
    this.statusBar = statusBar;
    this.title = title;
    this.tvAddAdress = tvAddAdress;
  }

  /**
   * Inflates a fresh tree. root supplies layout parameters, and attachToRoot decides whether the
   * new root view is also added to root.
   */
  @NonNull
  public static ActivityAddShippingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddShippingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddShippingAddressBinding>inflateInternal(inflater, R.layout.activity_add_shipping_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddShippingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddShippingAddressBinding>inflateInternal(inflater, R.layout.activity_add_shipping_address, null, false, component);
  }

  /**
   * Expects a tree that was inflated from this same layout, and creates no new views.
   */
  public static ActivityAddShippingAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddShippingAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddShippingAddressBinding)bind(component, view, R.layout.activity_add_shipping_address);
  }
}
