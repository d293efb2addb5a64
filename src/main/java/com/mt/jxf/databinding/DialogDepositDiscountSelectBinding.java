/*
 * Holds references to the discount-selection dialog's root LinearLayout, a title TextView, a close
 * TextView and a RecyclerView. inflate inflates dialog_deposit_discount_select without attaching
 * it and adds it to the parent only if asked. It then passes the root to bind, which finds the
 * three children by id in order and throws with the name of the first one missing.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class DialogDepositDiscountSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final RecyclerView discountsRv;

  public DialogDepositDiscountSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleTv, @NonNull TextView closeTv, @NonNull RecyclerView discountsRv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.closeTv = closeTv;
    this.discountsRv = discountsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDepositDiscountSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDepositDiscountSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_deposit_discount_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDepositDiscountSelectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the exception with id still set to
    // that lookup's id.
    missingId: {
      // This title uses the same id as the platform-choice dialog's title. The search covers only
      // this root's children, so the two layouts do not collide.
      id = R.id.choose_platform_title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.deposit_discount_select_close_tv;
      TextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.deposit_discount_select_discounts_rv;
      RecyclerView discountsRv = ViewBindings.findChildViewById(rootView, id);
      if (discountsRv == null) {
        break missingId;
      }

      return new DialogDepositDiscountSelectBinding((LinearLayout) rootView, titleTv, closeTv,
          discountsRv);
    }
    // getResourceName returns the package:type/name form. For example, a missing close view
    // reports deposit_discount_select_close_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
