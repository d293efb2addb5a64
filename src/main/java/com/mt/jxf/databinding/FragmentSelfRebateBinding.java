/*
 * Holds references to the rebate layout: a RelativeLayout root with a MarsSwipeRefreshLayout, two
 * LinearLayouts, two text views and a RecyclerView. inflate builds the tree and passes its root to
 * bind. bind looks up six ids one after another and either returns a binding holding all of them
 * or throws an exception naming the first id not found. The fields are public and final, so
 * callers use the views directly once binding has succeeded.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.commonlibrary.widget.MarsSwipeRefreshLayout;
import com.mt.jxf.R;

/**
 * A view binding class for the layout file `fragment_self_rebate.xml`.
 */
public final class FragmentSelfRebateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MarsSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout oneKeyClaimLl;

  @NonNull
  public final TextView waterInCalculationMsgTv;

  @NonNull
  public final TextView waterOneKeyReceiveTv;

  @NonNull
  public final RecyclerView waterRv;

  @NonNull
  public final LinearLayout waterSettlementLl;

  public FragmentSelfRebateBinding(@NonNull RelativeLayout rootView,
      @NonNull MarsSwipeRefreshLayout swipeRefresh, @NonNull LinearLayout oneKeyClaimLl,
      @NonNull TextView waterInCalculationMsgTv, @NonNull TextView waterOneKeyReceiveTv,
      @NonNull RecyclerView waterRv, @NonNull LinearLayout waterSettlementLl) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.oneKeyClaimLl = oneKeyClaimLl;
    this.waterInCalculationMsgTv = waterInCalculationMsgTv;
    this.waterOneKeyReceiveTv = waterOneKeyReceiveTv;
    this.waterRv = waterRv;
    this.waterSettlementLl = waterSettlementLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfRebateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, so bind
    // gets the RelativeLayout it casts; the parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.fragment_self_rebate, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfRebateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss, with id left at that view; e.g.
    // if both ll_one_key_claim and self_help_water_rv are absent, the message names
    // ll_one_key_claim because the swipe layout was found and the next check failed.
    missingId: {
      id = R.id.common_swipe;
      MarsSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.ll_one_key_claim;
      LinearLayout oneKeyClaimLl = ViewBindings.findChildViewById(rootView, id);
      if (oneKeyClaimLl == null) {
        break missingId;
      }

      id = R.id.self_help_water_in_calculation_msg_tv;
      TextView waterInCalculationMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (waterInCalculationMsgTv == null) {
        break missingId;
      }

      id = R.id.self_help_water_one_key_receive_tv;
      TextView waterOneKeyReceiveTv = ViewBindings.findChildViewById(rootView, id);
      if (waterOneKeyReceiveTv == null) {
        break missingId;
      }

      id = R.id.self_help_water_rv;
      RecyclerView waterRv = ViewBindings.findChildViewById(rootView, id);
      if (waterRv == null) {
        break missingId;
      }

      id = R.id.self_help_water_settlement_ll;
      LinearLayout waterSettlementLl = ViewBindings.findChildViewById(rootView, id);
      if (waterSettlementLl == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentSelfRebateBinding((RelativeLayout) rootView, swipeRefresh, oneKeyClaimLl,
          waterInCalculationMsgTv, waterOneKeyReceiveTv, waterRv, waterSettlementLl);
    }
    // The numeric id is converted to its resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
