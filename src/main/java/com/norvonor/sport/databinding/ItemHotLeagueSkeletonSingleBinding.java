/*
 * Wraps the item_hot_league_skeleton_single layout, a shimmer placeholder with an icon view and a
 * title view, as a view binding with no data variables. inflate creates the view without a parent
 * and adds it afterwards only when asked. bind casts the root to ShimmerFrameLayout and looks up
 * the two child views. It fails with a NullPointerException that names the first id it could not
 * find.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonor.sport.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemHotLeagueSkeletonSingleBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View iconView;

  @NonNull
  public final View titleView;

  public ItemHotLeagueSkeletonSingleBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull View iconView, @NonNull View titleView) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotLeagueSkeletonSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotLeagueSkeletonSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only supplies layout parameters; when
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_hot_league_skeleton_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotLeagueSkeletonSingleBinding bind(@NonNull View rootView) {
    // The root view is itself the shimmer layout
    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that was
    // missing, and the exception message below names it.
    missingId: {
      id = R.id.skeleton_icon;
      View iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.skeleton_title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ItemHotLeagueSkeletonSingleBinding(shimmerLayout, shimmerLayout, iconView,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
