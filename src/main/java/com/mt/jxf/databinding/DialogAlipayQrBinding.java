/*
 * Abstract data-binding base for the dialog_alipay_qr layout, holding its SimpleDraweeView and
 * close ImageView and offering static ways to get a binding. Every inflate overload ends in
 * inflateInternal with R.layout.dialog_alipay_qr. The overloads that take no component first fill
 * in DataBindingUtil's default component. The bind overloads wrap a view already inflated from
 * that layout. DialogAlipayQrBindingImpl supplies the two views through the protected constructor.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;

/**
 * Views of dialog_alipay_qr. Every field is final and set once in the constructor.
 */
public abstract class DialogAlipayQrBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView alipaySdv;

  @NonNull
  public final ImageView ivClose;

  /**
   * _localFieldCount is how many observable fields the subclass listens to; the shown subclass
   * passes 0.
   */
  protected DialogAlipayQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView alipaySdv,
      ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alipaySdv = alipaySdv;
    this.ivClose = ivClose;
  }

  @NonNull
  public static DialogAlipayQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root, its layout params are applied to the new view; attachToRoot decides
    // whether the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAlipayQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAlipayQrBinding>inflateInternal(inflater, R.layout.dialog_alipay_qr, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAlipayQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAlipayQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the returned root is unattached and gets no layout params from
    // a container.
    return ViewDataBinding.<DialogAlipayQrBinding>inflateInternal(inflater, R.layout.dialog_alipay_qr, null, false, component);
  }

  public static DialogAlipayQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAlipayQrBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from dialog_alipay_qr by its layout id, then
    // narrows the result to this type.
    return (DialogAlipayQrBinding)bind(component, view, R.layout.dialog_alipay_qr);
  }
}
