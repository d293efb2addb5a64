/*
 * Abstract data-binding holder for layout_match_detail_video_player_info. It exposes the layout's
 * container, both team logo ImageViews, the vs image and the score row as final fields, and keeps
 * the bound MatchDetailViewModel in mViewModel. The static inflate and bind helpers all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, so callers get back
 * the concrete subclass for the layout, such as the Impl in this package. setViewModel is left to
 * that subclass, which stores the model and schedules a rebind.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.MatchDetailViewModel;

public abstract class LayoutMatchDetailVideoPlayerInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivAwayTeamLogo;

  @NonNull
  public final ImageView ivHomeTeamLogo;

  @NonNull
  public final ImageView ivVs;

  @NonNull
  public final LinearLayout llScore;

  /**
   * Holds the last model given to setViewModel and is null until one is set; getViewModel returns
   * it as-is.
   */
  @Bindable
  protected MatchDetailViewModel mViewModel;

  /**
   * Only the views are stored here; _localFieldCount tells the base class how many observable
   * slots the subclass will register, and the Impl passes 4.
   */
  public LayoutMatchDetailVideoPlayerInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, ImageView ivAwayTeamLogo,
      ImageView ivHomeTeamLogo, ImageView ivVs, LinearLayout llScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivAwayTeamLogo = ivAwayTeamLogo;
    this.ivHomeTeamLogo = ivHomeTeamLogo;
    this.ivVs = ivVs;
    this.llScore = llScore;
  }

  /**
   * Implementations must store the model and schedule a rebind; null is accepted and is read as
   * having no event data.
   */
  public abstract void setViewModel(@Nullable MatchDetailViewModel viewModel);

  @Nullable
  public MatchDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent and creates the view without a parent container.
   */
  @NonNull
  public static LayoutMatchDetailVideoPlayerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMatchDetailVideoPlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every non-bind factory ends in this deprecated overload; with attachToRoot true the inflated
   * view is added to root by the inflater.
   */
  @NonNull
  @Deprecated
  public static LayoutMatchDetailVideoPlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMatchDetailVideoPlayerInfoBinding>inflateInternal(inflater, R.layout.layout_match_detail_video_player_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutMatchDetailVideoPlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMatchDetailVideoPlayerInfoBinding>inflateInternal(inflater, R.layout.layout_match_detail_video_player_info, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static LayoutMatchDetailVideoPlayerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMatchDetailVideoPlayerInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutMatchDetailVideoPlayerInfoBinding)bind(component, view, R.layout.layout_match_detail_video_player_info);
  }
}
