/*
 * Holds the typed views of the handicap odds-analysis layout, a RecyclerView list and a Lottie
 * loading-skeleton view, plus three bindable variables: an OddsAnalysisAdapter, a type string and
 * a MatchAnalysisViewModel. The setters are abstract, so the subclass decides how a new value is
 * stored and marked dirty, while the getters here just return the protected fields. Every inflate
 * and bind overload targets fragment_odds_analysis_handicap, and the short forms supply the
 * default component.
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
import com.norvonor.sport.ui.pages.detail.matchAnalysis.odds.OddsAnalysisAdapter;

public abstract class FragmentOddsAnalysisHandicapBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LottieAnimationView loadingSkeleton;

  @Bindable
  protected OddsAnalysisAdapter mAdapter;

  @Bindable
  protected String mType;

  @Bindable
  protected MatchAnalysisViewModel mViewModel;

  public FragmentOddsAnalysisHandicapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list, LottieAnimationView loadingSkeleton) {
    // The views arrive already found and cast by the subclass, which also supplies the count of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.loadingSkeleton = loadingSkeleton;
  }

  @NonNull
  public static FragmentOddsAnalysisHandicapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOddsAnalysisHandicapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOddsAnalysisHandicapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOddsAnalysisHandicapBinding>inflateInternal(inflater, R.layout.fragment_odds_analysis_handicap, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOddsAnalysisHandicapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and leaves the view unattached.
    return ViewDataBinding.<FragmentOddsAnalysisHandicapBinding>inflateInternal(inflater, R.layout.fragment_odds_analysis_handicap, null, false, component);
  }

  public static FragmentOddsAnalysisHandicapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOddsAnalysisHandicapBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general binding found for this layout id to this class.
    return (FragmentOddsAnalysisHandicapBinding)bind(component, view, R.layout.fragment_odds_analysis_handicap);
  }

  /**
   * getAdapter below returns mAdapter, so it reflects this value only if the implementation stores
   * it in that field.
   */
  public abstract void setAdapter(@Nullable OddsAnalysisAdapter adapter);

  @Nullable
  public OddsAnalysisAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setType(@Nullable String type);

  @Nullable
  public String getType() {
    return mType;
  }

  public abstract void setViewModel(@Nullable MatchAnalysisViewModel viewModel);

  @Nullable
  public MatchAnalysisViewModel getViewModel() {
    // Returns the field as it stands, which is null until a model has been stored.
    return mViewModel;
  }
}
