/*
 * Declares the abstract data binding for the item_choose_recharge_title layout, with one TextView
 * and a bindable RechargeCardTitleModel. The static inflate and bind overloads delegate to
 * ViewDataBinding's inflateInternal or bind with this layout's ID, filling in DataBindingUtil's
 * default component when none is passed. ItemChooseRechargeTitleBindingImpl implements setM and
 * the view updates.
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
import com.mt.jxf.data.model.rechargewithdraw.entity.response.RechargeCardTitleModel;

public abstract class ItemChooseRechargeTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView chooseRechargeTitle;

  /**
   * Null until setM runs; getM returns whatever was last set, including null.
   */
  @Bindable
  protected RechargeCardTitleModel mM;

  /**
   * The Impl passes 0 for _localFieldCount because it observes no fields of the model.
   */
  public ItemChooseRechargeTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView chooseRechargeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseRechargeTitle = chooseRechargeTitle;
  }

  @Nullable
  public RechargeCardTitleModel getM() {
    return mM;
  }

  public abstract void setM(@Nullable RechargeCardTitleModel m);

  @NonNull
  public static ItemChooseRechargeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChooseRechargeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChooseRechargeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true requires root to be non-null.
    return ViewDataBinding.<ItemChooseRechargeTitleBinding>inflateInternal(inflater, R.layout.item_choose_recharge_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChooseRechargeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with a null parent and no attachment.
    return ViewDataBinding.<ItemChooseRechargeTitleBinding>inflateInternal(inflater, R.layout.item_choose_recharge_title, null, false, component);
  }

  public static ItemChooseRechargeTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChooseRechargeTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of item_choose_recharge_title.
    return (ItemChooseRechargeTitleBinding)bind(component, view, R.layout.item_choose_recharge_title);
  }
}
