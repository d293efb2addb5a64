/*
 * View binding for the vip_center_current_level layout. inflate creates the root without attaching
 * it, adds it to the parent only when asked, then hands it to bind. bind looks up eleven required
 * child views by id. If all are found, it builds the binding with the root cast to
 * ConstraintLayout; otherwise it throws naming the first missing id. All fields are final
 * references fixed at construction, and there is no dirty or variable state.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class VipCenterCurrentLevelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView allBetAmountTv;

  @NonNull
  public final LinearLayout llNotUnlock;

  @NonNull
  public final LinearLayout llUnlock;

  @NonNull
  public final TextView tvPromotedDemand;

  @NonNull
  public final TextView tvPromotedDemandTitle;

  @NonNull
  public final TextView tvRelegationDemand;

  @NonNull
  public final TextView tvRelegationDemandTitle;

  @NonNull
  public final ImageView vipLevelIconIv;

  @NonNull
  public final ImageView vipLevelIv;

  @NonNull
  public final ImageView vipLevelNameIv;

  @NonNull
  public final TextView vipLevelTagTv;

  /**
   * No checks are made here. Callers other than bind must supply the views themselves.
   */
  public VipCenterCurrentLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allBetAmountTv, @NonNull LinearLayout llNotUnlock,
      @NonNull LinearLayout llUnlock, @NonNull TextView tvPromotedDemand,
      @NonNull TextView tvPromotedDemandTitle, @NonNull TextView tvRelegationDemand,
      @NonNull TextView tvRelegationDemandTitle, @NonNull ImageView vipLevelIconIv,
      @NonNull ImageView vipLevelIv, @NonNull ImageView vipLevelNameIv,
      @NonNull TextView vipLevelTagTv) {
    this.rootView = rootView;
    this.allBetAmountTv = allBetAmountTv;
    this.llNotUnlock = llNotUnlock;
    this.llUnlock = llUnlock;
    this.tvPromotedDemand = tvPromotedDemand;
    this.tvPromotedDemandTitle = tvPromotedDemandTitle;
    this.tvRelegationDemand = tvRelegationDemand;
    this.tvRelegationDemandTitle = tvRelegationDemandTitle;
    this.vipLevelIconIv = vipLevelIconIv;
    this.vipLevelIv = vipLevelIv;
    this.vipLevelNameIv = vipLevelNameIv;
    this.vipLevelTagTv = vipLevelTagTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returning the ConstraintLayout lets callers add or set the whole layout through one view.
    return rootView;
  }

  @NonNull
  public static VipCenterCurrentLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no container to generate layout params from, so the root's
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCenterCurrentLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params while
    // deferring addView. If attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.vip_center_current_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipCenterCurrentLevelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every break leaves this labeled block, skipping the return. id still holds the lookup that
    // failed.
    missingId: {
      // The lookup order decides which id is reported. For example, if both ll_unlock and
      // vip_level_iv are absent, ll_unlock is the one named.
      id = R.id.all_bet_amount_tv;
      // findChildViewById searches the children of rootView, not rootView itself.
      TextView allBetAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (allBetAmountTv == null) {
        break missingId;
      }

      id = R.id.ll_not_unlock;
      LinearLayout llNotUnlock = ViewBindings.findChildViewById(rootView, id);
      if (llNotUnlock == null) {
        break missingId;
      }

      id = R.id.ll_unlock;
      LinearLayout llUnlock = ViewBindings.findChildViewById(rootView, id);
      if (llUnlock == null) {
        break missingId;
      }

      id = R.id.tv_promoted_demand;
      TextView tvPromotedDemand = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotedDemand == null) {
        break missingId;
      }

      id = R.id.tv_promoted_demand_title;
      TextView tvPromotedDemandTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotedDemandTitle == null) {
        break missingId;
      }

      id = R.id.tv_relegation_demand;
      TextView tvRelegationDemand = ViewBindings.findChildViewById(rootView, id);
      if (tvRelegationDemand == null) {
        break missingId;
      }

      id = R.id.tv_relegation_demand_title;
      TextView tvRelegationDemandTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRelegationDemandTitle == null) {
        break missingId;
      }

      id = R.id.vip_level_icon_iv;
      ImageView vipLevelIconIv = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelIconIv == null) {
        break missingId;
      }

      id = R.id.vip_level_iv;
      ImageView vipLevelIv = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelIv == null) {
        break missingId;
      }

      id = R.id.vip_level_name_iv;
      ImageView vipLevelNameIv = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelNameIv == null) {
        break missingId;
      }

      id = R.id.vip_level_tag_tv;
      TextView vipLevelTagTv = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelTagTv == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here instead.
      return new VipCenterCurrentLevelBinding((ConstraintLayout) rootView, allBetAmountTv,
          llNotUnlock, llUnlock, tvPromotedDemand, tvPromotedDemandTitle, tvRelegationDemand,
          tvRelegationDemandTitle, vipLevelIconIv, vipLevelIv, vipLevelNameIv, vipLevelTagTv);
    }
    // getResourceName turns the numeric id into its package, type and entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a plain NullPointerException, so callers cannot catch a missing view
    // separately from other null errors.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
