/*
 * Exposes the views of the score-board layout (home and away logos, the score row, the match time,
 * and a frame and clickable container named for data analysis) and holds the MatchDetailViewModel
 * shown in them. Callers get an instance from inflate or bind. The overloads without a component
 * pass DataBindingUtil's default one, and all of them end in inflateInternal or bind with the
 * score-board layout resource. LayoutMatchDetailScoreBoardBindingImpl supplies setViewModel and
 * the logic that fills the views.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.MatchDetailViewModel;

public abstract class LayoutMatchDetailScoreBoardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clickFullDataAnyalsView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FrameLayout flDataAnalysis;

  @NonNull
  public final ImageView ivAwayTeamLogo;

  @NonNull
  public final ImageView ivHomeTeamLogo;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final ImageView navScoreBoardPage;

  @NonNull
  public final TextView tvTime;

  /**
   * Set by the subclass's setViewModel before it requests a rebind; executeBindings reads it once
   * per pass.
   */
  @Bindable
  protected MatchDetailViewModel mViewModel;

  /**
   * Only eight views get public fields; the score and name texts have no id and are kept privately
   * by the subclass. The argument order must match the subclass's super call, which takes each
   * view from its mapped array.
   */
  public LayoutMatchDetailScoreBoardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clickFullDataAnyalsView, RelativeLayout container,
      FrameLayout flDataAnalysis, ImageView ivAwayTeamLogo, ImageView ivHomeTeamLogo,
      LinearLayout llScore, ImageView navScoreBoardPage, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickFullDataAnyalsView = clickFullDataAnyalsView;
    this.container = container;
    this.flDataAnalysis = flDataAnalysis;
    this.ivAwayTeamLogo = ivAwayTeamLogo;
    this.ivHomeTeamLogo = ivHomeTeamLogo;
    this.llScore = llScore;
    this.navScoreBoardPage = navScoreBoardPage;
    this.tvTime = tvTime;
  }

  public abstract void setViewModel(@Nullable MatchDetailViewModel viewModel);

  @Nullable
  public MatchDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutMatchDetailScoreBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMatchDetailScoreBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the score-board layout under root, attaches it only if attachToRoot
   * is true, and returns the binding made for it.
   */
  @NonNull
  @Deprecated
  public static LayoutMatchDetailScoreBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMatchDetailScoreBoardBinding>inflateInternal(inflater, R.layout.layout_match_detail_score_board, root, attachToRoot, component);
  }

  /**
   * A null root and no attach, so the returned tree is detached.
   */
  @NonNull
  @Deprecated
  public static LayoutMatchDetailScoreBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMatchDetailScoreBoardBinding>inflateInternal(inflater, R.layout.layout_match_detail_score_board, null, false, component);
  }

  public static LayoutMatchDetailScoreBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fetches or creates the binding for an existing tree of this layout and casts it to this type.
   */
  @Deprecated
  public static LayoutMatchDetailScoreBoardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutMatchDetailScoreBoardBinding)bind(component, view, R.layout.layout_match_detail_score_board);
  }
}
