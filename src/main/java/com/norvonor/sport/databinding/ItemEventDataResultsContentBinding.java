/*
 * Gives typed access to one recent-result row: home and away names, date, league, result, score
 * text, the score container, and a bindable RecentTeamResults model. getM returns the protected mM
 * field, which the subclass's setM writes. The subclass reads that field on each binding pass to
 * fill the text views. Static inflate and bind overloads fill in the default component and resolve
 * the results-content layout resource through ViewDataBinding.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis;

public abstract class ItemEventDataResultsContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llScores;

  @NonNull
  public final TextView tvAwayName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final TextView tvLeague;

  @NonNull
  public final TextView tvResults;

  @NonNull
  public final TextView tvScores;

  /**
   * Null until setM is called; a null model makes the subclass bind null strings to every text
   * view and the string "null-null" to the score.
   */
  @Bindable
  protected DataAnalysis.Fundamentals.RecentTeamResults mM;

  /**
   * Parameters follow the parent's field order, not the layout's slot order; the subclass picks
   * the matching slot for each one.
   */
  public ItemEventDataResultsContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llScores, TextView tvAwayName, TextView tvDate,
      TextView tvHomeName, TextView tvLeague, TextView tvResults, TextView tvScores) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llScores = llScores;
    this.tvAwayName = tvAwayName;
    this.tvDate = tvDate;
    this.tvHomeName = tvHomeName;
    this.tvLeague = tvLeague;
    this.tvResults = tvResults;
    this.tvScores = tvScores;
  }

  @Nullable
  public DataAnalysis.Fundamentals.RecentTeamResults getM() {
    return mM;
  }

  /**
   * The subclass marks the model dirty, notifies property m and requests a rebind, so the views
   * change on the next binding pass.
   */
  public abstract void setM(@Nullable DataAnalysis.Fundamentals.RecentTeamResults mainModel);

  @NonNull
  public static ItemEventDataResultsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEventDataResultsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventDataResultsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the row is added
    // to it immediately.
    return ViewDataBinding.<ItemEventDataResultsContentBinding>inflateInternal(inflater, R.layout.item_event_data_results_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemEventDataResultsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEventDataResultsContentBinding>inflateInternal(inflater, R.layout.item_event_data_results_content, null, false, component);
  }

  public static ItemEventDataResultsContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEventDataResultsContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the results-content binding, and the cast relies on the view having
    // been inflated from that layout.
    return (ItemEventDataResultsContentBinding)bind(component, view, R.layout.item_event_data_results_content);
  }
}
