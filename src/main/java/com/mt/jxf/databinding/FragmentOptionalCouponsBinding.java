/*
 * View binding for fragment_optional_coupons that holds the root RelativeLayout, a coupon
 * RecyclerView and three text buttons. inflate always inflates without attaching, adds the root to
 * the parent itself when asked, and then hands it to bind. bind looks up each required child by id
 * and throws NullPointerException naming the first one missing.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class FragmentOptionalCouponsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvOptionalCoupons;

  @NonNull
  public final TextView tvCancelBtn;

  @NonNull
  public final TextView tvConfirmBtn;

  @NonNull
  public final TextView tvResetBtn;

  public FragmentOptionalCouponsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvOptionalCoupons, @NonNull TextView tvCancelBtn,
      @NonNull TextView tvConfirmBtn, @NonNull TextView tvResetBtn) {
    this.rootView = rootView;
    this.rvOptionalCoupons = rvOptionalCoupons;
    this.tvCancelBtn = tvCancelBtn;
    this.tvConfirmBtn = tvConfirmBtn;
    this.tvResetBtn = tvResetBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionalCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionalCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets it supply layout params. If attachToParent is
    // true with a null parent, addView throws NullPointerException.
    View root =inflater.inflate(R.layout.fragment_optional_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionalCouponsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Each failed lookup breaks out of the labeled block with id still naming that view, and
    // success returns from inside, so the code after the block runs only for a missing view.
    // Example: if tv_confirm_btn is absent, the two earlier lookups pass and the message names
    // R.id.tv_confirm_btn.
    missingId: {
      id = R.id.rv_optional_coupons;
      RecyclerView rvOptionalCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rvOptionalCoupons == null) {
        break missingId;
      }

      id = R.id.tv_cancel_btn;
      TextView tvCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBtn == null) {
        break missingId;
      }

      id = R.id.tv_confirm_btn;
      TextView tvConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmBtn == null) {
        break missingId;
      }

      id = R.id.tv_reset_btn;
      TextView tvResetBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvResetBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new FragmentOptionalCouponsBinding((RelativeLayout) rootView, rvOptionalCoupons,
          tvCancelBtn, tvConfirmBtn, tvResetBtn);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
