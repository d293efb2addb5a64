/*
 * Abstract binding for the favorite_item_match_list_event layout. It exposes twenty-eight view
 * fields: fifteen TextViews, six ImageViews, three LinearLayouts, two ConstraintLayouts, one plain
 * View and one FavoriteBetTypeItemView. It also has a single bindable EventUiModel. The
 * constructor only stores the views a subclass passes in. The static inflate and bind overloads
 * fill in the default component when none is given and call the ViewDataBinding helpers with this
 * layout id.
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
import com.mt.jxf.ui.favorite.FavoriteBetTypeItemView;

/**
 * All view fields are final and non-null, so the references are fixed for the life of the binding.
 */
public abstract class FavoriteItemMatchListEventBinding extends ViewDataBinding {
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
   * The only field with a project-specific view type; the others are platform or ConstraintLayout
   * views.
   */
  @NonNull
  public final FavoriteBetTypeItemView eventItemView;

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

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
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

  /**
   * This is the only bindable variable. Unlike the bet-type bindings, there is no view-model
   * variable here.
   */
  @Bindable
  protected EventUiModel mM;

  /**
   * Parameters follow the field order and are stored as they are. _localFieldCount goes to
   * ViewDataBinding and sets how many observables a subclass can register.
   */
  public FavoriteItemMatchListEventBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView actionAnimation, ImageView actionFavourite,
      ImageView actionLiveStream, ImageView actionSignal, ConstraintLayout container,
      FavoriteBetTypeItemView eventItemView, ImageView ivCornerKick, ImageView ivHalfScores,
      LinearLayout llAwayTeam, LinearLayout llHomeTeam, LinearLayout llMarketsCount,
      ConstraintLayout llPartScores, View space, TextView tvAwayTeam, TextView tvAwayTeamRedCards,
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
   * A subclass stores the model in mM and schedules the rebind.
   */
  public abstract void setM(@Nullable EventUiModel m);

  @Nullable
  public EventUiModel getM() {
    return mM;
  }

  @NonNull
  public static FavoriteItemMatchListEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FavoriteItemMatchListEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavoriteItemMatchListEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is created detached.
    return ViewDataBinding.<FavoriteItemMatchListEventBinding>inflateInternal(inflater, R.layout.favorite_item_match_list_event, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FavoriteItemMatchListEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FavoriteItemMatchListEventBinding>inflateInternal(inflater, R.layout.favorite_item_match_list_event, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static FavoriteItemMatchListEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoriteItemMatchListEventBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from favorite_item_match_list_event.
    return (FavoriteItemMatchListEventBinding)bind(component, view, R.layout.favorite_item_match_list_event);
  }
}
