/*
 * Holds the views of the hot-leagues loading placeholder, whose root view is itself the shimmer
 * layout. inflate always inflates detached and attaches by hand when asked; both paths end in
 * bind. bind casts the root and looks up the icon and title views by id, and it throws if either
 * one is absent. The same root object is stored twice, as rootView and as shimmerLayout.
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

public final class ItemHotLeaguesSkeletonBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View skeletonIcon;

  @NonNull
  public final View skeletonTitle;

  public ItemHotLeaguesSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull View skeletonIcon,
      @NonNull View skeletonTitle) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.skeletonIcon = skeletonIcon;
    this.skeletonTitle = skeletonTitle;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotLeaguesSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotLeaguesSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added with addView, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_hot_leagues_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotLeaguesSkeletonBinding bind(@NonNull View rootView) {
    // The root must be a ShimmerFrameLayout, or this cast throws ClassCastException.
    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

    int id;
    // The labelled block lets each failed lookup jump to one shared error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.skeleton_icon;
      View skeletonIcon = ViewBindings.findChildViewById(rootView, id);
      if (skeletonIcon == null) {
        break missingId;
      }

      id = R.id.skeleton_title;
      View skeletonTitle = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTitle == null) {
        break missingId;
      }

      return new ItemHotLeaguesSkeletonBinding((ShimmerFrameLayout) rootView, shimmerLayout,
          skeletonIcon, skeletonTitle);
    }
    // A missing skeleton_title, for example, puts that id's full resource name into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
