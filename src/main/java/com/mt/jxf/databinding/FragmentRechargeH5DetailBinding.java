/*
 * Abstract ViewDataBinding for R.layout.fragment_recharge_h5_detail that exposes sixteen views and
 * one included toolbar binding as public final fields. The constructor sets them once from
 * arguments supplied by a concrete subclass such as FragmentRechargeH5DetailBindingImpl. It
 * declares no bindable variable, so there is no model to set or read. Instances come from the
 * static inflate overloads, which build the view tree, or from bind, which attaches to an existing
 * view. Overloads without a component use the default component and delegate to the deprecated
 * forms that accept one.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;

public abstract class FragmentRechargeH5DetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAgain;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView detailDivider;

  @NonNull
  public final LinearLayout llBankDetail;

  @NonNull
  public final RelativeLayout rlAmount;

  @NonNull
  public final RelativeLayout rlPoint;

  @NonNull
  public final View statusBar;

  /**
   * A binding for the included toolbar rather than a View; its views are reached through its own
   * fields.
   */
  @NonNull
  public final CommentHeaderToolbarBinding title;

  @NonNull
  public final TextView tvActualAmount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvHeadStatus;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPart3Title;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvType;

  /**
   * View arguments follow the field declaration order, and several share the TextView type, so a
   * swapped argument compiles but binds the wrong view.
   */
  public FragmentRechargeH5DetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAgain, Button btnConfirm, ImageView detailDivider,
      LinearLayout llBankDetail, RelativeLayout rlAmount, RelativeLayout rlPoint, View statusBar,
      CommentHeaderToolbarBinding title, TextView tvActualAmount, TextView tvAmount,
      TextView tvHeadStatus, TextView tvOrderStatus, TextView tvPart3Title, TextView tvPoint,
      TextView tvTime, TextView tvTitle1, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgain = btnAgain;
    this.btnConfirm = btnConfirm;
    this.detailDivider = detailDivider;
    this.llBankDetail = llBankDetail;
    this.rlAmount = rlAmount;
    this.rlPoint = rlPoint;
    this.statusBar = statusBar;
    this.title = title;
    this.tvActualAmount = tvActualAmount;
    this.tvAmount = tvAmount;
    this.tvHeadStatus = tvHeadStatus;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPart3Title = tvPart3Title;
    this.tvPoint = tvPoint;
    this.tvTime = tvTime;
    this.tvTitle1 = tvTitle1;
    this.tvType = tvType;
  }

  /**
   * Inflates with no parent and without attaching, so the caller places getRoot() itself.
   */
  @NonNull
  public static FragmentRechargeH5DetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parent supplies layout parameters for the root; attachToParent decides whether the root is
   * added to it now.
   */
  @NonNull
  public static FragmentRechargeH5DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRechargeH5DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the library's binding for it, typed
    // by the generic argument.
    return ViewDataBinding.<FragmentRechargeH5DetailBinding>inflateInternal(inflater, R.layout.fragment_recharge_h5_detail, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRechargeH5DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRechargeH5DetailBinding>inflateInternal(inflater, R.layout.fragment_recharge_h5_detail, null, false, component);
  }

  /**
   * Expects a view inflated from this layout, since the lookup uses
   * R.layout.fragment_recharge_h5_detail.
   */
  public static FragmentRechargeH5DetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRechargeH5DetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the inherited bind.
    return (FragmentRechargeH5DetailBinding)bind(component, view, R.layout.fragment_recharge_h5_detail);
  }
}
