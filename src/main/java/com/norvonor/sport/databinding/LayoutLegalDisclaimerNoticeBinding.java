/*
 * Wraps layout layout_legal_disclaimer_notice, whose root is a FrameLayout, in a view binding with
 * no child fields. inflate creates the view tree, adds it to the parent only when asked, and
 * passes the root to bind, which null-checks and casts it.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvonor.sport.R;

public final class LayoutLegalDisclaimerNoticeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutLegalDisclaimerNoticeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLegalDisclaimerNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent and does not attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLegalDisclaimerNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching the view, so attaching happens once, in
    // the addView call below.
    View root = inflater.inflate(R.layout.layout_legal_disclaimer_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLegalDisclaimerNoticeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException.
    return new LayoutLegalDisclaimerNoticeBinding((FrameLayout) rootView);
  }
}
