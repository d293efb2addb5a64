/*
 * Binds the views of the vip_center_privilege layout to typed fields so callers can reach each one
 * without their own findViewById calls. Either inflate method builds the view tree and hands its
 * root to bind. bind looks up each required child by resource ID and passes them, in a fixed
 * order, to the constructor, which stores them as final fields. The root must be a
 * MarsSwipeRefreshLayout, and it is held twice, as rootView and as swipeRefresh. A binding is
 * produced only when every looked-up view is present; otherwise bind throws rather than returning
 * a partly filled object.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welvarix.commonlibrary.widget.MarsSwipeRefreshLayout;
import com.mt.jxf.R;
import com.mt.jxf.ui.widget.IndicatorView;

/**
 * Each field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from; a new tree needs another inflate or bind call.
 */
public final class VipCenterPrivilegeBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value of getRoot; when built by bind it is the same object as
   * swipeRefresh.
   */
  @NonNull
  public final MarsSwipeRefreshLayout rootView;

  @NonNull
  public final TextView birthdayBonusAmountTv;

  @NonNull
  public final Button birthdayBonusBtn;

  @NonNull
  public final RelativeLayout birthdayBonusRl;

  @NonNull
  public final TextView birthdayBonusTipsTv;

  @NonNull
  public final TextView coinExchangeDiscountTv;

  @NonNull
  public final LinearLayout coinExchangeLl;

  /**
   * Not looked up by ID: bind passes the cast root view here. For any binding made by bind,
   * swipeRefresh and rootView are one object, and refresh settings made through either apply to
   * both.
   */
  @NonNull
  public final MarsSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Button exclusiveKefuBtn;

  @NonNull
  public final RelativeLayout exclusiveKefuRl;

  @NonNull
  public final TextView exclusiveKefuTitleTv;

  @NonNull
  public final TextView exclusiveKefuTv;

  @NonNull
  public final LinearLayout exclusivePrivilegeLl;

  @NonNull
  public final TextView freeChipAmountTv;

  @NonNull
  public final Button freeChipBtn;

  @NonNull
  public final TextView freeChipDepositTipsTv;

  @NonNull
  public final TextView freeChipDepositTv;

  @NonNull
  public final RelativeLayout freeChipRl;

  @NonNull
  public final TextView keepLevelPointsRatioTv;

  @NonNull
  public final TextView keepLevelPointsTipTv;

  @NonNull
  public final TextView keepLevelPointsTv;

  @NonNull
  public final LinearLayout keepLevelPointsLl;

  @NonNull
  public final LinearLayout updateLl;

  @NonNull
  public final LinearLayout upgradeLevelPointsLl;

  @NonNull
  public final LinearLayout monthlyGiftsLl;

  @NonNull
  public final TextView monthlyGiftsTv;

  /**
   * Only two ProgressBar fields exist; nothing in this class sets their progress or max, so they
   * show whatever the layout or caller sets.
   */
  @NonNull
  public final ProgressBar keepLevelPointsPb;

  @NonNull
  public final ProgressBar upgradeLevelPointsPb;

  @NonNull
  public final LinearLayout privatePrivilegeLl;

  @NonNull
  public final LinearLayout privilegeGetLl;

  @NonNull
  public final TextView promotionBonusAmountTv;

  @NonNull
  public final Button promotionBonusBtn;

  @NonNull
  public final RelativeLayout promotionBonusRl;

  @NonNull
  public final TextView promotionBonusTipsTv;

  @NonNull
  public final TextView promotionBonusTv;

  @NonNull
  public final LinearLayout rebateLimitLl;

  @NonNull
  public final TextView rebateLimitTv;

  /**
   * Only the reference is stored; no adapter or layout manager is attached here, so the caller
   * must supply them before the list can show items.
   */
  @NonNull
  public final RecyclerView rvAddition;

  @NonNull
  public final TextView upgradeLevelPointTv;

  @NonNull
  public final TextView upgradeLevelPointsTipTv;

  @NonNull
  public final TextView upgradeTv;

  @NonNull
  public final TextView vipDayAmountTv;

  @NonNull
  public final Button vipDayBtn;

  @NonNull
  public final RelativeLayout vipDayRl;

  @NonNull
  public final TextView vipDayTipsTv;

  /**
   * Held apart from vipLevelVp; nothing in this class connects the indicator to the pager, so any
   * syncing between them is left to the caller.
   */
  @NonNull
  public final IndicatorView vipLevelIndicator;

  @NonNull
  public final ViewPager vipLevelVp;

  public VipCenterPrivilegeBinding(@NonNull MarsSwipeRefreshLayout rootView,
      @NonNull TextView birthdayBonusAmountTv,
      @NonNull Button birthdayBonusBtn, @NonNull RelativeLayout birthdayBonusRl,
      @NonNull TextView birthdayBonusTipsTv, @NonNull TextView coinExchangeDiscountTv,
      @NonNull LinearLayout coinExchangeLl, @NonNull MarsSwipeRefreshLayout swipeRefresh,
      @NonNull Button exclusiveKefuBtn, @NonNull RelativeLayout exclusiveKefuRl,
      @NonNull TextView exclusiveKefuTitleTv, @NonNull TextView exclusiveKefuTv,
      @NonNull LinearLayout exclusivePrivilegeLl, @NonNull TextView freeChipAmountTv,
      @NonNull Button freeChipBtn, @NonNull TextView freeChipDepositTipsTv,
      @NonNull TextView freeChipDepositTv, @NonNull RelativeLayout freeChipRl,
      @NonNull TextView keepLevelPointsRatioTv, @NonNull TextView keepLevelPointsTipTv,
      @NonNull TextView keepLevelPointsTv, @NonNull LinearLayout keepLevelPointsLl,
      @NonNull LinearLayout updateLl, @NonNull LinearLayout upgradeLevelPointsLl,
      @NonNull LinearLayout monthlyGiftsLl, @NonNull TextView monthlyGiftsTv,
      @NonNull ProgressBar keepLevelPointsPb, @NonNull ProgressBar upgradeLevelPointsPb,
      @NonNull LinearLayout privatePrivilegeLl, @NonNull LinearLayout privilegeGetLl,
      @NonNull TextView promotionBonusAmountTv, @NonNull Button promotionBonusBtn,
      @NonNull RelativeLayout promotionBonusRl, @NonNull TextView promotionBonusTipsTv,
      @NonNull TextView promotionBonusTv, @NonNull LinearLayout rebateLimitLl,
      @NonNull TextView rebateLimitTv, @NonNull RecyclerView rvAddition,
      @NonNull TextView upgradeLevelPointTv, @NonNull TextView upgradeLevelPointsTipTv,
      @NonNull TextView upgradeTv, @NonNull TextView vipDayAmountTv, @NonNull Button vipDayBtn,
      @NonNull RelativeLayout vipDayRl, @NonNull TextView vipDayTipsTv,
      @NonNull IndicatorView vipLevelIndicator, @NonNull ViewPager vipLevelVp) {
    this.rootView = rootView;
    this.birthdayBonusAmountTv = birthdayBonusAmountTv;
    this.birthdayBonusBtn = birthdayBonusBtn;
    this.birthdayBonusRl = birthdayBonusRl;
    this.birthdayBonusTipsTv = birthdayBonusTipsTv;
    this.coinExchangeDiscountTv = coinExchangeDiscountTv;
    this.coinExchangeLl = coinExchangeLl;
    this.swipeRefresh = swipeRefresh;
    this.exclusiveKefuBtn = exclusiveKefuBtn;
    this.exclusiveKefuRl = exclusiveKefuRl;
    this.exclusiveKefuTitleTv = exclusiveKefuTitleTv;
    this.exclusiveKefuTv = exclusiveKefuTv;
    this.exclusivePrivilegeLl = exclusivePrivilegeLl;
    this.freeChipAmountTv = freeChipAmountTv;
    this.freeChipBtn = freeChipBtn;
    this.freeChipDepositTipsTv = freeChipDepositTipsTv;
    this.freeChipDepositTv = freeChipDepositTv;
    this.freeChipRl = freeChipRl;
    this.keepLevelPointsRatioTv = keepLevelPointsRatioTv;
    this.keepLevelPointsTipTv = keepLevelPointsTipTv;
    this.keepLevelPointsTv = keepLevelPointsTv;
    this.keepLevelPointsLl = keepLevelPointsLl;
    this.updateLl = updateLl;
    this.upgradeLevelPointsLl = upgradeLevelPointsLl;
    this.monthlyGiftsLl = monthlyGiftsLl;
    this.monthlyGiftsTv = monthlyGiftsTv;
    this.keepLevelPointsPb = keepLevelPointsPb;
    this.upgradeLevelPointsPb = upgradeLevelPointsPb;
    this.privatePrivilegeLl = privatePrivilegeLl;
    this.privilegeGetLl = privilegeGetLl;
    this.promotionBonusAmountTv = promotionBonusAmountTv;
    this.promotionBonusBtn = promotionBonusBtn;
    this.promotionBonusRl = promotionBonusRl;
    this.promotionBonusTipsTv = promotionBonusTipsTv;
    this.promotionBonusTv = promotionBonusTv;
    this.rebateLimitLl = rebateLimitLl;
    this.rebateLimitTv = rebateLimitTv;
    this.rvAddition = rvAddition;
    this.upgradeLevelPointTv = upgradeLevelPointTv;
    this.upgradeLevelPointsTipTv = upgradeLevelPointsTipTv;
    this.upgradeTv = upgradeTv;
    this.vipDayAmountTv = vipDayAmountTv;
    this.vipDayBtn = vipDayBtn;
    this.vipDayRl = vipDayRl;
    this.vipDayTipsTv = vipDayTipsTv;
    this.vipLevelIndicator = vipLevelIndicator;
    this.vipLevelVp = vipLevelVp;
  }

  /**
   * Narrows the ViewBinding return type to MarsSwipeRefreshLayout, so callers reach its refresh
   * methods without a cast.
   */
  @Override
  @NonNull
  public MarsSwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller adds getRoot() to a hierarchy itself.
   */
  @NonNull
  public static VipCenterPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because the attach branch calls addView
   * on it directly.
   */
  @NonNull
  public static VipCenterPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies the root's
    // layout params and the inflater returns the new root rather than parent; the explicit addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.vip_center_privilege, parent, false);
    // The root is added before bind runs, so if bind then throws, the root stays in parent because
    // nothing here removes it.
    if (attachToParent) {
      parent.addView(root);
    }
    // All child lookups happen in bind, so both inflate methods share its failure path and its
    // exceptions.
    return bind(root);
  }

  /**
   * Works on any view already holding this layout, not only one made by inflate. It fails with
   * NullPointerException naming the first missing ID, or with ClassCastException when the root or
   * a found child has a different class than declared.
   */
  @NonNull
  public static VipCenterPrivilegeBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump past the return to the error code after it.
    // id is set before every lookup and left unchanged on break, so it always names the view that
    // was not found; with several views missing, only the first in this order is reported.
    missingId: {
      id = R.id.birthday_bonus_amount_tv;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. Its generic result is cast to TextView at this assignment, so a view with this ID
      // but another class throws ClassCastException instead of breaking out.
      TextView birthdayBonusAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (birthdayBonusAmountTv == null) {
        break missingId;
      }

      id = R.id.birthday_bonus_btn;
      Button birthdayBonusBtn = ViewBindings.findChildViewById(rootView, id);
      if (birthdayBonusBtn == null) {
        break missingId;
      }

      id = R.id.birthday_bonus_rl;
      RelativeLayout birthdayBonusRl = ViewBindings.findChildViewById(rootView, id);
      if (birthdayBonusRl == null) {
        break missingId;
      }

      id = R.id.birthday_bonus_tips_tv;
      TextView birthdayBonusTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (birthdayBonusTipsTv == null) {
        break missingId;
      }

      id = R.id.coin_exchange_discount_tv;
      TextView coinExchangeDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (coinExchangeDiscountTv == null) {
        break missingId;
      }

      id = R.id.coin_exchange_ll;
      LinearLayout coinExchangeLl = ViewBindings.findChildViewById(rootView, id);
      if (coinExchangeLl == null) {
        break missingId;
      }

      // The root is not looked up but cast and reused as swipeRefresh. Since the cast comes after
      // six lookups, a root of the wrong type with one of those earlier views missing reports the
      // missing ID; with those six present it throws ClassCastException here.
      MarsSwipeRefreshLayout swipeRefresh = (MarsSwipeRefreshLayout) rootView;

      id = R.id.exclusive_kefu_btn;
      Button exclusiveKefuBtn = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveKefuBtn == null) {
        break missingId;
      }

      id = R.id.exclusive_kefu_rl;
      RelativeLayout exclusiveKefuRl = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveKefuRl == null) {
        break missingId;
      }

      id = R.id.exclusive_kefu_title_tv;
      TextView exclusiveKefuTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveKefuTitleTv == null) {
        break missingId;
      }

      id = R.id.exclusive_kefu_tv;
      TextView exclusiveKefuTv = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveKefuTv == null) {
        break missingId;
      }

      id = R.id.exclusive_privilege_ll;
      LinearLayout exclusivePrivilegeLl = ViewBindings.findChildViewById(rootView, id);
      if (exclusivePrivilegeLl == null) {
        break missingId;
      }

      id = R.id.free_chip_amount_tv;
      TextView freeChipAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (freeChipAmountTv == null) {
        break missingId;
      }

      id = R.id.free_chip_btn;
      Button freeChipBtn = ViewBindings.findChildViewById(rootView, id);
      if (freeChipBtn == null) {
        break missingId;
      }

      id = R.id.free_chip_deposit_tips_tv;
      TextView freeChipDepositTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (freeChipDepositTipsTv == null) {
        break missingId;
      }

      id = R.id.free_chip_deposit_tv;
      TextView freeChipDepositTv = ViewBindings.findChildViewById(rootView, id);
      if (freeChipDepositTv == null) {
        break missingId;
      }

      id = R.id.free_chip_rl;
      RelativeLayout freeChipRl = ViewBindings.findChildViewById(rootView, id);
      if (freeChipRl == null) {
        break missingId;
      }

      id = R.id.keep_level_points_ratio_tv;
      TextView keepLevelPointsRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (keepLevelPointsRatioTv == null) {
        break missingId;
      }

      id = R.id.keep_level_points_tip_tv;
      TextView keepLevelPointsTipTv = ViewBindings.findChildViewById(rootView, id);
      if (keepLevelPointsTipTv == null) {
        break missingId;
      }

      id = R.id.keep_level_points_tv;
      TextView keepLevelPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (keepLevelPointsTv == null) {
        break missingId;
      }

      // IDs from here through pb_upgrade_level_points are prefix-first (ll_, pb_), unlike their
      // fields. For example, ll_keep_level_points fills keepLevelPointsLl and ll_update fills
      // updateLl, so search the layout by ID, not by field name.
      id = R.id.ll_keep_level_points;
      LinearLayout keepLevelPointsLl = ViewBindings.findChildViewById(rootView, id);
      if (keepLevelPointsLl == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout updateLl = ViewBindings.findChildViewById(rootView, id);
      if (updateLl == null) {
        break missingId;
      }

      id = R.id.ll_upgrade_level_points;
      LinearLayout upgradeLevelPointsLl = ViewBindings.findChildViewById(rootView, id);
      if (upgradeLevelPointsLl == null) {
        break missingId;
      }

      id = R.id.monthly_gifts_ll;
      LinearLayout monthlyGiftsLl = ViewBindings.findChildViewById(rootView, id);
      if (monthlyGiftsLl == null) {
        break missingId;
      }

      id = R.id.monthly_gifts_tv;
      TextView monthlyGiftsTv = ViewBindings.findChildViewById(rootView, id);
      if (monthlyGiftsTv == null) {
        break missingId;
      }

      // The two ProgressBar lookups; like every other child they are required, so a layout variant
      // without either bar fails bind.
      id = R.id.pb_keep_level_points;
      ProgressBar keepLevelPointsPb = ViewBindings.findChildViewById(rootView, id);
      if (keepLevelPointsPb == null) {
        break missingId;
      }

      id = R.id.pb_upgrade_level_points;
      ProgressBar upgradeLevelPointsPb = ViewBindings.findChildViewById(rootView, id);
      if (upgradeLevelPointsPb == null) {
        break missingId;
      }

      id = R.id.private_privilege_ll;
      LinearLayout privatePrivilegeLl = ViewBindings.findChildViewById(rootView, id);
      if (privatePrivilegeLl == null) {
        break missingId;
      }

      id = R.id.privilege_get_ll;
      LinearLayout privilegeGetLl = ViewBindings.findChildViewById(rootView, id);
      if (privilegeGetLl == null) {
        break missingId;
      }

      id = R.id.promotion_bonus_amount_tv;
      TextView promotionBonusAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (promotionBonusAmountTv == null) {
        break missingId;
      }

      id = R.id.promotion_bonus_btn;
      Button promotionBonusBtn = ViewBindings.findChildViewById(rootView, id);
      if (promotionBonusBtn == null) {
        break missingId;
      }

      id = R.id.promotion_bonus_rl;
      RelativeLayout promotionBonusRl = ViewBindings.findChildViewById(rootView, id);
      if (promotionBonusRl == null) {
        break missingId;
      }

      id = R.id.promotion_bonus_tips_tv;
      TextView promotionBonusTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (promotionBonusTipsTv == null) {
        break missingId;
      }

      id = R.id.promotion_bonus_tv;
      TextView promotionBonusTv = ViewBindings.findChildViewById(rootView, id);
      if (promotionBonusTv == null) {
        break missingId;
      }

      id = R.id.rebate_limit_ll;
      LinearLayout rebateLimitLl = ViewBindings.findChildViewById(rootView, id);
      if (rebateLimitLl == null) {
        break missingId;
      }

      id = R.id.rebate_limit_tv;
      TextView rebateLimitTv = ViewBindings.findChildViewById(rootView, id);
      if (rebateLimitTv == null) {
        break missingId;
      }

      // Only the RecyclerView itself is found; views inside its items are not part of this lookup
      // list.
      id = R.id.rv_addition;
      RecyclerView rvAddition = ViewBindings.findChildViewById(rootView, id);
      if (rvAddition == null) {
        break missingId;
      }

      id = R.id.upgrade_level_point_tv;
      TextView upgradeLevelPointTv = ViewBindings.findChildViewById(rootView, id);
      if (upgradeLevelPointTv == null) {
        break missingId;
      }

      id = R.id.upgrade_level_points_tip_tv;
      TextView upgradeLevelPointsTipTv = ViewBindings.findChildViewById(rootView, id);
      if (upgradeLevelPointsTipTv == null) {
        break missingId;
      }

      id = R.id.upgrade_tv;
      TextView upgradeTv = ViewBindings.findChildViewById(rootView, id);
      if (upgradeTv == null) {
        break missingId;
      }

      id = R.id.vip_day_amount_tv;
      TextView vipDayAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (vipDayAmountTv == null) {
        break missingId;
      }

      id = R.id.vip_day_btn;
      Button vipDayBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipDayBtn == null) {
        break missingId;
      }

      id = R.id.vip_day_rl;
      RelativeLayout vipDayRl = ViewBindings.findChildViewById(rootView, id);
      if (vipDayRl == null) {
        break missingId;
      }

      id = R.id.vip_day_tips_tv;
      TextView vipDayTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (vipDayTipsTv == null) {
        break missingId;
      }

      // The last two lookups; control reaches the constructor call only after all of them succeed,
      // so a returned binding never holds a null child.
      id = R.id.vip_level_indicator;
      IndicatorView vipLevelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelIndicator == null) {
        break missingId;
      }

      id = R.id.vip_level_vp;
      ViewPager vipLevelVp = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelVp == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, since the same cast already succeeded for
      // swipeRefresh. Arguments follow the constructor's parameter order, with swipeRefresh
      // eighth, right after coinExchangeLl.
      return new VipCenterPrivilegeBinding((MarsSwipeRefreshLayout) rootView,
          birthdayBonusAmountTv, birthdayBonusBtn, birthdayBonusRl, birthdayBonusTipsTv,
          coinExchangeDiscountTv, coinExchangeLl, swipeRefresh, exclusiveKefuBtn, exclusiveKefuRl,
          exclusiveKefuTitleTv, exclusiveKefuTv, exclusivePrivilegeLl, freeChipAmountTv,
          freeChipBtn, freeChipDepositTipsTv, freeChipDepositTv, freeChipRl, keepLevelPointsRatioTv,
          keepLevelPointsTipTv, keepLevelPointsTv, keepLevelPointsLl, updateLl, upgradeLevelPointsLl,
          monthlyGiftsLl, monthlyGiftsTv, keepLevelPointsPb, upgradeLevelPointsPb,
          privatePrivilegeLl, privilegeGetLl, promotionBonusAmountTv, promotionBonusBtn,
          promotionBonusRl, promotionBonusTipsTv, promotionBonusTv, rebateLimitLl, rebateLimitTv,
          rvAddition, upgradeLevelPointTv, upgradeLevelPointsTipTv, upgradeTv, vipDayAmountTv,
          vipDayBtn, vipDayRl, vipDayTipsTv, vipLevelIndicator, vipLevelVp);
    }
    // Reached only through a break. getResourceName expands id to its package:type/entry name, so
    // a missing vip_day_btn gives a name ending in id/vip_day_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return of bind and both inflate methods; a caller that has to
    // tolerate a missing view must catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
