/*
 * Holds typed references to the views of a single-row handicap item: a title bar with left, middle
 * and right blocks, each paired with its own text view, two logo images and one rounded list,
 * together with the bound Market.Handicap model. The static inflate and bind factories create or
 * attach an instance for item_match_detail_handicap_l1c3_only_odds through the data binding
 * runtime, and a concrete subclass supplies setM. View fields are assigned once in the
 * constructor, and the model is replaced only through setM.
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

public abstract class ItemMatchDetailHandicapL1c3OnlyOddsBinding extends ViewDataBinding {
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
  public final LinearLayout llMidTitle;

  @NonNull
  public final LinearLayout llRightTitle;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvMidTitle;

  @NonNull
  public final TextView tvRightTitle;

  /**
   * Bound model, written by a subclass's setM and returned unchanged by getM. It stays null until
   * a model is set.
   */
  @Bindable
  protected Market.Handicap mM;

  /**
   * Views arrive already resolved from the inflated layout. The three title blocks are kept as
   * LinearLayout fields alongside their three text views, so each block and its text can be
   * reached separately.
   */
  public ItemMatchDetailHandicapL1c3OnlyOddsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, ImageView ivLeftLogo, ImageView ivRightLogo,
      RoundRecyclerView list, ConstraintLayout llHandicapTitle, LinearLayout llLeftTitle,
      LinearLayout llMidTitle, LinearLayout llRightTitle, TextView tvLeftTitle,
      TextView tvMidTitle, TextView tvRightTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivLeftLogo = ivLeftLogo;
    this.ivRightLogo = ivRightLogo;
    this.list = list;
    this.llHandicapTitle = llHandicapTitle;
    this.llLeftTitle = llLeftTitle;
    this.llMidTitle = llMidTitle;
    this.llRightTitle = llRightTitle;
    this.tvLeftTitle = tvLeftTitle;
    this.tvMidTitle = tvMidTitle;
    this.tvRightTitle = tvRightTitle;
  }

  /**
   * Subclasses decide how a new model reaches the views, while getM only returns the stored field.
   */
  public abstract void setM(@Nullable Market.Handicap m);

  @Nullable
  public Market.Handicap getM() {
    return mM;
  }

  @NonNull
  public static ItemMatchDetailHandicapL1c3OnlyOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. When attachToRoot is false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMatchDetailHandicapL1c3OnlyOddsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchDetailHandicapL1c3OnlyOddsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemMatchDetailHandicapL1c3OnlyOddsBinding)ViewDataBinding.<ItemMatchDetailHandicapL1c3OnlyOddsBinding>inflateInternal(inflater, R.layout.item_match_detail_handicap_l1c3_only_odds, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMatchDetailHandicapL1c3OnlyOddsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached, so the caller must add the returned
    // root to a parent itself.
    return (ItemMatchDetailHandicapL1c3OnlyOddsBinding)ViewDataBinding.<ItemMatchDetailHandicapL1c3OnlyOddsBinding>inflateInternal(inflater, R.layout.item_match_detail_handicap_l1c3_only_odds, null, false, component);
  }

  /**
   * Binds a view already inflated from item_match_detail_handicap_l1c3_only_odds rather than
   * creating a new one.
   */
  public static ItemMatchDetailHandicapL1c3OnlyOddsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchDetailHandicapL1c3OnlyOddsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMatchDetailHandicapL1c3OnlyOddsBinding)bind(component, view, R.layout.item_match_detail_handicap_l1c3_only_odds);
  }
}
