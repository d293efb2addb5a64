/*
 * Keeps typed references to every view in the quick_item_match_list_event_novice layout, along
 * with one bindable EventUiModel. Callers obtain an instance in one of two ways: the static
 * inflate overloads build a new view tree from that layout, and bind wraps a tree that was already
 * inflated. Every factory path goes through ViewDataBinding and substitutes DataBindingUtil's
 * default component when the caller gives none. The constructor only stores the views it receives,
 * and a concrete subclass supplies setM.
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
import com.norvonor.sport.ui.pages.matches.widget.QuickBetTypeItemNoviceView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

/**
 * The class is abstract, so the inflate and bind factories always return an instance of a subclass
 * that implements setM.
 */
public abstract class QuickItemMatchListEventNoviceBinding extends ViewDataBinding {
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
  public final QuickBetTypeItemNoviceView eventItemViewNovice;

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

  public QuickItemMatchListEventNoviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView actionAnimation, ImageView actionFavourite,
      ImageView actionLiveStream, ImageView actionSignal, ConstraintLayout container,
      View dividerLine, QuickBetTypeItemNoviceView eventItemViewNovice, ImageView ivCornerKick,
      ImageView ivHalfScores, LinearLayout llHomeTeam, LinearLayout llMarketsCount,
      ConstraintLayout llPartScores, TextView tvAwayTeam, TextView tvAwayTeamRedCards,
      TextView tvAwayTeamScores, TextView tvAwayTeamYellowCards, TextView tvCornerScores,
      TextView tvHalfScores, TextView tvHomeTeam, TextView tvHomeTeamRedCards,
      TextView tvHomeTeamScores, TextView tvHomeTeamYellowCards, TextView tvMarketsCount,
      TextView tvScoreScoregap, TextView tvScoreSencond, TextView tvScoreTeamsTotalScore,
      TextView tvTime) {
    // The base class must receive the component, the root view and the local field count before
    // the view fields are assigned. Java requires super to be called first anyway.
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
   * Each concrete subclass implements this setter. It takes a nullable model, so passing null is
   * allowed.
   */
  public abstract void setM(@Nullable EventUiModel m);

  @Nullable
  public EventUiModel getM() {
    return mM;
  }

  /**
   * This delegates to the (inflater, component) overload with the default component. That overload
   * then inflates with root null and attachToRoot false, so the new tree comes back detached.
   */
  @NonNull
  public static QuickItemMatchListEventNoviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, LayoutInflater adds the new tree to root. When it is false, root
   * only supplies the layout params and the caller attaches the tree later.
   */
  @NonNull
  public static QuickItemMatchListEventNoviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickItemMatchListEventNoviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.quick_item_match_list_event_novice through DataBindingUtil
    // and returns the binding created for that tree.
    return ViewDataBinding.<QuickItemMatchListEventNoviceBinding>inflateInternal(inflater, R.layout.quick_item_match_list_event_novice, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static QuickItemMatchListEventNoviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the inflated views get no parent layout params
    // until the caller adds them somewhere.
    return ViewDataBinding.<QuickItemMatchListEventNoviceBinding>inflateInternal(inflater, R.layout.quick_item_match_list_event_novice, null, false, component);
  }

  /**
   * Use this on a view that was already inflated from this layout, for example one found inside a
   * larger tree. It passes the default component.
   */
  public static QuickItemMatchListEventNoviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuickItemMatchListEventNoviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast here. The layout id tells it
    // which binding class to create for the view.
    return (QuickItemMatchListEventNoviceBinding)bind(component, view, R.layout.quick_item_match_list_event_novice);
  }
}
