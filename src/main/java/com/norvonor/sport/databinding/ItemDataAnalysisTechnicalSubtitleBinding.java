/*
 * Declares the typed binding for the team-name subtitle row: one non-null TextView plus a bindable
 * Technical model slot. Every inflate overload ends in inflateInternal with the subtitle layout,
 * and bind casts the binding found for an already inflated view. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). setM is abstract, so the Impl subclass stores the
 * model and schedules the rebind.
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
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Technical;

/**
 * Binding for R.layout.item_data_analysis_technical_subtitle: the team name above its coach rows.
 */
public abstract class ItemDataAnalysisTechnicalSubtitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTeamName;

  /**
   * Holds the last model given to setM. getM returns it, and it is null until one is set.
   */
  @Bindable
  protected Technical mM;

  protected ItemDataAnalysisTechnicalSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTeamName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTeamName = tvTeamName;
  }

  public abstract void setM(@Nullable Technical m);

  @Nullable
  public Technical getM() {
    return mM;
  }

  @NonNull
  public static ItemDataAnalysisTechnicalSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDataAnalysisTechnicalSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDataAnalysisTechnicalSubtitleBinding>inflateInternal(inflater, R.layout.item_data_analysis_technical_subtitle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDataAnalysisTechnicalSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDataAnalysisTechnicalSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is returned unattached.
    return ViewDataBinding.<ItemDataAnalysisTechnicalSubtitleBinding>inflateInternal(inflater, R.layout.item_data_analysis_technical_subtitle, null, false, component);
  }

  public static ItemDataAnalysisTechnicalSubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDataAnalysisTechnicalSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_data_analysis_technical_subtitle.
    return (ItemDataAnalysisTechnicalSubtitleBinding)bind(component, view, R.layout.item_data_analysis_technical_subtitle);
  }
}
