/*
 * Binds the layout_status_loading_skeleton layout, a NestedScrollView root holding a
 * LottieAnimationView. Both inflate overloads create the hierarchy and feed it to bind. bind looks
 * up the animation view by id and either returns a binding or throws.
 */
package com.norvonor.runtime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.runtime.R;

public final class LayoutStatusLoadingSkeletonBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LottieAnimationView lottie;

  private LayoutStatusLoadingSkeletonBinding(@NonNull NestedScrollView rootView,
      @NonNull LottieAnimationView lottie) {
    this.rootView = rootView;
    this.lottie = lottie;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusLoadingSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusLoadingSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only. The caller must supply a non-null parent
    // when attachToParent is true, since addView runs on it.
    View root = inflater.inflate(R.layout.layout_status_loading_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusLoadingSkeletonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.lottie;
      // The lookup searches beneath the root, so a root that is itself the lottie view would not
      // satisfy it.
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      // The root is cast only after the child is found, and it throws ClassCastException if the
      // root is not a NestedScrollView.
      return new LayoutStatusLoadingSkeletonBinding((NestedScrollView) rootView, lottie);
    }
    // With a single lookup, id can only be R.id.lottie here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
