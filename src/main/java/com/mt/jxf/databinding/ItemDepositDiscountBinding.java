/*
 * Wraps a deposit-discount row layout, giving typed references to its LinearLayout root, an inner
 * amount layout and two text views. inflate builds item_deposit_discount and passes the new root
 * to bind. bind resolves the children one by one by id. The first one missing ends the search, and
 * bind then throws with that id's resource name.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class ItemDepositDiscountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout outerLayout;

  @NonNull
  public final LinearLayout depositAmountLayout;

  @NonNull
  public final TextView tvDepositAmount;

  @NonNull
  public final TextView tvDepositDiscount;

  public ItemDepositDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout outerLayout, @NonNull LinearLayout depositAmountLayout,
      @NonNull TextView tvDepositAmount, @NonNull TextView tvDepositDiscount) {
    this.rootView = rootView;
    this.outerLayout = outerLayout;
    this.depositAmountLayout = depositAmountLayout;
    this.tvDepositAmount = tvDepositAmount;
    this.tvDepositDiscount = tvDepositDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attaching is done separately so the binding still
    // wraps the row root.
    View root = inflater.inflate(R.layout.item_deposit_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositDiscountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // outerLayout refers to the same view as rootView, obtained by casting rather than by id.
      LinearLayout outerLayout = (LinearLayout) rootView;

      // Lookups run in a fixed order, and id always holds the one most recently tried. A missing
      // amount layout is therefore reported before either text view is checked.
      id = R.id.ll_deposit_amount;
      LinearLayout depositAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (depositAmountLayout == null) {
        break missingId;
      }

      id = R.id.tv_deposit_amount;
      TextView tvDepositAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositAmount == null) {
        break missingId;
      }

      id = R.id.tv_deposit_discount;
      TextView tvDepositDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositDiscount == null) {
        break missingId;
      }

      return new ItemDepositDiscountBinding((LinearLayout) rootView, outerLayout,
          depositAmountLayout, tvDepositAmount, tvDepositDiscount);
    }
    // The error message carries the resource name of whichever id failed, so a layout mismatch
    // names its exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
