/*
 * Binds the item_switch_platform layout: a ConstraintLayout root holding three platform text views
 * and two divider views. inflate creates the tree detached, adds it to the parent only on request,
 * then calls bind. bind looks up the five children in a fixed order and builds the binding only
 * when all are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonor.sport.R;

/**
 * The fields are final references set once by the constructor.
 */
public final class ItemSwitchPlatformBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btiPlatformText;

  @NonNull
  public final TextView fbPlatformText;

  @NonNull
  public final TextView obPlatformText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View secondDividerView;

  public ItemSwitchPlatformBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btiPlatformText, @NonNull TextView fbPlatformText,
      @NonNull TextView obPlatformText, @NonNull View dividerView,
      @NonNull View secondDividerView) {
    this.rootView = rootView;
    this.btiPlatformText = btiPlatformText;
    this.fbPlatformText = fbPlatformText;
    this.obPlatformText = obPlatformText;
    this.dividerView = dividerView;
    this.secondDividerView = secondDividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done afterwards by hand so that the returned view is the inflated root, not the
    // parent.
    View root = inflater.inflate(R.layout.item_switch_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchPlatformBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the failing id in place. For example, if
    // tv_bti_platform is found but tv_fb_platform is not, id ends as R.id.tv_fb_platform and the
    // other three lookups are skipped.
    missingId: {
      id = R.id.tv_bti_platform;
      // A view with this id that is not a TextView throws ClassCastException here rather than the
      // missing-id exception.
      TextView btiPlatformText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btiPlatformText == null) {
        break missingId;
      }

      id = R.id.tv_fb_platform;
      TextView fbPlatformText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fbPlatformText == null) {
        break missingId;
      }

      id = R.id.tv_ob_platform;
      TextView obPlatformText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (obPlatformText == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.v_divider2;
      View secondDividerView = ViewBindings.findChildViewById(rootView, id);
      if (secondDividerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five children are found.
      return new ItemSwitchPlatformBinding((ConstraintLayout) rootView, btiPlatformText,
          fbPlatformText, obPlatformText, dividerView, secondDividerView);
    }
    // Runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
