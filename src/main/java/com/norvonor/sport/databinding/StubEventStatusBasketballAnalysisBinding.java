/*
 * Abstract data binding base for the stub_event_status_basketball_analysis layout. It exposes the
 * layout's views as public final fields and holds a MatchAnalysisViewModel variable. A subclass
 * supplies setViewModel and the binding logic, while this class stores the views and offers static
 * factories. Every inflate and bind overload ends in a ViewDataBinding helper with the layout id.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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

public abstract class StubEventStatusBasketballAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAwayProgress;

  @NonNull
  public final ConstraintLayout clCards;

  @NonNull
  public final ConstraintLayout clCornerKick;

  @NonNull
  public final ConstraintLayout clYellowCards;

  @NonNull
  public final ConstraintLayout cpHome;

  @NonNull
  public final Guideline guideVertical03;

  @NonNull
  public final Guideline guideVertical06;

  @NonNull
  public final View ivAwayTag;

  @NonNull
  public final ImageView ivCornerKick;

  @NonNull
  public final View ivHomeTag;

  @NonNull
  public final ImageView ivYellowCards;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final CircleProgressBar pvLeft;

  @NonNull
  public final CircleProgressBar pvMid;

  @NonNull
  public final CircleProgressBar pvRight;

  @NonNull
  public final TextView tvAwatRightProgressPercent;

  @NonNull
  public final TextView tvAwayCornerKick;

  @NonNull
  public final TextView tvAwayMidProgressPercent;

  @NonNull
  public final TextView tvAwayName;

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
  public final TextView tvHomeMidProgressPercent;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final TextView tvHomeRightProgressPercent;

  @NonNull
  public final TextView tvHomeYellowCards;

  @NonNull
  public final TextView tvLeftProgressName;

  @NonNull
  public final TextView tvMidProgressName;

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
   * _localFieldCount goes to ViewDataBinding and sets how many observable registration slots the
   * subclass may use. The view arguments arrive already looked up and are stored unchanged in the
   * matching fields.
   */
  public StubEventStatusBasketballAnalysisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAwayProgress, ConstraintLayout clCards,
      ConstraintLayout clCornerKick, ConstraintLayout clYellowCards, ConstraintLayout cpHome,
      Guideline guideVertical03, Guideline guideVertical06, View ivAwayTag, ImageView ivCornerKick,
      View ivHomeTag, ImageView ivYellowCards, LinearLayout llTop, CircleProgressBar pvLeft,
      CircleProgressBar pvMid, CircleProgressBar pvRight, TextView tvAwatRightProgressPercent,
      TextView tvAwayCornerKick, TextView tvAwayMidProgressPercent, TextView tvAwayName,
      TextView tvAwayRightProgressPercent, TextView tvAwayYellowCards, TextView tvCornerKickTitle,
      TextView tvHomeCornerKick, TextView tvHomeLeftProgressPercent,
      TextView tvHomeMidProgressPercent, TextView tvHomeName, TextView tvHomeRightProgressPercent,
      TextView tvHomeYellowCards, TextView tvLeftProgressName, TextView tvMidProgressName,
      TextView tvRightProgressName, TextView tvYellowCardsTitle, View vBottomLine, View vTopLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAwayProgress = clAwayProgress;
    this.clCards = clCards;
    this.clCornerKick = clCornerKick;
    this.clYellowCards = clYellowCards;
    this.cpHome = cpHome;
    this.guideVertical03 = guideVertical03;
    this.guideVertical06 = guideVertical06;
    this.ivAwayTag = ivAwayTag;
    this.ivCornerKick = ivCornerKick;
    this.ivHomeTag = ivHomeTag;
    this.ivYellowCards = ivYellowCards;
    this.llTop = llTop;
    this.pvLeft = pvLeft;
    this.pvMid = pvMid;
    this.pvRight = pvRight;
    this.tvAwatRightProgressPercent = tvAwatRightProgressPercent;
    this.tvAwayCornerKick = tvAwayCornerKick;
    this.tvAwayMidProgressPercent = tvAwayMidProgressPercent;
    this.tvAwayName = tvAwayName;
    this.tvAwayRightProgressPercent = tvAwayRightProgressPercent;
    this.tvAwayYellowCards = tvAwayYellowCards;
    this.tvCornerKickTitle = tvCornerKickTitle;
    this.tvHomeCornerKick = tvHomeCornerKick;
    this.tvHomeLeftProgressPercent = tvHomeLeftProgressPercent;
    this.tvHomeMidProgressPercent = tvHomeMidProgressPercent;
    this.tvHomeName = tvHomeName;
    this.tvHomeRightProgressPercent = tvHomeRightProgressPercent;
    this.tvHomeYellowCards = tvHomeYellowCards;
    this.tvLeftProgressName = tvLeftProgressName;
    this.tvMidProgressName = tvMidProgressName;
    this.tvRightProgressName = tvRightProgressName;
    this.tvYellowCardsTitle = tvYellowCardsTitle;
    this.vBottomLine = vBottomLine;
    this.vTopLine = vTopLine;
  }

  /**
   * Left to the subclass, which owns the binding logic tied to the model.
   */
  public abstract void setViewModel(@Nullable MatchAnalysisViewModel viewModel);

  /**
   * Returns null until a subclass's setViewModel has stored a model.
   */
  @Nullable
  public MatchAnalysisViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StubEventStatusBasketballAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This non-deprecated entry point supplies the default component and defers to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StubEventStatusBasketballAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding created for it as this type.
    return ViewDataBinding.<StubEventStatusBasketballAnalysisBinding>inflateInternal(inflater, R.layout.stub_event_status_basketball_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static StubEventStatusBasketballAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result stays detached: the overload below passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StubEventStatusBasketballAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same helper as above, but with no root and no attaching. Any layout params come only from
    // the layout itself.
    return ViewDataBinding.<StubEventStatusBasketballAnalysisBinding>inflateInternal(inflater, R.layout.stub_event_status_basketball_analysis, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout instead of inflating a new one.
   */
  public static StubEventStatusBasketballAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StubEventStatusBasketballAnalysisBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind creates the binding registered for this layout id around the given
    // view. The cast to this abstract type covers whichever concrete subclass is returned.
    return (StubEventStatusBasketballAnalysisBinding)bind(component, view, R.layout.stub_event_status_basketball_analysis);
  }
}
