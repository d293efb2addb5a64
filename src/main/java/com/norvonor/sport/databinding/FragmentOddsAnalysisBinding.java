/*
 * Holds the typed views of the odds-analysis layout: a root ConstraintLayout, a MagicIndicator and
 * a ViewPager2, assigned once in the constructor and exposed as final fields. Every static inflate
 * and bind method resolves to the same layout resource. The short forms fill in the default
 * binding component and delegate to the forms that take one.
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

public abstract class FragmentOddsAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentOddsAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, MagicIndicator indicator, ViewPager2 viewPager) {
    // The observed-field count is supplied by the subclass; this class declares no bindable
    // variables of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentOddsAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOddsAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the view is inflated unattached, using a null root and attachToRoot
    // false, as the overload below shows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOddsAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the type of the returned binding, and the layout id ties it to
    // fragment_odds_analysis.
    return ViewDataBinding.<FragmentOddsAnalysisBinding>inflateInternal(inflater, R.layout.fragment_odds_analysis, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOddsAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOddsAnalysisBinding>inflateInternal(inflater, R.layout.fragment_odds_analysis, null, false, component);
  }

  public static FragmentOddsAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOddsAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that bind returns for this layout id to this class.
    return (FragmentOddsAnalysisBinding)bind(component, view, R.layout.fragment_odds_analysis);
  }
}
