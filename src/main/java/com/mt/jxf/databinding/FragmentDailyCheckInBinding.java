/*
 * Holds direct references to the views of the daily check-in layout, whose root is a
 * NestedScrollView. The inflate overloads inflate R.layout.fragment_daily_check_in and pass the
 * root to bind. bind looks up eleven required descendants by ID in a fixed order, then builds the
 * binding, or throws naming the first ID it could not find. getRoot returns the scroll view given
 * to bind.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;
import com.mt.jxf.ui.widget.checkin.SignCalendar;

public final class FragmentDailyCheckInBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to NestedScrollView; bind throws ClassCastException if
   * the layout root is another type.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * The field name does not follow its layout ID: bind finds it under R.id.check_in_btn, and that
   * is the name a missing-view error reports.
   */
  @NonNull
  public final Button btnCheckIn;

  @NonNull
  public final SignCalendar dailyCheckInCalendar;

  @NonNull
  public final ImageView ivRefreshBalance;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCheckInCount;

  @NonNull
  public final TextView tvCheckInTips;

  @NonNull
  public final TextView tvCheckInTotalCoin;

  @NonNull
  public final TextView tvClaimCoinTitle;

  @NonNull
  public final TextView tvExchangeBonus;

  @NonNull
  public final TextView tvGoToTransform;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns views that have already been found, with no lookup or null check; bind is the path
   * that guarantees each argument is present.
   */
  public FragmentDailyCheckInBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnCheckIn, @NonNull SignCalendar dailyCheckInCalendar,
      @NonNull ImageView ivRefreshBalance, @NonNull TextView tvAmount,
      @NonNull TextView tvCheckInCount, @NonNull TextView tvCheckInTips,
      @NonNull TextView tvCheckInTotalCoin, @NonNull TextView tvClaimCoinTitle,
      @NonNull TextView tvExchangeBonus, @NonNull TextView tvGoToTransform,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCheckIn = btnCheckIn;
    this.dailyCheckInCalendar = dailyCheckInCalendar;
    this.ivRefreshBalance = ivRefreshBalance;
    this.tvAmount = tvAmount;
    this.tvCheckInCount = tvCheckInCount;
    this.tvCheckInTips = tvCheckInTips;
    this.tvCheckInTotalCoin = tvCheckInTotalCoin;
    this.tvClaimCoinTitle = tvClaimCoinTitle;
    this.tvExchangeBonus = tvExchangeBonus;
    this.tvGoToTransform = tvGoToTransform;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes are not applied
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here and done by hand below, because inflate with attach set to
    // true returns the parent, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_daily_check_in, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyCheckInBinding bind(@NonNull View rootView) {
    // Remembers the ID being searched, so the error after the block can name the view that stopped
    // the lookups.
    int id;
    // A break out of this block skips the return and reaches the throw. Lookups end at the first
    // view that is not found.
    missingId: {
      id = R.id.check_in_btn;
      Button btnCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckIn == null) {
        break missingId;
      }

      id = R.id.daily_check_in_calendar;
      // The calendar is an app widget class. The lookup's generic result is cast to SignCalendar,
      // so a view of another type under this ID fails with ClassCastException.
      SignCalendar dailyCheckInCalendar = ViewBindings.findChildViewById(rootView, id);
      if (dailyCheckInCalendar == null) {
        break missingId;
      }

      id = R.id.iv_refresh_balance;
      ImageView ivRefreshBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshBalance == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_check_in_count;
      TextView tvCheckInCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInCount == null) {
        break missingId;
      }

      id = R.id.tv_check_in_tips;
      TextView tvCheckInTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInTips == null) {
        break missingId;
      }

      id = R.id.tv_check_in_total_coin;
      TextView tvCheckInTotalCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInTotalCoin == null) {
        break missingId;
      }

      id = R.id.tv_claim_coin_title;
      TextView tvClaimCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimCoinTitle == null) {
        break missingId;
      }

      id = R.id.tv_exchange_bonus;
      TextView tvExchangeBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeBonus == null) {
        break missingId;
      }

      id = R.id.tv_go_to_transform;
      TextView tvGoToTransform = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToTransform == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups found a view.
      return new FragmentDailyCheckInBinding((NestedScrollView) rootView, btnCheckIn,
          dailyCheckInCalendar, ivRefreshBalance, tvAmount, tvCheckInCount, tvCheckInTips,
          tvCheckInTotalCoin, tvClaimCoinTitle, tvExchangeBonus, tvGoToTransform, tvTitle);
    }
    // The resource name has the package:type/entry form. For example, a missing title view
    // produces a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
