/*
 * Holds typed references to the seven text views of the item_odds_analysis_eu_handicap_title
 * layout and offers static factories that either inflate that layout or attach to a view already
 * inflated from it. Every overload funnels into ViewDataBinding.inflateInternal or the base bind
 * method with that one layout id, using DataBindingUtil's default component when none is passed.
 * ItemOddsAnalysisEuHandicapTitleBindingImpl maps the inflated views into these fields. The layout
 * declares no variables, so the fields are all a caller works with.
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

public abstract class ItemOddsAnalysisEuHandicapTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAwayWin;

  @NonNull
  public final TextView tvAwayWinRate;

  @NonNull
  public final TextView tvDraw;

  @NonNull
  public final TextView tvHomeWin;

  @NonNull
  public final TextView tvHomeWinRate;

  @NonNull
  public final TextView tvRestitutionRate;

  @NonNull
  public final TextView tvSource;

  /**
   * Receives views already located by the subclass; the base constructor records the component,
   * the root and the number of tracked observable fields, which is zero for this layout.
   */
  public ItemOddsAnalysisEuHandicapTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAwayWin, TextView tvAwayWinRate, TextView tvDraw,
      TextView tvHomeWin, TextView tvHomeWinRate, TextView tvRestitutionRate, TextView tvSource) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAwayWin = tvAwayWin;
    this.tvAwayWinRate = tvAwayWinRate;
    this.tvDraw = tvDraw;
    this.tvHomeWin = tvHomeWin;
    this.tvHomeWinRate = tvHomeWinRate;
    this.tvRestitutionRate = tvRestitutionRate;
    this.tvSource = tvSource;
  }

  @NonNull
  public static ItemOddsAnalysisEuHandicapTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not resolved against a container and the
    // view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOddsAnalysisEuHandicapTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOddsAnalysisEuHandicapTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOddsAnalysisEuHandicapTitleBinding>inflateInternal(inflater, R.layout.item_odds_analysis_eu_handicap_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemOddsAnalysisEuHandicapTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOddsAnalysisEuHandicapTitleBinding>inflateInternal(inflater, R.layout.item_odds_analysis_eu_handicap_title, null, false, component);
  }

  public static ItemOddsAnalysisEuHandicapTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOddsAnalysisEuHandicapTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree inflated from item_odds_analysis_eu_handicap_title; the layout
    // id tells the base bind which binding class to build, hence the cast.
    return (ItemOddsAnalysisEuHandicapTitleBinding)bind(component, view, R.layout.item_odds_analysis_eu_handicap_title);
  }
}
