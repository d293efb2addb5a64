/*
 * Defines the typed handle for the item_intelligence_analysis_favorable_title layout, a layout
 * with no variables and no exposed views. Instances come from the inflate overloads, which all
 * reach ViewDataBinding.inflateInternal with this layout resource, or from bind on a view that is
 * already inflated.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;

public abstract class ItemIntelligenceAnalysisFavorableTitleBinding extends ViewDataBinding {
  public ItemIntelligenceAnalysisFavorableTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemIntelligenceAnalysisFavorableTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemIntelligenceAnalysisFavorableTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIntelligenceAnalysisFavorableTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot is handed to the inflater: true adds the new root to root, false uses it only
    // for layout parameters.
    return ViewDataBinding.<ItemIntelligenceAnalysisFavorableTitleBinding>inflateInternal(inflater, R.layout.item_intelligence_analysis_favorable_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemIntelligenceAnalysisFavorableTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemIntelligenceAnalysisFavorableTitleBinding>inflateInternal(inflater, R.layout.item_intelligence_analysis_favorable_title, null, false, component);
  }

  public static ItemIntelligenceAnalysisFavorableTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIntelligenceAnalysisFavorableTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout; the cast narrows the base return type.
    return (ItemIntelligenceAnalysisFavorableTitleBinding)bind(component, view, R.layout.item_intelligence_analysis_favorable_title);
  }
}
