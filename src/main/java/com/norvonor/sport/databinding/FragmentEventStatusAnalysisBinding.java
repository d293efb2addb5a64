/*
 * Declares the binding type for the event status analysis layout. It exposes six views: two
 * ConstraintLayouts, the list, the Lottie loading skeleton and two ViewStubProxy holders named for
 * basketball and soccer. The adapter and view model are @Bindable fields assigned by a concrete
 * subclass through the abstract setters. The static inflate and bind overloads all target
 * fragment_event_status_analysis.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.status.EventStatusAnalysisAdapter;

public abstract class FragmentEventStatusAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clViewStub;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LottieAnimationView loadingSkeleton;

  /**
   * A ViewStubProxy wraps a ViewStub whose layout is inflated only when requested, so callers
   * check isInflated or use getBinding before touching its contents.
   */
  @NonNull
  public final ViewStubProxy viewStubBasketball;

  @NonNull
  public final ViewStubProxy viewStubSoccer;

  /**
   * Null until the subclass's setAdapter runs, and getAdapter returns that last value.
   */
  @Bindable
  protected EventStatusAnalysisAdapter mAdapter;

  @Bindable
  protected MatchAnalysisViewModel mViewModel;

  /**
   * Each view is stored as given, so the subclass must pass the views in this parameter order.
   */
  public FragmentEventStatusAnalysisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clViewStub, ConstraintLayout container,
      RecyclerView list, LottieAnimationView loadingSkeleton, ViewStubProxy viewStubBasketball,
      ViewStubProxy viewStubSoccer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clViewStub = clViewStub;
    this.container = container;
    this.list = list;
    this.loadingSkeleton = loadingSkeleton;
    this.viewStubBasketball = viewStubBasketball;
    this.viewStubSoccer = viewStubSoccer;
  }

  public abstract void setAdapter(@Nullable EventStatusAnalysisAdapter adapter);

  @Nullable
  public EventStatusAnalysisAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(@Nullable MatchAnalysisViewModel viewModel);

  @Nullable
  public MatchAnalysisViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEventStatusAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads only supply DataBindingUtil's default component and then delegate to the
    // forms below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEventStatusAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEventStatusAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent is used only for layout parameters, and the caller adds
    // the root view itself.
    return ViewDataBinding.<FragmentEventStatusAnalysisBinding>inflateInternal(inflater, R.layout.fragment_event_status_analysis, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEventStatusAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // ViewGroup.
    return ViewDataBinding.<FragmentEventStatusAnalysisBinding>inflateInternal(inflater, R.layout.fragment_event_status_analysis, null, false, component);
  }

  public static FragmentEventStatusAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventStatusAnalysisBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout. The cast assumes the view came from
    // fragment_event_status_analysis.
    return (FragmentEventStatusAnalysisBinding)bind(component, view, R.layout.fragment_event_status_analysis);
  }
}
