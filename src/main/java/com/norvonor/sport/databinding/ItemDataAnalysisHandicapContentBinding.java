/*
 * Holds typed references to every view of the item_data_analysis_handicap_content layout and
 * exposes one bindable DataAnalysis.Handicap value for it. Callers get an instance from one of the
 * static inflate methods, which inflate that layout, or from bind, which wraps a view already
 * inflated. Both routes go through ViewDataBinding, which builds the concrete subclass and passes
 * the views it found into the constructor. After that, setM supplies the Handicap and getM reads
 * back the mM field. The view fields are final and set once, so the same views stay tied to this
 * binding for its whole life.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis;

/**
 * Abstract because setM has no body here; the instance returned by inflate or bind is a concrete
 * subclass that implements it.
 */
public abstract class ItemDataAnalysisHandicapContentBinding extends ViewDataBinding {
  /**
   * Two ConstraintLayout containers from the layout; like every view field here, each is non-null
   * and assigned once in the constructor.
   */
  @NonNull
  public final ConstraintLayout clLeft;

  @NonNull
  public final ConstraintLayout clRight;

  /**
   * TextViews for the data cells; most come as Home, Away and Rate or total variants of one row,
   * such as dataBigBallHome, dataBigBallAway and dataBigBallRate.
   */
  @NonNull
  public final TextView dataBigBall;

  @NonNull
  public final TextView dataBigBallAway;

  @NonNull
  public final TextView dataBigBallHome;

  @NonNull
  public final TextView dataBigBallRate;

  @NonNull
  public final TextView dataBigBallRateAway;

  @NonNull
  public final TextView dataBigBallRateHome;

  @NonNull
  public final TextView dataDrawAway;

  @NonNull
  public final TextView dataDrawHome;

  @NonNull
  public final TextView dataDrawRate;

  @NonNull
  public final TextView dataLossSetAway;

  @NonNull
  public final TextView dataLossSetHome;

  @NonNull
  public final TextView dataLossSetRate;

  @NonNull
  public final TextView dataMatchAway;

  @NonNull
  public final TextView dataMatchHome;

  @NonNull
  public final TextView dataMatchTotal;

  @NonNull
  public final TextView dataSmallBall;

  @NonNull
  public final TextView dataSmallBallAway;

  @NonNull
  public final TextView dataSmallBallHome;

  @NonNull
  public final TextView dataSmallBallRate;

  @NonNull
  public final TextView dataSmallBallRateAway;

  @NonNull
  public final TextView dataSmallBallRateHome;

  @NonNull
  public final TextView dataWinAndLoseIn10L;

  @NonNull
  public final TextView dataWinAndLoseIn10R;

  @NonNull
  public final TextView dataWinAndLoseLeftSide;

  @NonNull
  public final TextView dataWinRateAway;

  @NonNull
  public final TextView dataWinRateHome;

  @NonNull
  public final TextView dataWinRateRate;

  @NonNull
  public final TextView dataWinSetAway;

  @NonNull
  public final TextView dataWinSetHome;

  @NonNull
  public final TextView dataWinSetRate;

  /**
   * Separator views typed only as View, so only View methods such as setVisibility are available
   * on them without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;

  @NonNull
  public final View dividerLeftLast;

  @NonNull
  public final View dividerRightLast;

  @NonNull
  public final View dividerVertical;

  @NonNull
  public final Guideline guideVertical55;

  /**
   * Title TextViews that pair by name with the data rows above, such as titleBigBall with
   * dataBigBall and titleWinSet with dataWinSetHome.
   */
  @NonNull
  public final TextView titleBigBall;

  @NonNull
  public final TextView titleBigBallRate;

  @NonNull
  public final TextView titleDraw;

  @NonNull
  public final TextView titleLossSet;

  @NonNull
  public final TextView titleMatch;

  @NonNull
  public final TextView titleSmallBall;

  @NonNull
  public final TextView titleSmallBallRate;

  @NonNull
  public final TextView titleWinRate;

  @NonNull
  public final TextView titleWinSet;

  @Bindable
  protected DataAnalysis.Handicap mM;

