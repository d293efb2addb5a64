/*
 * Declares the typed view holder for the digital recharge fragment layout. It keeps final
 * references to views of that layout and two bindable view-model slots, one for a
 * RechargeMainViewModel and one for a DigitalRechargeViewModel. Callers get an instance through
 * the static inflate or bind methods, which go through ViewDataBinding with
 * R.layout.fragment_digital_recharge. They then hand view models to the abstract setters, whose
 * subclass decides how the views are refreshed. The getters only return what the setters last
 * stored.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mt.jxf.R;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.DigitalRechargeViewModel;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RechargeMainViewModel;
import com.mt.jxf.ui.widget.ClearableEditText;

public abstract class FragmentDigitalRechargeBinding extends ViewDataBinding {
  /**
   * Shared view model that supplies the point rate; it stays null until setRechargeMainViewModel
   * is called, so readers must handle null.
   */
  @Bindable
  protected RechargeMainViewModel mRechargeMainViewModel;

  /**
   * Screen-specific view model returned by getViewModel; it is null until setViewModel runs.
   */
  @Bindable
  protected DigitalRechargeViewModel mViewModel;

  @NonNull
  public final TextView actualAmount;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final TextView chainErcTv;

  @NonNull
  public final TextView chainTrcTv;

  @NonNull
  public final TextView depositActualTv;

  @NonNull
  public final ClearableEditText depositAmountEt;

  @NonNull
  public final TextView depositAmountIntervalTv;

  @NonNull
  public final TextView depositAmountTv;

  @NonNull
  public final Button depositBtn;

  @NonNull
  public final TextView depositNameTv;

  @NonNull
  public final TextView depositPointTv;

  @NonNull
  public final SimpleDraweeView depositSdv;

  @NonNull
  public final TextView flagImg;

  @NonNull
  public final AppCompatImageView imgTopay;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final LinearLayout llRecommendApp;

  @NonNull
  public final TextView rateTipTv;

  @NonNull
  public final TextView rateTv;

  @NonNull
  public final ConstraintLayout rechargeTypeLayout;

  @NonNull
  public final RecyclerView rvExchangeApp;

  @NonNull
  public final RecyclerView rvRechargeTypeTags;

  @NonNull
  public final RecyclerView ryAmount;

  @NonNull
  public final TextView tvDepositNote;

  @NonNull
  public final TextView tvDepositTypeTitle;

  /**
   * Only stores the views it is given; the subclass resolves them from the inflated tree and
   * passes them in, and _localFieldCount tells ViewDataBinding how many observable slots to
   * reserve.
   */
  public FragmentDigitalRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actualAmount, Button btnDownload, TextView chainErcTv, TextView chainTrcTv,
      TextView depositActualTv, ClearableEditText depositAmountEt, TextView depositAmountIntervalTv,
      TextView depositAmountTv, Button depositBtn, TextView depositNameTv, TextView depositPointTv,
      SimpleDraweeView depositSdv, TextView flagImg, AppCompatImageView imgTopay,
      LinearLayout llProtocol, LinearLayout llRecommendApp, TextView rateTipTv, TextView rateTv,
      ConstraintLayout rechargeTypeLayout, RecyclerView rvExchangeApp, RecyclerView rvRechargeTypeTags,
      RecyclerView ryAmount, TextView tvDepositNote, TextView tvDepositTypeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actualAmount = actualAmount;
    this.btnDownload = btnDownload;
    this.chainErcTv = chainErcTv;
    this.chainTrcTv = chainTrcTv;
    this.depositActualTv = depositActualTv;
    this.depositAmountEt = depositAmountEt;
    this.depositAmountIntervalTv = depositAmountIntervalTv;
    this.depositAmountTv = depositAmountTv;
    this.depositBtn = depositBtn;
    this.depositNameTv = depositNameTv;
    this.depositPointTv = depositPointTv;
    this.depositSdv = depositSdv;
    this.flagImg = flagImg;
    this.imgTopay = imgTopay;
    this.llProtocol = llProtocol;
    this.llRecommendApp = llRecommendApp;
    this.rateTipTv = rateTipTv;
    this.rateTv = rateTv;
    this.rechargeTypeLayout = rechargeTypeLayout;
    this.rvExchangeApp = rvExchangeApp;
    this.rvRechargeTypeTags = rvRechargeTypeTags;
    this.ryAmount = ryAmount;
    this.tvDepositNote = tvDepositNote;
    this.tvDepositTypeTitle = tvDepositTypeTitle;
  }

  @Nullable
  public RechargeMainViewModel getRechargeMainViewModel() {
    return mRechargeMainViewModel;
  }

  /**
   * Implementations must both store the model and schedule a rebind; storing the field alone would
   * leave the views showing old values.
   */
  public abstract void setRechargeMainViewModel(@Nullable RechargeMainViewModel rechargeMainViewModel);

  @Nullable
  public DigitalRechargeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable DigitalRechargeViewModel viewModel);

  @NonNull
  public static FragmentDigitalRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default binding component DataBindingUtil holds, which may be null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDigitalRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is not attached anywhere and the caller must
    // add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDigitalRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here; inflateInternal inflates R.layout.fragment_digital_recharge
    // and returns the binding built for it, attached to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentDigitalRechargeBinding>inflateInternal(inflater, R.layout.fragment_digital_recharge, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDigitalRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentDigitalRechargeBinding>inflateInternal(inflater, R.layout.fragment_digital_recharge, null, false, component);
  }

  public static FragmentDigitalRechargeBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one; the view is expected to be
    // the root of fragment_digital_recharge.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDigitalRechargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed by the fragment_digital_recharge layout id.
    return (FragmentDigitalRechargeBinding)bind(component, view, R.layout.fragment_digital_recharge);
  }
}
