/*
 * Binds the item_video_custom_layout tree, rooted at a ConstraintLayout, to typed fields: a
 * TextView and a LinearLayout found by id, plus the root exposed twice. inflate builds the tree
 * and calls bind, which reports the first absent id through a NullPointerException.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class ItemVideoCustomLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView errorPlaceHolder;

  @NonNull
  public final LinearLayout llFooter;

  /**
   * Refers to the root ConstraintLayout itself, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout videoDecor;

  public ItemVideoCustomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorPlaceHolder, @NonNull LinearLayout llFooter,
      @NonNull ConstraintLayout videoDecor) {
    this.rootView = rootView;
    this.errorPlaceHolder = errorPlaceHolder;
    this.llFooter = llFooter;
    this.videoDecor = videoDecor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCustomLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // errorPlaceHolder is checked before ll_footer, so if both are absent the message names
      // errorPlaceHolder.
      id = R.id.errorPlaceHolder;
      TextView errorPlaceHolder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorPlaceHolder == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      LinearLayout llFooter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      // Taken after both lookups, so a root of the wrong type raises ClassCastException only when
      // neither id is missing.
      ConstraintLayout videoDecor = (ConstraintLayout) rootView;

      return new ItemVideoCustomLayoutBinding((ConstraintLayout) rootView, errorPlaceHolder,
          llFooter, videoDecor);
    }
    // getResourceName gives the full resource name of whichever of the two ids failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
