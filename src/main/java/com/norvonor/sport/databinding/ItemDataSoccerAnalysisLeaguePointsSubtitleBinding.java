/*
 * Declares the binding type for the league points subtitle row, a layout with nine TextViews that
 * are exposed as public final fields. Static inflate and bind entry points all resolve to the
 * item_data_soccer_analysis_league_points_subtitle layout. The overloads without a component
 * forward to the component-taking ones, using DataBindingUtil's default component. No bindable
 * variable is declared, so callers get only view references from this type.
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

public abstract class ItemDataSoccerAnalysisLeaguePointsSubtitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDraws;

  @NonNull
  public final TextView tvGoalDifference;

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
  public final TextView tvWins;

  /**
   * Only stores the view references after the base ViewDataBinding is set up. _localFieldCount is
   * passed through unchanged for the base class to size its observer storage.
   */
  public ItemDataSoccerAnalysisLeaguePointsSubtitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDraws, TextView tvGoalDifference, TextView tvGoals,
      TextView tvLosses, TextView tvPlayed, TextView tvPoints, TextView tvRanking, TextView tvTeam,
      TextView tvWins) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDraws = tvDraws;
    this.tvGoalDifference = tvGoalDifference;
    this.tvGoals = tvGoals;
    this.tvLosses = tvLosses;
    this.tvPlayed = tvPlayed;
    this.tvPoints = tvPoints;
    this.tvRanking = tvRanking;
    this.tvTeam = tvTeam;
    this.tvWins = tvWins;
  }

  @NonNull
  public static ItemDataSoccerAnalysisLeaguePointsSubtitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDataSoccerAnalysisLeaguePointsSubtitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDataSoccerAnalysisLeaguePointsSubtitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the fixed subtitle layout and builds its binding. root supplies
    // layout params and is the attach target only when attachToRoot is true.
    return ViewDataBinding.<ItemDataSoccerAnalysisLeaguePointsSubtitleBinding>inflateInternal(inflater, R.layout.item_data_soccer_analysis_league_points_subtitle, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDataSoccerAnalysisLeaguePointsSubtitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false means the row is inflated without parent layout params and
    // left unattached.
    return ViewDataBinding.<ItemDataSoccerAnalysisLeaguePointsSubtitleBinding>inflateInternal(inflater, R.layout.item_data_soccer_analysis_league_points_subtitle, null, false, component);
  }

  public static ItemDataSoccerAnalysisLeaguePointsSubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDataSoccerAnalysisLeaguePointsSubtitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of the subtitle layout, and the cast relies on the library
    // returning the binding registered for that layout id.
    return (ItemDataSoccerAnalysisLeaguePointsSubtitleBinding)bind(component, view, R.layout.item_data_soccer_analysis_league_points_subtitle);
  }
}
