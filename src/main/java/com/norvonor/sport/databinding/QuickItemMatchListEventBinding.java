/*
 * Data-binding holder for the quick_item_match_list_event layout, exposing each id'd child view as
 * a final field plus one bindable EventUiModel property. The constructor passes the binding
 * component, root and local field count to ViewDataBinding and stores the child views. Every
 * inflate overload funnels into ViewDataBinding.inflateInternal with this layout's id, and both
 * bind overloads go through the inherited ViewDataBinding.bind; the non-deprecated ones use
 * DataBindingUtil's default component. setM is abstract, so the object returned is a concrete
 * subtype resolved by the data-binding library, and getM reads the model back from the shared
 * field.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.matches.widget.QuickBetTypeItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

public abstract class QuickItemMatchListEventBinding extends ViewDataBinding {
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

  /**
   * The only child typed as a custom widget from the app's matches package; the rest are platform
   * or ConstraintLayout views.
   */
  @NonNull
  public final QuickBetTypeItemView eventItemView;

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
   * Argument order must match the field assignments exactly. Many parameters share the TextView or
   * ImageView type, so a swapped argument still compiles but wires the wrong view into a field.
   */
  public QuickItemMatchListEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionAnimation, ImageView actionFavourite, ImageView actionLiveStream,
      ImageView actionSignal, ConstraintLayout container, QuickBetTypeItemView eventItemView,
      ImageView ivCornerKick, ImageView ivHalfScores, LinearLayout llAwayTeam,
      LinearLayout llHomeTeam, LinearLayout llMarketsCount, ConstraintLayout llPartScores, View space,
      TextView tvAwayTeam, TextView tvAwayTeamRedCards, TextView tvAwayTeamScores, TextView tvAwayTeamYellowCards,
      TextView tvCornerScores, TextView tvHalfScores, TextView tvHomeTeam, TextView tvHomeTeamRedCards,
      TextView tvHomeTeamScores, TextView tvHomeTeamYellowCards, TextView tvMarketsCount,
      TextView tvScoreScoregap, TextView tvScoreSencond, TextView tvScoreTeamsTotalScore, TextView tvTime) {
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
   * Accepts null per its annotation; how the model reaches the views is left to the concrete
   * subtype.
   */
  public abstract void setM(@Nullable EventUiModel m);

  @Nullable
  public EventUiModel getM() {
    return mM;
  }

  @NonNull
  public static QuickItemMatchListEventBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is whatever was last set on DataBindingUtil, and it is null if none
    // was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuickItemMatchListEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same default component as the one-argument form; attachToParent true expects a non-null
    // parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuickItemMatchListEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // All inflate paths end here. inflateInternal inflates this layout into parent, honouring
    // attachToParent, and creates the binding through DataBindingUtil using the supplied
    // component.
    return ViewDataBinding.<QuickItemMatchListEventBinding>inflateInternal(inflater, R.layout.quick_item_match_list_event, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static QuickItemMatchListEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with no parent and no attaching.
    return ViewDataBinding.<QuickItemMatchListEventBinding>inflateInternal(inflater, R.layout.quick_item_match_list_event, null, false, component);
  }

  public static QuickItemMatchListEventBinding bind(@NonNull View view) {
    // Unlike the inflate overloads, this result is not annotated @NonNull.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuickItemMatchListEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind resolves the binding for the view through DataBindingUtil using
    // this layout's id. The cast narrows the returned ViewDataBinding to this type.
    return (QuickItemMatchListEventBinding)bind(component, view, R.layout.quick_item_match_list_event);
  }
}
