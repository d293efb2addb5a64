/*
 * Declares the view handles and the model slot for one row of the soccer league-points layout. The
 * handles are a circular background view, a ranking FrameLayout and nine TextViews, including
 * draws and goal difference. A subclass passes in the views it has already located and implements
 * setM, which takes the same LeaguePoints model type as the basketball row. Static bind and
 * inflate overloads resolve the layout id, fall back to DataBindingUtil's default component and
 * cast the result to this type.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis;

public abstract class ItemDataSoccerAnalysisLeaguePointsContentBinding extends ViewDataBinding {
  @NonNull
  public final View circularBackground;

  @NonNull
  public final FrameLayout flRanking;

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

  @Bindable
  protected DataAnalysis.Fundamentals.LeaguePoints mM;

  /**
   * After the two non-TextView views, the TextView parameters run in alphabetical order from
   * tvDraws to tvWins. Passing two of them swapped would put data in the wrong column without any
   * error.
   */
  public ItemDataSoccerAnalysisLeaguePointsContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View circularBackground, FrameLayout flRanking, TextView tvDraws,
      TextView tvGoalDifference, TextView tvGoals, TextView tvLosses, TextView tvPlayed,
      TextView tvPoints, TextView tvRanking, TextView tvTeam, TextView tvWins) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circularBackground = circularBackground;
    this.flRanking = flRanking;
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

  /**
   * Implementations store the model and schedule a rebind; the parameter is nullable, so null is a
   * permitted value.
   */
  public abstract void setM(@Nullable DataAnalysis.Fundamentals.LeaguePoints m);

  @Nullable
  public DataAnalysis.Fundamentals.LeaguePoints getM() {
    return mM;
  }

  public static ItemDataSoccerAnalysisLeaguePointsContentBinding bind(@NonNull View view) {
    // This no-component overload uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDataSoccerAnalysisLeaguePointsContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout for the cast to succeed.
    return (ItemDataSoccerAnalysisLeaguePointsContentBinding)bind(component, view, R.layout.item_data_soccer_analysis_league_points_content);
  }

  @NonNull
  public static ItemDataSoccerAnalysisLeaguePointsContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDataSoccerAnalysisLeaguePointsContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the deprecated component form, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDataSoccerAnalysisLeaguePointsContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, the inflated root is already added to root before the binding is
    // returned.
    return (ItemDataSoccerAnalysisLeaguePointsContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_data_soccer_analysis_league_points_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDataSoccerAnalysisLeaguePointsContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and unattached, so the caller must add getRoot() to a container.
    return (ItemDataSoccerAnalysisLeaguePointsContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_data_soccer_analysis_league_points_content, null, false, component);
  }
}
