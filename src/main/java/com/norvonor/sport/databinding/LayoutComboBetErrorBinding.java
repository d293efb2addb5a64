/*
 * Wraps layout layout_combo_bet_error, whose root is a LinearLayout, in a view binding with no
 * child fields. inflate creates the views and hands the root to bind, which null-checks and casts
 * it.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvonor.sport.R;

public final class LayoutComboBetErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutComboBetErrorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutComboBetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload neither attaches the view nor gives it a parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutComboBetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; the parent only supplies layout params. Passing
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_combo_bet_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutComboBetErrorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new LayoutComboBetErrorBinding((LinearLayout) rootView);
  }
}
