/*
 * Holds typed references to the views of the lineup teams layout and four bindable variables: two
 * list adapters, a MatchAnalysisViewModel and a string. It also offers static factories that
 * inflate the layout or attach to an existing view. Two of the fields are ViewStubProxy wrappers
 * rather than views, so the layouts they stand for are reached through the proxy once inflated.
 * Setters are abstract, leaving it to a subclass how each value reaches the views. The getters
 * return whatever the last setter call stored, or null before any call.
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
import com.norvonor.sport.ui.pages.detail.matchAnalysis.lineup.PreferredLineupAdapter;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.lineup.SubstitutesLineupAdapter;

/**
 * Abstract so that a subclass supplies the setters and the binding logic.
 */
public abstract class FragmentLineupAnalysisTeamsBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSpaceView;

  @NonNull
  public final ConstraintLayout clViewStub;

  @NonNull
  public final LottieAnimationView loadingSkeleton;

  @NonNull
  public final RecyclerView rvPreferredLineup;

  @NonNull
  public final RecyclerView rvSubstitutesLineup;

  /**
   * A ViewStubProxy wraps a ViewStub whose layout is inflated on demand; the inflated view and its
   * binding are fetched through the proxy, not from this field directly.
   */
  @NonNull
  public final ViewStubProxy viewStubBasketball;

  @NonNull
  public final ViewStubProxy viewStubSoccer;

  /**
   * The adapters are bindable variables, not views, so they are supplied from outside through the
   * setters rather than found in the layout.
   */
  @Bindable
  protected PreferredLineupAdapter mPreferredLineupAdapter;

  @Bindable
  protected SubstitutesLineupAdapter mSubstitutesLineupAdapter;

  @Bindable
  protected MatchAnalysisViewModel mViewModel;

  /**
   * Read back by getWhichTeam; null until setWhichTeam runs.
   */
  @Bindable
  protected String mWhichTeam;

  /**
   * All seven views must belong to the tree rooted at _root; the two stubs arrive already wrapped
   * in proxies.
   */
  public FragmentLineupAnalysisTeamsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomSpaceView, ConstraintLayout clViewStub,
      LottieAnimationView loadingSkeleton, RecyclerView rvPreferredLineup,
      RecyclerView rvSubstitutesLineup, ViewStubProxy viewStubBasketball,
      ViewStubProxy viewStubSoccer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpaceView = bottomSpaceView;
    this.clViewStub = clViewStub;
    this.loadingSkeleton = loadingSkeleton;
    this.rvPreferredLineup = rvPreferredLineup;
    this.rvSubstitutesLineup = rvSubstitutesLineup;
    this.viewStubBasketball = viewStubBasketball;
    this.viewStubSoccer = viewStubSoccer;
  }

  /**
   * Abstract: each subclass decides whether storing the adapter also schedules a rebind.
   */
  public abstract void setPreferredLineupAdapter(
      @Nullable PreferredLineupAdapter preferredLineupAdapter);

  @Nullable
  public PreferredLineupAdapter getPreferredLineupAdapter() {
    return mPreferredLineupAdapter;
  }

  public abstract void setSubstitutesLineupAdapter(
      @Nullable SubstitutesLineupAdapter substitutesLineupAdapter);

  @Nullable
  public SubstitutesLineupAdapter getSubstitutesLineupAdapter() {
    return mSubstitutesLineupAdapter;
  }

  public abstract void setViewModel(@Nullable MatchAnalysisViewModel viewModel);

  @Nullable
  public MatchAnalysisViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setWhichTeam(@Nullable String whichTeam);

  @Nullable
  public String getWhichTeam() {
    return mWhichTeam;
  }

  /**
   * Uses the default component, then delegates to the four-argument overload.
   */
  @NonNull
  public static FragmentLineupAnalysisTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLineupAnalysisTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_lineup_analysis_teams under root, attaching it only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentLineupAnalysisTeamsBinding>inflateInternal(inflater, R.layout.fragment_lineup_analysis_teams, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLineupAnalysisTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLineupAnalysisTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the new root is not attached and the caller must add it.
    return ViewDataBinding.<FragmentLineupAnalysisTeamsBinding>inflateInternal(inflater, R.layout.fragment_lineup_analysis_teams, null, false, component);
  }

  public static FragmentLineupAnalysisTeamsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLineupAnalysisTeamsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind finds the binding for this layout id on a view that is already inflated; the cast
    // relies on that id being this class's layout.
    return (FragmentLineupAnalysisTeamsBinding)bind(component, view, R.layout.fragment_lineup_analysis_teams);
  }
}
