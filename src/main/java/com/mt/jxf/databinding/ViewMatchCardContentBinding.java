/*
 * Binds the match card layout: a left and a right side, each with a team image, team name, score
 * container and score, odds text and a Lottie animation view, plus league name, league count, time
 * and a middle label. inflate builds the tree from the layout resource and hands the root to bind.
 * bind resolves all seventeen children by id, from iv_team_left through tv_time. It returns a
 * binding only when every lookup succeeds, so each field in a returned instance refers to a view
 * that was present at bind time. Otherwise it throws an exception naming the first id it could not
 * find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.runtime.widget.MarqueeTextView;
import com.mt.jxf.R;

public final class ViewMatchCardContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTeamLeft;

  @NonNull
  public final ImageView ivTeamRight;

  @NonNull
  public final LinearLayout llLeagueCount;

  /**
   * Typed as ConstraintLayout, as is llRightScore below, so callers must treat both score
   * containers as ConstraintLayouts whatever their names suggest.
   */
  @NonNull
  public final ConstraintLayout llLeftScore;

  @NonNull
  public final ConstraintLayout llRightScore;

  /**
   * One animation view per side; the left and right views are separate objects, so each side is
   * driven on its own.
   */
  @NonNull
  public final LottieAnimationView lottieLeftOddsChanged;

  @NonNull
  public final LottieAnimationView lottieRightOddsChanged;

  @NonNull
  public final TextView tvLeagueCount;

  /**
   * Uses the marquee widget type rather than a plain TextView, and bind requires the view with
   * this id to be of that class.
   */
  @NonNull
  public final MarqueeTextView tvLeagueName;

  @NonNull
  public final TextView tvLeftOdds;

  @NonNull
  public final TextView tvLeftScore;

  @NonNull
  public final TextView tvMiddleLabel;

  @NonNull
  public final TextView tvRightOdds;

  @NonNull
  public final TextView tvRightScore;

  @NonNull
  public final TextView tvTeamLeft;

  @NonNull
  public final TextView tvTeamRight;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameter order matches the order of the fields and of the lookups in bind; the constructor
   * assigns them without checking.
   */
  public ViewMatchCardContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTeamLeft, @NonNull ImageView ivTeamRight,
      @NonNull LinearLayout llLeagueCount, @NonNull ConstraintLayout llLeftScore,
      @NonNull ConstraintLayout llRightScore, @NonNull LottieAnimationView lottieLeftOddsChanged,
      @NonNull LottieAnimationView lottieRightOddsChanged, @NonNull TextView tvLeagueCount,
      @NonNull MarqueeTextView tvLeagueName, @NonNull TextView tvLeftOdds,
      @NonNull TextView tvLeftScore, @NonNull TextView tvMiddleLabel,
      @NonNull TextView tvRightOdds, @NonNull TextView tvRightScore, @NonNull TextView tvTeamLeft,
      @NonNull TextView tvTeamRight, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivTeamLeft = ivTeamLeft;
    this.ivTeamRight = ivTeamRight;
    this.llLeagueCount = llLeagueCount;
    this.llLeftScore = llLeftScore;
    this.llRightScore = llRightScore;
    this.lottieLeftOddsChanged = lottieLeftOddsChanged;
    this.lottieRightOddsChanged = lottieRightOddsChanged;
    this.tvLeagueCount = tvLeagueCount;
    this.tvLeagueName = tvLeagueName;
    this.tvLeftOdds = tvLeftOdds;
    this.tvLeftScore = tvLeftScore;
    this.tvMiddleLabel = tvMiddleLabel;
    this.tvRightOdds = tvRightOdds;
    this.tvRightScore = tvRightScore;
    this.tvTeamLeft = tvTeamLeft;
    this.tvTeamRight = tvTeamRight;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchCardContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the card with no parent, so it has no container layout params until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attachment waits for addView below, so
    // bind always receives the card's own root.
    View root = inflater.inflate(R.layout.view_match_card_content, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMatchCardContentBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Ids use snake_case and fields use camelCase, so R.id.lottie_left_odds_changed fills
      // lottieLeftOddsChanged; renaming an id in the layout changes which constant this lookup
      // needs.
      id = R.id.iv_team_left;
      ImageView ivTeamLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamLeft == null) {
        break missingId;
      }

      id = R.id.iv_team_right;
      ImageView ivTeamRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamRight == null) {
        break missingId;
      }

      id = R.id.ll_league_count;
      LinearLayout llLeagueCount = ViewBindings.findChildViewById(rootView, id);
      if (llLeagueCount == null) {
        break missingId;
      }

      id = R.id.ll_left_score;
      ConstraintLayout llLeftScore = ViewBindings.findChildViewById(rootView, id);
      if (llLeftScore == null) {
        break missingId;
      }

      id = R.id.ll_right_score;
      ConstraintLayout llRightScore = ViewBindings.findChildViewById(rootView, id);
      if (llRightScore == null) {
        break missingId;
      }

      id = R.id.lottie_left_odds_changed;
      LottieAnimationView lottieLeftOddsChanged = ViewBindings.findChildViewById(rootView, id);
      if (lottieLeftOddsChanged == null) {
        break missingId;
      }

      id = R.id.lottie_right_odds_changed;
      LottieAnimationView lottieRightOddsChanged = ViewBindings.findChildViewById(rootView, id);
      if (lottieRightOddsChanged == null) {
        break missingId;
      }

      id = R.id.tv_league_count;
      TextView tvLeagueCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueCount == null) {
        break missingId;
      }

      id = R.id.tv_league_name;
      MarqueeTextView tvLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = R.id.tv_left_odds;
      TextView tvLeftOdds = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftOdds == null) {
        break missingId;
      }

      id = R.id.tv_left_score;
      TextView tvLeftScore = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftScore == null) {
        break missingId;
      }

      id = R.id.tv_middle_label;
      TextView tvMiddleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleLabel == null) {
        break missingId;
      }

      id = R.id.tv_right_odds;
      TextView tvRightOdds = ViewBindings.findChildViewById(rootView, id);
      if (tvRightOdds == null) {
        break missingId;
      }

      id = R.id.tv_right_score;
      TextView tvRightScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRightScore == null) {
        break missingId;
      }

      id = R.id.tv_team_left;
      TextView tvTeamLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamLeft == null) {
        break missingId;
      }

      id = R.id.tv_team_right;
      TextView tvTeamRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamRight == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the card's root element is a ConstraintLayout; any other root type throws
      // a ClassCastException here, after every child has been found.
      return new ViewMatchCardContentBinding((ConstraintLayout) rootView, ivTeamLeft, ivTeamRight,
          llLeagueCount, llLeftScore, llRightScore, lottieLeftOddsChanged, lottieRightOddsChanged,
          tvLeagueCount, tvLeagueName, tvLeftOdds, tvLeftScore, tvMiddleLabel, tvRightOdds,
          tvRightScore, tvTeamLeft, tvTeamRight, tvTime);
    }
    // Only a break reaches this line, so id names the first missing view in lookup order. If both
    // iv_team_left and tv_time are absent, the message names iv_team_left, because its lookup runs
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
