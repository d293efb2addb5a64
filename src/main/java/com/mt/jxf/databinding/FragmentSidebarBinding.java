/*
 * Provides typed access to the fragment_sidebar layout: thirty-three final view references plus a
 * bindable SidebarViewModel slot. Instances come from the static inflate overloads, which build a
 * new view tree, or from bind, which wraps a tree that already exists. Each public shortcut
 * supplies DataBindingUtil's default component and forwards to a deprecated overload that takes
 * the component explicitly. setViewModel is abstract, and getViewModel reads back the field that
 * the setter writes.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.mt.jxf.R;
import com.mt.jxf.ui.main.SidebarViewModel;

public abstract class FragmentSidebarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout acceptObbBetterLayout;

  @NonNull
  public final ConstraintLayout betRecordLayout;

  @NonNull
  public final ConstraintLayout cardCenterLayout;

  @NonNull
  public final ConstraintLayout discountLayout;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ConstraintLayout handicapSelect;

  @NonNull
  public final ImageView headerView;

  @NonNull
  public final ImageView homeAmountLogo;

  @NonNull
  public final ImageView ivAcceptBetter;

  @NonNull
  public final ImageView ivBeginner;

  @NonNull
  public final ImageView ivBetRecord;

  @NonNull
  public final ImageView ivCardCenter;

  @NonNull
  public final ImageView ivDiscount;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivHandicap;

  @NonNull
  public final ImageView ivMyCollection;

  @NonNull
  public final ImageView ivMyWallet;

  @NonNull
  public final ImageView ivScores;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final ImageView ivTradDetails;

  @NonNull
  public final ConstraintLayout myCollectionLayout;

  @NonNull
  public final ImageView oddsSelect;

  @NonNull
  public final LinearLayout rechargeLayout;

  @NonNull
  public final ConstraintLayout rechargeWithdrawLayout;

  @NonNull
  public final ConstraintLayout serviceCenterLayout;

  @NonNull
  public final SwitchButton switchBeginnerModel;

  @NonNull
  public final ConstraintLayout tradDetailsLayout;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvHandicapTitle;

  @NonNull
  public final TextView tvOddsSelect;

  @NonNull
  public final ConstraintLayout userAccountLayout;

  @NonNull
  public final ConstraintLayout walletLayout;

  @NonNull
  public final LinearLayout withdrawLayout;

  @Bindable
  protected SidebarViewModel mViewModel;

  /**
   * Every view argument is stored unchanged and matched by position only. Thirteen parameters
   * share the ConstraintLayout type, so a reordered call would still compile and silently swap
   * fields. _localFieldCount sizes ViewDataBinding's table of observed fields.
   */
  public FragmentSidebarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout acceptObbBetterLayout, ConstraintLayout betRecordLayout,
      ConstraintLayout cardCenterLayout, ConstraintLayout discountLayout, View dividerLine,
      ConstraintLayout handicapSelect, ImageView headerView, ImageView homeAmountLogo,
      ImageView ivAcceptBetter, ImageView ivBeginner, ImageView ivBetRecord, ImageView ivCardCenter,
      ImageView ivDiscount, ImageView ivDown, ImageView ivHandicap, ImageView ivMyCollection,
      ImageView ivMyWallet, ImageView ivScores, ImageView ivService, ImageView ivTradDetails,
      ConstraintLayout myCollectionLayout, ImageView oddsSelect, LinearLayout rechargeLayout,
      ConstraintLayout rechargeWithdrawLayout, ConstraintLayout serviceCenterLayout,
      SwitchButton switchBeginnerModel, ConstraintLayout tradDetailsLayout,
      TextView tvAccountBalance, TextView tvHandicapTitle, TextView tvOddsSelect,
      ConstraintLayout userAccountLayout, ConstraintLayout walletLayout,
      LinearLayout withdrawLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptObbBetterLayout = acceptObbBetterLayout;
    this.betRecordLayout = betRecordLayout;
    this.cardCenterLayout = cardCenterLayout;
    this.discountLayout = discountLayout;
    this.dividerLine = dividerLine;
    this.handicapSelect = handicapSelect;
    this.headerView = headerView;
    this.homeAmountLogo = homeAmountLogo;
    this.ivAcceptBetter = ivAcceptBetter;
    this.ivBeginner = ivBeginner;
    this.ivBetRecord = ivBetRecord;
    this.ivCardCenter = ivCardCenter;
    this.ivDiscount = ivDiscount;
    this.ivDown = ivDown;
    this.ivHandicap = ivHandicap;
    this.ivMyCollection = ivMyCollection;
    this.ivMyWallet = ivMyWallet;
    this.ivScores = ivScores;
    this.ivService = ivService;
    this.ivTradDetails = ivTradDetails;
    this.myCollectionLayout = myCollectionLayout;
    this.oddsSelect = oddsSelect;
    this.rechargeLayout = rechargeLayout;
    this.rechargeWithdrawLayout = rechargeWithdrawLayout;
    this.serviceCenterLayout = serviceCenterLayout;
    this.switchBeginnerModel = switchBeginnerModel;
    this.tradDetailsLayout = tradDetailsLayout;
    this.tvAccountBalance = tvAccountBalance;
    this.tvHandicapTitle = tvHandicapTitle;
    this.tvOddsSelect = tvOddsSelect;
    this.userAccountLayout = userAccountLayout;
    this.walletLayout = walletLayout;
    this.withdrawLayout = withdrawLayout;
  }

  /**
   * Left abstract so the concrete binding decides what storing a view model does to its
   * pending-binding state; null is accepted.
   */
  public abstract void setViewModel(@Nullable SidebarViewModel viewModel);

  @Nullable
  public SidebarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSidebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSidebarBinding>inflateInternal(inflater, R.layout.fragment_sidebar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSidebarBinding>inflateInternal(inflater, R.layout.fragment_sidebar, null, false, component);
  }

  public static FragmentSidebarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSidebarBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSidebarBinding)bind(component, view, R.layout.fragment_sidebar);
  }
}
