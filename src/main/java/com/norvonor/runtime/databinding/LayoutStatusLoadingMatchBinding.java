/*
 * Binds the layout_status_loading_match layout, a LinearLayout root containing a
 * ShimmerFrameLayout and an ImageView that are found by id in that order. inflate builds the
 * hierarchy and passes its root to bind. bind either returns a binding with both views set or
 * throws, naming the first missing id.
 */
package com.norvonor.runtime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonor.runtime.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutStatusLoadingMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShimmerFrameLayout flShimmer;

  @NonNull
  public final ImageView imageFrame;

  private LayoutStatusLoadingMatchBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerFrameLayout flShimmer, @NonNull ImageView imageFrame) {
    this.rootView = rootView;
    this.flShimmer = flShimmer;
    this.imageFrame = imageFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusLoadingMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusLoadingMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true the parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_status_loading_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusLoadingMatchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If fl_shimmer is missing, id still holds R.id.fl_shimmer at the break, and image_frame is
    // never searched.
    missingId: {
      id = R.id.fl_shimmer;
      ShimmerFrameLayout flShimmer = ViewBindings.findChildViewById(rootView, id);
      if (flShimmer == null) {
        break missingId;
      }

      id = R.id.image_frame;
      ImageView imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type would
      // raise ClassCastException.
      return new LayoutStatusLoadingMatchBinding((LinearLayout) rootView, flShimmer, imageFrame);
    }
    // Only a break reaches this line. The resource name of the failing id becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
