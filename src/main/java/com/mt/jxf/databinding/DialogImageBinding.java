/*
 * Gives typed access to the image view in the dialog_image layout, either by inflating that layout
 * or by attaching to a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_image, and both bind overloads end in
 * ViewDataBinding.bind, so the data binding runtime supplies the concrete subclass. Overloads that
 * take no component fill in DataBindingUtil.getDefaultComponent().
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;

public abstract class DialogImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aliSdv;

  /**
   * The subclass finds the image view in the inflated tree and passes it here; the final field
   * then keeps that reference for the binding's lifetime.
   */
  public DialogImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aliSdv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aliSdv = aliSdv;
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogImageBinding>inflateInternal(inflater, R.layout.dialog_image, root, attachToRoot, component);
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns the new root detached, with no layout params from a
    // container.
    return ViewDataBinding.<DialogImageBinding>inflateInternal(inflater, R.layout.dialog_image, null, false, component);
  }

  public static DialogImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogImageBinding)bind(component, view, R.layout.dialog_image);
  }
}
