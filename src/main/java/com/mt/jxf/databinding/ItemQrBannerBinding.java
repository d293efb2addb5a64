/*
 * Binds item_qr_banner, a constraint-layout banner with a container row, header and QR image
 * views, and three customer text views. The inflate overloads inflate the layout without attaching
 * it, optionally add it to the parent, then call bind. bind resolves all six children by id in a
 * fixed order and builds the binding only when every one is present. A missing child stops the
 * search and raises a NullPointerException whose message carries that child's resource name.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mt.jxf.R;

public final class ItemQrBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * sdvHeader and sdvQr share a type, so swapping their ids in the layout would still bind without
   * any error.
   */
  @NonNull
  public final SimpleDraweeView sdvHeader;

  @NonNull
  public final SimpleDraweeView sdvQr;

  @NonNull
  public final TextView tvCustomerAccount;

  @NonNull
  public final TextView tvCustomerDownload;

  @NonNull
  public final TextView tvCustomerName;

  public ItemQrBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull SimpleDraweeView sdvHeader,
      @NonNull SimpleDraweeView sdvQr, @NonNull TextView tvCustomerAccount,
      @NonNull TextView tvCustomerDownload, @NonNull TextView tvCustomerName) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.sdvHeader = sdvHeader;
    this.sdvQr = sdvQr;
    this.tvCustomerAccount = tvCustomerAccount;
    this.tvCustomerDownload = tvCustomerDownload;
    this.tvCustomerName = tvCustomerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQrBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQrBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself, which bind needs; attaching
    // happens afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_qr_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQrBannerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress; for example, if tv_customer_download is
    // absent, the first four lookups succeed, the fifth breaks out, and the message names
    // tv_customer_download.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.sdv_header;
      SimpleDraweeView sdvHeader = ViewBindings.findChildViewById(rootView, id);
      if (sdvHeader == null) {
        break missingId;
      }

      id = R.id.sdv_qr;
      SimpleDraweeView sdvQr = ViewBindings.findChildViewById(rootView, id);
      if (sdvQr == null) {
        break missingId;
      }

      id = R.id.tv_customer_account;
      TextView tvCustomerAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAccount == null) {
        break missingId;
      }

      id = R.id.tv_customer_download;
      TextView tvCustomerDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerDownload == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      return new ItemQrBannerBinding((ConstraintLayout) rootView, llContainer, sdvHeader, sdvQr,
          tvCustomerAccount, tvCustomerDownload, tvCustomerName);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
