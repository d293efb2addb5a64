/*
 * Gives typed access to the views of the match detail layout and holds the MatchDetailViewModel
 * variable that a concrete subclass binds. The fields cover an app bar with a collapsing toolbar,
 * a drawer, two ViewPager2 pagers, several frame containers and four included layouts, each of
 * which is exposed as its own binding object rather than as a view. Every field is assigned once
 * in the constructor, in parameter order. The static inflate and bind helpers all end in a
 * ViewDataBinding call with R.layout.activity_match_detail, so the returned object is tied to that
 * layout.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.MatchDetailViewModel;
import com.norvonor.sport.ui.widget.ComboFloatView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMatchDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionAnalysis;

  @NonNull
  public final View actionAnalysisPlaceholder;

  @NonNull
  public final ImageView actionNavAnimPage;

  @NonNull
  public final ImageView actionNavLivePage;

  @NonNull
  public final ImageView actionResultQuery;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * A Barrier draws nothing; it positions constrained views against the furthest edge of the views
   * it references.
   */
  @NonNull
  public final Barrier barrierActionAnalysis;

  @NonNull
  public final FrameLayout bottomSheetAnalysis;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ComboFloatView comboFloatView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FloatingActionButton fabBackToTop;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ConstraintLayout flIndicator;

  @NonNull
  public final FrameLayout flSidebarContainer;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final FrameLayout layoutAnchor;

  /**
   * Its type shows it binds the match info layout, although the field name does not say so.
   */
  @NonNull
  public final LayoutMatchDetailMatchInfoBinding layoutBehavior;

  @NonNull
  public final LayoutMatchDetailScoreBoardBinding layoutMatchDetailScoreBoard;

  @NonNull
  public final LayoutMatchDetailVideoPlayerInfoBinding layoutMatchDetailVideoPlayerInfo;

  /**
   * An included binding, not a view; its own views are reached through it, and its root view
   * through getRoot().
   */
  @NonNull
  public final LayoutMatchDetailToolbarBinding layoutToolbar;

  /**
   * A separate view from layoutToolbar, so changes to one do not reach the other.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout topFragmentContainer;

  @NonNull
  public final View viewBg;

  /**
   * viewPager and vpContentFragmentContainer are two separate pagers, so code that switches pages
   * must pick the right field.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ViewPager2 vpContentFragmentContainer;

  @Bindable
  protected MatchDetailViewModel mViewModel;

  /**
   * Subclasses pass views found in their binding array; the order of arguments here decides which
   * value fills which field, and _localFieldCount tells ViewDataBinding how many observable fields
   * to watch.
   */
  public ActivityMatchDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionAnalysis, View actionAnalysisPlaceholder, ImageView actionNavAnimPage,
      ImageView actionNavLivePage, ImageView actionResultQuery, AppBarLayout appbar,
      Barrier barrierActionAnalysis, FrameLayout bottomSheetAnalysis,
      CollapsingToolbarLayout collapsingToolbarLayout, ComboFloatView comboFloatView,
      ConstraintLayout contentLayout, CoordinatorLayout coordinatorLayout, DrawerLayout drawerLayout,
      FloatingActionButton fabBackToTop, FrameLayout flContainer, ConstraintLayout flIndicator,
      FrameLayout flSidebarContainer, MagicIndicator indicator, FrameLayout layoutAnchor,
      LayoutMatchDetailMatchInfoBinding layoutBehavior,
      LayoutMatchDetailScoreBoardBinding layoutMatchDetailScoreBoard,
      LayoutMatchDetailVideoPlayerInfoBinding layoutMatchDetailVideoPlayerInfo,
      LayoutMatchDetailToolbarBinding layoutToolbar, Toolbar toolbar,
      FrameLayout topFragmentContainer, View viewBg, ViewPager2 viewPager,
      ViewPager2 vpContentFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAnalysis = actionAnalysis;
    this.actionAnalysisPlaceholder = actionAnalysisPlaceholder;
    this.actionNavAnimPage = actionNavAnimPage;
    this.actionNavLivePage = actionNavLivePage;
    this.actionResultQuery = actionResultQuery;
    this.appbar = appbar;
    this.barrierActionAnalysis = barrierActionAnalysis;
    this.bottomSheetAnalysis = bottomSheetAnalysis;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.comboFloatView = comboFloatView;
    this.contentLayout = contentLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.fabBackToTop = fabBackToTop;
    this.flContainer = flContainer;
    this.flIndicator = flIndicator;
    this.flSidebarContainer = flSidebarContainer;
    this.indicator = indicator;
    this.layoutAnchor = layoutAnchor;
    this.layoutBehavior = layoutBehavior;
    this.layoutMatchDetailScoreBoard = layoutMatchDetailScoreBoard;
    this.layoutMatchDetailVideoPlayerInfo = layoutMatchDetailVideoPlayerInfo;
    this.layoutToolbar = layoutToolbar;
    this.toolbar = toolbar;
    this.topFragmentContainer = topFragmentContainer;
    this.viewBg = viewBg;
    this.viewPager = viewPager;
    this.vpContentFragmentContainer = vpContentFragmentContainer;
  }

  /**
   * Implementations store the view model and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable MatchDetailViewModel viewModel);

  @Nullable
  public MatchDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component and delegates to the two-argument overload, which inflates
   * without a parent.
   */
  @NonNull
  public static ActivityMatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToParent is true the inflated root is added to parent; parent may be null when not
   * attaching.
   */
  @NonNull
  public static ActivityMatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id passed here is what ties this binding type to activity_match_detail.
    return ViewDataBinding.<ActivityMatchDetailBinding>inflateInternal(inflater, R.layout.activity_match_detail, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMatchDetailBinding>inflateInternal(inflater, R.layout.activity_match_detail, null, false, component);
  }

  /**
   * The view must already be the root of an inflated activity_match_detail layout, since the
   * result is cast to this type.
   */
  public static ActivityMatchDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMatchDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMatchDetailBinding)bind(component, view, R.layout.activity_match_detail);
  }
}
