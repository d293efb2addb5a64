/*
 * Gives typed access to the league points title row, whose single label is reached through
 * tvTitle. The row has no model. inflate and bind go through ViewDataBinding with this layout and
 * return the concrete instance, and the constructor stores the label it receives.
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

/**
 * Binding for R.layout.item_data_analysis_league_points_title: the league points table title.
 */
public abstract class ItemDataAnalysisLeaguePointsTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes its slot 1 as the label and 0 local fields, since nothing is observed.
   */
  protected ItemDataAnalysisLeaguePointsTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemDataAnalysisLeaguePointsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component; with attachToRoot false the parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDataAnalysisLeaguePointsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout; the type parameter casts the result to this class.
    return ViewDataBinding.<ItemDataAnalysisLeaguePointsTitleBinding>inflateInternal(inflater, R.layout.item_data_analysis_league_points_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDataAnalysisLeaguePointsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDataAnalysisLeaguePointsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment are fixed here.
    return ViewDataBinding.<ItemDataAnalysisLeaguePointsTitleBinding>inflateInternal(inflater, R.layout.item_data_analysis_league_points_title, null, false, component);
  }

  public static ItemDataAnalysisLeaguePointsTitleBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; no model is bound, so the title text is set on
    // tvTitle directly.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDataAnalysisLeaguePointsTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from this layout.
    return (ItemDataAnalysisLeaguePointsTitleBinding)bind(component, view, R.layout.item_data_analysis_league_points_title);
  }
}
