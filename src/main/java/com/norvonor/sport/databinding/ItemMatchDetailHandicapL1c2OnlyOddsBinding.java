/*
 * Holds typed references to the views of the item_match_detail_handicap_l1c2_only_odds layout and
 * to the Market.Handicap they display. The view set is the same as the left/right binding's,
 * without the vs text. The static inflate and bind methods pass that layout id to ViewDataBinding
 * to obtain the concrete subclass. That subclass fills the view fields through the constructor and
 * implements setM; getM returns whatever setM last stored.
 */
package com.norvonor.sport.databinding;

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

import com.norvonor.runtime.widget.recyclerview.RoundRecyclerView;
import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public abstract class ItemMatchDetailHandicapL1c2OnlyOddsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivLeftLogo;

  @NonNull
  public final ImageView ivRightLogo;

  @NonNull
  public final RoundRecyclerView list;

  @NonNull
  public final ConstraintLayout llHandicapTitle;

  @NonNull
  public final LinearLayout llLeftTitle;

  @NonNull
  public final LinearLayout llRightTitle;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvRightTitle;

  /**
   * Null until setM stores a value; a null handicap is accepted.
   */
  @Bindable
  protected Market.Handicap mM;

  /**
   * Each view argument goes straight into the final field of the same name. There is no vs
   * parameter, so this parameter list differs from the left/right binding's.
   */
  public ItemMatchDetailHandicapL1c2OnlyOddsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, ImageView ivLeftLogo, ImageView ivRightLogo,
      RoundRecyclerView list, ConstraintLayout llHandicapTitle, LinearLayout llLeftTitle,
      LinearLayout llRightTitle, TextView tvLeftTitle, TextView tvRightTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivLeftLogo = ivLeftLogo;
    this.ivRightLogo = ivRightLogo;
    this.list = list;
    this.llHandicapTitle = llHandicapTitle;
    this.llLeftTitle = llLeftTitle;
    this.llRightTitle = llRightTitle;
    this.tvLeftTitle = tvLeftTitle;
    this.tvRightTitle = tvRightTitle;
  }

  /**
   * Subclasses store the handicap in mM and schedule a rebind of the views.
   */
  public abstract void setM(@Nullable Market.Handicap m);

  @Nullable
  public Market.Handicap getM() {
    return mM;
  }

  /**
   * Inflates with no parent, so no container layout params apply and the view is not attached; the
   * default component is used.
   */
  @NonNull
  public static ItemMatchDetailHandicapL1c2OnlyOddsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater, a non-null root supplies layout params even when attachToRoot is
   * false.
   */
  @NonNull
  public static ItemMatchDetailHandicapL1c2OnlyOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchDetailHandicapL1c2OnlyOddsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and casts the resulting binding to this type.
    return ViewDataBinding.<ItemMatchDetailHandicapL1c2OnlyOddsBinding>inflateInternal(inflater, R.layout.item_match_detail_handicap_l1c2_only_odds, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMatchDetailHandicapL1c2OnlyOddsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above, with no parent and no attachment.
    return ViewDataBinding.<ItemMatchDetailHandicapL1c2OnlyOddsBinding>inflateInternal(inflater, R.layout.item_match_detail_handicap_l1c2_only_odds, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one, using the
   * default component.
   */
  public static ItemMatchDetailHandicapL1c2OnlyOddsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchDetailHandicapL1c2OnlyOddsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout is item_match_detail_handicap_l1c2_only_odds; the layout
    // id selects the binding to build.
    return (ItemMatchDetailHandicapL1c2OnlyOddsBinding)bind(component, view, R.layout.item_match_detail_handicap_l1c2_only_odds);
  }
}
