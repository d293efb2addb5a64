/*
 * Gives typed access to the history title row's two filter frames, three match-count texts and a
 * tag view, plus a bindable HistoricalBattles model. getM reads the protected mM field, which only
 * a subclass's setM writes. Because of @Bindable, the data-binding framework knows the property as
 * m, and the subclass's setVariable routes BR.m to setM. Static inflate and bind overloads fill in
 * the default component and resolve the title layout resource through ViewDataBinding.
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

public abstract class ItemEventDataHistoryTitleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout actionFilterByHomeAway;

  @NonNull
  public final FrameLayout actionFilterByLeague;

  @NonNull
  public final TextView actionLast10Matches;

  @NonNull
  public final TextView actionLast15Matches;

  @NonNull
  public final TextView actionLast5Matches;

  @NonNull
  public final View vTag;

  /**
   * Null until a subclass's setM stores a model, and it can be set back to null.
   */
  @Bindable
  protected DataAnalysis.Fundamentals.HistoricalBattles mM;

  /**
   * Views arrive in the parent's field order; the subclass takes the last-5, last-10 and last-15
   * views from separate slots, so the argument positions must stay in step with that mapping.
   */
  public ItemEventDataHistoryTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout actionFilterByHomeAway, FrameLayout actionFilterByLeague,
      TextView actionLast10Matches, TextView actionLast15Matches, TextView actionLast5Matches,
      View vTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionFilterByHomeAway = actionFilterByHomeAway;
    this.actionFilterByLeague = actionFilterByLeague;
    this.actionLast10Matches = actionLast10Matches;
    this.actionLast15Matches = actionLast15Matches;
    this.actionLast5Matches = actionLast5Matches;
    this.vTag = vTag;
  }

  @Nullable
  public DataAnalysis.Fundamentals.HistoricalBattles getM() {
    return mM;
  }

  /**
   * Left to the subclass, which decides whether storing the model also marks bindings dirty or
   * requests a rebind.
   */
  public abstract void setM(@Nullable DataAnalysis.Fundamentals.HistoricalBattles mainModel);

  @NonNull
  public static ItemEventDataHistoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEventDataHistoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventDataHistoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated row is added to root immediately; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemEventDataHistoryTitleBinding>inflateInternal(inflater, R.layout.item_event_data_history_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemEventDataHistoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEventDataHistoryTitleBinding>inflateInternal(inflater, R.layout.item_event_data_history_title, null, false, component);
  }

  public static ItemEventDataHistoryTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEventDataHistoryTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns a binding for a view already inflated from the title layout; the layout id selects
    // the binding and the cast relies on that layout.
    return (ItemEventDataHistoryTitleBinding)bind(component, view, R.layout.item_event_data_history_title);
  }
}
