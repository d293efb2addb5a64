/*
 * Declares the binding for one bookmaker's handicap odds row: references to the source container,
 * frames, lock icons, animation views and text views of item_odds_analysis_handicap_content, plus
 * a bindable variable m holding an OddsAnalysis.Handicap. Callers inflate or bind through the
 * static factories, then hand over the row's data with setM.
 * ItemOddsAnalysisHandicapContentBindingImpl stores it in mM, marks the binding dirty and on its
 * next pass pushes the handicap's strings and lock state into the views. getM reads back whatever
 * was last set, which may be null.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.OddsAnalysis;

public abstract class ItemOddsAnalysisHandicapContentBinding extends ViewDataBinding {
  /**
   * Last value passed to setM, read by the subclass during executeBindings; it may be null, which
   * the subclass treats the same as a row whose locked view is shown.
   */
  @Bindable
  protected OddsAnalysis.Handicap mM;

  @NonNull
  public final ConstraintLayout clSource;

  @NonNull
  public final FrameLayout flAwayLiveOdds;

  @NonNull
  public final FrameLayout flAwayOpeningOdds;

  @NonNull
  public final FrameLayout flHandicapLiveOdds;

  @NonNull
  public final FrameLayout flHandicapOpeningOdds;

  @NonNull
  public final FrameLayout flHomeLiveOdds;

  @NonNull
  public final FrameLayout flHomeOpeningOdds;

  @NonNull
  public final ImageView ivAwayLiveOddsLocked;

  @NonNull
  public final ImageView ivHomeLiveOddsLocked;

  @NonNull
  public final LottieAnimationView lavAwayLiveOdds;

  @NonNull
  public final LottieAnimationView lavLiveOdds;

  @NonNull
  public final TextView tvAwayLiveOdds;

  @NonNull
  public final TextView tvAwayOpeningOdds;

  @NonNull
  public final TextView tvHandicapLiveOdds;

  @NonNull
  public final TextView tvHandicapOpeningOdds;

  @NonNull
  public final TextView tvHomeLiveOdds;

  @NonNull
  public final TextView tvHomeOpeningOdds;

  @NonNull
  public final TextView tvLiveOdds;

  @NonNull
  public final TextView tvOpeningOdds;

  @NonNull
  public final TextView tvSource;

  /**
   * Takes the views in the order the subclass pulls them from its mapped array; _localFieldCount
   * is the number of observable fields tracked, one here for the handicap's showLockedView flag.
   */
  public ItemOddsAnalysisHandicapContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSource, FrameLayout flAwayLiveOdds,
      FrameLayout flAwayOpeningOdds, FrameLayout flHandicapLiveOdds,
      FrameLayout flHandicapOpeningOdds, FrameLayout flHomeLiveOdds,
      FrameLayout flHomeOpeningOdds, ImageView ivAwayLiveOddsLocked, ImageView ivHomeLiveOddsLocked,
      LottieAnimationView lavAwayLiveOdds, LottieAnimationView lavLiveOdds, TextView tvAwayLiveOdds,
      TextView tvAwayOpeningOdds, TextView tvHandicapLiveOdds, TextView tvHandicapOpeningOdds,
      TextView tvHomeLiveOdds, TextView tvHomeOpeningOdds, TextView tvLiveOdds,
      TextView tvOpeningOdds, TextView tvSource) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSource = clSource;
    this.flAwayLiveOdds = flAwayLiveOdds;
    this.flAwayOpeningOdds = flAwayOpeningOdds;
    this.flHandicapLiveOdds = flHandicapLiveOdds;
    this.flHandicapOpeningOdds = flHandicapOpeningOdds;
    this.flHomeLiveOdds = flHomeLiveOdds;
    this.flHomeOpeningOdds = flHomeOpeningOdds;
    this.ivAwayLiveOddsLocked = ivAwayLiveOddsLocked;
    this.ivHomeLiveOddsLocked = ivHomeLiveOddsLocked;
    this.lavAwayLiveOdds = lavAwayLiveOdds;
    this.lavLiveOdds = lavLiveOdds;
    this.tvAwayLiveOdds = tvAwayLiveOdds;
    this.tvAwayOpeningOdds = tvAwayOpeningOdds;
    this.tvHandicapLiveOdds = tvHandicapLiveOdds;
    this.tvHandicapOpeningOdds = tvHandicapOpeningOdds;
    this.tvHomeLiveOdds = tvHomeLiveOdds;
    this.tvHomeOpeningOdds = tvHomeOpeningOdds;
    this.tvLiveOdds = tvLiveOdds;
    this.tvOpeningOdds = tvOpeningOdds;
    this.tvSource = tvSource;
  }

  /**
   * The subclass implementation also marks the binding dirty and schedules a rebind, so assigning
   * mM directly would leave the views stale.
   */
  public abstract void setM(@Nullable OddsAnalysis.Handicap m);

  @Nullable
  public OddsAnalysis.Handicap getM() {
    return mM;
  }

  @NonNull
  public static ItemOddsAnalysisHandicapContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOddsAnalysisHandicapContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent but attachToRoot false, the parent only supplies layout params and the view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOddsAnalysisHandicapContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here; the layout id fixes which binding class inflateInternal
    // returns.
    return ViewDataBinding.<ItemOddsAnalysisHandicapContentBinding>inflateInternal(inflater, R.layout.item_odds_analysis_handicap_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemOddsAnalysisHandicapContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOddsAnalysisHandicapContentBinding>inflateInternal(inflater, R.layout.item_odds_analysis_handicap_content, null, false, component);
  }

  public static ItemOddsAnalysisHandicapContentBinding bind(@NonNull View view) {
    // Use on a view already inflated from item_odds_analysis_handicap_content; the layout id
    // decides the binding class, hence the cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOddsAnalysisHandicapContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemOddsAnalysisHandicapContentBinding)bind(component, view, R.layout.item_odds_analysis_handicap_content);
  }
}
