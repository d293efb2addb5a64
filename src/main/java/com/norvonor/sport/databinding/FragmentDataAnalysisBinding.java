/*
 * Gives typed access to the fragment_data_analysis layout: its ConstraintLayout container, a
 * MagicIndicator and a ViewPager2 are exposed as final fields, and there are no bindable
 * variables. The static inflate overloads and the bind pair all reduce to ViewDataBinding helpers
 * given R.layout.fragment_data_analysis. Unless a component is passed, they use the default
 * binding component. The subclass resolves the three views and passes them to the constructor, and
 * after that they never change.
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

public abstract class FragmentDataAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentDataAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, MagicIndicator indicator, ViewPager2 viewPager) {
    // The assignments after this fix the view references for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentDataAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDataAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDataAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The shorter overloads land here with the default component; component may be null.
    return ViewDataBinding.<FragmentDataAnalysisBinding>inflateInternal(inflater, R.layout.fragment_data_analysis, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDataAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent view and attachToRoot false.
    return ViewDataBinding.<FragmentDataAnalysisBinding>inflateInternal(inflater, R.layout.fragment_data_analysis, null, false, component);
  }

  public static FragmentDataAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDataAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view and this layout, then casts it.
    return (FragmentDataAnalysisBinding)bind(component, view, R.layout.fragment_data_analysis);
  }
}
