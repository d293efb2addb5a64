/*
 * Declares the view holder for the item_event_data_history_content layout, a row for one past
 * match between two teams. It exposes seven located views: a scores container, home and away
 * names, date, league, scores and results. It also holds a bindable HistoricalBattles value, m,
 * that a subclass writes through setM. Inflate and bind overloads all forward to ViewDataBinding
 * with this layout id, and those without a component use DataBindingUtil's default.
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

public abstract class ItemEventDataHistoryContentBinding extends ViewDataBinding {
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
   * Holds the model last stored by the subclass's setM; getM returns it unchanged, and it is null
   * before any set.
   */
  @Bindable
  protected DataAnalysis.Fundamentals.HistoricalBattles mM;

  /**
   * Assigns the located views as given; the subclass must pass them in this parameter order, which
   * is not the order of their slots.
   */
  public ItemEventDataHistoryContentBinding(Object _bindingComponent, View _root,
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

  /**
   * Left to the subclass, which stores the model and decides whether the change schedules a
   * rebind.
   */
  public abstract void setM(@Nullable DataAnalysis.Fundamentals.HistoricalBattles m);

  @Nullable
  public DataAnalysis.Fundamentals.HistoricalBattles getM() {
    return mM;
  }

  @NonNull
  public static ItemEventDataHistoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEventDataHistoryContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the root is detached and gets no
    // parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventDataHistoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chosen here is what lets the views be found; it must name the layout these
    // fields come from.
    return ViewDataBinding.<ItemEventDataHistoryContentBinding>inflateInternal(inflater, R.layout.item_event_data_history_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemEventDataHistoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEventDataHistoryContentBinding>inflateInternal(inflater, R.layout.item_event_data_history_content, null, false, component);
  }

  public static ItemEventDataHistoryContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEventDataHistoryContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the binding found for this view and layout id is of this type.
    return (ItemEventDataHistoryContentBinding)bind(component, view, R.layout.item_event_data_history_content);
  }
}
