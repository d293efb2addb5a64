/*
 * Exposes the two child views of the dialog_recharge_h5_count layout, a CountDownView and a
 * TextView, as final fields on an abstract ViewDataBinding. The static inflate and bind overloads
 * all end up in ViewDataBinding. The shorter forms supply DataBindingUtil's default component and
 * delegate to the deprecated forms that take it explicitly. Those pass the layout id to
 * inflateInternal or bind.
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

public abstract class DialogRechargeH5CountBinding extends ViewDataBinding {
  @NonNull
  public final com.mt.jxf.ui.widget.CountDownView cdv;

  @NonNull
  public final android.widget.TextView tvGo;

  /**
   * Called by the concrete subclass with views that mapBindings has already located; the fields
   * are set once here.
   */
  protected DialogRechargeH5CountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.mt.jxf.ui.widget.CountDownView cdv,
      android.widget.TextView tvGo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdv = cdv;
    this.tvGo = tvGo;
  }

  @NonNull
  public static DialogRechargeH5CountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates; with attachToRoot true, root becomes the inflated
    // view's parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRechargeH5CountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRechargeH5CountBinding>inflateInternal(inflater, R.layout.dialog_recharge_h5_count, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRechargeH5CountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRechargeH5CountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<DialogRechargeH5CountBinding>inflateInternal(inflater, R.layout.dialog_recharge_h5_count, null, false, component);
  }

  public static DialogRechargeH5CountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRechargeH5CountBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the library's mapper creates the matching concrete binding for a
    // view that is already inflated.
    return (DialogRechargeH5CountBinding)bind(component, view, R.layout.dialog_recharge_h5_count);
  }
}
