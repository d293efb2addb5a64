/*
 * Abstract data-binding holder for the stub_lineup_soccer_analysis_teams layout. It exposes the
 * single SoccerFieldViewGroup and keeps two bindable variables, a team selector string and a
 * MatchAnalysisViewModel, whose setters a concrete subclass supplies. Every static inflate and
 * bind factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id. The overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import com.norvonor.sport.ui.pages.detail.widget.SoccerFieldViewGroup;

public abstract class StubLineupSoccerAnalysisTeamsBinding extends ViewDataBinding {
  @NonNull
  public final SoccerFieldViewGroup viewSoccerField;

  @Bindable
  protected String mWhichTeam;

  @Bindable
  protected MatchAnalysisViewModel mViewModel;

  public StubLineupSoccerAnalysisTeamsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SoccerFieldViewGroup viewSoccerField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewSoccerField = viewSoccerField;
  }

  /**
   * Left abstract so the subclass can mark its own dirty bits and schedule a rebind; the getter
   * below only reads the stored field.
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

  @NonNull
  public static StubLineupSoccerAnalysisTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules; with a null root the view is created without
    // parent layout params and is not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StubLineupSoccerAnalysisTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StubLineupSoccerAnalysisTeamsBinding>inflateInternal(inflater, R.layout.stub_lineup_soccer_analysis_teams, root, attachToRoot, component);
  }

  @NonNull
  public static StubLineupSoccerAnalysisTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StubLineupSoccerAnalysisTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and gets no parent layout params.
    return ViewDataBinding.<StubLineupSoccerAnalysisTeamsBinding>inflateInternal(inflater, R.layout.stub_lineup_soccer_analysis_teams, null, false, component);
  }

  public static StubLineupSoccerAnalysisTeamsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StubLineupSoccerAnalysisTeamsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from stub_lineup_soccer_analysis_teams,
    // since that layout id selects which binding class is created.
    return (StubLineupSoccerAnalysisTeamsBinding)bind(component, view, R.layout.stub_lineup_soccer_analysis_teams);
  }
}
