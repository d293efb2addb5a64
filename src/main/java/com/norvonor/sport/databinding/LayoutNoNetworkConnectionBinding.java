/*
 * ViewBinding for layout_no_network_connection, whose root is a single ImageView; rootView and
 * ivNoNetwork hold that same view object, and getRoot returns it. inflate inflates the layout and
 * hands the view to bind.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvonor.sport.R;

public final class LayoutNoNetworkConnectionBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView ivNoNetwork;

  public LayoutNoNetworkConnectionBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivNoNetwork) {
    this.rootView = rootView;
    this.ivNoNetwork = ivNoNetwork;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoNetworkConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoNetworkConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params, then adds the view
    // by hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_no_network_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoNetworkConnectionBinding bind(@NonNull View rootView) {
    // An explicit check is needed because the annotation is not enforced at runtime; a root that
    // is not an ImageView fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the layout's only view is its root.
    ImageView ivNoNetwork = (ImageView) rootView;

    return new LayoutNoNetworkConnectionBinding((ImageView) rootView, ivNoNetwork);
  }
}
