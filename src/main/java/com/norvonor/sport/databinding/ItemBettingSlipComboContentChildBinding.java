/*
 * Declares the view handles for one child row of the combo content layout, along with bindable mM
 * and mViewModel and factories that inflate or bind
 * R.layout.item_betting_slip_combo_content_child. The nine views are handed in already resolved
 * and stored once; values go in through the abstract setters and come out through the getters.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel;
import com.welvarix.sport.sdk.core.network.entities.uiModels.WagerItem;

public abstract class ItemBettingSlipComboContentChildBinding extends ViewDataBinding {
  /**
   * All nine view fields are final and assigned only in the constructor.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvBetOn;

  @NonNull
  public final TextView tvBetResult;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMatchInfo;

  @NonNull
  public final TextView tvOdd;

  @NonNull
  public final TextView tvSportName;

  @NonNull
  public final TextView tvTeamFinalScores;

  /**
   * Bindable, so notifyPropertyChanged(BR.m) can target it; it is written by the concrete setM.
   */
  @Bindable
  protected WagerItem mM;

  @Bindable
  protected BettingSlipViewModel mViewModel;

  public ItemBettingSlipComboContentChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, ImageView ivRight, TextView tvBetOn,
      TextView tvBetResult, TextView tvDate, TextView tvMatchInfo, TextView tvOdd,
      TextView tvSportName, TextView tvTeamFinalScores) {
    // The arguments are stored by position, so a subclass must pass the views in exactly this
    // parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivRight = ivRight;
    this.tvBetOn = tvBetOn;
    this.tvBetResult = tvBetResult;
    this.tvDate = tvDate;
    this.tvMatchInfo = tvMatchInfo;
    this.tvOdd = tvOdd;
    this.tvSportName = tvSportName;
    this.tvTeamFinalScores = tvTeamFinalScores;
  }

  /**
   * Abstract; getM simply returns whatever mM holds, which is null until a value has been set.
   */
  public abstract void setM(@Nullable WagerItem m);

  @Nullable
  public WagerItem getM() {
    return mM;
  }

  public abstract void setViewModel(@Nullable BettingSlipViewModel viewModel);

  @Nullable
  public BettingSlipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBettingSlipComboContentChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBettingSlipComboContentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBettingSlipComboContentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path uses this one layout id.
    return ViewDataBinding.<ItemBettingSlipComboContentChildBinding>inflateInternal(inflater, R.layout.item_betting_slip_combo_content_child, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBettingSlipComboContentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBettingSlipComboContentChildBinding>inflateInternal(inflater, R.layout.item_betting_slip_combo_content_child, null, false, component);
  }

  public static ItemBettingSlipComboContentChildBinding bind(@NonNull View view) {
    // Uses the default component; the view should be the root of the child layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBettingSlipComboContentChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type for the child layout id.
    return (ItemBettingSlipComboContentChildBinding)bind(component, view, R.layout.item_betting_slip_combo_content_child);
  }
}
