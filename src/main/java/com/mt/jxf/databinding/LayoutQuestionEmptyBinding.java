/*
 * Binds the question empty-state layout, which exposes only its LinearLayout root and no child
 * views; both inflate methods end in bind.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mt.jxf.R;

public final class LayoutQuestionEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutQuestionEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_question_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionEmptyBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only validation. Without it, a null root
    // would pass the cast and produce a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the one type requirement: a root that is not a LinearLayout throws
    // ClassCastException.
    return new LayoutQuestionEmptyBinding((LinearLayout) rootView);
  }
}
