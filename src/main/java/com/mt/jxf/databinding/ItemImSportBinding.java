/*
 * Holds typed references to the views of the item_im_sport layout: a ConstraintLayout root, which
 * also serves as the container, a RoundImageView icon and two text views. inflate builds the view
 * tree, attaches it only on request and passes it to bind. bind resolves the three children by id
 * and throws as soon as one is missing.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;
import com.norvonor.sport.ui.widget.RoundImageView;

public final class ItemImSportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind takes the root as the container instead of looking
   * it up.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RoundImageView ivImSportIcon;

  @NonNull
  public final TextView tvImSportCount;

  @NonNull
  public final TextView tvImSportName;

  /**
   * Keeps the given views without checks; only bind verifies that they exist.
   */
  public ItemImSportBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull RoundImageView ivImSportIcon, @NonNull TextView tvImSportCount,
      @NonNull TextView tvImSportName) {
    this.rootView = rootView;
    this.container = container;
    this.ivImSportIcon = ivImSportIcon;
    this.tvImSportCount = tvImSportCount;
    this.tvImSportName = tvImSportName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when non-null, supplies layout parameters here. addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_im_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImSportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The container needs no lookup, so it can never be reported as missing; a root that is not
      // a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run as icon, count, name. If the count view is absent, id holds tv_im_sport_count
      // when the block breaks, and the name lookup never runs.
      id = R.id.iv_im_sport_icon;
      RoundImageView ivImSportIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivImSportIcon == null) {
        break missingId;
      }

      id = R.id.tv_im_sport_count;
      TextView tvImSportCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImSportCount == null) {
        break missingId;
      }

      id = R.id.tv_im_sport_name;
      TextView tvImSportName = ViewBindings.findChildViewById(rootView, id);
      if (tvImSportName == null) {
        break missingId;
      }

      return new ItemImSportBinding((ConstraintLayout) rootView, container, ivImSportIcon,
          tvImSportCount, tvImSportName);
    }
    // Reports the first missing child by resource name as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
