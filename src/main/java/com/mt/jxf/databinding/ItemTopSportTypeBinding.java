/*
 * Looks up the two required children of item_top_sport_type and holds them alongside the
 * FrameLayout root, without data binding. Both inflate overloads end in bind, which searches the
 * root by ID and either returns a complete binding or throws.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mt.jxf.R;

/**
 * View binding for item_top_sport_type. Every child listed is required, so bind throws instead of leaving a
 * field null.
 */
public final class ItemTopSportTypeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout itemContainer;

  @NonNull
  public final ImageView ivSportIcon;

  public ItemTopSportTypeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemContainer,
      @NonNull ImageView ivSportIcon) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.ivSportIcon = ivSportIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopSportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopSportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind runs on the new root itself; parent, when given,
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.item_top_sport_type, parent, false);
    if (attachToParent) {
      // The view is added here rather than by the inflater; parent must be non-null when
      // attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopSportTypeBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.item_container;
      FrameLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so the break leaves it naming the child that failed.
      // For example, if item_container is found but iv_sport_icon is not, the message names
      // iv_sport_icon.
      id = R.id.iv_sport_icon;
      ImageView ivSportIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSportIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemTopSportTypeBinding((FrameLayout) rootView, itemContainer, ivSportIcon);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
