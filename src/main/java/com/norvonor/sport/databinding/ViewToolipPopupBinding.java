/*
 * View binding for a popup layout whose root is itself a TextView, so root and textView refer to
 * the same view. inflate always inflates without attaching, then adds the view to the parent
 * itself when asked. bind casts the given view to TextView and wraps it.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvonor.sport.R;

public final class ViewToolipPopupBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView textView;

  public ViewToolipPopupBinding(@NonNull TextView root, @NonNull TextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ViewToolipPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolipPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so layout params come from it, but never attaches here; with attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_toolip_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolipPopupBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at runtime, so the null is rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is the text view, so no child lookup is done; a root of any other type
    // throws ClassCastException.
    TextView textView = (TextView) rootView;

    return new ViewToolipPopupBinding((TextView) rootView, textView);
  }
}
