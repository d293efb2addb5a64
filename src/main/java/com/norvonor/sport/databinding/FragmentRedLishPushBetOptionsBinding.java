/*
 * Declares the views of the bet-options layout plus a bindable adapter and view model, for a data
 * binding whose concrete subclass does the binding work. The constructor only stores the views it
 * receives, and each getter returns whatever its abstract setter last stored. All inflate
 * overloads reach inflateInternal with R.layout.fragment_red_lish_push_bet_options and supply the
 * default binding component when the caller gives none. bind wraps a view already inflated from
 * that layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.runtime.widget.MarqueeTextView;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.test.RedListPushBetOptionsAdapter;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.test.RedListPushBetOptionsViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FragmentRedLishPushBetOptionsBinding extends ViewDataBinding {
  /**
   * Each view reference is final and annotated non-null, set once by the constructor, so the
   * binding points at the same views for its whole lifetime.
   */
  @NonNull
  public final TextView actionAddedToFavorites;

  @NonNull
  public final ConstraintLayout actionPlaceBet;

  @NonNull
  public final FrameLayout betOptionsContainer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivAwayTeamLogo;

  @NonNull
  public final ImageView ivCompetitionLogo;

  @NonNull
  public final ImageView ivHomeTeamLogo;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LottieAnimationView loadingSkeleton;

  @NonNull
  public final LinearLayout midContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final MarqueeTextView tvAwayTeamName;

  @NonNull
  public final MarqueeTextView tvHomeTeamName;

  @NonNull
  public final TextView tvMatchStatus;

  @NonNull
  public final TextView tvPlaceBet;

  @NonNull
  public final TextView tvVS;

  /**
   * Read through getAdapter and written by the subclass's setAdapter.
   */
  @Bindable
  protected RedListPushBetOptionsAdapter mAdapter;

  @Bindable
  protected RedListPushBetOptionsViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding to size the observation slots. The other
   * arguments are stored in the order of the parameter list, so callers must pass the views in
   * that order.
   */
  public FragmentRedLishPushBetOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView actionAddedToFavorites, ConstraintLayout actionPlaceBet,
      FrameLayout betOptionsContainer, ConstraintLayout container, ImageView ivAwayTeamLogo,
      ImageView ivCompetitionLogo, ImageView ivHomeTeamLogo, RecyclerView list,
      LottieAnimationView loadingSkeleton, LinearLayout midContainer,
      ShimmerFrameLayout shimmerFrameLayout, LinearLayout topContainer,
      MarqueeTextView tvAwayTeamName, MarqueeTextView tvHomeTeamName, TextView tvMatchStatus,
      TextView tvPlaceBet, TextView tvVS) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAddedToFavorites = actionAddedToFavorites;
    this.actionPlaceBet = actionPlaceBet;
    this.betOptionsContainer = betOptionsContainer;
    this.container = container;
    this.ivAwayTeamLogo = ivAwayTeamLogo;
    this.ivCompetitionLogo = ivCompetitionLogo;
    this.ivHomeTeamLogo = ivHomeTeamLogo;
    this.list = list;
    this.loadingSkeleton = loadingSkeleton;
    this.midContainer = midContainer;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.topContainer = topContainer;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvHomeTeamName = tvHomeTeamName;
    this.tvMatchStatus = tvMatchStatus;
    this.tvPlaceBet = tvPlaceBet;
    this.tvVS = tvVS;
  }

  /**
   * Returns null until setAdapter has stored a value.
   */
  @Nullable
  public RedListPushBetOptionsAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Left abstract, so the subclass decides how storing a new adapter affects the bound views.
   */
  public abstract void setAdapter(@Nullable RedListPushBetOptionsAdapter adapter);

  @Nullable
  public RedListPushBetOptionsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable RedListPushBetOptionsViewModel viewModel);

  /**
   * Inflates with no parent and without attaching, by way of the overload that passes null and
   * false.
   */
  @NonNull
  public static FragmentRedLishPushBetOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the parent and the attach choice on to inflateInternal, filling in the default
   * component.
   */
  @NonNull
  public static FragmentRedLishPushBetOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRedLishPushBetOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentRedLishPushBetOptionsBinding>inflateInternal(inflater, R.layout.fragment_red_lish_push_bet_options, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRedLishPushBetOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRedLishPushBetOptionsBinding>inflateInternal(inflater, R.layout.fragment_red_lish_push_bet_options, null, false, component);
  }

  /**
   * Returns the binding for a view inflated from this layout, looked up with the default
   * component.
   */
  public static FragmentRedLishPushBetOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRedLishPushBetOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRedLishPushBetOptionsBinding)bind(component, view, R.layout.fragment_red_lish_push_bet_options);
  }
}
