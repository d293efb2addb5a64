/*
 * Wraps a selectable discount entry: a RelativeLayout root holding a CheckBox, a description text
 * and a ratio text. inflate builds item_deposit_discount_discounts and hands the root to bind.
 * bind finds each child by id in turn and stops at the first absent one. It then throws a
 * NullPointerException that names that id.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class ItemDepositDiscountDiscountsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox discountCheckBox;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView ratioText;

  public ItemDepositDiscountDiscountsBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox discountCheckBox, @NonNull TextView descriptionText,
      @NonNull TextView ratioText) {
    this.rootView = rootView;
    this.discountCheckBox = discountCheckBox;
    this.descriptionText = descriptionText;
    this.ratioText = ratioText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositDiscountDiscountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositDiscountDiscountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation, so the return value is the entry's own root even when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_deposit_discount_discounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositDiscountDiscountsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is assigned before each search so the failure path knows which lookup came back
      // null.
      id = R.id.deposit_discount_discounts_rv_item_discount_cb;
      CheckBox discountCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (discountCheckBox == null) {
        break missingId;
      }

      id = R.id.deposit_discount_discounts_rv_item_discount_description_tv;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.deposit_discount_discounts_rv_item_discount_ratio_tv;
      TextView ratioText = ViewBindings.findChildViewById(rootView, id);
      if (ratioText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. A root of any other type would fail here with a
      // ClassCastException instead of the missing-view error.
      return new ItemDepositDiscountDiscountsBinding((RelativeLayout) rootView, discountCheckBox,
          descriptionText, ratioText);
    }
    // Reached only by a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
