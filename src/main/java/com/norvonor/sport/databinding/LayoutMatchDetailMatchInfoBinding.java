/*
 * Gives typed, final references to the views of the match-info layout (team names and logos,
 * scores, red and yellow card counts, corner and half-time scores, match time, a progress bar and
 * a list), together with the MatchDetailViewModel they display. Callers get an instance from an
 * inflate overload, which builds the view tree from the layout resource, or from bind, which wraps
 * a tree that already exists. Each overload without a component argument forwards to one that
 * takes DataBindingUtil's default component. The view model is pushed in through setViewModel,
 * which a concrete subclass implements.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.MatchDetailViewModel;

/**
 * Abstract because the code that copies view-model values into these views belongs to a subclass;
 * this type fixes only the view fields and the factory methods.
 */
public abstract class LayoutMatchDetailMatchInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionNavAnimPage;

  @NonNull
  public final TextView actionNavLivePage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout flAwayTeamLogo;

  @NonNull
  public final FrameLayout flHomeTeamLogo;

  @NonNull
  public final FrameLayout flList;

  @NonNull
  public final ImageView ivAwayTeamLogo;

  @NonNull
  public final ImageView ivCornerKick;

  @NonNull
  public final ImageView ivHalfScores;

  @NonNull
  public final ImageView ivHomeTeamLogo;

  @NonNull
  public final ImageView ivN;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llAwayTeamCards;

  @NonNull
  public final LinearLayout llFunctions;

  @NonNull
  public final LinearLayout llHomeTeamCards;

  @NonNull
  public final LinearLayout llNotStarted;

  @NonNull
  public final LinearLayout llTeamScores;

  @NonNull
  public final ProgressBar matchProgressBar;

  @NonNull
  public final ImageView showDisclaimerPopup;

  @NonNull
  public final TextView tvAwayTeam;

  @NonNull
  public final TextView tvAwayTeamRedCards;

  @NonNull
  public final TextView tvAwayTeamScore;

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
  public final TextView tvHomeTeamScore;

  @NonNull
  public final TextView tvHomeTeamYellowCards;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeNotStarted;

  @NonNull
  public final TextView tvVs;

  @Bindable
  protected MatchDetailViewModel mViewModel;

  /**
   * Receives views that the subclass has already located in the inflated tree, and stores each in
   * its field. _localFieldCount sizes the base class's table of observed sources, so the subclass
   * may register ids from 0 up to that count minus one.
   */
  public LayoutMatchDetailMatchInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView actionNavAnimPage, TextView actionNavLivePage,
      ConstraintLayout container, FrameLayout flAwayTeamLogo, FrameLayout flHomeTeamLogo,
      FrameLayout flList, ImageView ivAwayTeamLogo, ImageView ivCornerKick,
      ImageView ivHalfScores, ImageView ivHomeTeamLogo, ImageView ivN, RecyclerView list,
      LinearLayout llAwayTeamCards, LinearLayout llFunctions, LinearLayout llHomeTeamCards,
      LinearLayout llNotStarted, LinearLayout llTeamScores, ProgressBar matchProgressBar,
      ImageView showDisclaimerPopup, TextView tvAwayTeam, TextView tvAwayTeamRedCards,
      TextView tvAwayTeamScore, TextView tvAwayTeamYellowCards, TextView tvCornerScores,
      TextView tvHalfScores, TextView tvHomeTeam, TextView tvHomeTeamRedCards,
      TextView tvHomeTeamScore, TextView tvHomeTeamYellowCards, TextView tvTime,
      TextView tvTimeNotStarted, TextView tvVs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionNavAnimPage = actionNavAnimPage;
    this.actionNavLivePage = actionNavLivePage;
    this.container = container;
    this.flAwayTeamLogo = flAwayTeamLogo;
    this.flHomeTeamLogo = flHomeTeamLogo;
    this.flList = flList;
    this.ivAwayTeamLogo = ivAwayTeamLogo;
    this.ivCornerKick = ivCornerKick;
    this.ivHalfScores = ivHalfScores;
    this.ivHomeTeamLogo = ivHomeTeamLogo;
    this.ivN = ivN;
    this.list = list;
    this.llAwayTeamCards = llAwayTeamCards;
    this.llFunctions = llFunctions;
    this.llHomeTeamCards = llHomeTeamCards;
    this.llNotStarted = llNotStarted;
    this.llTeamScores = llTeamScores;
    this.matchProgressBar = matchProgressBar;
    this.showDisclaimerPopup = showDisclaimerPopup;
    this.tvAwayTeam = tvAwayTeam;
    this.tvAwayTeamRedCards = tvAwayTeamRedCards;
    this.tvAwayTeamScore = tvAwayTeamScore;
    this.tvAwayTeamYellowCards = tvAwayTeamYellowCards;
    this.tvCornerScores = tvCornerScores;
    this.tvHalfScores = tvHalfScores;
    this.tvHomeTeam = tvHomeTeam;
    this.tvHomeTeamRedCards = tvHomeTeamRedCards;
    this.tvHomeTeamScore = tvHomeTeamScore;
    this.tvHomeTeamYellowCards = tvHomeTeamYellowCards;
    this.tvTime = tvTime;
    this.tvTimeNotStarted = tvTimeNotStarted;
    this.tvVs = tvVs;
  }

  /**
   * Implemented by a concrete subclass; getViewModel only reads back what that implementation
   * stored in mViewModel.
   */
  public abstract void setViewModel(@Nullable MatchDetailViewModel viewModel);

  @Nullable
  public MatchDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Produces a detached tree (no parent, not attached) by way of the two-argument overload with
   * the default component.
   */
  @NonNull
  public static LayoutMatchDetailMatchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, becomes the parent of the new
   * tree; the default component is filled in before delegating.
   */
  @NonNull
  public static LayoutMatchDetailMatchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the sibling below; inflateInternal inflates the layout
   * resource and returns its binding, typed to this class by the type argument.
   */
  @NonNull
  @Deprecated
  public static LayoutMatchDetailMatchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMatchDetailMatchInfoBinding>inflateInternal(inflater, R.layout.layout_match_detail_match_info, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null root and attachToRoot false, so the returned root
   * view has no parent.
   */
  @NonNull
  @Deprecated
  public static LayoutMatchDetailMatchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMatchDetailMatchInfoBinding>inflateInternal(inflater, R.layout.layout_match_detail_match_info, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout, for example one found inside a larger
   * screen; uses the default component.
   */
  public static LayoutMatchDetailMatchInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Finds or creates the binding for view against this layout resource, then casts it to this
   * type.
   */
  @Deprecated
  public static LayoutMatchDetailMatchInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutMatchDetailMatchInfoBinding)bind(component, view, R.layout.layout_match_detail_match_info);
  }
}
