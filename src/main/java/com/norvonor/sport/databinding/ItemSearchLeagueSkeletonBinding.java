/*
 * Plain view binding for the item_search_league_skeleton layout, with no data variables. inflate
 * builds the view tree, and bind looks up the shimmer container and the icon placeholder view by
 * id, failing if either is absent. The root must be a LinearLayout, since bind casts it.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonor.sport.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemSearchLeagueSkeletonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerSportTitle;

  @NonNull
  public final View skeletonSportIcon;

  public ItemSearchLeagueSkeletonBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerFrameLayout shimmerSportTitle, @NonNull View skeletonSportIcon) {
    this.rootView = rootView;
    this.shimmerSportTitle = shimmerSportTitle;
    this.skeletonSportIcon = skeletonSportIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchLeagueSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchLeagueSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand; when attachToParent is true, the parent must
    // not be null.
    View root = inflater.inflate(R.layout.item_search_league_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchLeagueSkeletonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so that after a failed lookup id names the missing
      // view for the message below.
      id = R.id.shimmer_sport_title;
      ShimmerFrameLayout shimmerSportTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSportTitle == null) {
        break missingId;
      }

      id = R.id.skeleton_sport_icon;
      View skeletonSportIcon = ViewBindings.findChildViewById(rootView, id);
      if (skeletonSportIcon == null) {
        break missingId;
      }

      return new ItemSearchLeagueSkeletonBinding((LinearLayout) rootView, shimmerSportTitle,
          skeletonSportIcon);
    }
    // Example: if skeleton_sport_icon is absent, id still holds that id, so the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
