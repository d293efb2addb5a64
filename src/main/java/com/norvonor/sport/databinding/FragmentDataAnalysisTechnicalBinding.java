/*
 * Declares the binding type for the technical data analysis layout. It holds the list RecyclerView
 * and the Lottie loading skeleton as final fields, and the adapter and view model as @Bindable
 * fields that a concrete subclass assigns through the abstract setters. All the static inflate and
 * bind methods target fragment_data_analysis_technical and return this type, and the data binding
 * library chooses the concrete class.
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.data.TechnicalAdapter;

public abstract class FragmentDataAnalysisTechnicalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LottieAnimationView loadingSkeleton;

  /**
   * Stays null until setAdapter runs in the subclass, so getAdapter returns the last value set, or
   * null before that.
   */
  @Bindable
  protected TechnicalAdapter mAdapter;

  @Bindable
  protected MatchAnalysisViewModel mViewModel;

  /**
   * The subclass passes in views it has already found. _localFieldCount sets how many observer
   * slots the base class keeps.
   */
  public FragmentDataAnalysisTechnicalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list, LottieAnimationView loadingSkeleton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.loadingSkeleton = loadingSkeleton;
  }

  public abstract void setAdapter(@Nullable TechnicalAdapter adapter);

  @Nullable
  public TechnicalAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(@Nullable MatchAnalysisViewModel viewModel);

  @Nullable
  public MatchAnalysisViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDataAnalysisTechnicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads only add DataBindingUtil's default component and then delegate to the
    // four-argument and two-argument forms.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDataAnalysisTechnicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDataAnalysisTechnicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDataAnalysisTechnicalBinding>inflateInternal(inflater, R.layout.fragment_data_analysis_technical, root, attachToRoot, component);
  }

  /**
   * With a null parent and attachToRoot false, the returned root is not added to any ViewGroup, so
   * the caller must attach it.
   */
  @Deprecated
  @NonNull
  public static FragmentDataAnalysisTechnicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDataAnalysisTechnicalBinding>inflateInternal(inflater, R.layout.fragment_data_analysis_technical, null, false, component);
  }

  /**
   * Binds a view already inflated from the technical layout and uses the default component. The
   * cast below assumes the view came from that layout.
   */
  public static FragmentDataAnalysisTechnicalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDataAnalysisTechnicalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDataAnalysisTechnicalBinding)bind(component, view, R.layout.fragment_data_analysis_technical);
  }
}
