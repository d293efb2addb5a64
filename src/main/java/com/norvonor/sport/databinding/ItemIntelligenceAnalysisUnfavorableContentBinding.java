/*
 * Defines the typed handle for the item_intelligence_analysis_unfavorable_content layout. It
 * exposes no views and holds a TestModel7 for the concrete subclass to display. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout resource. bind wraps a view
 * that is already inflated, and setM is left to the subclass, which stores the model and schedules
 * a rebind.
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

import com.norvonor.runtime.utils.test.TestModel7;
import com.norvonor.sport.R;

public abstract class ItemIntelligenceAnalysisUnfavorableContentBinding extends ViewDataBinding {
  /**
   * Model given through setM and read at rebind time; it is null until one is set.
   */
  @Bindable
  protected TestModel7 mM;

  public ItemIntelligenceAnalysisUnfavorableContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and request a rebind instead of updating the views directly.
   */
  public abstract void setM(@Nullable TestModel7 m);

  @Nullable
  public TestModel7 getM() {
    return mM;
  }

  @NonNull
  public static ItemIntelligenceAnalysisUnfavorableContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemIntelligenceAnalysisUnfavorableContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIntelligenceAnalysisUnfavorableContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot is handed to the inflater: true adds the new root to root, false uses root only
    // for layout parameters.
    return ViewDataBinding.<ItemIntelligenceAnalysisUnfavorableContentBinding>inflateInternal(inflater, R.layout.item_intelligence_analysis_unfavorable_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemIntelligenceAnalysisUnfavorableContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemIntelligenceAnalysisUnfavorableContentBinding>inflateInternal(inflater, R.layout.item_intelligence_analysis_unfavorable_content, null, false, component);
  }

  public static ItemIntelligenceAnalysisUnfavorableContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIntelligenceAnalysisUnfavorableContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed on this layout id, so the view must come from
    // item_intelligence_analysis_unfavorable_content; the cast narrows the base return type.
    return (ItemIntelligenceAnalysisUnfavorableContentBinding)bind(component, view, R.layout.item_intelligence_analysis_unfavorable_content);
  }
}