  /**
   * Receives every view already located in the inflated layout, in this fixed parameter order. The
   * code that builds the concrete subclass must keep that order in step with the fields, because
   * same-typed parameters such as the many TextViews would swap without any error if misordered.
   */
  public ItemDataAnalysisHandicapContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clLeft, ConstraintLayout clRight, TextView dataBigBall,
      TextView dataBigBallAway, TextView dataBigBallHome, TextView dataBigBallRate,
      TextView dataBigBallRateAway, TextView dataBigBallRateHome, TextView dataDrawAway,
      TextView dataDrawHome, TextView dataDrawRate, TextView dataLossSetAway,
      TextView dataLossSetHome, TextView dataLossSetRate, TextView dataMatchAway,
      TextView dataMatchHome, TextView dataMatchTotal, TextView dataSmallBall,
      TextView dataSmallBallAway, TextView dataSmallBallHome, TextView dataSmallBallRate,
      TextView dataSmallBallRateAway, TextView dataSmallBallRateHome, TextView dataWinAndLoseIn10L,
      TextView dataWinAndLoseIn10R, TextView dataWinAndLoseLeftSide, TextView dataWinRateAway,
      TextView dataWinRateHome, TextView dataWinRateRate, TextView dataWinSetAway,
      TextView dataWinSetHome, TextView dataWinSetRate, View divider, View divider1, View divider2,
      View divider3, View divider4, View divider5, View divider6, View divider7, View divider8,
      View dividerLeftLast, View dividerRightLast, View dividerVertical, Guideline guideVertical55,
      TextView titleBigBall, TextView titleBigBallRate, TextView titleDraw, TextView titleLossSet,
      TextView titleMatch, TextView titleSmallBall, TextView titleSmallBallRate,
      TextView titleWinRate, TextView titleWinSet) {
    // Java requires the super call first; ViewDataBinding stores the binding component, the root
    // view and the count of observed local fields before the views are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clLeft = clLeft;
    this.clRight = clRight;
    this.dataBigBall = dataBigBall;
    this.dataBigBallAway = dataBigBallAway;
    this.dataBigBallHome = dataBigBallHome;
    this.dataBigBallRate = dataBigBallRate;
    this.dataBigBallRateAway = dataBigBallRateAway;
    this.dataBigBallRateHome = dataBigBallRateHome;
    this.dataDrawAway = dataDrawAway;
    this.dataDrawHome = dataDrawHome;
    this.dataDrawRate = dataDrawRate;
    this.dataLossSetAway = dataLossSetAway;
    this.dataLossSetHome = dataLossSetHome;
    this.dataLossSetRate = dataLossSetRate;
    this.dataMatchAway = dataMatchAway;
    this.dataMatchHome = dataMatchHome;
    this.dataMatchTotal = dataMatchTotal;
    this.dataSmallBall = dataSmallBall;
    this.dataSmallBallAway = dataSmallBallAway;
    this.dataSmallBallHome = dataSmallBallHome;
    this.dataSmallBallRate = dataSmallBallRate;
    this.dataSmallBallRateAway = dataSmallBallRateAway;
    this.dataSmallBallRateHome = dataSmallBallRateHome;
    this.dataWinAndLoseIn10L = dataWinAndLoseIn10L;
    this.dataWinAndLoseIn10R = dataWinAndLoseIn10R;
    this.dataWinAndLoseLeftSide = dataWinAndLoseLeftSide;
    this.dataWinRateAway = dataWinRateAway;
    this.dataWinRateHome = dataWinRateHome;
    this.dataWinRateRate = dataWinRateRate;
    this.dataWinSetAway = dataWinSetAway;
    this.dataWinSetHome = dataWinSetHome;
    this.dataWinSetRate = dataWinSetRate;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.dividerLeftLast = dividerLeftLast;
    this.dividerRightLast = dividerRightLast;
    this.dividerVertical = dividerVertical;
    this.guideVertical55 = guideVertical55;
    this.titleBigBall = titleBigBall;
    this.titleBigBallRate = titleBigBallRate;
    this.titleDraw = titleDraw;
    this.titleLossSet = titleLossSet;
    this.titleMatch = titleMatch;
    this.titleSmallBall = titleSmallBall;
    this.titleSmallBallRate = titleSmallBallRate;
    this.titleWinRate = titleWinRate;
    this.titleWinSet = titleWinSet;
  }

  /**
   * Uses the default binding component from DataBindingUtil. With attachToRoot true, the new root
   * view is added to root; with false, root, if given, only supplies layout params.
   */
  @NonNull
  public static ItemDataAnalysisHandicapContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component; inflateInternal inflates the fixed layout
   * resource and returns the binding for it.
   */
  @NonNull
  @Deprecated
  public static ItemDataAnalysisHandicapContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDataAnalysisHandicapContentBinding>inflateInternal(inflater, R.layout.item_data_analysis_handicap_content, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root view is detached and the caller must add it to
   * a hierarchy.
   */
  @NonNull
  public static ItemDataAnalysisHandicapContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing null and false to inflateInternal is what makes the result parentless, matching the
   * one-argument inflate.
   */
  @NonNull
  @Deprecated
  public static ItemDataAnalysisHandicapContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDataAnalysisHandicapContentBinding>inflateInternal(inflater, R.layout.item_data_analysis_handicap_content, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout's root instead of inflating a new one, again with
   * the default component.
   */
  public static ItemDataAnalysisHandicapContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDataAnalysisHandicapContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding, so the result is cast to this type.
    return (ItemDataAnalysisHandicapContentBinding)bind(component, view, R.layout.item_data_analysis_handicap_content);
  }

  /**
   * Returns the mM field as it stands, so the result is null before any Handicap has been set.
   */
  @Nullable
  public DataAnalysis.Handicap getM() {
    return mM;
  }

  /**
   * Left abstract here; callers pass a Handicap or null and read it back through getM.
   */
  public abstract void setM(@Nullable DataAnalysis.Handicap m);
}
