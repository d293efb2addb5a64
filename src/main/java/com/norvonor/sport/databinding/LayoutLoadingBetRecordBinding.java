/*
 * Wraps layout layout_loading_bet_record in a view binding holding its FixedScrollView root and a
 * LottieAnimationView. inflate builds the view tree and calls bind, which looks the animation view
 * up under the root by R.id.lottie. bind returns a binding only if that view exists; otherwise it
 * throws a NullPointerException naming the id.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.runtime.widget.FixedScrollView;
import com.norvonor.sport.R;

public final class LayoutLoadingBetRecordBinding implements ViewBinding {
  @NonNull
  public final FixedScrollView rootView;

  /**
   * Looked up by R.id.lottie; the field name does not follow the id. It is never null in a
   * constructed binding.
   */
  @NonNull
  public final LottieAnimationView animationView;

  public LayoutLoadingBetRecordBinding(@NonNull FixedScrollView rootView,
      @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public FixedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBetRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBetRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true the parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.layout_loading_bet_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBetRecordBinding bind(@NonNull View rootView) {
    // On a missing child view, the id left in "id" names it in the exception.
    int id;
    missingId: {
      id = R.id.lottie;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        // The break skips the return, so the id just assigned reaches the error message below.
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a FixedScrollView throws
      // ClassCastException here.
      return new LayoutLoadingBetRecordBinding((FixedScrollView) rootView, animationView);
    }
    // getResourceName gives the package:type/name form, for example <package>:id/lottie, in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
