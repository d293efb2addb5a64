/*
 * Wraps an inflated fragment_vip_day layout whose root is a LinearLayout and keeps direct
 * references to seven views inside it. Either inflate overload inflates the layout and hands the
 * root to bind. bind looks up each required id in a fixed order and builds the binding only when
 * every lookup succeeds. The first id that cannot be found ends the lookup and is reported by
 * resource name in a NullPointerException, so callers get either a complete binding or none at
 * all.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class FragmentVipDayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnVipDayClaimConfirm;

  @NonNull
  public final LinearLayout llSingle;

  @NonNull
  public final LinearLayout llVipDayPlatform;

  @NonNull
  public final RecyclerView rvReceiveVipDayAvailablePlatforms;

  @NonNull
  public final TextView tvVipDayAmount;

  @NonNull
  public final TextView tvVipDayFlow;

  @NonNull
  public final TextView tvVipDayTips;

  /**
   * Stores the views as given; bind passes only views it has already found under rootView, so
   * every field refers into the same hierarchy as getRoot.
   */
  public FragmentVipDayBinding(@NonNull LinearLayout rootView, @NonNull Button btnVipDayClaimConfirm,
      @NonNull LinearLayout llSingle, @NonNull LinearLayout llVipDayPlatform,
      @NonNull RecyclerView rvReceiveVipDayAvailablePlatforms, @NonNull TextView tvVipDayAmount,
      @NonNull TextView tvVipDayFlow, @NonNull TextView tvVipDayTips) {
    this.rootView = rootView;
    this.btnVipDayClaimConfirm = btnVipDayClaimConfirm;
    this.llSingle = llSingle;
    this.llVipDayPlatform = llVipDayPlatform;
    this.rvReceiveVipDayAvailablePlatforms = rvReceiveVipDayAvailablePlatforms;
    this.tvVipDayAmount = tvVipDayAmount;
    this.tvVipDayFlow = tvVipDayFlow;
    this.tvVipDayTips = tvVipDayTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params for the root from
    // the parent's type without adding it; the add is done explicitly below. parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_vip_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipDayBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each failed lookup leaves this block with id still holding the missing view's id. For
    // example, if the button is found but ll_single is not, id is R.id.ll_single when the break
    // runs, and the exception names that resource.
    missingId: {
      id = R.id.btn_vip_day_claim_confirm;
      Button btnVipDayClaimConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnVipDayClaimConfirm == null) {
        break missingId;
      }

      id = R.id.ll_single;
      LinearLayout llSingle = ViewBindings.findChildViewById(rootView, id);
      if (llSingle == null) {
        break missingId;
      }

      id = R.id.ll_vip_day_platform;
      LinearLayout llVipDayPlatform = ViewBindings.findChildViewById(rootView, id);
      if (llVipDayPlatform == null) {
        break missingId;
      }

      id = R.id.rv_receive_vip_day_available_platforms;
      RecyclerView rvReceiveVipDayAvailablePlatforms = ViewBindings.findChildViewById(rootView, id);
      if (rvReceiveVipDayAvailablePlatforms == null) {
        break missingId;
      }

      id = R.id.tv_vip_day_amount;
      TextView tvVipDayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDayAmount == null) {
        break missingId;
      }

      id = R.id.tv_vip_day_flow;
      TextView tvVipDayFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDayFlow == null) {
        break missingId;
      }

      id = R.id.tv_vip_day_tips;
      TextView tvVipDayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDayTips == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentVipDayBinding((LinearLayout) rootView, btnVipDayClaimConfirm, llSingle,
          llVipDayPlatform, rvReceiveVipDayAvailablePlatforms, tvVipDayAmount, tvVipDayFlow,
          tvVipDayTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
