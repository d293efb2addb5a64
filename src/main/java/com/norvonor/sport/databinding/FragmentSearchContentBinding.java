/*
 * Gives typed access to the views of the search content screen. These are a history block with its
 * clear button, list and export label, a hot-leagues state layout holding football and basketball
 * lists, and a nested skeleton binding. The static inflate and bind methods go through
 * ViewDataBinding with this layout and return the concrete instance it builds. The constructor
 * only stores the views that FragmentSearchContentBindingImpl passes in after looking them up by
 * id.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.statelayout.StateLayout;
import com.norvonor.sport.R;
import com.norvonor.sport.databinding.LayoutSearchHotLeaguesSkeletonBinding;

/**
 * Binding for R.layout.fragment_search_content: the search history and the hot leagues (football, basketball) with their skeleton.
 */
public abstract class FragmentSearchContentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSearchHistory;

  @NonNull
  public final ImageView ivSearchHistoryClear;

  @NonNull
  public final RecyclerView rvSearchHistory;

  @NonNull
  public final TextView tvSearchExport;

  /**
   * A nested binding for the included skeleton layout rather than a raw view, so its own fields
   * reach the skeleton's children; the subclass builds it from the view found under this id.
   */
  @NonNull
  public final LayoutSearchHotLeaguesSkeletonBinding layoutSkeleton;

  @NonNull
  public final StateLayout stateHotLeagues;

  @NonNull
  public final RecyclerView rvSearchHotLeagueFootball;

  @NonNull
  public final RecyclerView rvSearchHotLeagueBasketball;

  /**
   * Views arrive in the order the subclass reads them from its slot array (1 to 8).
   * _localFieldCount goes straight to the base class; the subclass passes 0 because it observes no
   * fields.
   */
  protected FragmentSearchContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSearchHistory,
      ImageView ivSearchHistoryClear,
      RecyclerView rvSearchHistory,
      TextView tvSearchExport,
      LayoutSearchHotLeaguesSkeletonBinding layoutSkeleton,
      StateLayout stateHotLeagues,
      RecyclerView rvSearchHotLeagueFootball,
      RecyclerView rvSearchHotLeagueBasketball) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearchHistory = clSearchHistory;
    this.ivSearchHistoryClear = ivSearchHistoryClear;
    this.rvSearchHistory = rvSearchHistory;
    this.tvSearchExport = tvSearchExport;
    this.layoutSkeleton = layoutSkeleton;
    this.stateHotLeagues = stateHotLeagues;
    this.rvSearchHotLeagueFootball = rvSearchHotLeagueFootball;
    this.rvSearchHotLeagueBasketball = rvSearchHotLeagueBasketball;
  }

  @NonNull
  public static FragmentSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil, so callers need not supply one;
    // with attachToRoot false the parent only supplies layout params for the root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and returns the binding tied to its root; the type parameter casts the
    // result, so the layout id here must stay the one this class was built for.
    return ViewDataBinding.<FragmentSearchContentBinding>inflateInternal(inflater, R.layout.fragment_search_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the inflated root gets no parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes a null parent and no attachment, matching the single-argument overload above.
    return ViewDataBinding.<FragmentSearchContentBinding>inflateInternal(inflater, R.layout.fragment_search_content, null, false, component);
  }

  public static FragmentSearchContentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout is this one.
    return (FragmentSearchContentBinding)bind(component, view, R.layout.fragment_search_content);
  }
}
