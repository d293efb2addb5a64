/*
 * Wraps the loading skeleton layout, whose root is a FixedScrollView containing one
 * LottieAnimationView. inflate builds the view tree, and bind checks that the animation view
 * exists before returning the binding.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.runtime.widget.FixedScrollView;
import com.mt.jxf.R;

public final class LayoutLoadingSkeletonBinding implements ViewBinding {
  @NonNull
  public final FixedScrollView rootView;

  @NonNull
  public final LottieAnimationView lottie;

  public LayoutLoadingSkeletonBinding(@NonNull FixedScrollView rootView,
      @NonNull LottieAnimationView lottie) {
    this.rootView = rootView;
    this.lottie = lottie;
  }

  @Override
  @NonNull
  public FixedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the returned view is the layout root. With attachToParent true it is
    // then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.layout_loading_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingSkeletonBinding bind(@NonNull View rootView) {
    // On a missing child, break out and report its ID.
    int id;
    missingId: {
      id = R.id.lottie;
      // There is only one lookup, so a missing lottie ID goes straight to the exception below.
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FixedScrollView.
      return new LayoutLoadingSkeletonBinding((FixedScrollView) rootView, lottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
