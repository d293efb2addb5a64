/*
 * Wraps one inflated list-row layout, favorite_item_match_list_event_novice, as a binding that
 * exposes its views as final fields and carries one bindable EventUiModel. Callers get an instance
 * through the static inflate or bind factories, which hand the layout id to ViewDataBinding and,
 * in the short overloads, the default binding component. The model is read through getM. Writing
 * it is left to a subclass through setM, so that subclass decides how the model's values reach the
 * views.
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
import com.mt.jxf.ui.favorite.FavoriteBetTypeItemViewVioce;

/**
 * Kept abstract because setM has no body here, and getM only reads the protected mM field.
 */
public abstract class FavoriteItemMatchListEventNoviceBinding extends ViewDataBinding {
  /**
   * Each view field below is final and is assigned exactly once in the constructor, so a row's
   * view references cannot be swapped after construction.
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
  public final FavoriteBetTypeItemViewVioce eventItemViewNovice;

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

  /**
   * Starts as null and stays null until a subclass assigns it. The Bindable annotation registers
   * it with the binding framework's property ids.
   */
  @Bindable
  protected EventUiModel mM;

  /**
   * Receives every view already resolved by the caller, with the binding component, the root view
   * and the count of locally observed fields passed straight to ViewDataBinding.
   */
  public FavoriteItemMatchListEventNoviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView actionAnimation, ImageView actionFavourite,
      ImageView actionLiveStream, ImageView actionSignal, ConstraintLayout container,
      View dividerLine, FavoriteBetTypeItemViewVioce eventItemViewNovice, ImageView ivCornerKick,
      ImageView ivHalfScores, LinearLayout llHomeTeam, LinearLayout llMarketsCount,
      ConstraintLayout llPartScores, TextView tvAwayTeam, TextView tvAwayTeamRedCards,
      TextView tvAwayTeamScores, TextView tvAwayTeamYellowCards, TextView tvCornerScores,
      TextView tvHalfScores, TextView tvHomeTeam, TextView tvHomeTeamRedCards,
      TextView tvHomeTeamScores, TextView tvHomeTeamYellowCards, TextView tvMarketsCount,
      TextView tvScoreScoregap, TextView tvScoreSencond, TextView tvScoreTeamsTotalScore,
      TextView tvTime) {
    // Java requires the superclass constructor to run before any field assignment, so the base
    // binding state exists before the view fields are filled.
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
   * The only way this class offers to change the model; the concrete subclass supplies the body.
   */
  public abstract void setM(@Nullable EventUiModel m);

  @Nullable
  public EventUiModel getM() {
    return mM;
  }

  @NonNull
  public static FavoriteItemMatchListEventNoviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, which makes this the same as the four-argument
    // overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FavoriteItemMatchListEventNoviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is not attached and any layout parameters on its root
    // element are not applied until a parent adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FavoriteItemMatchListEventNoviceBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one, again with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteItemMatchListEventNoviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout's resource id, so the result is always typed as this binding regardless
    // of the parent given.
    return ViewDataBinding.<FavoriteItemMatchListEventNoviceBinding>inflateInternal(inflater, R.layout.favorite_item_match_list_event_novice, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FavoriteItemMatchListEventNoviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view tree that the caller must add to
    // a container itself.
    return ViewDataBinding.<FavoriteItemMatchListEventNoviceBinding>inflateInternal(inflater, R.layout.favorite_item_match_list_event_novice, null, false, component);
  }

  @Deprecated
  public static FavoriteItemMatchListEventNoviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call returns a general binding for the given layout id, and the cast narrows
    // it to this type.
    return (FavoriteItemMatchListEventNoviceBinding)bind(component, view, R.layout.favorite_item_match_list_event_novice);
  }
}
