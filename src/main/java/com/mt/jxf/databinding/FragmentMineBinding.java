/*
 * Holds direct references to every view of the fragment_mine layout, plus two view-model slots,
 * and offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Each factory ends in a ViewDataBinding helper, inflateInternal or bind, which returns
 * the binding instance. The view references are final, so they stay fixed for the binding's whole
 * life. The two view models are the only mutable state: the setters are abstract and the getters
 * return whatever sits in the protected fields, which is null until assigned.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.widget.RedCircleNumberView;
import com.google.android.material.imageview.ShapeableImageView;
import com.kyleduo.switchbutton.SwitchButton;
import com.mt.jxf.R;
import com.mt.jxf.ui.main.MainViewModel;
import com.mt.jxf.ui.mine.MineViewModel;

/**
 * The public view fields and factories are API for callers, and nothing in this class reads most
 * of them, so unused-member warnings are silenced.
 */
@SuppressWarnings("unused")
public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * Every view field follows one rule: it is final, marked non-null and assigned once in the
   * constructor, so callers can use it without null checks as long as the constructor received a
   * real view.
   */
  @NonNull
  public final ConstraintLayout aboutLayout;

  @NonNull
  public final ConstraintLayout beginnerModeLayout;

  @NonNull
  public final SwitchButton beginnerModelView;

  @NonNull
  public final ConstraintLayout betRecordLayout;

  @NonNull
  public final RadioButton btnAuto;

  @NonNull
  public final RadioButton btnDark;

  @NonNull
  public final RadioButton btnLight;

  /**
   * Typed as a plain View, so only base View methods are reachable through this field without a
   * cast.
   */
  @NonNull
  public final View dashLine;

  @NonNull
  public final ConstraintLayout handicapSelect;

  @NonNull
  public final ConstraintLayout headerTopLayout;

  @NonNull
  public final ConstraintLayout helpLayout;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivAccountBalanceManage;

  /**
   * A Material ShapeableImageView rather than a plain ImageView, so its shape appearance can be
   * changed through this reference.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivBeginnerMode;

  @NonNull
  public final ImageView ivBetRecord;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivMatchResultSearch;

  @NonNull
  public final ImageView ivMatchSet;

  @NonNull
  public final ImageView ivMyCollect;

  @NonNull
  public final ImageView ivOddsSet;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final ImageView ivPartnership;

  @NonNull
  public final ImageView ivPromo;

  @NonNull
  public final ImageView ivReceiveBenefits;

  @NonNull
  public final ImageView ivRemind;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRules;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSwitchTheme;

  @NonNull
  public final ImageView ivTransactionDetail;

  @NonNull
  public final ImageView ivUsualData;

  @NonNull
  public final ImageView ivVersion;

  @NonNull
  public final ImageView ivVibrationSet;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llIntegral;

  @NonNull
  public final TextView login;

  @NonNull
  public final ConstraintLayout matchResultSearchLayout;

  @NonNull
  public final ConstraintLayout matchSetLayout;

  @NonNull
  public final ConstraintLayout myCollectLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout oddsSetLayout;

  @NonNull
  public final ConstraintLayout onlineServiceLayout;

  @NonNull
  public final ConstraintLayout partnershipLayout;

  @NonNull
  public final RedCircleNumberView redNumberView;

  @NonNull
  public final ConstraintLayout rulesLayout;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final ConstraintLayout switchThemeLayout;

  /**
   * The group and the three radio buttons btnAuto, btnDark and btnLight are held as separate
   * references, so code can read or change a button's checked state through either path.
   */
  @NonNull
  public final RadioGroup themeGroup;

  @NonNull
  public final ConstraintLayout transactionDetailLayout;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCouponCount;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvHandicapTitle;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvIntegralCount;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginTime;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSportSet;

  @NonNull
  public final TextView tvSquare;

  @NonNull
  public final TextView tvSystemSet;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUsualTools;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final ConstraintLayout userInfoLayout;

  @NonNull
  public final ConstraintLayout usualDataLayout;

  @NonNull
  public final ConstraintLayout versionLayout;

  @NonNull
  public final ConstraintLayout vibrationSetLayout;

  /**
   * Same SwitchButton type as beginnerModelView; the two are independent references and toggling
   * one does not touch the other.
   */
  @NonNull
  public final SwitchButton vibrationSwitch;

  @Bindable
  protected MainViewModel mMainviewModel;

  /**
   * Same rule as the main model: null until assigned, read back as-is by getViewModel.
   */
  @Bindable
  protected MineViewModel mViewModel;

  /**
   * Takes the binding component, the root view and the count of observable local fields for the
   * base class, then one argument per view field in the same order as the field declarations. Many
   * arguments share a type, so swapping two of them still compiles but wires the wrong views; keep
   * the parameter order in step with the field list.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout aboutLayout, ConstraintLayout beginnerModeLayout,
      SwitchButton beginnerModelView, ConstraintLayout betRecordLayout, RadioButton btnAuto,
      RadioButton btnDark, RadioButton btnLight, View dashLine, ConstraintLayout handicapSelect,
      ConstraintLayout headerTopLayout, ConstraintLayout helpLayout, ImageView ivAbout,
      ImageView ivAccountBalanceManage, ShapeableImageView ivAvatar, ImageView ivBeginnerMode,
      ImageView ivBetRecord, ImageView ivDown, ImageView ivHelp, ImageView ivMatchResultSearch,
      ImageView ivMatchSet, ImageView ivMyCollect, ImageView ivOddsSet, ImageView ivOnline,
      ImageView ivPartnership, ImageView ivPromo, ImageView ivReceiveBenefits, ImageView ivRemind,
      ImageView ivRight, ImageView ivRules, ImageView ivShare, ImageView ivSwitchTheme,
      ImageView ivTransactionDetail, ImageView ivUsualData, ImageView ivVersion,
      ImageView ivVibrationSet, ImageView ivVipLevel, LinearLayout llCoupon,
      LinearLayout llIntegral, TextView login, ConstraintLayout matchResultSearchLayout,
      ConstraintLayout matchSetLayout, ConstraintLayout myCollectLayout,
      NestedScrollView nestedScrollView, ConstraintLayout oddsSetLayout,
      ConstraintLayout onlineServiceLayout, ConstraintLayout partnershipLayout,
      RedCircleNumberView redNumberView, ConstraintLayout rulesLayout, ConstraintLayout shareLayout,
      ConstraintLayout switchThemeLayout, RadioGroup themeGroup,
      ConstraintLayout transactionDetailLayout, TextView tvAccountName, TextView tvBalance,
      TextView tvCouponCount, TextView tvDeposit, TextView tvHandicapTitle, TextView tvHelp,
      TextView tvIntegralCount, TextView tvLogin, TextView tvLoginTime, TextView tvRegister,
      TextView tvSportSet, TextView tvSquare, TextView tvSystemSet, TextView tvTransfer,
      TextView tvUserName, TextView tvUsualTools, TextView tvVersion, TextView tvVip,
      TextView tvWithdraw, ConstraintLayout userInfoLayout, ConstraintLayout usualDataLayout,
      ConstraintLayout versionLayout, ConstraintLayout vibrationSetLayout,
      SwitchButton vibrationSwitch) {
    // Java requires super to run first. The base class keeps the component and the root, and uses
    // _localFieldCount to size its per-field observer storage.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain reference copies with no null checks; a null argument lands in a @NonNull field and
    // only shows up when that view is later used.
    this.aboutLayout = aboutLayout;
    this.beginnerModeLayout = beginnerModeLayout;
    this.beginnerModelView = beginnerModelView;
    this.betRecordLayout = betRecordLayout;
    this.btnAuto = btnAuto;
    this.btnDark = btnDark;
    this.btnLight = btnLight;
    this.dashLine = dashLine;
    this.handicapSelect = handicapSelect;
    this.headerTopLayout = headerTopLayout;
    this.helpLayout = helpLayout;
    this.ivAbout = ivAbout;
    this.ivAccountBalanceManage = ivAccountBalanceManage;
    this.ivAvatar = ivAvatar;
    this.ivBeginnerMode = ivBeginnerMode;
    this.ivBetRecord = ivBetRecord;
    this.ivDown = ivDown;
    this.ivHelp = ivHelp;
    this.ivMatchResultSearch = ivMatchResultSearch;
    this.ivMatchSet = ivMatchSet;
    this.ivMyCollect = ivMyCollect;
    this.ivOddsSet = ivOddsSet;
    this.ivOnline = ivOnline;
    this.ivPartnership = ivPartnership;
    this.ivPromo = ivPromo;
    this.ivReceiveBenefits = ivReceiveBenefits;
    this.ivRemind = ivRemind;
    this.ivRight = ivRight;
    this.ivRules = ivRules;
    this.ivShare = ivShare;
    this.ivSwitchTheme = ivSwitchTheme;
    this.ivTransactionDetail = ivTransactionDetail;
    this.ivUsualData = ivUsualData;
    this.ivVersion = ivVersion;
    this.ivVibrationSet = ivVibrationSet;
    this.ivVipLevel = ivVipLevel;
    this.llCoupon = llCoupon;
    this.llIntegral = llIntegral;
    this.login = login;
    this.matchResultSearchLayout = matchResultSearchLayout;
    this.matchSetLayout = matchSetLayout;
    this.myCollectLayout = myCollectLayout;
    this.nestedScrollView = nestedScrollView;
    this.oddsSetLayout = oddsSetLayout;
    this.onlineServiceLayout = onlineServiceLayout;
    this.partnershipLayout = partnershipLayout;
    this.redNumberView = redNumberView;
    this.rulesLayout = rulesLayout;
    this.shareLayout = shareLayout;
    this.switchThemeLayout = switchThemeLayout;
    this.themeGroup = themeGroup;
    this.transactionDetailLayout = transactionDetailLayout;
    this.tvAccountName = tvAccountName;
    this.tvBalance = tvBalance;
    this.tvCouponCount = tvCouponCount;
    this.tvDeposit = tvDeposit;
    this.tvHandicapTitle = tvHandicapTitle;
    this.tvHelp = tvHelp;
    this.tvIntegralCount = tvIntegralCount;
    this.tvLogin = tvLogin;
    this.tvLoginTime = tvLoginTime;
    this.tvRegister = tvRegister;
    this.tvSportSet = tvSportSet;
    this.tvSquare = tvSquare;
    this.tvSystemSet = tvSystemSet;
    this.tvTransfer = tvTransfer;
    this.tvUserName = tvUserName;
    this.tvUsualTools = tvUsualTools;
    this.tvVersion = tvVersion;
    this.tvVip = tvVip;
    this.tvWithdraw = tvWithdraw;
    this.userInfoLayout = userInfoLayout;
    this.usualDataLayout = usualDataLayout;
    this.versionLayout = versionLayout;
    this.vibrationSetLayout = vibrationSetLayout;
    this.vibrationSwitch = vibrationSwitch;
  }

  /**
   * Abstract, so a subclass decides how the main view model is stored and what refresh follows;
   * null is allowed by the annotation.
   */
  public abstract void setMainviewModel(@Nullable MainViewModel mainviewModel);

  @Nullable
  public MainViewModel getMainviewModel() {
    return mMainviewModel;
  }

  /**
   * Abstract like the other setter; takes the mine screen's own view model, and null is permitted.
   */
  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public MineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to fragment_mine, so every instance from this factory wraps that
    // layout. The explicit type argument on inflateInternal gives the result this class's type
    // without a cast.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root is paired with attachToRoot false because there is no parent to attach to.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * For a view already inflated from fragment_mine, for example one inflated without this class;
   * uses the default component.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class bind looks up or creates the binding for this view and layout id, and returns
    // it as a ViewDataBinding. The cast narrows that result to this type, so the view must come
    // from fragment_mine.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
