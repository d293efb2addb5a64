/*
 * Typed handle for the lineup title row. It exposes no views, only the bindable lineup entry mM,
 * which the concrete subclass formats into its private text view. Static factories inflate the
 * title layout resource or attach to an existing view, falling back to DataBindingUtil's default
 * component when none is given. Every route ends in ViewDataBinding's inflate or bind, keyed on
 * this layout resource.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis;

public abstract class ItemLineupAnalysisPreferredTitleBinding extends ViewDataBinding {
  /**
   * Null until setM runs; getM returns it unchanged.
   */
  @Bindable
  protected LineupAnalysis.Team.Lineup mM;

  /**
   * Takes no views because the title layout publishes none.
   */
  public ItemLineupAnalysisPreferredTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Subclasses store the entry and schedule the text update.
   */
  public abstract void setM(@Nullable LineupAnalysis.Team.Lineup m);

  @Nullable
  public LineupAnalysis.Team.Lineup getM() {
    return mM;
  }

  /**
   * With attachToRoot false, root only provides layout parameters.
   */
  @NonNull
  public static ItemLineupAnalysisPreferredTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLineupAnalysisPreferredTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLineupAnalysisPreferredTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLineupAnalysisPreferredTitleBinding>inflateInternal(inflater, R.layout.item_lineup_analysis_preferred_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLineupAnalysisPreferredTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLineupAnalysisPreferredTitleBinding>inflateInternal(inflater, R.layout.item_lineup_analysis_preferred_title, null, false, component);
  }

  /**
   * The view must be the title layout's root.
   */
  public static ItemLineupAnalysisPreferredTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLineupAnalysisPreferredTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemLineupAnalysisPreferredTitleBinding)bind(component, view, R.layout.item_lineup_analysis_preferred_title);
  }
}
