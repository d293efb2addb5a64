/*
 * Binds item_promo_check_in_daily, a constraint-layout cell holding a card container, a bonus
 * text, a status image and a weekday text. The inflate overloads inflate the layout and pass the
 * root to bind. bind looks up each child by id in declaration order and either returns a fully
 * filled binding or throws a NullPointerException naming the first id it could not find.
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

public final class ItemPromoCheckInDailyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bonus;

  /**
   * card is a LinearLayout inside the root, not the root itself; getRoot returns the enclosing
   * ConstraintLayout.
   */
  @NonNull
  public final LinearLayout card;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvWeekDay;

  public ItemPromoCheckInDailyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bonus,
      @NonNull LinearLayout card, @NonNull ImageView ivStatus, @NonNull TextView tvWeekDay) {
    this.rootView = rootView;
    this.bonus = bonus;
    this.card = card;
    this.ivStatus = ivStatus;
    this.tvWeekDay = tvWeekDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoCheckInDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoCheckInDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching stays a separate step; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.item_promo_check_in_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoCheckInDailyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups use ViewBindings.findChildViewById, which searches the children of rootView; the
    // labeled block lets any failed lookup jump straight to the error path with id still set to
    // that child.
    missingId: {
      id = R.id.bonus;
      TextView bonus = ViewBindings.findChildViewById(rootView, id);
      if (bonus == null) {
        break missingId;
      }

      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_week_day;
      TextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      return new ItemPromoCheckInDailyBinding((ConstraintLayout) rootView, bonus, card, ivStatus,
          tvWeekDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
