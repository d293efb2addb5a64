/*
 * Binds the views of the item_search_match_skeleton layout to typed fields, with a
 * ShimmerFrameLayout as the root. The inflate overloads create the view tree without attaching it,
 * add it to the parent only on request, and then pass it to bind. bind looks up each required
 * child by id and builds the binding; the root object also serves as the shimmerLayout field. If a
 * child is missing, the lookups stop and a NullPointerException names that id's resource.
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

/**
 * All fields are final and set once in the constructor, so a binding keeps pointing at the same
 * view objects for its whole life.
 */
public final class ItemSearchMatchSkeletonBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View skeletonAwayLogo;

  @NonNull
  public final View skeletonAwayTeam;

  @NonNull
  public final View skeletonHomeLogo;

  @NonNull
  public final View skeletonHomeTeam;

  @NonNull
  public final View skeletonLeagueName;

  @NonNull
  public final View skeletonTime;

  @NonNull
  public final View skeletonVs;

  public ItemSearchMatchSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull View skeletonAwayLogo,
      @NonNull View skeletonAwayTeam, @NonNull View skeletonHomeLogo,
      @NonNull View skeletonHomeTeam, @NonNull View skeletonLeagueName,
      @NonNull View skeletonTime, @NonNull View skeletonVs) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.skeletonAwayLogo = skeletonAwayLogo;
    this.skeletonAwayTeam = skeletonAwayTeam;
    this.skeletonHomeLogo = skeletonHomeLogo;
    this.skeletonHomeTeam = skeletonHomeTeam;
    this.skeletonLeagueName = skeletonLeagueName;
    this.skeletonTime = skeletonTime;
    this.skeletonVs = skeletonVs;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    // When built through bind, this is the same object as shimmerLayout.
    return rootView;
  }

  @NonNull
  public static ItemSearchMatchSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view is inflated detached, so nothing is added to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMatchSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params can be resolved against it, but attaching
    // is always false here so that the inflated root itself comes back. When attachToParent is
    // true the parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_search_match_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMatchSkeletonBinding bind(@NonNull View rootView) {
    // Throws ClassCastException before any child lookup if the root is not a ShimmerFrameLayout.
    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;
    int id;
    // Each step stores the id before searching, so a break leaves id holding the first missing
    // view. For example, if skeleton_home_logo is absent, id ends as R.id.skeleton_home_logo and
    // the lookups for home team, league name, time and vs never run.
    missingId: {
      id = R.id.skeleton_away_logo;
      View skeletonAwayLogo = ViewBindings.findChildViewById(rootView, id);
      if (skeletonAwayLogo == null) {
        break missingId;
      }

      id = R.id.skeleton_away_team;
      View skeletonAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (skeletonAwayTeam == null) {
        break missingId;
      }

      id = R.id.skeleton_home_logo;
      View skeletonHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (skeletonHomeLogo == null) {
        break missingId;
      }

      id = R.id.skeleton_home_team;
      View skeletonHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (skeletonHomeTeam == null) {
        break missingId;
      }

      id = R.id.skeleton_league_name;
      View skeletonLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLeagueName == null) {
        break missingId;
      }

      id = R.id.skeleton_time;
      View skeletonTime = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTime == null) {
        break missingId;
      }

      id = R.id.skeleton_vs;
      View skeletonVs = ViewBindings.findChildViewById(rootView, id);
      if (skeletonVs == null) {
        break missingId;
      }

      return new ItemSearchMatchSkeletonBinding((ShimmerFrameLayout) rootView, shimmerLayout,
          skeletonAwayLogo, skeletonAwayTeam, skeletonHomeLogo, skeletonHomeTeam, skeletonLeagueName,
          skeletonTime, skeletonVs);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // shows which layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
