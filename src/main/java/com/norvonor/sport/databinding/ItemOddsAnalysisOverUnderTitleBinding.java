/*
 * Holds typed references to the four text views of the item_odds_analysis_over_under_title layout
 * and offers static factories that inflate that layout or bind a view already inflated from it.
 * Each overload ends in ViewDataBinding.inflateInternal or the base bind with that layout id,
 * using DataBindingUtil's default component unless one is passed, and the constructor receives the
 * views already located.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;

public abstract class ItemOddsAnalysisOverUnderTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAwayOdds;

  @NonNull
  public final TextView tvHandicap;

  @NonNull
  public final TextView tvHomeOdds;

  @NonNull
  public final TextView tvSource;

  /**
   * The base constructor stores the component, the root and the count of tracked observable
   * fields; the four views only need assigning.
   */
  public ItemOddsAnalysisOverUnderTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAwayOdds, TextView tvHandicap, TextView tvHomeOdds,
      TextView tvSource) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAwayOdds = tvAwayOdds;
    this.tvHandicap = tvHandicap;
    this.tvHomeOdds = tvHomeOdds;
    this.tvSource = tvSource;
  }

  @NonNull
  public static ItemOddsAnalysisOverUnderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOddsAnalysisOverUnderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent given with attachToRoot false only supplies layout params; the returned binding's
    // root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOddsAnalysisOverUnderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOddsAnalysisOverUnderTitleBinding>inflateInternal(inflater, R.layout.item_odds_analysis_over_under_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemOddsAnalysisOverUnderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOddsAnalysisOverUnderTitleBinding>inflateInternal(inflater, R.layout.item_odds_analysis_over_under_title, null, false, component);
  }

  public static ItemOddsAnalysisOverUnderTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOddsAnalysisOverUnderTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid for views inflated from item_odds_analysis_over_under_title; the layout id picks the
    // binding class the base bind returns, hence the cast.
    return (ItemOddsAnalysisOverUnderTitleBinding)bind(component, view, R.layout.item_odds_analysis_over_under_title);
  }
}
