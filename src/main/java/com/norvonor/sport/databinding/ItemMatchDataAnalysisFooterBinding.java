/*
 * Abstract data binding for the match analysis footer, exposing the footer container, the expand
 * icon and the expand label as final fields, plus a bindable league-points model. The generated
 * subclass stores the model through setM and moves its values into the views. Every static inflate
 * and bind overload ends in inflateInternal or bind with this layout's id, and the overloads
 * without a component fill in DataBindingUtil's default component.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis;

public abstract class ItemMatchDataAnalysisFooterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFooter;

  @NonNull
  public final ImageView ivExpanded;

  @NonNull
  public final TextView tvExpanded;

  /**
   * Bindable registers m as a binding variable; the subclass is expected to refresh the views when
   * it changes.
   */
  @Bindable
  protected DataAnalysis.Fundamentals.LeaguePoints mM;

  /**
   * The three views are passed in already resolved; this constructor only stores them.
   */
  public ItemMatchDataAnalysisFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flFooter, ImageView ivExpanded, TextView tvExpanded) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFooter = flFooter;
    this.ivExpanded = ivExpanded;
    this.tvExpanded = tvExpanded;
  }

  /**
   * Abstract, so the scheduling of the view update is left to the subclass.
   */
  public abstract void setM(@Nullable DataAnalysis.Fundamentals.LeaguePoints M);

  @Nullable
  public DataAnalysis.Fundamentals.LeaguePoints getM() {
    // Returns the last model passed to setM, or null if none has been set.
    return mM;
  }

  @NonNull
  public static ItemMatchDataAnalysisFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMatchDataAnalysisFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMatchDataAnalysisFooterBinding bind(@NonNull View view) {
    // The view must be a root inflated from item_match_data_analysis_footer.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMatchDataAnalysisFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding creation happen in one step, chosen by the layout id.
    return ViewDataBinding.<ItemMatchDataAnalysisFooterBinding>inflateInternal(inflater, R.layout.item_match_data_analysis_footer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMatchDataAnalysisFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMatchDataAnalysisFooterBinding>inflateInternal(inflater, R.layout.item_match_data_analysis_footer, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemMatchDataAnalysisFooterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding type.
    return (ItemMatchDataAnalysisFooterBinding)bind(component, view, R.layout.item_match_data_analysis_footer);
  }
}
