/*
 * Gives typed access to the RecyclerView of R.layout.fragment_intelligence_analysis_teams and to
 * the match-analysis view model assigned to it, plus the static inflate and bind forms.
 * setViewModel is left to the concrete binding, which stores into mViewModel; getViewModel reads
 * that field back. Forms without a component use DataBindingUtil.getDefaultComponent().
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
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel;

/**
 * Binding for R.layout.fragment_intelligence_analysis_teams: one team's intelligence list.
 */
public abstract class FragmentIntelligenceAnalysisTeamsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @Bindable
  protected MatchAnalysisViewModel mViewModel;

  protected FragmentIntelligenceAnalysisTeamsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  /**
   * The implementation stores the value, marks the binding dirty and requests a rebind; passing
   * null clears the view model.
   */
  public abstract void setViewModel(@Nullable MatchAnalysisViewModel viewModel);

  @Nullable
  public MatchAnalysisViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentIntelligenceAnalysisTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntelligenceAnalysisTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIntelligenceAnalysisTeamsBinding>inflateInternal(inflater, R.layout.fragment_intelligence_analysis_teams, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntelligenceAnalysisTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntelligenceAnalysisTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the root view is not added to any parent, so the caller attaches the
    // returned root itself.
    return ViewDataBinding.<FragmentIntelligenceAnalysisTeamsBinding>inflateInternal(inflater, R.layout.fragment_intelligence_analysis_teams, null, false, component);
  }

  public static FragmentIntelligenceAnalysisTeamsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntelligenceAnalysisTeamsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against the teams layout id and casts the result to this
    // type.
    return (FragmentIntelligenceAnalysisTeamsBinding)bind(component, view, R.layout.fragment_intelligence_analysis_teams);
  }
}
