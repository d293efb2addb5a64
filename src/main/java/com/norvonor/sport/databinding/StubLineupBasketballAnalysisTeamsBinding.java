/*
 * Declares the binding contract for the stub_lineup_basketball_analysis_teams layout. It exposes
 * the basketball court view and two bindable variables, whichTeam and viewModel, whose setters a
 * subclass implements. The static inflate and bind methods all pass that layout id to
 * ViewDataBinding, and they use the default binding component when the caller gives none.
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

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel;
import com.norvonor.sport.ui.pages.detail.widget.BasketballCourtViewGroup;

public abstract class StubLineupBasketballAnalysisTeamsBinding extends ViewDataBinding {

  @NonNull
  public final BasketballCourtViewGroup viewBasketballField;

  @Bindable
  protected String mWhichTeam;

  @Bindable
  protected MatchAnalysisViewModel mViewModel;

  public StubLineupBasketballAnalysisTeamsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BasketballCourtViewGroup viewBasketballField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewBasketballField = viewBasketballField;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind.
   */
  public abstract void setWhichTeam(@Nullable String whichTeam);

  @Nullable
  public String getWhichTeam() {
    return mWhichTeam;
  }

  public abstract void setViewModel(@Nullable MatchAnalysisViewModel viewModel);

  @Nullable
  public MatchAnalysisViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates without a parent, using the default component.
   */
  @NonNull
  public static StubLineupBasketballAnalysisTeamsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StubLineupBasketballAnalysisTeamsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StubLineupBasketballAnalysisTeamsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflation and binding happen in one step, and the result is cast to this type.
    return ViewDataBinding.<StubLineupBasketballAnalysisTeamsBinding>inflateInternal(inflater, R.layout.stub_lineup_basketball_analysis_teams, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StubLineupBasketballAnalysisTeamsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<StubLineupBasketballAnalysisTeamsBinding>inflateInternal(inflater, R.layout.stub_lineup_basketball_analysis_teams, null, false, component);
  }

  /**
   * Binds an existing view that was inflated from this layout, using the default component.
   */
  public static StubLineupBasketballAnalysisTeamsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StubLineupBasketballAnalysisTeamsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (StubLineupBasketballAnalysisTeamsBinding)bind(component, view, R.layout.stub_lineup_basketball_analysis_teams);
  }
}
