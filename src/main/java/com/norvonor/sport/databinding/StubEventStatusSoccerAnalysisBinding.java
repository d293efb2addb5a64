/*
 * Declares the soccer match-analysis binding: public final references to the layout's views, set
 * once by the constructor, plus a bindable MatchAnalysisViewModel in mViewModel that a concrete
 * subclass sets through setViewModel. The static inflate overloads create the views from
 * R.layout.stub_event_status_soccer_analysis through ViewDataBinding.inflateInternal. The bind
 * overloads wrap a view that is already inflated. Overloads without a component parameter pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel;
import com.norvonor.sport.ui.pages.matches.widget.CircleProgressBar;

public abstract class StubEventStatusSoccerAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAwayProgress;

  @NonNull
  public final ConstraintLayout clCards;

  @NonNull
  public final ConstraintLayout clCornerKick;

  @NonNull
  public final ConstraintLayout clRedCards;

  @NonNull
  public final ConstraintLayout clYellowCards;

  @NonNull
  public final Guideline guideVertical05;

  @NonNull
  public final View ivAwayTag;

  @NonNull
  public final ImageView ivCornerKick;

  @NonNull
  public final View ivHomeTag;

  @NonNull
  public final ImageView ivRedCards;

  @NonNull
  public final ImageView ivYellowCards;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final CircleProgressBar pvLeft;

  @NonNull
  public final CircleProgressBar pvRight;

  @NonNull
  public final TextView tvAwatRightProgressPercent;

  @NonNull
  public final TextView tvAwayCornerKick;

  @NonNull
  public final TextView tvAwayName;

  @NonNull
  public final TextView tvAwayRedCards;

  @NonNull
  public final TextView tvAwayRightProgressPercent;

  @NonNull
  public final TextView tvAwayYellowCards;

  @NonNull
  public final TextView tvCornerKickTitle;

  @NonNull
  public final TextView tvHomeCornerKick;

  @NonNull
  public final TextView tvHomeLeftProgressPercent;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final TextView tvHomeRedCards;

  @NonNull
  public final TextView tvHomeRightProgressPercent;

  @NonNull
  public final TextView tvHomeYellowCards;

  @NonNull
  public final TextView tvLeftProgressName;

  @NonNull
  public final TextView tvRedCardsTitle;

  @NonNull
  public final TextView tvRightProgressName;

  @NonNull
  public final TextView tvYellowCardsTitle;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vTopLine;

  @Bindable
  protected MatchAnalysisViewModel mViewModel;

  /**
   * Each view argument is stored in the field of the same name, and _localFieldCount tells the
   * base class how many observable slots to allocate.
   */
  public StubEventStatusSoccerAnalysisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAwayProgress, ConstraintLayout clCards,
      ConstraintLayout clCornerKick, ConstraintLayout clRedCards, ConstraintLayout clYellowCards,
      Guideline guideVertical05, View ivAwayTag, ImageView ivCornerKick, View ivHomeTag,
      ImageView ivRedCards, ImageView ivYellowCards, LinearLayout llTop, CircleProgressBar pvLeft,
      CircleProgressBar pvRight, TextView tvAwatRightProgressPercent, TextView tvAwayCornerKick,
      TextView tvAwayName, TextView tvAwayRedCards, TextView tvAwayRightProgressPercent,
      TextView tvAwayYellowCards, TextView tvCornerKickTitle, TextView tvHomeCornerKick,
      TextView tvHomeLeftProgressPercent, TextView tvHomeName, TextView tvHomeRedCards,
      TextView tvHomeRightProgressPercent, TextView tvHomeYellowCards, TextView tvLeftProgressName,
      TextView tvRedCardsTitle, TextView tvRightProgressName, TextView tvYellowCardsTitle,
      View vBottomLine, View vTopLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAwayProgress = clAwayProgress;
    this.clCards = clCards;
    this.clCornerKick = clCornerKick;
    this.clRedCards = clRedCards;
    this.clYellowCards = clYellowCards;
    this.guideVertical05 = guideVertical05;
    this.ivAwayTag = ivAwayTag;
    this.ivCornerKick = ivCornerKick;
    this.ivHomeTag = ivHomeTag;
    this.ivRedCards = ivRedCards;
    this.ivYellowCards = ivYellowCards;
    this.llTop = llTop;
    this.pvLeft = pvLeft;
    this.pvRight = pvRight;
    this.tvAwatRightProgressPercent = tvAwatRightProgressPercent;
    this.tvAwayCornerKick = tvAwayCornerKick;
    this.tvAwayName = tvAwayName;
    this.tvAwayRedCards = tvAwayRedCards;
    this.tvAwayRightProgressPercent = tvAwayRightProgressPercent;
    this.tvAwayYellowCards = tvAwayYellowCards;
    this.tvCornerKickTitle = tvCornerKickTitle;
    this.tvHomeCornerKick = tvHomeCornerKick;
    this.tvHomeLeftProgressPercent = tvHomeLeftProgressPercent;
    this.tvHomeName = tvHomeName;
    this.tvHomeRedCards = tvHomeRedCards;
    this.tvHomeRightProgressPercent = tvHomeRightProgressPercent;
    this.tvHomeYellowCards = tvHomeYellowCards;
    this.tvLeftProgressName = tvLeftProgressName;
    this.tvRedCardsTitle = tvRedCardsTitle;
    this.tvRightProgressName = tvRightProgressName;
    this.tvYellowCardsTitle = tvYellowCardsTitle;
    this.vBottomLine = vBottomLine;
    this.vTopLine = vTopLine;
  }

  public abstract void setViewModel(@Nullable MatchAnalysisViewModel viewModel);

  /**
   * Returns null until a subclass has stored a view model.
   */
  @Nullable
  public MatchAnalysisViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StubEventStatusSoccerAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StubEventStatusSoccerAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; when root is given, it also
    // supplies the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StubEventStatusSoccerAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload taking an explicit component; this method and the next hand
    // inflateInternal the same layout id.
    return ViewDataBinding.<StubEventStatusSoccerAnalysisBinding>inflateInternal(inflater, R.layout.stub_event_status_soccer_analysis, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StubEventStatusSoccerAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated layout is attached to no view group.
    return ViewDataBinding.<StubEventStatusSoccerAnalysisBinding>inflateInternal(inflater, R.layout.stub_event_status_soccer_analysis, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static StubEventStatusSoccerAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StubEventStatusSoccerAnalysisBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up or creates the binding for this layout id, and the result is
    // cast to this abstract type.
    return (StubEventStatusSoccerAnalysisBinding)bind(component, view, R.layout.stub_event_status_soccer_analysis);
  }
}
