/*
 * Gives typed access to the views of the match-list row layout home_item_match_list_event_novice,
 * plus one bindable EventUiModel that layout expressions read. Every static inflate or bind call
 * goes through DataBindingUtil's default component or an explicit one, then to ViewDataBinding's
 * inflateInternal or bind with this layout's id. The constructor receives views that were already
 * looked up and stores each in a final field, so callers never search the tree themselves. Writes
 * to the model go through the abstract setM, which a concrete subclass implements; getM only reads
 * the protected field.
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
import com.mt.jxf.ui.sport.widget.HomeBetTypeItemViewVioce;

/**
 * Abstract because setM and the expression evaluation live in a subclass; callers hold this type
 * and get a concrete instance from inflate or bind.
 */
public abstract class HomeItemMatchListEventNoviceBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so a reference stays valid for
   * the life of the binding and the row it was inflated for.
   */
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
  public final View dividerLine;

  @NonNull
  public final HomeBetTypeItemViewVioce eventItemViewNovice;

  @NonNull
  public final ImageView ivCornerKick;

  @NonNull
  public final ImageView ivHalfScores;

  @NonNull
  public final LinearLayout llHomeTeam;

  @NonNull
  public final LinearLayout llMarketsCount;

  @NonNull
  public final ConstraintLayout llPartScores;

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
   * The ViewDataBinding base takes the binding component, the root view and the number of
   * observable local fields to track; the remaining arguments map one to one onto the view fields.
   */
  public HomeItemMatchListEventNoviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView actionAnimation, ImageView actionFavourite,
      ImageView actionLiveStream, ImageView actionSignal, ConstraintLayout container,
      View dividerLine, HomeBetTypeItemViewVioce eventItemViewNovice, ImageView ivCornerKick,
      ImageView ivHalfScores, LinearLayout llHomeTeam, LinearLayout llMarketsCount,
      ConstraintLayout llPartScores, TextView tvAwayTeam, TextView tvAwayTeamRedCards,
      TextView tvAwayTeamScores, TextView tvAwayTeamYellowCards, TextView tvCornerScores,
      TextView tvHalfScores, TextView tvHomeTeam, TextView tvHomeTeamRedCards,
      TextView tvHomeTeamScores, TextView tvHomeTeamYellowCards, TextView tvMarketsCount,
      TextView tvScoreScoregap, TextView tvScoreSencond, TextView tvScoreTeamsTotalScore,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAnimation = actionAnimation;
    this.actionFavourite = actionFavourite;
    this.actionLiveStream = actionLiveStream;
    this.actionSignal = actionSignal;
    this.container = container;
    this.dividerLine = dividerLine;
    this.eventItemViewNovice = eventItemViewNovice;
    this.ivCornerKick = ivCornerKick;
    this.ivHalfScores = ivHalfScores;
    this.llHomeTeam = llHomeTeam;
    this.llMarketsCount = llMarketsCount;
    this.llPartScores = llPartScores;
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
   * Accepts null, so a recycled row can be cleared; getM returns mM.
   */
  public abstract void setM(@Nullable EventUiModel event);

  @Nullable
  public EventUiModel getM() {
    return mM;
  }

  /**
   * Uses the default component; a non-null root supplies layout params, and attachToRoot true also
   * adds the inflated row to root.
   */
  @NonNull
  public static HomeItemMatchListEventNoviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent the row is not attached and gets no parent layout params, so the caller must
   * add it to a container.
   */
  @NonNull
  public static HomeItemMatchListEventNoviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant; passes a null root and false, matching the no-parent overload
   * above.
   */
  @Deprecated
  @NonNull
  public static HomeItemMatchListEventNoviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemMatchListEventNoviceBinding>inflateInternal(inflater, R.layout.home_item_match_list_event_novice, null, false, component);
  }

  /**
   * Common end point for the parented overloads: inflateInternal inflates the fixed layout id and
   * returns its binding.
   */
  @Deprecated
  @NonNull
  public static HomeItemMatchListEventNoviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemMatchListEventNoviceBinding>inflateInternal(inflater, R.layout.home_item_match_list_event_novice, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from this layout, such as a recycled item view, using the default
   * component.
   */
  public static HomeItemMatchListEventNoviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemMatchListEventNoviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is keyed by this layout id, so the view must come from
    // home_item_match_list_event_novice for the cast to this type to hold.
    return (HomeItemMatchListEventNoviceBinding)bind(component, view, R.layout.home_item_match_list_event_novice);
  }
}
