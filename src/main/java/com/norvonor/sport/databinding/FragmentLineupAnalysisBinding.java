/*
 * Exposes typed references to a container, a MagicIndicator and a ViewPager2 from the lineup
 * analysis layout. It also offers static factories that inflate that layout or attach to an
 * existing view. The layout declares no variables, so the binding only holds views, each set once
 * by the constructor from the subclass's mapped views.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.norvonor.sport.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentLineupAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * All three views must come from the tree rooted at _root.
   */
  public FragmentLineupAnalysisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, MagicIndicator indicator,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  /**
   * Delegates to the four-argument overload with the default component.
   */
  @NonNull
  public static FragmentLineupAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLineupAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_lineup_analysis under root, adding it only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentLineupAnalysisBinding>inflateInternal(inflater, R.layout.fragment_lineup_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLineupAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLineupAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the returned root view is detached and the caller must add it.
    return ViewDataBinding.<FragmentLineupAnalysisBinding>inflateInternal(inflater, R.layout.fragment_lineup_analysis, null, false, component);
  }

  public static FragmentLineupAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLineupAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because bind looks up the binding by this class's own layout id.
    return (FragmentLineupAnalysisBinding)bind(component, view, R.layout.fragment_lineup_analysis);
  }
}
