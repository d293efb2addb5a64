/*
 * Gives typed access to the combo float layout's views without data binding. inflate creates the
 * layout, and bind looks up the combo icon and the count text by id, throwing as soon as either is
 * absent. The root constraint layout is exposed twice, as rootView and as root, and both point to
 * the same object.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonor.sport.R;

public final class ViewComboFloatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCombo;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvComboCount;

  public ViewComboFloatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCombo,
      @NonNull ConstraintLayout root, @NonNull TextView tvComboCount) {
    this.rootView = rootView;
    this.ivCombo = ivCombo;
    this.root = root;
    this.tvComboCount = tvComboCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComboFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComboFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind runs on the detached root; when attachToParent is true,
    // parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.view_combo_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComboFloatBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id pointing at the view
    // that was not found, and the exception names it.
    missingId: {
      id = R.id.iv_combo;
      ImageView ivCombo = ViewBindings.findChildViewById(rootView, id);
      if (ivCombo == null) {
        break missingId;
      }

      // The root view itself is the layout's constraint layout, so it needs no lookup and fills
      // both root fields.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_combo_count;
      TextView tvComboCount = ViewBindings.findChildViewById(rootView, id);
      if (tvComboCount == null) {
        break missingId;
      }

      return new ViewComboFloatBinding(root, ivCombo, root, tvComboCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
