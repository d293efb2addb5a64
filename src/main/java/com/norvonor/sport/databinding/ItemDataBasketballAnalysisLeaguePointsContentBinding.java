/*
 * Declares the view handles and the model slot for one row of the basketball league-points layout.
 * The handles are a circular background view, a ranking FrameLayout and eight TextViews. A
 * subclass passes in the views it has already located and implements setM, which takes a
 * LeaguePoints model for the row. The bind and inflate overloads resolve the layout id, fall back
 * to DataBindingUtil's default component and cast the result to this type.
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

public abstract class ItemDataBasketballAnalysisLeaguePointsContentBinding extends ViewDataBinding {
  @NonNull
  public final View circularBackground;

  @NonNull
  public final FrameLayout flRanking;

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

  @Bindable
  protected DataAnalysis.Fundamentals.LeaguePoints mM;

  /**
   * The views arrive in this parameter order: the background, then the FrameLayout, then the
   * TextViews alphabetically. Swapping two TextView arguments would silently put data into the
   * wrong column.
   */
  public ItemDataBasketballAnalysisLeaguePointsContentBinding(Object _bindingComponent,
      View _root, int _localFieldCount, View circularBackground, FrameLayout flRanking,
      TextView tvGoals, TextView tvLosses, TextView tvPlayed, TextView tvPoints, TextView tvRanking,
      TextView tvTeam, TextView tvWinrate, TextView tvWins) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circularBackground = circularBackground;
    this.flRanking = flRanking;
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
   * Implementations store the model and schedule a rebind; the parameter is nullable, so null is a
   * permitted value.
   */
  public abstract void setM(@Nullable DataAnalysis.Fundamentals.LeaguePoints m);

  @Nullable
  public DataAnalysis.Fundamentals.LeaguePoints getM() {
    return mM;
  }

  public static ItemDataBasketballAnalysisLeaguePointsContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDataBasketballAnalysisLeaguePointsContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to have been inflated from this layout.
    return (ItemDataBasketballAnalysisLeaguePointsContentBinding)bind(component, view, R.layout.item_data_basketball_analysis_league_points_content);
  }

  @NonNull
  public static ItemDataBasketballAnalysisLeaguePointsContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This no-parent overload routes through the deprecated component form with DataBindingUtil's
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDataBasketballAnalysisLeaguePointsContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is already added to root when the binding is
    // returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDataBasketballAnalysisLeaguePointsContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemDataBasketballAnalysisLeaguePointsContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_data_basketball_analysis_league_points_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDataBasketballAnalysisLeaguePointsContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must attach getRoot() to a container
    // itself.
    return (ItemDataBasketballAnalysisLeaguePointsContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_data_basketball_analysis_league_points_content, null, false, component);
  }
}
