/*
 * Gives typed access to a handicap title row with a team-name label and a total label, and holds
 * the Handicap that fills them. setM is left to the subclass, which stores the value, marks it
 * dirty and schedules a pass that copies its fields into the labels. getM returns whatever was
 * last stored. The static inflate and bind methods go through ViewDataBinding with this layout.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Handicap;

/**
 * Binding for R.layout.item_data_analysis_handicap_title: the team name and its match total.
 */
public abstract class ItemDataAnalysisHandicapTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTotal;

  @Bindable
  protected Handicap mM;

  protected ItemDataAnalysisHandicapTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTeamName,
      TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTeamName = tvTeamName;
    this.tvTotal = tvTotal;
  }

  /**
   * The subclass implements this; a null value sets both labels to null text on the next pass.
   */
  public abstract void setM(@Nullable Handicap m);

  /**
   * Returns the stored field directly, null until setM is called; no pass needs to have run.
   */
  @Nullable
  public Handicap getM() {
    return mM;
  }

  @NonNull
  public static ItemDataAnalysisHandicapTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false the parent supplies layout params only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDataAnalysisHandicapTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout; the type parameter casts the result, so the id must stay the one for
    // this class.
    return ViewDataBinding.<ItemDataAnalysisHandicapTitleBinding>inflateInternal(inflater, R.layout.item_data_analysis_handicap_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDataAnalysisHandicapTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDataAnalysisHandicapTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment are fixed here.
    return ViewDataBinding.<ItemDataAnalysisHandicapTitleBinding>inflateInternal(inflater, R.layout.item_data_analysis_handicap_title, null, false, component);
  }

  public static ItemDataAnalysisHandicapTitleBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout; the model must still be given through setM.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDataAnalysisHandicapTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from this layout.
    return (ItemDataAnalysisHandicapTitleBinding)bind(component, view, R.layout.item_data_analysis_handicap_title);
  }
}
