/*
 * Declares the view holder for the item_event_data_future_schedule_subtitle layout: public final
 * references to six views (team logo, team name, date, league, scores and results) and one
 * bindable FutureSchedule value, m. Writing m is left to a subclass through setM. All four inflate
 * overloads end in ViewDataBinding.inflateInternal, and both bind overloads end in
 * ViewDataBinding.bind, each with the same layout id. Callers therefore get an instance typed as
 * this class whose views are already located.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis;

public abstract class ItemEventDataFutureScheduleSubtitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTeamLogo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLeague;

  @NonNull
  public final TextView tvResults;

  @NonNull
  public final TextView tvScores;

  @NonNull
  public final TextView tvTeamName;

  /**
   * Holds the model last given to setM, and getM returns it as is. Nothing in this class assigns
   * it, so it stays null until a subclass does.
   */
  @Bindable
  protected DataAnalysis.Fundamentals.FutureSchedule mM;

  /**
   * Only copies the located views into the final fields. The subclass decides which located view
   * goes into which parameter, so this parameter order and the order the subclass passes them in
   * must stay aligned.
   */
  public ItemEventDataFutureScheduleSubtitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTeamLogo, TextView tvDate, TextView tvLeague,
      TextView tvResults, TextView tvScores, TextView tvTeamName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTeamLogo = ivTeamLogo;
    this.tvDate = tvDate;
    this.tvLeague = tvLeague;
    this.tvResults = tvResults;
    this.tvScores = tvScores;
    this.tvTeamName = tvTeamName;
  }

  /**
   * Left to the subclass, which assigns mM and decides whether the change schedules a rebind.
   */
  public abstract void setM(@Nullable DataAnalysis.Fundamentals.FutureSchedule m);

  @Nullable
  public DataAnalysis.Fundamentals.FutureSchedule getM() {
    return mM;
  }

  @NonNull
  public static ItemEventDataFutureScheduleSubtitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, so binding adapters resolve through whatever
    // component DataBindingUtil currently holds as default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEventDataFutureScheduleSubtitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the new root is not attached and no
    // parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventDataFutureScheduleSubtitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id fixed here is what ties this class to its layout; changing it without changing
    // the layout breaks the view lookup.
    return ViewDataBinding.<ItemEventDataFutureScheduleSubtitleBinding>inflateInternal(inflater, R.layout.item_event_data_future_schedule_subtitle, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemEventDataFutureScheduleSubtitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemEventDataFutureScheduleSubtitleBinding>inflateInternal(inflater, R.layout.item_event_data_future_schedule_subtitle, null, false, component);
  }

  public static ItemEventDataFutureScheduleSubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEventDataFutureScheduleSubtitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the lookup by this layout id yields a binding of this type for the
    // given view.
    return (ItemEventDataFutureScheduleSubtitleBinding)bind(component, view, R.layout.item_event_data_future_schedule_subtitle);
  }
}
