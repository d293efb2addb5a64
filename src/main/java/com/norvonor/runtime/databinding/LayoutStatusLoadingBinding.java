/*
 * Wraps the layout_status_loading layout, whose root is a single ImageView that bind never
 * searches beneath, so the root and skeleto are one object. inflate creates the view and hands it
 * to bind, which only checks for null and casts.
 */
package com.norvonor.runtime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvonor.runtime.R;

/**
 * LayoutStatusLoadingBinding 骨架屏
 */
public final class LayoutStatusLoadingBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView skeleto;

  private LayoutStatusLoadingBinding(@NonNull ImageView rootView, @NonNull ImageView skeleto) {
    this.rootView = rootView;
    this.skeleto = skeleto;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_status_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusLoadingBinding bind(@NonNull View rootView) {
    // Explicit null check, since this method has no child lookup that would touch the root first.
    // The message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the ImageView, and a root of any other type throws ClassCastException
    // here.
    ImageView skeleto = (ImageView) rootView;

    return new LayoutStatusLoadingBinding((ImageView) rootView, skeleto);
  }
}
