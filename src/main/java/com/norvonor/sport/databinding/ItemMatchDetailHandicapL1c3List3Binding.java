/*
 * Holds typed references to the views of a handicap item with three stacked rows, each made of a
 * title bar with left, middle and right texts and a rounded list beneath it, plus the
 * Market.Handicap model bound to them. The static inflate and bind factories build or attach an
 * instance for that layout through the data binding runtime. A concrete subclass implements setM
 * to store the model and schedule the title texts. Callers set the model with setM and read it
 * back with getM, and the view fields are assigned once in the constructor and never change.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.widget.recyclerview.RoundRecyclerView;
import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public abstract class ItemMatchDetailHandicapL1c3List3Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RoundRecyclerView listBottom;

  @NonNull
  public final RoundRecyclerView listMid;

  @NonNull
  public final RoundRecyclerView listTop;

  @NonNull
  public final ConstraintLayout llHandicapBottomTitle;

  @NonNull
  public final ConstraintLayout llHandicapMidTitle;

  @NonNull
  public final ConstraintLayout llHandicapTopTitle;

  @NonNull
  public final TextView tvBottomLeftTitle;

  @NonNull
  public final TextView tvBottomMidTitle;

  @NonNull
  public final TextView tvBottomRightTitle;

  @NonNull
  public final TextView tvMidLeftTitle;

  @NonNull
  public final TextView tvMidMidTitle;

  @NonNull
  public final TextView tvMidRightTitle;

  @NonNull
  public final TextView tvTopLeftTitle;

  @NonNull
  public final TextView tvTopMidTitle;

  @NonNull
  public final TextView tvTopRightTitle;

  /**
   * Bound model, written in the subclass's setM. Its binding pass reads the title list from it, so
   * a null model leaves every title empty.
   */
  @Bindable
  protected Market.Handicap mM;

  /**
   * Receives views already resolved from the inflated layout. _localFieldCount is the number of
   * observable fields the binding watches, and the shown subclass passes zero.
   */
  public ItemMatchDetailHandicapL1c3List3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, RoundRecyclerView listBottom,
      RoundRecyclerView listMid, RoundRecyclerView listTop,
      ConstraintLayout llHandicapBottomTitle, ConstraintLayout llHandicapMidTitle,
      ConstraintLayout llHandicapTopTitle, TextView tvBottomLeftTitle, TextView tvBottomMidTitle,
      TextView tvBottomRightTitle, TextView tvMidLeftTitle, TextView tvMidMidTitle,
      TextView tvMidRightTitle, TextView tvTopLeftTitle, TextView tvTopMidTitle,
      TextView tvTopRightTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.listBottom = listBottom;
    this.listMid = listMid;
    this.listTop = listTop;
    this.llHandicapBottomTitle = llHandicapBottomTitle;
    this.llHandicapMidTitle = llHandicapMidTitle;
    this.llHandicapTopTitle = llHandicapTopTitle;
    this.tvBottomLeftTitle = tvBottomLeftTitle;
    this.tvBottomMidTitle = tvBottomMidTitle;
    this.tvBottomRightTitle = tvBottomRightTitle;
    this.tvMidLeftTitle = tvMidLeftTitle;
    this.tvMidMidTitle = tvMidMidTitle;
    this.tvMidRightTitle = tvMidRightTitle;
    this.tvTopLeftTitle = tvTopLeftTitle;
    this.tvTopMidTitle = tvTopMidTitle;
    this.tvTopRightTitle = tvTopRightTitle;
  }

  /**
   * The shown implementation stores the model, marks it dirty and requests a rebind, so the texts
   * change on the next binding pass rather than inside this call.
   */
  public abstract void setM(@Nullable Market.Handicap m);

  @Nullable
  public Market.Handicap getM() {
    return mM;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the returned view stays detached.
   */
  @NonNull
  public static ItemMatchDetailHandicapL1c3List3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMatchDetailHandicapL1c3List3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchDetailHandicapL1c3List3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemMatchDetailHandicapL1c3List3Binding)ViewDataBinding.<ItemMatchDetailHandicapL1c3List3Binding>inflateInternal(inflater, R.layout.item_match_detail_handicap_l1c3_list3, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMatchDetailHandicapL1c3List3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is inflated without a parent's layout parameters
    // and is left for the caller to attach.
    return (ItemMatchDetailHandicapL1c3List3Binding)ViewDataBinding.<ItemMatchDetailHandicapL1c3List3Binding>inflateInternal(inflater, R.layout.item_match_detail_handicap_l1c3_list3, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_match_detail_handicap_l1c3_list3 instead of inflating
   * a new one.
   */
  public static ItemMatchDetailHandicapL1c3List3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchDetailHandicapL1c3List3Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMatchDetailHandicapL1c3List3Binding)bind(component, view, R.layout.item_match_detail_handicap_l1c3_list3);
  }
}
