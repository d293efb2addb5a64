/*
 * Declares the abstract data binding for the item_settled_title layout. It exposes a date
 * container and two text views, plus two bindable inputs: a BettingSlipUiModel.Record and a
 * BettingSlipViewModel. Every static inflate and bind overload routes to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, using
 * DataBindingUtil's default component when none is given. The setters are left abstract so the
 * concrete class can mark changes and schedule a rebind, while the getters only read the protected
 * fields.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel;
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel;

public abstract class ItemSettledTitleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDateContainer;

  @NonNull
  public final TextView tvBettingSlipInfo;

  @NonNull
  public final TextView tvDate;

  /**
   * Written by the subclass's setM and read during binding to fill the title and date text.
   */
  @Bindable
  protected BettingSlipUiModel.Record mM;

  @Bindable
  protected BettingSlipViewModel mViewModel;

  public ItemSettledTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDateContainer, TextView tvBettingSlipInfo, TextView tvDate) {
    // _localFieldCount is how many observable slots the base class reserves for change tracking;
    // the concrete class passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.clDateContainer = clDateContainer;
    this.tvBettingSlipInfo = tvBettingSlipInfo;
    this.tvDate = tvDate;
  }

  /**
   * Implementations must store the value in mM and trigger a rebind; getM only returns what was
   * stored.
   */
  public abstract void setM(@Nullable BettingSlipUiModel.Record m);

  @Nullable
  public BettingSlipUiModel.Record getM() {
    return mM;
  }

  public abstract void setViewModel(@Nullable BettingSlipViewModel viewModel);

  @Nullable
  public BettingSlipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSettledTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with no parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSettledTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettledTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal handles inflation, attaching when asked, and creating the concrete binding
    // for this layout id.
    return ViewDataBinding.<ItemSettledTitleBinding>inflateInternal(inflater, R.layout.item_settled_title, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemSettledTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSettledTitleBinding>inflateInternal(inflater, R.layout.item_settled_title, null, false, component);
  }

  public static ItemSettledTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettledTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_settled_title; bind resolves the
    // binding class from that layout id.
    return (ItemSettledTitleBinding)bind(component, view, R.layout.item_settled_title);
  }
}
