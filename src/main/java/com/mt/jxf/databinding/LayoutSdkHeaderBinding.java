/*
 * Holds direct references to the views of the SDK header layout, so callers can reach the back,
 * circle and more icons, the divider and the action container without repeated lookups. Both
 * inflate overloads inflate the layout and hand its root to bind, which finds each required child
 * by ID and builds the holder. bind can also be called on a view inflated elsewhere. A missing
 * child stops binding with an exception naming its ID, so every field is non-null once an instance
 * exists.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class LayoutSdkHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView circleIcon;

  @NonNull
  public final ImageView moreIcon;

  /**
   * Always the same object as rootView, because bind casts the root once for each of the two
   * fields.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayoutCompat topActionContainer;

  @NonNull
  public final View verticalDivider;

  /**
   * The parameter order differs from the field order, so callers must pass the divider second, not
   * last.
   */
  public LayoutSdkHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View verticalDivider,
      @NonNull ImageView backIcon, @NonNull ImageView circleIcon, @NonNull ImageView moreIcon,
      @NonNull ConstraintLayout rootLayout, @NonNull LinearLayoutCompat topActionContainer) {
    this.rootView = rootView;
    this.verticalDivider = verticalDivider;
    this.backIcon = backIcon;
    this.circleIcon = circleIcon;
    this.moreIcon = moreIcon;
    this.rootLayout = rootLayout;
    this.topActionContainer = topActionContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSdkHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSdkHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params from parent.
    // Attaching is done separately below, so one path serves both cases.
    View root = inflater.inflate(R.layout.layout_sdk_header, parent, false);
    // When attachToParent is true, parent must not be null. The one-argument overload passes null
    // together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSdkHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the view that was not
    // found. For example, if ivBack exists but ivCircle does not, id holds R.id.ivCircle when
    // control leaves the block.
    missingId: {
      id = R.id.divider_vertical;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.ivCircle;
      ImageView circleIcon = ViewBindings.findChildViewById(rootView, id);
      if (circleIcon == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout. Any other view type fails this cast with
      // ClassCastException instead of the missing-ID exception below.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.top_action_container;
      LinearLayoutCompat topActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (topActionContainer == null) {
        break missingId;
      }

      return new LayoutSdkHeaderBinding((ConstraintLayout) rootView, verticalDivider, backIcon,
          circleIcon, moreIcon, rootLayout, topActionContainer);
    }
    // This line is reached only through a break. The resource name has the form package:id/ivMore,
    // so the message points at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
