/*
 * Wraps item_popup_text, whose root is itself the only text view, so bind just checks for null and
 * casts; both fields end up referring to the same TextView. Inflation follows the usual
 * inflate-then-bind path.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mt.jxf.R;

public final class ItemPopupTextBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView contentText;

  public ItemPopupTextBinding(@NonNull TextView rootView, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.item_popup_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast with ClassCastException rather than the
    // missing-view message the other bindings use.
    TextView contentText = (TextView) rootView;

    return new ItemPopupTextBinding((TextView) rootView, contentText);
  }
}
