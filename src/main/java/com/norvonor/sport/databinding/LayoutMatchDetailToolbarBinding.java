/*
 * Exposes typed references to the views of the match detail toolbar layout, plus the match detail
 * view model bound to them. Callers get an instance in one of two ways: the static inflate
 * overloads build a new view tree from R.layout.layout_match_detail_toolbar, and bind wraps a tree
 * that already exists. Each of these hands the work to the data binding library, which returns the
 * concrete subclass. That subclass implements setViewModel and writes the model's values into
 * these views when bindings run.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.MatchDetailViewModel;

public abstract class LayoutMatchDetailToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final ImageView actionFavourite;

  @NonNull
  public final ImageView actionNavOrderListPage;

  @NonNull
  public final View actionShowMatchesBottomSheet;

  @NonNull
  public final Barrier barrierStart;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View dividerVertical;

  @NonNull
  public final FrameLayout flBetRecordContainer;

  @NonNull
  public final ConstraintLayout flCollapsedCenterTitle;

  @NonNull
  public final ConstraintLayout flTitle;

  @NonNull
  public final ImageView headerView;

  @NonNull
  public final ImageView ivBetRecord;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivCollapsedTitle;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivVs;

  @NonNull
  public final LinearLayout llCollapsedTitle;

  @NonNull
  public final LinearLayout llScoreTitle;

  @NonNull
  public final View redDotView;

  @NonNull
  public final View space;

  @NonNull
  public final LinearLayoutCompat topActionContainer;

  @NonNull
  public final TextView tvAwayTeam;

  @NonNull
  public final TextView tvAwayTeamRedCards;

  @NonNull
  public final TextView tvAwayTeamYellowCards;

  @NonNull
  public final TextView tvCollapsedTitle;

  @NonNull
  public final TextView tvHomeTeam;

  @NonNull
  public final TextView tvHomeTeamRedCards;

  @NonNull
  public final TextView tvHomeTeamYellowCards;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView virtualHomeTeamX;

  @Bindable
  protected MatchDetailViewModel mViewModel;

  /**
   * Receives views that the subclass has already located in the inflated tree and stores them in
   * final fields, so each reference stays fixed for the life of the binding. _localFieldCount
   * tells the base class how many observable sources the subclass may watch.
   */
  public LayoutMatchDetailToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionBack, ImageView actionFavourite, ImageView actionNavOrderListPage,
      View actionShowMatchesBottomSheet, Barrier barrierStart, ConstraintLayout container,
      View dividerVertical, FrameLayout flBetRecordContainer,
      ConstraintLayout flCollapsedCenterTitle, ConstraintLayout flTitle, ImageView headerView,
      ImageView ivBetRecord, ImageView ivCircle, ImageView ivCollapsedTitle, ImageView ivMore,
      ImageView ivVs, LinearLayout llCollapsedTitle, LinearLayout llScoreTitle, View redDotView,
      View space, LinearLayoutCompat topActionContainer, TextView tvAwayTeam,
      TextView tvAwayTeamRedCards, TextView tvAwayTeamYellowCards, TextView tvCollapsedTitle,
      TextView tvHomeTeam, TextView tvHomeTeamRedCards, TextView tvHomeTeamYellowCards,
      TextView tvTime, TextView virtualHomeTeamX) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBack = actionBack;
    this.actionFavourite = actionFavourite;
    this.actionNavOrderListPage = actionNavOrderListPage;
    this.actionShowMatchesBottomSheet = actionShowMatchesBottomSheet;
    this.barrierStart = barrierStart;
    this.container = container;
    this.dividerVertical = dividerVertical;
    this.flBetRecordContainer = flBetRecordContainer;
    this.flCollapsedCenterTitle = flCollapsedCenterTitle;
    this.flTitle = flTitle;
    this.headerView = headerView;
    this.ivBetRecord = ivBetRecord;
    this.ivCircle = ivCircle;
    this.ivCollapsedTitle = ivCollapsedTitle;
    this.ivMore = ivMore;
    this.ivVs = ivVs;
    this.llCollapsedTitle = llCollapsedTitle;
    this.llScoreTitle = llScoreTitle;
    this.redDotView = redDotView;
    this.space = space;
    this.topActionContainer = topActionContainer;
    this.tvAwayTeam = tvAwayTeam;
    this.tvAwayTeamRedCards = tvAwayTeamRedCards;
    this.tvAwayTeamYellowCards = tvAwayTeamYellowCards;
    this.tvCollapsedTitle = tvCollapsedTitle;
    this.tvHomeTeam = tvHomeTeam;
    this.tvHomeTeamRedCards = tvHomeTeamRedCards;
    this.tvHomeTeamYellowCards = tvHomeTeamYellowCards;
    this.tvTime = tvTime;
    this.virtualHomeTeamX = virtualHomeTeamX;
  }

  /**
   * The subclass implements this: it registers for change events on the model and schedules a
   * rebind. Passing null makes the views fall back to the state they show when there is no event.
   */
  public abstract void setViewModel(@Nullable MatchDetailViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null if it has not been called yet.
   */
  @Nullable
  public MatchDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; the default
   * binding component is used.
   */
  @NonNull
  public static LayoutMatchDetailToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works like the one-argument form, but the parent supplies layout params. When attachToParent
   * is true, the root is also added to parent.
   */
  @NonNull
  public static LayoutMatchDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with an explicit binding component, which is how custom binding adapters can be
   * supplied. The cast holds because the library maps this layout id to this type.
   */
  @Deprecated
  @NonNull
  public static LayoutMatchDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (LayoutMatchDetailToolbarBinding)ViewDataBinding.<LayoutMatchDetailToolbarBinding>inflateInternal(inflater, R.layout.layout_match_detail_toolbar, parent, attachToParent, component);
  }

  /**
   * Same as the four-argument form with no parent and no attachment.
   */
  @Deprecated
  @NonNull
  public static LayoutMatchDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutMatchDetailToolbarBinding)ViewDataBinding.<LayoutMatchDetailToolbarBinding>inflateInternal(inflater, R.layout.layout_match_detail_toolbar, null, false, component);
  }

  /**
   * Wraps a view tree that was inflated elsewhere; the view should be the root of a tree built
   * from this layout, because the lookup goes by that layout id.
   */
  public static LayoutMatchDetailToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMatchDetailToolbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutMatchDetailToolbarBinding)bind(component, view, R.layout.layout_match_detail_toolbar);
  }
}
