/*
 * Wraps a layout whose root is itself an ExoPlayer PlayerView. It has no child lookups: bind only
 * casts the root, and both fields hold that one view. inflate creates the tree from
 * R.layout.layout_video_surface and attaches it manually when asked.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvonor.sport.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class LayoutVideoSurfaceBinding implements ViewBinding {
  @NonNull
  public final PlayerView rootView;

  @NonNull
  public final PlayerView playerView;

  public LayoutVideoSurfaceBinding(@NonNull PlayerView rootView, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public PlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoSurfaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoSurfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_video_surface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoSurfaceBinding bind(@NonNull View rootView) {
    // With no child lookup to dereference rootView, a null would pass through the cast below
    // unnoticed. This explicit check stops a binding with null fields from being created.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a PlayerView. playerView and rootView
    // end up as the same object.
    PlayerView playerView = (PlayerView) rootView;

    return new LayoutVideoSurfaceBinding((PlayerView) rootView, playerView);
  }
}
