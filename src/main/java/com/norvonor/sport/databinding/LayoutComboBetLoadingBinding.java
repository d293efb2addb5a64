/*
 * Wraps layout layout_combo_bet_loading in a view binding that holds its LinearLayout root and a
 * ContentLoadingProgressBar. inflate builds the view tree and calls bind, which looks the progress
 * bar up by id under the root. The binding is created only when the progress bar is found;
 * otherwise bind throws a NullPointerException naming the missing resource id.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonor.sport.R;

public final class LayoutComboBetLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by R.id.pbLoading, so it is never null once the binding exists.
   */
  @NonNull
  public final ContentLoadingProgressBar pbLoading;

  public LayoutComboBetLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ContentLoadingProgressBar pbLoading) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutComboBetLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutComboBetLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_combo_bet_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutComboBetLoadingBinding bind(@NonNull View rootView) {
    // On a missing child view, the id left in "id" names it in the exception.
    int id;
    missingId: {
      id = R.id.pbLoading;
      ContentLoadingProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        // The break skips the return and falls through to the error path with id still set.
        break missingId;
      }

      return new LayoutComboBetLoadingBinding((LinearLayout) rootView, pbLoading);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
