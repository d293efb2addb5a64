/*
 * Declares the typed binding for the fragment_home_content layout. It holds one final field per
 * view that has an id, a nested binding for the included maintenance layout, and two bindable
 * variables: a banner adapter and a HomeContentModel. Every static inflate and bind factory ends
 * in ViewDataBinding's inflateInternal or bind with R.layout.fragment_home_content, and returns
 * whatever concrete binding the data binding runtime creates for that layout. The setters are
 * abstract so that the concrete class can record which variable changed and schedule a rebind. The
 * getters only read the protected fields that those setters fill.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.runtime.widget.banner.Banner;
import com.norvonor.sport.databinding.LayoutMaintenanceErrorBinding;
import com.norvonor.sport.ui.widget.ComboFloatView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.mt.jxf.R;
import com.mt.jxf.ui.banner.BannerAdapter;
import com.mt.jxf.ui.sport.HomeContentModel;
import com.mt.jxf.ui.sport.widget.SportSectionView;
import com.mt.jxf.ui.widget.HorizontalRecyclerView;
import com.mt.jxf.ui.widget.VerticalScrollTextSwitcher;

public abstract class FragmentHomeContentBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ComboFloatView comboFloatView;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final FrameLayout flCloseAnnouncement;

  @NonNull
  public final ImageView ivLeague;

  @NonNull
  public final ImageView ivLhj;

  @NonNull
  public final ImageView ivLiveDealer;

  @NonNull
  public final ImageView ivMoreLive;

  @NonNull
  public final ImageView ivMoreSlotMachine;

  @NonNull
  public final ConstraintLayout leagueBar;

  @NonNull
  public final ConstraintLayout lhjBar;

  @NonNull
  public final ConstraintLayout liveDealerBar;

  @NonNull
  public final LinearLayout llAnnouncement;

  /**
   * This is a binding for the included layout rather than a View, so callers reach the maintenance
   * views through it.
   */
  @NonNull
  public final LayoutMaintenanceErrorBinding maintainLayout;

  @NonNull
  public final SportSectionView rollSportView;

  @NonNull
  public final HorizontalRecyclerView rvBanner;

  @NonNull
  public final RecyclerView rvLeague;

  @NonNull
  public final RecyclerView rvLhj;

  @NonNull
  public final RecyclerView rvLiveDealer;

  @NonNull
  public final ShimmerFrameLayout shimmerBanner;

  @NonNull
  public final NestedScrollView svContainer;

  @NonNull
  public final VerticalScrollTextSwitcher textSwitcher;

  /**
   * Backing field read by getHomeBannerAdapter; the concrete setter writes it and then marks it
   * dirty.
   */
  @Bindable
  protected BannerAdapter mHomeBannerAdapter;

  /**
   * Backing field for the screen's model; its bannerList supplies the banner items and flBanner's
   * visibility flag during a rebind.
   */
  @Bindable
  protected HomeContentModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, and it is passed to
   * the superclass for its per-slot listener registrations. The views arrive already cast, so the
   * constructor only stores them.
   */
  public FragmentHomeContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ComboFloatView comboFloatView, FrameLayout flBanner,
      FrameLayout flCloseAnnouncement, ImageView ivLeague, ImageView ivLhj, ImageView ivLiveDealer,
      ImageView ivMoreLive, ImageView ivMoreSlotMachine, ConstraintLayout leagueBar,
      ConstraintLayout lhjBar, ConstraintLayout liveDealerBar, LinearLayout llAnnouncement,
      LayoutMaintenanceErrorBinding maintainLayout, SportSectionView rollSportView,
      HorizontalRecyclerView rvBanner, RecyclerView rvLeague, RecyclerView rvLhj,
      RecyclerView rvLiveDealer, ShimmerFrameLayout shimmerBanner, NestedScrollView svContainer,
      VerticalScrollTextSwitcher textSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.comboFloatView = comboFloatView;
    this.flBanner = flBanner;
    this.flCloseAnnouncement = flCloseAnnouncement;
    this.ivLeague = ivLeague;
    this.ivLhj = ivLhj;
    this.ivLiveDealer = ivLiveDealer;
    this.ivMoreLive = ivMoreLive;
    this.ivMoreSlotMachine = ivMoreSlotMachine;
    this.leagueBar = leagueBar;
    this.lhjBar = lhjBar;
    this.liveDealerBar = liveDealerBar;
    this.llAnnouncement = llAnnouncement;
    this.maintainLayout = maintainLayout;
    this.rollSportView = rollSportView;
    this.rvBanner = rvBanner;
    this.rvLeague = rvLeague;
    this.rvLhj = rvLhj;
    this.rvLiveDealer = rvLiveDealer;
    this.shimmerBanner = shimmerBanner;
    this.svContainer = svContainer;
    this.textSwitcher = textSwitcher;
  }

  /**
   * Implementations store the adapter, which may be null, and mark it for rebinding.
   */
  public abstract void setHomeBannerAdapter(@Nullable BannerAdapter homeBannerAdapter);

  @Nullable
  public BannerAdapter getHomeBannerAdapter() {
    return mHomeBannerAdapter;
  }

  public abstract void setViewModel(@Nullable HomeContentModel viewModel);

  @Nullable
  public HomeContentModel getViewModel() {
    return mViewModel;
  }

  /**
   * Convenience overload: inflates with no parent, using the default DataBindingComponent.
   */
  @NonNull
  public static FragmentHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this when a parent is known so that its layout params apply; attachToRoot decides whether
   * the inflated view is added to root.
   */
  @NonNull
  public static FragmentHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an untyped component; every inflate overload with a parent ends
   * here.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeContentBinding>inflateInternal(inflater, R.layout.fragment_home_content, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's XML layout params are not resolved against any
   * container.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeContentBinding>inflateInternal(inflater, R.layout.fragment_home_content, null, false, component);
  }

  /**
   * Binds a view that is expected to be the root of an already inflated fragment_home_content.
   */
  public static FragmentHomeContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the runtime mapping this layout id to a FragmentHomeContentBinding.
   */
  @Deprecated
  public static FragmentHomeContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeContentBinding)bind(component, view, R.layout.fragment_home_content);
  }
}
