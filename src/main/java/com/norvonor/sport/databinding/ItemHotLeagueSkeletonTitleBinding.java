/*
 * Wraps the item_hot_league_skeleton_title layout as a view binding; its root is a
 * ShimmerFrameLayout with no child views to look up. rootView and shimmerLayout refer to the same
 * object.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvonor.sport.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemHotLeagueSkeletonTitleBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public ItemHotLeagueSkeletonTitleBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotLeagueSkeletonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotLeagueSkeletonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view to the parent only when attachToParent is
    // true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.item_hot_league_skeleton_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotLeagueSkeletonTitleBinding bind(@NonNull View rootView) {
    // Fails early with the parameter name if the root is null; a root that is not a
    // ShimmerFrameLayout fails on the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;
    return new ItemHotLeagueSkeletonTitleBinding(shimmerLayout, shimmerLayout);
  }
}
