/*
 * Holds typed references to the views of the item_match_list_event_novice layout for one
 * match-list row, plus a bindable EventUiModel slot. The static inflate and bind factories pass
 * that layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the shorter
 * overloads fill in DataBindingUtil.getDefaultComponent() as the binding component. A concrete
 * subclass must implement setM, since it is abstract here. Callers get an instance from inflate or
 * bind, then set the model; the view fields are final and are assigned once, in the constructor.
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
import com.norvonor.sport.ui.pages.matches.widget.BetTypeItemNoviceView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

public abstract class ItemMatchListEventNoviceBinding extends ViewDataBinding {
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
  public final BetTypeItemNoviceView eventItemViewNovice;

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

  public ItemMatchListEventNoviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionAnimation, ImageView actionFavourite, ImageView actionLiveStream,
      ImageView actionSignal, ConstraintLayout container, View dividerLine,
      BetTypeItemNoviceView eventItemViewNovice, ImageView ivCornerKick, ImageView ivHalfScores,
      LinearLayout llHomeTeam, LinearLayout llMarketsCount, ConstraintLayout llPartScores,
      TextView tvAwayTeam, TextView tvAwayTeamRedCards, TextView tvAwayTeamScores,
      TextView tvAwayTeamYellowCards, TextView tvCornerScores, TextView tvHalfScores,
      TextView tvHomeTeam, TextView tvHomeTeamRedCards, TextView tvHomeTeamScores,
      TextView tvHomeTeamYellowCards, TextView tvMarketsCount, TextView tvScoreScoregap,
      TextView tvScoreSencond, TextView tvScoreTeamsTotalScore, TextView tvTime) {
    // Java requires the superclass constructor to run first, so the binding component, root view
    // and local-field count reach ViewDataBinding before any view field is stored.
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
   * Abstract, so every concrete binding class must decide how the model reaches the views.
   */
  public abstract void setM(@Nullable EventUiModel m);

  @Nullable
  public EventUiModel getM() {
    return mM;
  }

  @NonNull
  public static ItemMatchListEventNoviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMatchListEventNoviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of this layout for the cast in the two-argument overload to hold.
   */
  public static ItemMatchListEventNoviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchListEventNoviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is non-null, the inflated row is added to root; the layout
    // id is fixed here, so every overload yields this row type.
    return ViewDataBinding.<ItemMatchListEventNoviceBinding>inflateInternal(inflater, R.layout.item_match_list_event_novice, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMatchListEventNoviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means no parent layout parameters are applied and nothing is
    // attached.
    return ViewDataBinding.<ItemMatchListEventNoviceBinding>inflateInternal(inflater, R.layout.item_match_list_event_novice, null, false, component);
  }

  @Deprecated
  public static ItemMatchListEventNoviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind result is cast to this type, which assumes the view was inflated from this
    // same layout id.
    return (ItemMatchListEventNoviceBinding)bind(component, view, R.layout.item_match_list_event_novice);
  }
}
