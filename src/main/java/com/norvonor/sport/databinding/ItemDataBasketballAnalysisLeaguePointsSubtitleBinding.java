/*
 * Declares the basketball league-points subtitle row, which has eight TextViews and no bindable
 * variable. A subclass passes in the views it has already located. The bind and inflate overloads
 * resolve this layout's id, default to DataBindingUtil's default component and cast the result to
 * this type.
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

public abstract class ItemDataBasketballAnalysisLeaguePointsSubtitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvGoals;

  @NonNull
  public final TextView tvLosses;

  @NonNull
  public final TextView tvPlayed;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final TextView tvWinrate;

  @NonNull
  public final TextView tvWins;

  /**
   * The TextView parameters are in alphabetical field order, from tvGoals to tvWins, and a
   * subclass must pass its views in exactly that order.
   */
  public ItemDataBasketballAnalysisLeaguePointsSubtitleBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView tvGoals, TextView tvLosses, TextView tvPlayed,
      TextView tvPoints, TextView tvRanking, TextView tvTeam, TextView tvWinrate, TextView tvWins) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGoals = tvGoals;
    this.tvLosses = tvLosses;
    this.tvPlayed = tvPlayed;
    this.tvPoints = tvPoints;
    this.tvRanking = tvRanking;
    this.tvTeam = tvTeam;
    this.tvWinrate = tvWinrate;
    this.tvWins = tvWins;
  }

  /**
   * Uses DataBindingUtil's default component, so callers need not supply one.
   */
  public static ItemDataBasketballAnalysisLeaguePointsSubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDataBasketballAnalysisLeaguePointsSubtitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when the view comes from this layout, so that the returned binding is
    // of this class.
    return (ItemDataBasketballAnalysisLeaguePointsSubtitleBinding)bind(component, view, R.layout.item_data_basketball_analysis_league_points_subtitle);
  }

  @NonNull
  public static ItemDataBasketballAnalysisLeaguePointsSubtitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDataBasketballAnalysisLeaguePointsSubtitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the returned binding's root has already been added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDataBasketballAnalysisLeaguePointsSubtitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemDataBasketballAnalysisLeaguePointsSubtitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_data_basketball_analysis_league_points_subtitle, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDataBasketballAnalysisLeaguePointsSubtitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the root view to a container.
    return (ItemDataBasketballAnalysisLeaguePointsSubtitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_data_basketball_analysis_league_points_subtitle, null, false, component);
  }
}
