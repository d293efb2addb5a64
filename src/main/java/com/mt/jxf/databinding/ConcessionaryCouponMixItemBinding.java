/*
 * Binds a list item layout with a LinearLayout root and eight required TextViews looked up by id.
 * inflate creates the item detached, attaches it if asked, and delegates to bind. bind checks the
 * eight ids in a fixed order inside a labelled block and breaks out on the first one not found.
 * The code after the block turns that id into its resource name and throws, so a returned binding
 * always has all eight fields set.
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

public final class ConcessionaryCouponMixItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView betMultiples;

  @NonNull
  public final TextView depositAmount;

  @NonNull
  public final TextView depositTime;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView platform;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView validityPeriod;

  public ConcessionaryCouponMixItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView betMultiples, @NonNull TextView depositAmount,
      @NonNull TextView depositTime, @NonNull TextView leftText, @NonNull TextView amount,
      @NonNull TextView platform, @NonNull TextView title, @NonNull TextView validityPeriod) {
    this.rootView = rootView;
    this.betMultiples = betMultiples;
    this.depositAmount = depositAmount;
    this.depositTime = depositTime;
    this.leftText = leftText;
    this.amount = amount;
    this.platform = platform;
    this.title = title;
    this.validityPeriod = validityPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConcessionaryCouponMixItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConcessionaryCouponMixItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated item as the returned view; the parent, when given, is still used to
    // build its layout params, and it is added only afterwards, when attachToParent is true.
    View root = inflater.inflate(R.layout.concessionary_coupon_mix_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConcessionaryCouponMixItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step first stores the id it is about to try, so a break leaves the failing id behind;
    // for example, if bet_multiples_tv and deposit_amount_tv are found but deposit_time_tv is not,
    // deposit_time_tv is reported and the remaining five are never searched.
    missingId: {
      id = R.id.bet_multiples_tv;
      TextView betMultiples = ViewBindings.findChildViewById(rootView, id);
      if (betMultiples == null) {
        break missingId;
      }

      id = R.id.deposit_amount_tv;
      TextView depositAmount = ViewBindings.findChildViewById(rootView, id);
      if (depositAmount == null) {
        break missingId;
      }

      id = R.id.deposit_time_tv;
      TextView depositTime = ViewBindings.findChildViewById(rootView, id);
      if (depositTime == null) {
        break missingId;
      }

      id = R.id.left_tv;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      TextView platform = ViewBindings.findChildViewById(rootView, id);
      if (platform == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.validity_period_tv;
      TextView validityPeriod = ViewBindings.findChildViewById(rootView, id);
      if (validityPeriod == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the constructor argument order must
      // match the parameter order, since every child is a TextView and a swap would still compile.
      return new ConcessionaryCouponMixItemBinding((LinearLayout) rootView, betMultiples,
          depositAmount, depositTime, leftText, amount, platform, title, validityPeriod);
    }
    // Runs only after a break; getResourceName needs the id to exist in the app's resources, which
    // holds for the generated R ids used above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
