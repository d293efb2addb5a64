/*
 * Keeps typed references to the tab indicator and the ViewPager2 of
 * R.layout.fragment_intelligence_analysis and supplies the static ways to obtain them. Each
 * inflate or bind form without a component passes DataBindingUtil.getDefaultComponent() to its
 * deprecated overload. That overload does the work through inflateInternal or bind with the layout
 * id.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.norvonor.sport.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for R.layout.fragment_intelligence_analysis: the home/away indicator and the team pages.
 */
public abstract class FragmentIntelligenceAnalysisBinding extends ViewDataBinding {
  /**
   * Indicator view from the MagicIndicator library, found by id and final for the life of the
   * binding.
   */
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Base constructor used by the concrete binding; the two views arrive already found and are
   * stored as final fields.
   */
  protected FragmentIntelligenceAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator indicator,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentIntelligenceAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntelligenceAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root, if given,
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentIntelligenceAnalysisBinding>inflateInternal(inflater, R.layout.fragment_intelligence_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntelligenceAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntelligenceAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentIntelligenceAnalysisBinding>inflateInternal(inflater, R.layout.fragment_intelligence_analysis, null, false, component);
  }

  public static FragmentIntelligenceAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntelligenceAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentIntelligenceAnalysisBinding)bind(component, view, R.layout.fragment_intelligence_analysis);
  }
}
