/*
 * Wraps the layout_status_error layout, a FrameLayout root holding two ImageViews, two
 * LinearLayouts, two TextViews and a Button. Callers either inflate the layout, which always ends
 * in bind, or pass an already inflated root to bind directly. bind finds all seven children before
 * the constructor runs, so a binding exists only when every view was found. Its fields are final
 * and never change after that.
 */
package com.norvonor.runtime.databinding;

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

import com.norvonor.runtime.R;

public final class LayoutStatusErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView baseRetryBtn;

  /**
   * Holds the same object as the root view, not a child. bind fills it by casting the root rather
   * than by searching for an id.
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

  @NonNull
  public final Button tvContactCustomerService;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so instances come only from bind, which has already checked every child reference for
   * null.
   */
  private LayoutStatusErrorBinding(@NonNull FrameLayout rootView, @NonNull ImageView baseRetryBtn,
      @NonNull FrameLayout container, @NonNull ImageView ivTips, @NonNull LinearLayout llNormal,
      @NonNull LinearLayout llSportMaintenance, @NonNull TextView maintenanceMsg,
      @NonNull Button tvContactCustomerService, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.baseRetryBtn = baseRetryBtn;
    this.container = container;
    this.ivTips = ivTips;
    this.llNormal = llNormal;
    this.llSportMaintenance = llSportMaintenance;
    this.maintenanceMsg = maintenanceMsg;
    this.tvContactCustomerService = tvContactCustomerService;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received, which is also the object held in container.
    return rootView;
  }

  @NonNull
  public static LayoutStatusErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout params declared on the XML root are not built against any
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done separately below, before binding. When attachToParent is true the parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.layout_status_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so when a break leaves this block, id names the
    // first missing view. For example, if iv_tips is absent the block exits with id =
    // R.id.iv_tips, and the later lookups are skipped.
    missingId: {
      id = R.id.base_retry_btn;
      ImageView baseRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (baseRetryBtn == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout. This cast throws ClassCastException otherwise,
      // before the remaining lookups run.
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

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new LayoutStatusErrorBinding((FrameLayout) rootView, baseRetryBtn, container, ivTips,
          llNormal, llSportMaintenance, maintenanceMsg, tvContactCustomerService, tvTips);
    }
    // Reached only through a break. Turns the failing id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
