/*
 * Declares the views and bindable variables of the handicap layout, together with static factories
 * that inflate or bind it. The overloads without a component fill in DataBindingUtil's default and
 * delegate to inflateInternal with R.layout.fragment_data_analysis_handicap. The bind overloads
 * take the same route for a view that is already inflated. Storing the view model or adapter is
 * left to a concrete subclass, since both setters are abstract.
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
import com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisHandicapAdapter;

public abstract class FragmentDataAnalysisHandicapBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LottieAnimationView loadingSkeleton;

  /**
   * These are the fields the abstract setters store into; the getters return them as set, which
   * may be null.
   */
  @Bindable
  protected MatchAnalysisViewModel mViewModel;

  @Bindable
  protected DataAnalysisHandicapAdapter mAdapter;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the two views arrive
   * already resolved.
   */
  public FragmentDataAnalysisHandicapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list, LottieAnimationView loadingSkeleton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.loadingSkeleton = loadingSkeleton;
  }

  public abstract void setViewModel(@Nullable MatchAnalysisViewModel viewModel);

  @Nullable
  public MatchAnalysisViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAdapter(@Nullable DataAnalysisHandicapAdapter adapter);

  @Nullable
  public DataAnalysisHandicapAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentDataAnalysisHandicapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDataAnalysisHandicapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDataAnalysisHandicapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDataAnalysisHandicapBinding>inflateInternal(inflater, R.layout.fragment_data_analysis_handicap, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDataAnalysisHandicapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no layout params from a container are applied.
    return ViewDataBinding.<FragmentDataAnalysisHandicapBinding>inflateInternal(inflater, R.layout.fragment_data_analysis_handicap, null, false, component);
  }

  public static FragmentDataAnalysisHandicapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDataAnalysisHandicapBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if the returned binding is of another type.
    return (FragmentDataAnalysisHandicapBinding)bind(component, view, R.layout.fragment_data_analysis_handicap);
  }
}
