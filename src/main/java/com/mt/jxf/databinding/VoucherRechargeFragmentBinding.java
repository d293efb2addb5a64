/*
 * Exposes the views of the voucher_recharge_fragment layout as typed public final fields, so
 * callers reach its buttons, image slots and tip texts without looking them up. The static inflate
 * and bind methods hand the layout id to ViewDataBinding helpers, which create the binding for
 * that layout and return it cast to this type. Overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one, so
 * both paths end in the same helper call.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mt.jxf.R;

/**
 * Abstract: it holds only the view references, and a subclass supplies the binding logic and
 * passes the views it found to the constructor.
 */
public abstract class VoucherRechargeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button cancel;

  @NonNull
  public final ImageView receiptDelete;

  @NonNull
  public final SimpleDraweeView receiptImg;

  @NonNull
  public final RelativeLayout receiptLayout;

  @NonNull
  public final TextView receiptTv;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tvReceiptTip;

  @NonNull
  public final TextView tvReceiptTip2;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWaterTip;

  @NonNull
  public final TextView tvWaterTip2;

  @NonNull
  public final View vDivider;

  @NonNull
  public final ImageView waterDelete;

  @NonNull
  public final SimpleDraweeView waterImg;

  @NonNull
  public final RelativeLayout waterLayout;

  @NonNull
  public final TextView waterTv;

  /**
   * _localFieldCount tells ViewDataBinding how many observed slots to track; each view argument is
   * stored unchanged, so the fields are non-null only as far as the caller passes non-null views.
   */
  public VoucherRechargeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancel, ImageView receiptDelete, SimpleDraweeView receiptImg, RelativeLayout receiptLayout,
      TextView receiptTv, Button submit, TextView tvReceiptTip, TextView tvReceiptTip2,
      TextView tvSecondTitle, TextView tvTitle, TextView tvWaterTip, TextView tvWaterTip2, View vDivider,
      ImageView waterDelete, SimpleDraweeView waterImg, RelativeLayout waterLayout, TextView waterTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.receiptDelete = receiptDelete;
    this.receiptImg = receiptImg;
    this.receiptLayout = receiptLayout;
    this.receiptTv = receiptTv;
    this.submit = submit;
    this.tvReceiptTip = tvReceiptTip;
    this.tvReceiptTip2 = tvReceiptTip2;
    this.tvSecondTitle = tvSecondTitle;
    this.tvTitle = tvTitle;
    this.tvWaterTip = tvWaterTip;
    this.tvWaterTip2 = tvWaterTip2;
    this.vDivider = vDivider;
    this.waterDelete = waterDelete;
    this.waterImg = waterImg;
    this.waterLayout = waterLayout;
    this.waterTv = waterTv;
  }

  /**
   * Attaches the inflated layout to root only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static VoucherRechargeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoucherRechargeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VoucherRechargeFragmentBinding>inflateInternal(inflater, R.layout.voucher_recharge_fragment, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form called with a null parent and no attachment.
   */
  @NonNull
  public static VoucherRechargeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoucherRechargeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VoucherRechargeFragmentBinding>inflateInternal(inflater, R.layout.voucher_recharge_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static VoucherRechargeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoucherRechargeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the helper returning the binding made for
    // R.layout.voucher_recharge_fragment.
    return (VoucherRechargeFragmentBinding)bind(component, view, R.layout.voucher_recharge_fragment);
  }
}
