/*
 * Holds typed references to every view of the home_item_match_list_event row layout, plus the
 * EventUiModel bound to that row. Callers obtain an instance either by inflating the layout
 * through one of the inflate overloads or by wrapping an already inflated view with bind. Both
 * paths end in ViewDataBinding, which locates the views and constructs the concrete subclass. The
 * model reaches the row through setM, and getM reads it back from the shared mM field.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;
import com.mt.jxf.R;
import com.mt.jxf.ui.sport.widget.HomeBetTypeItemView;

/**
 * Declared abstract because setM has no body here. A concrete subclass supplies it, together with
 * the work of pushing model values into the views listed below.
 */
public abstract class HomeItemMatchListEventBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionAnimation;

  @NonNull
  public final ImageView actionFavourite;

  @NonNull
  public final ImageView actionLiveStream;

  @NonNull
  public final ImageView actionSignal;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final HomeBetTypeItemView eventItemView;

  @NonNull
  public final ImageView ivCornerKick;

  @NonNull
  public final ImageView ivHalfScores;

  @NonNull
  public final LinearLayout llAwayTeam;

  @NonNull
  public final LinearLayout llHomeTeam;

  @NonNull
  public final LinearLayout llMarketsCount;

  @NonNull
  public final ConstraintLayout llPartScores;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvAwayTeam;

  @NonNull
  public final TextView tvAwayTeamRedCards;

  @NonNull
  public final TextView tvAwayTeamScores;

  @NonNull
  public final TextView tvAwayTeamYellowCards;

  @NonNull
  public final TextView tvCornerScores;

  @NonNull
  public final TextView tvHalfScores;

  @NonNull
  public final TextView tvHomeTeam;

  @NonNull
  public final TextView tvHomeTeamRedCards;

  @NonNull
  public final TextView tvHomeTeamScores;

  @NonNull
  public final TextView tvHomeTeamYellowCards;

  @NonNull
  public final TextView tvMarketsCount;

  @NonNull
  public final TextView tvScoreScoregap;

  @NonNull
  public final TextView tvScoreSencond;

  @NonNull
  public final TextView tvScoreTeamsTotalScore;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected EventUiModel mM;

  /**
   * Each view argument arrives already resolved from the inflated root, so the fields below never
   * need a findViewById lookup. _localFieldCount is handed to ViewDataBinding, which sizes its
   * tracking of observable fields from it.
   */
  public HomeItemMatchListEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionAnimation, ImageView actionFavourite, ImageView actionLiveStream,
      ImageView actionSignal, ConstraintLayout container, HomeBetTypeItemView eventItemView,
      ImageView ivCornerKick, ImageView ivHalfScores, LinearLayout llAwayTeam,
      LinearLayout llHomeTeam, LinearLayout llMarketsCount, ConstraintLayout llPartScores,
      View space, TextView tvAwayTeam, TextView tvAwayTeamRedCards, TextView tvAwayTeamScores,
      TextView tvAwayTeamYellowCards, TextView tvCornerScores, TextView tvHalfScores,
      TextView tvHomeTeam, TextView tvHomeTeamRedCards, TextView tvHomeTeamScores,
      TextView tvHomeTeamYellowCards, TextView tvMarketsCount, TextView tvScoreScoregap,
      TextView tvScoreSencond, TextView tvScoreTeamsTotalScore, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAnimation = actionAnimation;
    this.actionFavourite = actionFavourite;
    this.actionLiveStream = actionLiveStream;
    this.actionSignal = actionSignal;
    this.container = container;
    this.eventItemView = eventItemView;
    this.ivCornerKick = ivCornerKick;
    this.ivHalfScores = ivHalfScores;
    this.llAwayTeam = llAwayTeam;
    this.llHomeTeam = llHomeTeam;
    this.llMarketsCount = llMarketsCount;
    this.llPartScores = llPartScores;
    this.space = space;
    this.tvAwayTeam = tvAwayTeam;
    this.tvAwayTeamRedCards = tvAwayTeamRedCards;
    this.tvAwayTeamScores = tvAwayTeamScores;
    this.tvAwayTeamYellowCards = tvAwayTeamYellowCards;
    this.tvCornerScores = tvCornerScores;
    this.tvHalfScores = tvHalfScores;
    this.tvHomeTeam = tvHomeTeam;
    this.tvHomeTeamRedCards = tvHomeTeamRedCards;
    this.tvHomeTeamScores = tvHomeTeamScores;
    this.tvHomeTeamYellowCards = tvHomeTeamYellowCards;
    this.tvMarketsCount = tvMarketsCount;
    this.tvScoreScoregap = tvScoreScoregap;
    this.tvScoreSencond = tvScoreSencond;
    this.tvScoreTeamsTotalScore = tvScoreTeamsTotalScore;
    this.tvTime = tvTime;
  }

  /**
   * The implementation is expected to store the value in mM so that getM returns it. A null
   * argument is permitted and leaves the row with no model.
   */
  public abstract void setM(@Nullable EventUiModel m);

  @Nullable
  public EventUiModel getM() {
    return mM;
  }

  @NonNull
  public static HomeItemMatchListEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers never handle the deprecated
    // component parameter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemMatchListEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller must add the returned root view to
    // a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemMatchListEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while this layout resource maps to this binding class. When attachToRoot
    // is true, the inflated views are added to root as they are created.
    return (HomeItemMatchListEventBinding)ViewDataBinding.<HomeItemMatchListEventBinding>inflateInternal(inflater, R.layout.home_item_match_list_event, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemMatchListEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater ignores the layout parameters declared on the layout's
    // root element. Those parameters are applied only once the view is added to a parent.
    return (HomeItemMatchListEventBinding)ViewDataBinding.<HomeItemMatchListEventBinding>inflateInternal(inflater, R.layout.home_item_match_list_event, null, false, component);
  }

  public static HomeItemMatchListEventBinding bind(@NonNull View view) {
    // For a view that was inflated elsewhere, such as a recycled row. The view must be the root of
    // home_item_match_list_event, or the lookup below will not match this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemMatchListEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind, called with the layout id, builds the binding over the existing view
    // tree rather than inflating a new one. The result is then narrowed to this type.
    return (HomeItemMatchListEventBinding)bind(component, view, R.layout.home_item_match_list_event);
  }
}
