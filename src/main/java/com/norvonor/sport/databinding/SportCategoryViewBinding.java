/*
 * Holds typed references to the views of the sport_category_view layout, whose root is a
 * FrameLayout. inflate builds the view tree and hands it to bind. bind looks up each required
 * child by id and either returns a binding or throws an exception naming the first id it could not
 * find.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonor.sport.R;

public final class SportCategoryViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout containerWithPadding;

  /**
   * This is the same object as rootView, because bind fills both fields from the root view.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivSportIcon;

  @NonNull
  public final TextView tvSportName;

  @NonNull
  public final View viewIndicatorBg;

  public SportCategoryViewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout containerWithPadding, @NonNull FrameLayout frameLayout,
      @NonNull ImageView ivSportIcon, @NonNull TextView tvSportName,
      @NonNull View viewIndicatorBg) {
    this.rootView = rootView;
    this.containerWithPadding = containerWithPadding;
    this.frameLayout = frameLayout;
    this.ivSportIcon = ivSportIcon;
    this.tvSportName = tvSportName;
    this.viewIndicatorBg = viewIndicatorBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportCategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attaching is done
    // separately, so bind always receives the inflated layout root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.sport_category_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportCategoryViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that failed.
    // This lets one exception path serve every required view.
    missingId: {
      id = R.id.container_with_padding;
      ConstraintLayout containerWithPadding = ViewBindings.findChildViewById(rootView, id);
      if (containerWithPadding == null) {
        break missingId;
      }

      // The root itself becomes the frameLayout field. The cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.iv_sport_icon;
      ImageView ivSportIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSportIcon == null) {
        break missingId;
      }

      id = R.id.tv_sport_name;
      TextView tvSportName = ViewBindings.findChildViewById(rootView, id);
      if (tvSportName == null) {
        break missingId;
      }

      id = R.id.view_indicator_bg;
      View viewIndicatorBg = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorBg == null) {
        break missingId;
      }

      return new SportCategoryViewBinding((FrameLayout) rootView, containerWithPadding,
          frameLayout, ivSportIcon, tvSportName, viewIndicatorBg);
    }
    // Converts the numeric id into its resource name, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
