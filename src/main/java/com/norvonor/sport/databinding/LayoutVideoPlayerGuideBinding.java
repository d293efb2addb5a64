/*
 * Binds the single-image guide layout: a ConstraintLayout root and one required ImageView. inflate
 * builds the tree from R.layout.layout_video_player_guide and passes it to bind. bind returns a
 * binding holding the root twice, once as rootView and once as rootLayout, plus the image, or
 * throws if the image id is absent.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonor.sport.R;

/**
 * rootView and rootLayout refer to the same ConstraintLayout.
 */
public final class LayoutVideoPlayerGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivGuide;

  public LayoutVideoPlayerGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView ivGuide) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivGuide = ivGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoPlayerGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller attaches the root later, and only then are its layout_
    // attributes applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoPlayerGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_video_player_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoPlayerGuideBinding bind(@NonNull View rootView) {
    // Here the cast comes before the lookup. A root that is not a ConstraintLayout fails with
    // ClassCastException even if ivGuide exists.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // ivGuide is the only child this binding requires.
      id = R.id.ivGuide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      return new LayoutVideoPlayerGuideBinding((ConstraintLayout) rootView, rootLayout, ivGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
