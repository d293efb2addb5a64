/*
 * Declares the binding type for a future-schedule row: it holds one LinearLayout and six TextViews
 * from item_event_data_future_schedule_content, plus the bindable FutureSchedule model mM. Callers
 * pass the model through the abstract setM, which a subclass must implement to store it and
 * schedule a rebind. getM returns whatever was last stored. The static inflate and bind overloads
 * without a component forward to the component-taking forms, using DataBindingUtil's default
 * component.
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

public abstract class ItemEventDataFutureScheduleContentBinding extends ViewDataBinding {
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

  @Bindable
  protected DataAnalysis.Fundamentals.FutureSchedule mM;

  /**
   * Stores the view references after the base class is set up. The subclass decides which inflated
   * views fill each parameter.
   */
  public ItemEventDataFutureScheduleContentBinding(Object _bindingComponent, View _root,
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

  public abstract void setM(
      @Nullable DataAnalysis.Fundamentals.FutureSchedule m);

  @Nullable
  public DataAnalysis.Fundamentals.FutureSchedule getM() {
    // Returns null until a model has been set.
    return mM;
  }

  @NonNull
  public static ItemEventDataFutureScheduleContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEventDataFutureScheduleContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEventDataFutureScheduleContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The parent, when given, supplies layout params and is attached to only if attachToRoot is
    // true.
    return ViewDataBinding.<ItemEventDataFutureScheduleContentBinding>inflateInternal(inflater, R.layout.item_event_data_future_schedule_content, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemEventDataFutureScheduleContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false gives a detached row without parent layout params.
    return ViewDataBinding.<ItemEventDataFutureScheduleContentBinding>inflateInternal(inflater, R.layout.item_event_data_future_schedule_content, null, false, component);
  }

  public static ItemEventDataFutureScheduleContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEventDataFutureScheduleContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of the future-schedule layout.
    return (ItemEventDataFutureScheduleContentBinding)bind(component, view, R.layout.item_event_data_future_schedule_content);
  }
}
