/*
 * Gives typed access to the views of a layout that compares a home value and an away value. That
 * layout holds two HorizontalProgressBar views, two percent labels, a title and a vertical
 * Guideline, and the binding keeps the row's OtherDataStatistics model in mM. Instances come from
 * the inflate overloads or from bind on an existing view, and all pass the same layout resource to
 * ViewDataBinding. When no component is given, DataBindingUtil's default one is used. The subclass
 * supplies the views and implements setM, which decides how the model reaches them.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.matches.widget.HorizontalProgressBar;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.EventStatusAnalysis;

public abstract class ItemEventStatusAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideVertical;

  @NonNull
  public final HorizontalProgressBar pbAway;

  @NonNull
  public final HorizontalProgressBar pbHome;

  @NonNull
  public final TextView tvAwayProgressPercent;

  @NonNull
  public final TextView tvHomeProgressPercent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last model given to the subclass's setM; getM returns it unchanged, null included.
   */
  @Bindable
  protected EventStatusAnalysis.OtherDataStatistics mM;

  /**
   * Views arrive already located, so each final field points at one view for the binding's whole
   * life.
   */
  public ItemEventStatusAnalysisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideVertical, HorizontalProgressBar pbAway,
      HorizontalProgressBar pbHome, TextView tvAwayProgressPercent, TextView tvHomeProgressPercent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideVertical = guideVertical;
    this.pbAway = pbAway;
    this.pbHome = pbHome;
    this.tvAwayProgressPercent = tvAwayProgressPercent;
    this.tvHomeProgressPercent = tvHomeProgressPercent;
    this.tvTitle = tvTitle;
  }

  public abstract void setM(@Nullable EventStatusAnalysis.OtherDataStatistics m);

  @Nullable
  public EventStatusAnalysis.OtherDataStatistics getM() {
    return mM;
  }

  /**
   * No parent and no attachment; delegates to the two-argument form below.
   */
  @NonNull
  public static ItemEventStatusAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEventStatusAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventStatusAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEventStatusAnalysisBinding>inflateInternal(inflater, R.layout.item_event_status_analysis, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemEventStatusAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEventStatusAnalysisBinding>inflateInternal(inflater, R.layout.item_event_status_analysis, null, false, component);
  }

  /**
   * For a view inflated from this layout elsewhere; the library's result is cast to this type.
   */
  public static ItemEventStatusAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEventStatusAnalysisBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemEventStatusAnalysisBinding)bind(component, view, R.layout.item_event_status_analysis);
  }
}
