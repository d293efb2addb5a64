/*
 * Holds direct references to the views of the fragment_birthday_bonus layout, whose root must be a
 * LinearLayout: a confirm button, two linear layouts, a list and three text views. inflate creates
 * the layout and passes its root to bind. bind looks up each child by id in a fixed order and
 * builds the holder only when all seven are found; otherwise it throws and names the first id that
 * is missing.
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

/**
 * Fragment 显示生日礼金
 */
public final class FragmentBirthdayBonusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnBirthdayBonusClaimConfirm;

  @NonNull
  public final LinearLayout llBirthdayBonusPlatform;

  @NonNull
  public final LinearLayout llSingle;

  @NonNull
  public final RecyclerView rvReceiveBirthdayBonusAvailablePlatforms;

  @NonNull
  public final TextView tvBirthdayBonusAmount;

  @NonNull
  public final TextView tvBirthdayBonusFlow;

  @NonNull
  public final TextView tvBirthdayBonusTips;

  public FragmentBirthdayBonusBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBirthdayBonusClaimConfirm, @NonNull LinearLayout llBirthdayBonusPlatform,
      @NonNull LinearLayout llSingle, @NonNull RecyclerView rvReceiveBirthdayBonusAvailablePlatforms,
      @NonNull TextView tvBirthdayBonusAmount, @NonNull TextView tvBirthdayBonusFlow,
      @NonNull TextView tvBirthdayBonusTips) {
    this.rootView = rootView;
    this.btnBirthdayBonusClaimConfirm = btnBirthdayBonusClaimConfirm;
    this.llBirthdayBonusPlatform = llBirthdayBonusPlatform;
    this.llSingle = llSingle;
    this.rvReceiveBirthdayBonusAvailablePlatforms = rvReceiveBirthdayBonusAvailablePlatforms;
    this.tvBirthdayBonusAmount = tvBirthdayBonusAmount;
    this.tvBirthdayBonusFlow = tvBirthdayBonusFlow;
    this.tvBirthdayBonusTips = tvBirthdayBonusTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBirthdayBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBirthdayBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs, while a
    // non-null parent still supplies layout params. The view is then added by hand when asked.
    View root = inflater.inflate(R.layout.fragment_birthday_bonus, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBirthdayBonusBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so when a break leaves the block, id still holds the
    // view that was not found, and the views after it are never looked up.
    missingId: {
      id = R.id.btn_birthday_bonus_claim_confirm;
      Button btnBirthdayBonusClaimConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnBirthdayBonusClaimConfirm == null) {
        break missingId;
      }

      id = R.id.ll_birthday_bonus_platform;
      LinearLayout llBirthdayBonusPlatform = ViewBindings.findChildViewById(rootView, id);
      if (llBirthdayBonusPlatform == null) {
        break missingId;
      }

      id = R.id.ll_single;
      LinearLayout llSingle = ViewBindings.findChildViewById(rootView, id);
      if (llSingle == null) {
        break missingId;
      }

      id = R.id.rv_receive_birthday_bonus_available_platforms;
      RecyclerView rvReceiveBirthdayBonusAvailablePlatforms = ViewBindings.findChildViewById(rootView, id);
      if (rvReceiveBirthdayBonusAvailablePlatforms == null) {
        break missingId;
      }

      id = R.id.tv_birthday_bonus_amount;
      TextView tvBirthdayBonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayBonusAmount == null) {
        break missingId;
      }

      id = R.id.tv_birthday_bonus_flow;
      TextView tvBirthdayBonusFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayBonusFlow == null) {
        break missingId;
      }

      id = R.id.tv_birthday_bonus_tips;
      TextView tvBirthdayBonusTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayBonusTips == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new FragmentBirthdayBonusBinding((LinearLayout) rootView, btnBirthdayBonusClaimConfirm,
          llBirthdayBonusPlatform, llSingle, rvReceiveBirthdayBonusAvailablePlatforms,
          tvBirthdayBonusAmount, tvBirthdayBonusFlow, tvBirthdayBonusTips);
    }
    // Turns the numeric id into its full resource name, for example package:id/ll_single, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
