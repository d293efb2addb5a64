/*
 * Holds direct references to the children of the promotion center layout, so callers reach them
 * without their own lookups. Creation runs inflate, which inflates
 * R.layout.fragment_promotion_center and optionally adds it to a parent, then bind. bind looks up
 * each child by ID beneath the root and passes the results to the constructor. The root must be a
 * SwipeRefreshLayout, and it fills both rootView and mRefreshLayout. All fields are final, so they
 * describe the tree as it was at bind time.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.mt.jxf.R;
import com.mt.jxf.ui.widget.BannerView;

/**
 * View binding for fragment_promotion_center. Every child listed is required, so bind throws instead of leaving a
 * field null.
 */
public final class FragmentPromotionCenterBinding implements ViewBinding {
  /**
   * This field is public, unlike in bindings that keep the root private; it is the same object as
   * mRefreshLayout and getRoot.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  /**
   * BannerView is the app's own widget class; bind throws ClassCastException if the bannerView ID
   * is on a view of another class.
   */
  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final ImageView ivVipLevelGrade;

  /**
   * Field names are camel case, but several IDs are snake case, here iv_privilege_claim; search
   * the layout by the ID used in bind, not by the field name.
   */
  @NonNull
  public final ImageView ivPrivilegeClaim;

  /**
   * This class sets no visibility on any view, so showing or hiding these layouts is left to
   * callers.
   */
  @NonNull
  public final LinearLayout layoutNoLogged;

  @NonNull
  public final LinearLayout layoutNoLoggedBonus;

  @NonNull
  public final LinearLayout layoutVipInfo;

  @NonNull
  public final LinearLayout llPrivilege;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llDepositPromo;

  @NonNull
  public final LinearLayout llFree;

  @NonNull
  public final LinearLayout llPromotional;

  @NonNull
  public final LinearLayout llRebate;

  /**
   * This is not a separate child: bind assigns the root itself, so changes made through either
   * field affect the same view.
   */
  @NonNull
  public final SwipeRefreshLayout mRefreshLayout;

  @NonNull
  public final RelativeLayout rlPromoDeposit;

  @NonNull
  public final RelativeLayout rlPromoInvite;

  @NonNull
  public final RelativeLayout rlPromoRebate;

  /**
   * rvCheckInDaily and rvPromoList are the only RecyclerView fields, and this class sets no
   * adapter or layout manager on either.
   */
  @NonNull
  public final RecyclerView rvCheckInDaily;

  @NonNull
  public final RecyclerView rvPromoList;

  /**
   * This field is a LinearLayout, as is rvPromoCoupon, so no RecyclerView methods are available
   * through it.
   */
  @NonNull
  public final LinearLayout rvPromoCoinExchange;

  @NonNull
  public final LinearLayout rvPromoCoupon;

