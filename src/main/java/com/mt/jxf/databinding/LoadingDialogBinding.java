/*
 * Binds the loading dialog layout, whose only required child is a Lottie animation view found by
 * id. inflate passes the detached or parent-attached root to bind, which throws a
 * NullPointerException naming loading_lav when that view is absent.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mt.jxf.R;

public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The one looked-up child; bind fails without it.
   */
  @NonNull
  public final LottieAnimationView loadingLav;

  public LoadingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView loadingLav) {
    this.rootView = rootView;
    this.loadingLav = loadingLav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView attaches the view only when asked, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_lav;
      LottieAnimationView loadingLav = ViewBindings.findChildViewById(rootView, id);
      if (loadingLav == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after the
      // lookup has already succeeded.
      return new LoadingDialogBinding((ConstraintLayout) rootView, loadingLav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
