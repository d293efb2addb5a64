/*
 * Wraps layout layout_maintenance_error in a view binding with its FrameLayout root, eight child
 * views found by id, and a container field. bind looks each child up by id in a fixed order and
 * stops at the first one it does not find, throwing a NullPointerException that names that id. The
 * container field is the root itself, so it needs no lookup. inflate only builds the tree,
 * optionally attaches it, and delegates to bind.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonor.sport.R;

public final class LayoutMaintenanceErrorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Looked up by R.id.base_retry_btn, an id whose name differs from the field's.
   */
  @NonNull
  public final ImageView baseRetryButton;

  /**
   * The same object as rootView, exposed again under another field.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final LinearLayout llSportMaintenance;

  @NonNull
  public final TextView maintenanceMsg;

  /**
   * Typed as Button. If the layout's view with this id is not a Button, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final Button tvContactCustomerService;

  @NonNull
  public final TextView tvMaintainTime;

  @NonNull
  public final TextView tvTips;

  public LayoutMaintenanceErrorBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView baseRetryButton, @NonNull FrameLayout container,
      @NonNull ImageView ivTips, @NonNull LinearLayout llNormal,
      @NonNull LinearLayout llSportMaintenance, @NonNull TextView maintenanceMsg,
      @NonNull Button tvContactCustomerService, @NonNull TextView tvMaintainTime,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.baseRetryButton = baseRetryButton;
    this.container = container;
    this.ivTips = ivTips;
    this.llNormal = llNormal;
    this.llSportMaintenance = llSportMaintenance;
    this.maintenanceMsg = maintenanceMsg;
    this.tvContactCustomerService = tvContactCustomerService;
    this.tvMaintainTime = tvMaintainTime;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMaintenanceErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMaintenanceErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is separate below, and attachToParent with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_maintenance_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMaintenanceErrorBinding bind(@NonNull View rootView) {
    // On a missing child view, the id left in "id" names it in the exception.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, the message names the first
      // one in this sequence.
      id = R.id.base_retry_btn;
      ImageView baseRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (baseRetryButton == null) {
        break missingId;
      }

      // Taken from the root directly, with no id lookup and no null check, since the root is
      // already known to exist.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.ll_normal;
      LinearLayout llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.ll_sport_maintenance;
      LinearLayout llSportMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (llSportMaintenance == null) {
        break missingId;
      }

      id = R.id.maintenance_msg;
      TextView maintenanceMsg = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceMsg == null) {
        break missingId;
      }

      id = R.id.tv_contact_customer_service;
      Button tvContactCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_maintain_time;
      TextView tvMaintainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintainTime == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return means all eight child views were found.
      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // rootView and container receive the same object, each cast to FrameLayout.
      return new LayoutMaintenanceErrorBinding((FrameLayout) rootView, baseRetryButton, container,
          ivTips, llNormal, llSportMaintenance, maintenanceMsg, tvContactCustomerService,
          tvMaintainTime, tvTips);
    }
    // For a missing tv_tips, for example, the message reads "Missing required view with ID:
    // <package>:id/tv_tips".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
