/*
 * Wraps the common_web_view_progress layout, whose root LinearLayout is itself the only view
 * exposed, so bind does no child lookups. inflate builds the layout and passes its root to bind.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvovan.rainbowchat.R;

public final class CommonWebViewProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills both fields from the one cast.
   */
  @NonNull
  public final LinearLayout viewProgressing;

  public CommonWebViewProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewProgressing) {
    this.rootView = rootView;
    this.viewProgressing = viewProgressing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonWebViewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonWebViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_web_view_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonWebViewProgressBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null rootView would be stored in both
    // @NonNull fields. The explicit throw, with the message rootView, prevents that.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    LinearLayout viewProgressing = (LinearLayout) rootView;

    return new CommonWebViewProgressBinding((LinearLayout) rootView, viewProgressing);
  }
}
