/*
 * Abstract binding for the guide layout. It exposes a ViewPager, an IndicatorView and a row of
 * buttons, and holds an optional GuideViewModel. The static inflate and bind forms that take no
 * component pass DataBindingUtil's default one to the deprecated forms, which call ViewDataBinding
 * with R.layout.activity_guide. The concrete subclass passes in the resolved views and implements
 * setViewModel.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mt.jxf.R;
import com.mt.jxf.ui.common.guide.GuideViewModel;
import com.mt.jxf.ui.widget.IndicatorView;

/**
 * Binding for R.layout.activity_guide (written by hand in the form of the committed bindings: no class
 * was committed for this layout).
 */
public abstract class ActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager guideVp;

  /**
   * A separate view from guideVp; nothing in this binding links the two, so a caller has to keep
   * them in step.
   */
  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final LinearLayout llButtons;

  /**
   * Set through the subclass's setViewModel and returned by getViewModel; it stays null until a
   * model is set.
   */
  @Bindable
  protected GuideViewModel mViewModel;

  /**
   * Stores the already resolved views after the base class is initialised; _localFieldCount is the
   * number of observed fields.
   */
  public ActivityGuideBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ViewPager guideVp,
      IndicatorView indicator,
      LinearLayout llButtons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideVp = guideVp;
    this.indicator = indicator;
    this.llButtons = llButtons;
  }

  /**
   * The subclass implements this and decides whether storing the model marks anything dirty.
   */
  public abstract void setViewModel(@Nullable GuideViewModel viewModel);

  @Nullable
  public GuideViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the given parent and attach flag, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGuideBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_guide and returns its binding.
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, null, false, component);
  }

  @Deprecated
  public static ActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the returned binding belongs to this layout.
    return (ActivityGuideBinding)bind(component, view, R.layout.activity_guide);
  }
}
