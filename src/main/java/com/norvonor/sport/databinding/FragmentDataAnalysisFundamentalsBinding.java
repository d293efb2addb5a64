/*
 * Gives typed access to the fragment_data_analysis_fundamentals layout, with direct references to
 * a Lottie loading view and four RecyclerViews. Six bindable variables sit beside them: four list
 * adapters, an ObservableBoolean expansion flag and a MatchAnalysisViewModel. Each variable has an
 * abstract setter, so a subclass decides how a new value reaches the views. Its getter returns the
 * protected field as it stands. The inflate and bind overloads all call ViewDataBinding helpers
 * with R.layout.fragment_data_analysis_fundamentals and, unless a component is given, the default
 * binding component.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisLeaguePointsAdapter;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.data.FundamentalsFutureScheduleAdapter;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.data.FundamentalsHistoryAdapter;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.data.FundamentalsResultsAdapter;

public abstract class FragmentDataAnalysisFundamentalsBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView loadingSkeleton;

  @NonNull
  public final RecyclerView rvFutureSchedule;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvLeaguePoints;

  @NonNull
  public final RecyclerView rvResults;

  /**
   * Each adapter field is null until a setter stores one; its getter only returns the field and
   * never builds an adapter.
   */
  @Bindable
  protected FundamentalsFutureScheduleAdapter mFutureScheduleAdapter;

  @Bindable
  protected FundamentalsHistoryAdapter mHistoryAdapter;

  /**
   * Being an ObservableBoolean, its value can change in place while the same object stays stored
   * here; setIsExpanded swaps the object itself.
   */
  @Bindable
  protected ObservableBoolean mIsExpanded;

  @Bindable
  protected DataAnalysisLeaguePointsAdapter mLeaguePointsAdapter;

  @Bindable
  protected FundamentalsResultsAdapter mResultsAdapter;

  /**
   * Null until a setter stores a view model.
   */
  @Bindable
  protected MatchAnalysisViewModel mViewModel;

  public FragmentDataAnalysisFundamentalsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView loadingSkeleton, RecyclerView rvFutureSchedule,
      RecyclerView rvHistory, RecyclerView rvLeaguePoints, RecyclerView rvResults) {
    // The five view references arrive already resolved and are kept for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingSkeleton = loadingSkeleton;
    this.rvFutureSchedule = rvFutureSchedule;
    this.rvHistory = rvHistory;
    this.rvLeaguePoints = rvLeaguePoints;
    this.rvResults = rvResults;
  }

  /**
   * Accepts null; how the stored adapter reaches rvFutureSchedule is left to the subclass.
   */
  public abstract void setFutureScheduleAdapter(
      @Nullable FundamentalsFutureScheduleAdapter futureScheduleAdapter);

  @Nullable
  public FundamentalsFutureScheduleAdapter getFutureScheduleAdapter() {
    return mFutureScheduleAdapter;
  }

  /**
   * Accepts null; the subclass decides how rvHistory picks this adapter up.
   */
  public abstract void setHistoryAdapter(@Nullable FundamentalsHistoryAdapter historyAdapter);

  @Nullable
  public FundamentalsHistoryAdapter getHistoryAdapter() {
    return mHistoryAdapter;
  }

  public abstract void setIsExpanded(@Nullable ObservableBoolean isExpanded);

  @Nullable
  public ObservableBoolean getIsExpanded() {
    return mIsExpanded;
  }

  /**
   * Accepts null; the subclass decides how rvLeaguePoints picks this adapter up.
   */
  public abstract void setLeaguePointsAdapter(
      @Nullable DataAnalysisLeaguePointsAdapter leaguePointsAdapter);

  @Nullable
  public DataAnalysisLeaguePointsAdapter getLeaguePointsAdapter() {
    return mLeaguePointsAdapter;
  }

  /**
   * Accepts null; the subclass decides how rvResults picks this adapter up.
   */
  public abstract void setResultsAdapter(@Nullable FundamentalsResultsAdapter resultsAdapter);

  @Nullable
  public FundamentalsResultsAdapter getResultsAdapter() {
    return mResultsAdapter;
  }

  public abstract void setViewModel(@Nullable MatchAnalysisViewModel viewModel);

  @Nullable
  public MatchAnalysisViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDataAnalysisFundamentalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component; when attachToRoot is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDataAnalysisFundamentalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the detached overload, so the view has no parent until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDataAnalysisFundamentalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The four-argument form is the one both shorter overloads with a parent end in; component may
    // be null.
    return ViewDataBinding.<FragmentDataAnalysisFundamentalsBinding>inflateInternal(inflater, R.layout.fragment_data_analysis_fundamentals, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDataAnalysisFundamentalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: a null parent and false.
    return ViewDataBinding.<FragmentDataAnalysisFundamentalsBinding>inflateInternal(inflater, R.layout.fragment_data_analysis_fundamentals, null, false, component);
  }

  public static FragmentDataAnalysisFundamentalsBinding bind(@NonNull View view) {
    // Uses the default component to find the binding on an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDataAnalysisFundamentalsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding from view and this layout id, then casts it to this type.
    return (FragmentDataAnalysisFundamentalsBinding)bind(component, view, R.layout.fragment_data_analysis_fundamentals);
  }
}
