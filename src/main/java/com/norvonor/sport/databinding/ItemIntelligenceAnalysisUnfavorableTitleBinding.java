/*
 * Declares the binding type for the title row layout, which exposes no variables and no named
 * child views, and supplies its static factories. Each inflate or bind overload without a
 * component fills in DataBindingUtil.getDefaultComponent() and delegates to the Object-typed
 * overload. That overload passes R.layout.item_intelligence_analysis_unfavorable_title to
 * ViewDataBinding's inflateInternal or bind, which build the concrete binding registered for that
 * layout.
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

public abstract class ItemIntelligenceAnalysisUnfavorableTitleBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observables the concrete subclass tracks; the implementation
   * for this layout passes 0.
   */
  public ItemIntelligenceAnalysisUnfavorableTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemIntelligenceAnalysisUnfavorableTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemIntelligenceAnalysisUnfavorableTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attach set to false, the view is inflated without parent layout
    // params and the caller must add it to a container.
    return ViewDataBinding.<ItemIntelligenceAnalysisUnfavorableTitleBinding>inflateInternal(inflater, R.layout.item_intelligence_analysis_unfavorable_title, null, false, component);
  }

  @NonNull
  public static ItemIntelligenceAnalysisUnfavorableTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemIntelligenceAnalysisUnfavorableTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; either way the returned
    // binding wraps the inflated layout view.
    return ViewDataBinding.<ItemIntelligenceAnalysisUnfavorableTitleBinding>inflateInternal(inflater, R.layout.item_intelligence_analysis_unfavorable_title, root, attachToRoot, component);
  }

  public static ItemIntelligenceAnalysisUnfavorableTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemIntelligenceAnalysisUnfavorableTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from this layout for the cast to
    // succeed.
    return (ItemIntelligenceAnalysisUnfavorableTitleBinding)bind(component, view, R.layout.item_intelligence_analysis_unfavorable_title);
  }
}
