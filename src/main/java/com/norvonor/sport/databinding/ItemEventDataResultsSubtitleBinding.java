/*
 * Gives typed access to the views of a row layout showing one team's recent result, and keeps that
 * row's RecentTeamResults model in mM. Instances come from the inflate overloads or from bind on a
 * view already inflated from the same layout. Each passes that layout resource to ViewDataBinding,
 * and the overloads without a component argument use DataBindingUtil's default component. The
 * subclass hands the located views to the constructor and implements setM, while getM only reads
 * mM back.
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

public abstract class ItemEventDataResultsSubtitleBinding extends ViewDataBinding {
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

  @Bindable
  protected DataAnalysis.Fundamentals.RecentTeamResults mM;

  /**
   * The view fields are final, so the views handed over here stay the ones this binding uses for
   * its whole life.
   */
  public ItemEventDataResultsSubtitleBinding(Object _bindingComponent, View _root,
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

  public abstract void setM(@Nullable DataAnalysis.Fundamentals.RecentTeamResults m);

  @Nullable
  public DataAnalysis.Fundamentals.RecentTeamResults getM() {
    return mM;
  }

  @NonNull
  public static ItemEventDataResultsSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload keeps root and attachToRoot, while the single-argument form inflates with no
   * parent and no attachment; both end in inflateInternal.
   */
  @NonNull
  public static ItemEventDataResultsSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventDataResultsSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEventDataResultsSubtitleBinding>inflateInternal(inflater, R.layout.item_event_data_results_subtitle, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemEventDataResultsSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEventDataResultsSubtitleBinding>inflateInternal(inflater, R.layout.item_event_data_results_subtitle, null, false, component);
  }

  /**
   * Wraps a view that already exists instead of inflating one; the library's result is cast to
   * this type.
   */
  public static ItemEventDataResultsSubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEventDataResultsSubtitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemEventDataResultsSubtitleBinding)bind(component, view, R.layout.item_event_data_results_subtitle);
  }
}