  /**
   * TabLayout comes from the Material Components library; bind finds it by tab_layout.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBirthdayCount;

  @NonNull
  public final TextView tvCouponCount;

  @NonNull
  public final TextView tvFreeChipCount;

  @NonNull
  public final TextView tvPromotionFullRebateCount;

  @NonNull
  public final TextView tvRebateAmount;

  @NonNull
  public final TextView tvVipSignedIn;

  @NonNull
  public final TextView tvWithdrawalCount;

  @NonNull
  public final TextView tvCheckInDetailBtn;

  @NonNull
  public final TextView tvPromoNewcomerClaim;

  @NonNull
  public final TextView tvVipCenterBtn;

  /**
   * The constructor is public, so callers can build a binding directly; it stores each argument
   * without checks, and only bind checks that each child was found.
   */
  public FragmentPromotionCenterBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull BannerView bannerView,
      @NonNull ImageView ivVipLevelGrade,
      @NonNull ImageView ivPrivilegeClaim,
      @NonNull LinearLayout layoutNoLogged,
      @NonNull LinearLayout layoutNoLoggedBonus,
      @NonNull LinearLayout layoutVipInfo,
      @NonNull LinearLayout llPrivilege,
      @NonNull LinearLayout llBirthday,
      @NonNull LinearLayout llDepositPromo,
      @NonNull LinearLayout llFree,
      @NonNull LinearLayout llPromotional,
      @NonNull LinearLayout llRebate,
      @NonNull SwipeRefreshLayout mRefreshLayout,
      @NonNull RelativeLayout rlPromoDeposit,
      @NonNull RelativeLayout rlPromoInvite,
      @NonNull RelativeLayout rlPromoRebate,
      @NonNull RecyclerView rvCheckInDaily,
      @NonNull RecyclerView rvPromoList,
      @NonNull LinearLayout rvPromoCoinExchange,
      @NonNull LinearLayout rvPromoCoupon,
      @NonNull TabLayout tabLayout,
      @NonNull TextView tvBirthdayCount,
      @NonNull TextView tvCouponCount,
      @NonNull TextView tvFreeChipCount,
      @NonNull TextView tvPromotionFullRebateCount,
      @NonNull TextView tvRebateAmount,
      @NonNull TextView tvVipSignedIn,
      @NonNull TextView tvWithdrawalCount,
      @NonNull TextView tvCheckInDetailBtn,
      @NonNull TextView tvPromoNewcomerClaim,
      @NonNull TextView tvVipCenterBtn) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.ivVipLevelGrade = ivVipLevelGrade;
    this.ivPrivilegeClaim = ivPrivilegeClaim;
    this.layoutNoLogged = layoutNoLogged;
    this.layoutNoLoggedBonus = layoutNoLoggedBonus;
    this.layoutVipInfo = layoutVipInfo;
    this.llPrivilege = llPrivilege;
    this.llBirthday = llBirthday;
    this.llDepositPromo = llDepositPromo;
    this.llFree = llFree;
    this.llPromotional = llPromotional;
    this.llRebate = llRebate;
    this.mRefreshLayout = mRefreshLayout;
    this.rlPromoDeposit = rlPromoDeposit;
    this.rlPromoInvite = rlPromoInvite;
    this.rlPromoRebate = rlPromoRebate;
    this.rvCheckInDaily = rvCheckInDaily;
    this.rvPromoList = rvPromoList;
    this.rvPromoCoinExchange = rvPromoCoinExchange;
    this.rvPromoCoupon = rvPromoCoupon;
    this.tabLayout = tabLayout;
    this.tvBirthdayCount = tvBirthdayCount;
    this.tvCouponCount = tvCouponCount;
    this.tvFreeChipCount = tvFreeChipCount;
    this.tvPromotionFullRebateCount = tvPromotionFullRebateCount;
    this.tvRebateAmount = tvRebateAmount;
    this.tvVipSignedIn = tvVipSignedIn;
    this.tvWithdrawalCount = tvWithdrawalCount;
    this.tvCheckInDetailBtn = tvCheckInDetailBtn;
    this.tvPromoNewcomerClaim = tvPromoNewcomerClaim;
    this.tvVipCenterBtn = tvVipCenterBtn;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Same instance as mRefreshLayout.
    return rootView;
  }

  @NonNull
  public static FragmentPromotionCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root has no parent layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches the view itself; parent is still used for
    // layout params, and the attach happens below.
    View root = inflater.inflate(R.layout.fragment_promotion_center, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after addView, so if a required child is missing, the exception is thrown while
    // the parent already holds the new view.
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionCenterBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still names the view that was not
      // found; the throw below is reached only through such a break.
      id = R.id.bannerView;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none matches. The result is cast to the local's type, so a view of another class
      // under this ID throws ClassCastException instead of breaking.
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.ivVipLevelGrade;
      ImageView ivVipLevelGrade = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevelGrade == null) {
        break missingId;
      }

      id = R.id.iv_privilege_claim;
      ImageView ivPrivilegeClaim = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivilegeClaim == null) {
        break missingId;
      }

      id = R.id.layoutNoLogged;
      LinearLayout layoutNoLogged = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoLogged == null) {
        break missingId;
      }

      id = R.id.layoutNoLoggedBonus;
      LinearLayout layoutNoLoggedBonus = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoLoggedBonus == null) {
        break missingId;
      }

      id = R.id.layoutVipInfo;
      LinearLayout layoutVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipInfo == null) {
        break missingId;
      }

      id = R.id.llPrivilege;
      LinearLayout llPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (llPrivilege == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      LinearLayout llBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.ll_deposit_promo;
      LinearLayout llDepositPromo = ViewBindings.findChildViewById(rootView, id);
      if (llDepositPromo == null) {
        break missingId;
      }

      id = R.id.ll_free;
      LinearLayout llFree = ViewBindings.findChildViewById(rootView, id);
      if (llFree == null) {
        break missingId;
      }

      id = R.id.ll_promotional;
      LinearLayout llPromotional = ViewBindings.findChildViewById(rootView, id);
      if (llPromotional == null) {
        break missingId;
      }

      id = R.id.ll_rebate;
      LinearLayout llRebate = ViewBindings.findChildViewById(rootView, id);
      if (llRebate == null) {
        break missingId;
      }

      // This view is taken from the root rather than looked up, because the search skips rootView
      // itself. id is not set here, and a root of another type fails this cast with
      // ClassCastException.
      SwipeRefreshLayout mRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.rl_promo_deposit;
      RelativeLayout rlPromoDeposit = ViewBindings.findChildViewById(rootView, id);
      if (rlPromoDeposit == null) {
        break missingId;
      }

      id = R.id.rl_promo_invite;
      RelativeLayout rlPromoInvite = ViewBindings.findChildViewById(rootView, id);
      if (rlPromoInvite == null) {
        break missingId;
      }

      id = R.id.rl_promo_rebate;
      RelativeLayout rlPromoRebate = ViewBindings.findChildViewById(rootView, id);
      if (rlPromoRebate == null) {
        break missingId;
      }

      id = R.id.rvCheckInDaily;
      RecyclerView rvCheckInDaily = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckInDaily == null) {
        break missingId;
      }

      id = R.id.rvPromoList;
      RecyclerView rvPromoList = ViewBindings.findChildViewById(rootView, id);
      if (rvPromoList == null) {
        break missingId;
      }

      id = R.id.rv_promo_coin_exchange;
      LinearLayout rvPromoCoinExchange = ViewBindings.findChildViewById(rootView, id);
      if (rvPromoCoinExchange == null) {
        break missingId;
      }

      id = R.id.rv_promo_coupon;
      LinearLayout rvPromoCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvPromoCoupon == null) {
        break missingId;
      }

      // The order of checks decides the reported ID: with both bannerView and tab_layout absent,
      // only bannerView's ID reaches the message.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvBirthdayCount;
      TextView tvBirthdayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayCount == null) {
        break missingId;
      }

      id = R.id.tvCouponCount;
      TextView tvCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCount == null) {
        break missingId;
      }

      id = R.id.tvFreeChipCount;
      TextView tvFreeChipCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeChipCount == null) {
        break missingId;
      }

      id = R.id.tvPromotionFullRebateCount;
      TextView tvPromotionFullRebateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionFullRebateCount == null) {
        break missingId;
      }

      id = R.id.tvRebateAmount;
      TextView tvRebateAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRebateAmount == null) {
        break missingId;
      }

      id = R.id.tvVipSignedIn;
      TextView tvVipSignedIn = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSignedIn == null) {
        break missingId;
      }

      id = R.id.tvWithdrawalCount;
      TextView tvWithdrawalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalCount == null) {
        break missingId;
      }

      id = R.id.tv_check_in_detail_btn;
      TextView tvCheckInDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInDetailBtn == null) {
        break missingId;
      }

      id = R.id.tv_promo_newcomer_claim;
      TextView tvPromoNewcomerClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoNewcomerClaim == null) {
        break missingId;
      }

      id = R.id.tv_vip_center_btn;
      TextView tvVipCenterBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCenterBtn == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root is cast a second time for
      // the rootView argument.
      return new FragmentPromotionCenterBinding((SwipeRefreshLayout) rootView, bannerView, ivVipLevelGrade, ivPrivilegeClaim, layoutNoLogged, layoutNoLoggedBonus, layoutVipInfo, llPrivilege, llBirthday, llDepositPromo, llFree, llPromotional, llRebate, mRefreshLayout, rlPromoDeposit, rlPromoInvite, rlPromoRebate, rvCheckInDaily, rvPromoList, rvPromoCoinExchange, rvPromoCoupon, tabLayout, tvBirthdayCount, tvCouponCount, tvFreeChipCount, tvPromotionFullRebateCount, tvRebateAmount, tvVipSignedIn, tvWithdrawalCount, tvCheckInDetailBtn, tvPromoNewcomerClaim, tvVipCenterBtn);
    }
    // getResourceName gives the full package:type/entry name of the last id tried, and it throws
    // Resources.NotFoundException if that ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers that want to handle it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
