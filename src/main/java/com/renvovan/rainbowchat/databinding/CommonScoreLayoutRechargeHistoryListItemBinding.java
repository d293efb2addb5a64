/*
 * Binds one row layout of a recharge history list to typed references for its seven child views
 * and its LinearLayout root. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated row to bind. Both paths end in bind, which looks up each
 * child by id in a fixed order and builds the holder. The fields are final and set once in the
 * constructor, so a holder stays tied to the view tree it was bound from. A missing child stops
 * binding with a NullPointerException that names the first absent id.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class CommonScoreLayoutRechargeHistoryListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView commonMallScoreLayoutChargeHistoryAmount;

  @NonNull
  public final TextView commonMallScoreLayoutChargeHistoryCreateTime;

  @NonNull
  public final TextView commonMallScoreLayoutChargeHistoryCurrency;

  @NonNull
  public final TextView commonMallScoreLayoutChargeHistoryScoreAmount;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Stores the given views without checking them; bind is the path that guarantees each one was
   * actually found.
   */
  public CommonScoreLayoutRechargeHistoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commonMallScoreLayoutChargeHistoryAmount,
      @NonNull TextView commonMallScoreLayoutChargeHistoryCreateTime,
      @NonNull TextView commonMallScoreLayoutChargeHistoryCurrency,
      @NonNull TextView commonMallScoreLayoutChargeHistoryScoreAmount,
      @NonNull ImageView imageView1, @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.commonMallScoreLayoutChargeHistoryAmount = commonMallScoreLayoutChargeHistoryAmount;
    this.commonMallScoreLayoutChargeHistoryCreateTime = commonMallScoreLayoutChargeHistoryCreateTime;
    this.commonMallScoreLayoutChargeHistoryCurrency = commonMallScoreLayoutChargeHistoryCurrency;
    this.commonMallScoreLayoutChargeHistoryScoreAmount = commonMallScoreLayoutChargeHistoryScoreAmount;
    this.imageView1 = imageView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonScoreLayoutRechargeHistoryListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the row is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonScoreLayoutRechargeHistoryListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater would otherwise return the
    // parent rather than the inflated row; the parent still supplies the row's layout params.
    View root = inflater.inflate(R.layout.common_score_layout_recharge_history_list_item, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout, because the constructor call below
   * casts it and any other view type throws ClassCastException.
   */
  @NonNull
  public static CommonScoreLayoutRechargeHistoryListItemBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the error path below, so the return is
    // reached only when all seven lookups succeed.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, if amount is
      // found but create_time is absent, the block exits with id set to create_time's id.
      id = R.id.common_mall_score_layout_charge_history_amount;
      TextView commonMallScoreLayoutChargeHistoryAmount = ViewBindings.findChildViewById(rootView, id);
      if (commonMallScoreLayoutChargeHistoryAmount == null) {
        break missingId;
      }

      id = R.id.common_mall_score_layout_charge_history_create_time;
      TextView commonMallScoreLayoutChargeHistoryCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (commonMallScoreLayoutChargeHistoryCreateTime == null) {
        break missingId;
      }

      id = R.id.common_mall_score_layout_charge_history_currency;
      TextView commonMallScoreLayoutChargeHistoryCurrency = ViewBindings.findChildViewById(rootView, id);
      if (commonMallScoreLayoutChargeHistoryCurrency == null) {
        break missingId;
      }

      id = R.id.common_mall_score_layout_charge_history_scoreAmount;
      TextView commonMallScoreLayoutChargeHistoryScoreAmount = ViewBindings.findChildViewById(rootView, id);
      if (commonMallScoreLayoutChargeHistoryScoreAmount == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new CommonScoreLayoutRechargeHistoryListItemBinding((LinearLayout) rootView,
          commonMallScoreLayoutChargeHistoryAmount, commonMallScoreLayoutChargeHistoryCreateTime,
          commonMallScoreLayoutChargeHistoryCurrency, commonMallScoreLayoutChargeHistoryScoreAmount,
          imageView1, textView2, textView3);
    }
    // getResourceName returns the package:type/entry form, so for that example the message ends in
    // id/common_mall_score_layout_charge_history_create_time. An id the resources do not know
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
