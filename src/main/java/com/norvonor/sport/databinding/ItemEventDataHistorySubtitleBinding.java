/*
 * Gives typed access to the four text views of the history subtitle row layout, plus static ways
 * to create or attach that layout. Each inflate overload without a component passes
 * DataBindingUtil's default component on to a deprecated overload, which inflates the layout
 * resource through ViewDataBinding.inflateInternal. bind works the same way for a view that is
 * already inflated. The views are final and set only by the constructor, so a subclass must supply
 * every one of them.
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

public abstract class ItemEventDataHistorySubtitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLeague;

  @NonNull
  public final TextView tvResults;

  @NonNull
  public final TextView tvScores;

  /**
   * Passes the local field count up to ViewDataBinding and keeps the four views exactly as given;
   * the subclass decides which mapped view fills each parameter.
   */
  public ItemEventDataHistorySubtitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDate, TextView tvLeague, TextView tvResults,
      TextView tvScores) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvLeague = tvLeague;
    this.tvResults = tvResults;
    this.tvScores = tvScores;
  }

  @NonNull
  public static ItemEventDataHistorySubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEventDataHistorySubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventDataHistorySubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated row is not
    // added to it; with true, the row is added at once.
    return ViewDataBinding.<ItemEventDataHistorySubtitleBinding>inflateInternal(inflater, R.layout.item_event_data_history_subtitle, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemEventDataHistorySubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // something adds it to one.
    return ViewDataBinding.<ItemEventDataHistorySubtitleBinding>inflateInternal(inflater, R.layout.item_event_data_history_subtitle, null, false, component);
  }

  public static ItemEventDataHistorySubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEventDataHistorySubtitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so that the binding for the subtitle layout is chosen, and the cast
    // relies on the view having been inflated from that layout.
    return (ItemEventDataHistorySubtitleBinding)bind(component, view, R.layout.item_event_data_history_subtitle);
  }
}
